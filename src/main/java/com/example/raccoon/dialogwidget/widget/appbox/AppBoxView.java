/*
 * Connects the app-box list to AppBoxService through ListWidgetView and opens the tapped row's
 * package. In prepare() it paints the list from the widget's style, after the base preparation has
 * run.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.ListWidgetView;
import unnamed.StringUtils;

/**
 * The app-box widget: a list of apps filled by AppBoxService, in the style's colour, padding and
 * opacity; a tapped app opens.
 */
public class AppBoxView extends ListWidgetView {

    public AppBoxView(Context context, AppWidget widget) {
        super(context, widget, R.layout.appbox_widget, R.id.appbox_list, AppBoxService.class);
    }

    @Override
    public void onClick(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        // Taps without a "pkg" extra, or with an empty one, open nothing.
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.launchApp(context, pkg);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        WidgetStyle style = widget.getWidgetStyle();
        int padding = StringUtils.dpToPx(context, style.getAppBoxPadding());
        // parseColor throws on text it cannot read, so the style colour must be in a form such as
        // "#RRGGBB".
        setInt(R.id.appbox_list, "setBackgroundColor", Color.parseColor(style.getAppBoxColor()));
        setViewPadding(R.id.appbox_list, padding, padding, padding, padding);
        // Opacity is kept as 0 to 255; dividing by 255f maps it to 0..1, so 128 gives about 0.502.
        setFloat(R.id.appbox_list, "setAlpha", style.getAppBoxOpacity() / 255f);
    }
}
