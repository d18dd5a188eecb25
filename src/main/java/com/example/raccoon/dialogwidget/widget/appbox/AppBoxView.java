package com.example.raccoon.dialogwidget.widget.appbox;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;

import unnamed.CardType;
import unnamed.WidgetViews;

/**
 * The app-box widget: a list of apps filled by AppBoxService; a tapped app opens.
 */
public class AppBoxView extends WidgetViews {

    public final Context context;
    public final AppWidget widget;

    public AppBoxView(Context context, AppWidget widget) {
        super(context.getPackageName(), R.layout.appbox_widget);
        this.context = context;
        this.widget = widget;
    }

    @Override
    public void onClick(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.launchApp(context, pkg);
        }
    }

    @Override
    public void onUpdate(Intent intent, CardType cardType) {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.appbox_list);
    }

    @Override
    public void prepare() {
        Uri data = Uri.parse("widget://" + widget.getAppWidgetId() + "/appbox");
        setRemoteAdapter(R.id.appbox_list, new Intent(context, AppBoxService.class).setData(data)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId()));
        setPendingIntentTemplate(R.id.appbox_list, PendingIntent.getService(context, 0,
                new Intent(context, CoreService.class).setAction("ACTION_WIDGET_ITEM_CLOCK").setData(data)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId()),
                PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
