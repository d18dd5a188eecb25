/*
 * Tests the main activity's home and build pages under Robolectric. It covers the home grid's card
 * titles and its copy, share and settings buttons, the build list filled from stored widgets after
 * a reload, and a reload whose result arrives after the build fragment is removed. Background
 * loads are let run with a fixed settle of ten 50 ms rounds, each idling the main looper.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardType;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets background tasks finish and delivers their results. */
    private void settle() throws InterruptedException {
        // Always waits the full 500 ms with no done check, so slower work is missed.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> titles(RecyclerView list) {
        // Uses an exact 4000-pixel width with an unspecified height, laid out 1000 tall, so rows
        // become children before their titles are read in child order.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 4000, 1000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.card_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homePageListsTheKindsAndItsButtonsWork() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        List<String> titles = titles(activity.findViewById(R.id.card_recycler_view));
        assertEquals(5, titles.size());
        for (CardType type : new CardType[]{CardType.CHIP_TEXT, CardType.CHIP_TIME, CardType.CHIP_SENTENCE,
                CardType.GIF_IMAGE, CardType.EXPRESS_LIST}) {
            assertTrue(titles.contains(type.label));
        }

        activity.findViewById(R.id.button_qq).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.QQ), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("成功复制开发者 QQ 号", ShadowToast.getTextOfLatestToast());

        // A log row is stored first so the share tap has something to clear; afterwards the table
        // must be empty.
        new SystemLog().save();
        activity.findViewById(R.id.button_share).performClick();
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(LitePal.findAll(SystemLog.class, false).isEmpty());

        activity.findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buildPageListsThePlacedWidgetsAfterReload() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        // With no widgets stored, the first load shows the empty view and a toast.
        assertEquals("桌面上还每天加过「会话微件」小部件，请先添加", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.build_empty_app_widget).getVisibility());

        // The widget is placed with the shadow manager and stored as CHIP_TIME before the reload,
        // so the reload finds it.
        int id = shadowOf(AppWidgetManager.getInstance(activity)).createWidget(FrameWorkWidget.class, R.layout.widget_chip_left);
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(id);
        widget.setAppWidgetType(CardType.CHIP_TIME);
        widget.save();
        activity.findViewById(R.id.build_reload).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.build_empty_app_widget).getVisibility());
        // The title follows WidgetItemProvider.getTitle: the kind's label, then " #", then the
        // widget id.
        assertEquals(CardType.CHIP_TIME.label + " #" + id, titles(activity.findViewById(R.id.build_widget_recycler)).get(0));
    }

    @Test
    public void aReloadThatEndsAfterTheBuildPageIsGoneIsDropped() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        activity.findViewById(R.id.build_reload).performClick();
        // The sleep gives the reload time to run in the background, but nothing is idled, so its
        // result still waits for the main thread.
        Thread.sleep(200);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // commitNow removes the build fragment at once, before the pending result is delivered.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.main_build)).commitNow();
        int toasts = ShadowToast.shownToastCount();
        settle();
        // The late result must be dropped, adding no toast to the count taken before.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
