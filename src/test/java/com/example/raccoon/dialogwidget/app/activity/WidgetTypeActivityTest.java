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

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardType;

@RunWith(RobolectricTestRunner.class)
public class WidgetTypeActivityTest {

    private int placed() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_chip_left);
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(id);
        widget.save();
        return id;
    }

    private WidgetTypeActivity chooser(int appWidgetId) {
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertTrue(config.isFinishing());
        return Robolectric.buildActivity(WidgetTypeActivity.class, shadowOf(config).getNextStartedActivity()).setup().get();
    }

    /** The labels of the kind grid once its load is delivered. */
    private List<String> kinds(WidgetTypeActivity activity) throws InterruptedException {
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.base_recyclerview_id);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_type_label)).getText().toString());
        }
        return labels;
    }

    private void save(WidgetTypeActivity activity, CardType type) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.base_recyclerview_id);
        grid.getChildAt(kinds(activity).indexOf(type.label)).findViewById(R.id.item_type_card).performClick();
        activity.previewList.measure(0, 0);
        activity.previewList.layout(0, 0, 1080, 4000);
        activity.previewList.getChildAt(0).findViewById(R.id.item_preview_action).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void configureWithoutAnIdIsCancelled() {
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
        assertNull(shadowOf(config).getNextStartedActivity());
    }

    @Test
    public void chooserListsKindsAndAKeywordNarrowsThem() throws Exception {
        WidgetTypeActivity activity = chooser(placed());
        assertEquals(7, kinds(activity).size());
        activity.search("气泡");
        List<String> found = kinds(activity);
        assertEquals(3, found.size());
        assertTrue(found.contains(CardType.CHIP_TIME.label));
    }

    @Test
    public void aWidgetThatIsNotPlacedShowsTheErrorDialog() {
        AppWidget widget = new AppWidget();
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
        CommonService.widgetManifestItems.add(new WidgetManifestItem(CardType.NULL, id));
        WidgetTypeActivity activity = chooser(id);
        save(activity, CardType.CHIP_TIME);
        assertEquals(CardType.CHIP_TIME.id, AppWidget.findByAppWidgetId(id, true).getAppWidgetType());
        assertTrue(CommonService.widgetManifestItems.contains(new WidgetManifestItem(CardType.CHIP_TIME, id)));
        assertFalse(CommonService.widgetManifestItems.contains(new WidgetManifestItem(CardType.NULL, id)));
        assertEquals("成功设置该小部件功能为计时\n可退出该界面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardWhoseFeatureIsOffChangesNothing() throws Exception {
        int id = placed();
        save(chooser(id), CardType.CARD_USAGE_STATS);
        assertEquals(CardType.NULL.id, AppWidget.findByAppWidgetId(id, true).getAppWidgetType());
        assertEquals("该功能已被弃用，不再建议使用，请使用新提供的功能。", ShadowToast.getTextOfLatestToast());
    }
}
