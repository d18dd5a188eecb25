/*
 * Checks the widget kind chooser reached through the configure activity. A missing id cancels, an
 * unplaced widget gets an error dialog, a keyword narrows the kind grid, and saving a kind stores
 * it and swaps the widget's entry in CommonService's shared manifest list. placed registers a
 * widget with the shadow manager and stores a record with no kind set.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CardType;

@RunWith(RobolectricTestRunner.class)
public class WidgetTypeActivityTest {

    private int placed() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_chip_left);
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(id);
        // The record is saved without a kind, which reads back as CardType.NULL's id in the last
        // test.
        widget.save();
        return id;
    }

    @Test
    public void configureWithoutAnIdIsCancelled() {
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class).setup().get();
        // Without EXTRA_APPWIDGET_ID the config activity cancels and starts nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
        assertNull(shadowOf(config).getNextStartedActivity());
    }

    @Test
    public void chooserListsKindsAndAKeywordNarrowsThem() throws Exception {
        WidgetTypeActivity activity = TypeChooser.open(placed());
        assertEquals(7, TypeChooser.kinds(activity).size());
        activity.search("气泡");
        // The search runs in the background; the grid's list changes only on the main thread.
        Thread.sleep(200);
        assertEquals(7, activity.typeAdapter.getItemCount());
        // kinds idles the main looper first, which delivers the narrowed list.
        List<String> found = TypeChooser.kinds(activity);
        assertEquals(3, found.size());
        assertTrue(found.contains(CardType.CHIP_TIME.label));
    }

    @Test
    public void aWidgetThatIsNotPlacedShowsTheErrorDialog() {
        AppWidget widget = new AppWidget();
        // Id 4242 is stored but never registered with the shadow widget manager in this test, so
        // the chooser finds no placed widget.
        widget.setAppWidgetId(4242);
        widget.save();
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 4242)).setup().get();
        Robolectric.buildActivity(WidgetTypeActivity.class, shadowOf(config).getNextStartedActivity()).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("该微件无效，无法进行编辑！", message.getText().toString());
    }

    @Test
    public void saveStoresTheKindAndMovesTheManifestItem() throws Exception {
        int id = placed();
        // The list is static and shared; the contains checks below rely on WidgetManifestItem
        // comparing equal by kind and id.
        CommonService.widgetManifestItems.add(new WidgetManifestItem(CardType.NULL, id));
        WidgetTypeActivity activity = TypeChooser.open(id);
        TypeChooser.save(activity, CardType.CHIP_TIME);
        assertEquals(CardType.CHIP_TIME.id, AppWidget.findByAppWidgetId(id, true).getAppWidgetType());
        // The saved kind replaces the NULL entry for the same id instead of being added beside it.
        assertTrue(CommonService.widgetManifestItems.contains(new WidgetManifestItem(CardType.CHIP_TIME, id)));
        assertFalse(CommonService.widgetManifestItems.contains(new WidgetManifestItem(CardType.NULL, id)));
        assertEquals("成功设置该小部件功能为计时\n可退出该界面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardWhoseFeatureIsOffChangesNothing() throws Exception {
        int id = placed();
        TypeChooser.save(TypeChooser.open(id), CardType.CARD_USAGE_STATS);
        // The usage-stats card is refused: the stored kind stays NULL and a toast gives the
        // reason.
        assertEquals(CardType.NULL.id, AppWidget.findByAppWidgetId(id, true).getAppWidgetType());
        assertEquals("该功能已被弃用，不再建议使用，请使用新提供的功能。", ShadowToast.getTextOfLatestToast());
    }
}
