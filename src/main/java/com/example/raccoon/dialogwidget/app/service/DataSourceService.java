/*
 * A base for background fetchers. start packs the widget and a notify flag into an intent, and
 * IntentService runs onHandleIntent for one intent at a time on its worker thread. onHandleIntent
 * unpacks the extras into fields and calls the subclass's fetchWeather. notifyResult, for
 * subclasses, shows a message only when notify is on and always redraws the widget.
 */
package com.example.raccoon.dialogwidget.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Fetches a widget's data off the main thread, one Intent at a time, then redraws the widget.
 */
public abstract class DataSourceService extends IntentService {

    public AppWidget appWidget;
    /** The widget's feature row, where the fetched data is kept. */
    public WidgetFeature settings;
    public boolean notifyEnabled;

    public DataSourceService(String name) {
        super(name);
    }

    /**
     * Starts the service for the widget; with notify, the results are shown as toasts.
     */
    public static void start(Context context, Class<? extends DataSourceService> service, AppWidget appWidget, boolean notify) {
        // The widget is parceled as JSON through AppWidget's writeToParcel, with its style and
        // feature.
        context.startService(new Intent(context, service)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget)
                .putExtra("notify", notify));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // These fields are replaced for each intent, so subclasses should read them only within
        // the current fetchWeather call.
        appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        settings = appWidget.getWidgetFeature();
        // A missing extra means no toasts.
        notifyEnabled = intent.getBooleanExtra("notify", false);
        fetchWeather(intent);
    }

    /**
     * Fetches and stores the widget's data.
     */
    public abstract void fetchWeather(Intent intent);

    public void notifyResult(String message) {
        if (notifyEnabled) {
            FrameWorkWidget.showMessage(this, message);
        }
        // The redraw runs even when messages are off, so every call updates the widget.
        FrameWorkWidget.updateWidget(this, appWidget);
    }
}
