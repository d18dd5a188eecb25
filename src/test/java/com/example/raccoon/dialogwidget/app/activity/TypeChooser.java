/*
 * Test helpers that walk the widget kind chooser as a host would. A configure intent for a widget
 * id opens the config activity, which must succeed, finish and start the chooser; the chooser's
 * grid is then read or tapped. Each step lets the main looper run so background loads are
 * delivered before views are laid out and read.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardType;

/** The type chooser as the widget host and its user drive it. */
public final class TypeChooser {

    private TypeChooser() {
    }

    /** The host's configure call for the widget, which opens the chooser. */
    public static WidgetTypeActivity open(int appWidgetId) {
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // The config activity only forwards: it reports OK and finishes, and its next started
        // intent is what builds the chooser.
        assertTrue(config.isFinishing());
        return Robolectric.buildActivity(WidgetTypeActivity.class, shadowOf(config).getNextStartedActivity()).setup().get();
    }

    /** The labels of the kind grid once its load is delivered. */
    public static List<String> kinds(WidgetTypeActivity activity) throws InterruptedException {
        // A fixed 200 ms wait rather than a poll, so a slower load leaves the grid short.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.base_recyclerview_id);
        grid.measure(0, 0);
        // The 4000-pixel height lets the cards be laid out as children, so labels are read in grid
        // order.
        grid.layout(0, 0, 1080, 4000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_type_label)).getText().toString());
        }
        return labels;
    }

    /** Taps the kind, then the Save of its first card. */
    public static void save(WidgetTypeActivity activity, CardType type) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.base_recyclerview_id);
        // A label that is not shown gives index -1, getChildAt returns null and the tap throws.
        grid.getChildAt(kinds(activity).indexOf(type.label)).findViewById(R.id.item_type_card).performClick();
        activity.previewList.measure(0, 0);
        activity.previewList.layout(0, 0, 1080, 4000);
        activity.previewList.getChildAt(0).findViewById(R.id.item_preview_action).performClick();
        ShadowLooper.idleMainLooper();
    }
}
