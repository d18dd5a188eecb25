/*
 * Edits one widget. The AppWidget arrives parceled in the intent, and its preview sits above a
 * column of setting pages chosen by the widget's kind. While the screen lives, the static activity
 * and instance fields point at it, so code without a reference can reach it. refreshPreview
 * redraws the preview, asks the home-screen widget to update, and marks the result OK.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.CardType;
import unnamed.ShapeSettingsHolder;
import unnamed.StyleTabFactory;
import unnamed.TabFactory;
import unnamed.WidgetDesignPages;
import unnamed.WidgetPreview;
import unnamed.WidgetStylePages;
import unnamed.WidgetTabFactory;

/**
 * The design editor of one widget: its preview over the setting pages of its kind. While open,
 * it is the editor the rows save through.
 */
public class WidgetDesignActivity extends AppCompatActivity {

    /**
     * activity and instance always hold the same value: both are set in onCreate and cleared
     * together in onDestroy.
     */
    public static WidgetDesignActivity activity;
    public static WidgetDesignActivity instance;
    public AppWidget appWidget;

    /**
     * Opens the editor from the build page, which reloads when the result is OK.
     */
    public static void start(Fragment fragment, AppWidget appWidget) {
        // The fragment receives request code 10 in its onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), WidgetDesignActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget), 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rest of onCreate dereferences appWidget, so the intent must carry this extra.
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // Both fields point at the newest editor. onDestroy clears them only while they still
        // point at this one, so a newer editor opened before the old one is destroyed keeps its
        // reference.
        activity = instance = this;
        setContentView(R.layout.activity_widget_design);
        showPreview();
        ViewGroup pages = findViewById(R.id.design_pages);
        // The stored kind id maps to a CardType, pagesOf picks that kind's page factory, and each
        // page's view is appended in the order createTabs returns them.
        for (ShapeSettingsHolder page : pagesOf(CardType.fromId(appWidget.getAppWidgetType())).createTabs(this, appWidget)) {
            pages.addView(page.createView());
        }
    }

    /**
     * APP_BOX, CHIP_TIME and CHIP_SENTENCE each get their own factory. Every other kind falls
     * through to StyleTabFactory.
     */
    private static TabFactory pagesOf(CardType type) {
        switch (type) {
            case APP_BOX:
                return new WidgetTabFactory();
            case CHIP_TIME:
                return new WidgetDesignPages();
            case CHIP_SENTENCE:
                return new WidgetStylePages();
            default:
                return new StyleTabFactory();
        }
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = instance = null;
        }
        super.onDestroy();
    }

    private void showPreview() {
        ViewGroup preview = findViewById(R.id.design_preview);
        // Old views are removed first because refreshPreview calls this again. If buildWidgetView
        // returns null, the preview area stays empty.
        preview.removeAllViews();
        View view = WidgetPreview.buildWidgetView(this, appWidget);
        if (view != null) {
            preview.addView(view);
        }
    }

    /**
     * After a row saved: redraws the preview, tells the widget its data changed, and tells the
     * build page.
     */
    public void refreshPreview() {
        showPreview();
        FrameWorkWidget.notifyUpdate(this, appWidget);
        // setResult only records the code, and the build page receives it when this screen
        // finishes.
        setResult(RESULT_OK);
    }

    public WidgetStyle getWidgetStyle() {
        return appWidget.getWidgetStyle();
    }

    public WidgetFeature getWidgetFeature() {
        return appWidget.getWidgetFeature();
    }

    public int getAppWidgetType() {
        return appWidget.getAppWidgetType();
    }
}
