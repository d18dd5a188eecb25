package com.example.raccoon.dialogwidget.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import unnamed.CardType;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    private AppWidget saved(int appWidgetId) {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.getWidgetStyle().setShape(1);
        widget.getWidgetFeature().setRssLink("a/#,,#/b");
        widget.save();
        return widget;
    }

    @Test
    public void savedWidgetIsFoundWithItsStyleAndFeature() {
        AppWidget widget = saved(7);
        AppWidget found = AppWidget.findByAppWidgetId(7, true);
        assertEquals(widget.getId(), found.getId());
        assertEquals(1, found.getWidgetStyle().getShape());
        assertEquals("a/#,,#/b", found.getWidgetFeature().getRssLink());
        assertNull(AppWidget.findByAppWidgetId(8, true));
    }

    @Test
    public void updateStoresZeroAndFalse() {
        AppWidget widget = saved(3);
        widget.setAppWidgetType(CardType.CHIP_TIME);
        assertEquals(1, widget.update(widget.getId()));
        WidgetStyle style = widget.getWidgetStyle();
        style.setShape(0);
        style.setAppBoxShowTitle(false);
        style.update(style.getId());
        AppWidget found = AppWidget.findByAppWidgetId(3, true);
        assertEquals(CardType.CHIP_TIME, CardType.fromId(found.getAppWidgetType()));
        assertEquals(0, found.getWidgetStyle().getShape());
        assertFalse(found.getWidgetStyle().isAppBoxShowTitle());
    }

    @Test
    public void deleteAllKeepsRowsOutsideTheCondition() {
        saved(1);
        saved(2);
        LitePal.deleteAll(AppWidget.class, "appWidgetId = ?", "1");
        assertNull(AppWidget.findByAppWidgetId(1, false));
        assertNotNull(AppWidget.findByAppWidgetId(2, false));
    }

    @Test
    public void parcelKeepsIdsTypeAndStyle() {
        AppWidget widget = saved(4);
        widget.setAppWidgetType(CardType.GIF_IMAGE);
        Parcel parcel = Parcel.obtain();
        widget.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppWidget copy = AppWidget.CREATOR.createFromParcel(parcel);
        assertEquals(widget.getId(), copy.getId());
        assertEquals(4, copy.getAppWidgetId());
        assertEquals(CardType.GIF_IMAGE.id, copy.getAppWidgetType());
        assertEquals(widget.getWidgetStyle().getId(), copy.getWidgetStyle().getId());
        assertEquals(1, copy.getWidgetStyle().getShape());
    }
}
