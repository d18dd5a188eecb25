/*
 * Runs as the app's long-lived service and turns intents into widget updates. onStartCommand
 * switches on the action. Clock taps go to scheduleDispatch with the double-tap window. Timed
 * updates and one-widget redraws go straight to dispatchWidgetUpdate or updateWidget. Data changes
 * build the widget's views and call their onDataChanged. The tap and system-event callbacks then
 * all funnel into dispatchWidgetUpdate with either one widget id or every id, marking single taps
 * as click updates and double taps as auto updates.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.CardType;

/**
 * The core foreground service: taps on the widgets, their updates and the system's screen, date
 * and battery events.
 */
public class CoreService extends CommonService {

    /** Taps closer together than this are one double tap. */
    public static final int DOUBLE_TAP_WINDOW_MS = 300;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once, when the service is created; false when the preference was never written.
        vibrateEnabled = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("enable_vibrator", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, which maps to an
        // empty action. A null action becomes the text "null" through String.valueOf(Object). So
        // neither reaches the switch as null, and both fall to default.
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        switch (action) {
            case "ACTION_WIDGET_CLOCK":
            case "ACTION_WIDGET_ITEM_CLOCK":
                scheduleDispatch(intent, action, DOUBLE_TAP_WINDOW_MS);
                break;
            case "TYPE_AUTO_UPDATE_WIDGET":
                dispatchWidgetUpdate(intent, action, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
                break;
            case "ACTION_UPDATE_WIDGET":
                AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                updateWidget(appWidget, CardType.fromId(appWidget.getAppWidgetType()));
                break;
            case "ACTION_DATA_CHANGED":
                AppWidget changed = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                FrameWorkWidget.createViews(this, changed).onDataChanged(intent);
                break;
            default:
                break;
        }
        return START_STICKY;
    }

    private void dispatchTap(Intent intent, String action) {
        // A tap concerns one widget only; a missing id is passed on as INVALID_APPWIDGET_ID inside
        // a one-element array.
        dispatchWidgetUpdate(intent, action,
                new int[]{intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)});
    }

    @Override
    public void onWidgetClick(Intent intent) {
        dispatchTap(intent, "TYPE_CLICK_UPDATE_WIDGET");
    }

    @Override
    public void onWidgetItemClick(Intent intent) {
        dispatchTap(intent, "TYPE_CLICK_UPDATE_WIDGET");
    }

    @Override
    public void onWidgetItemDoubleClick(Intent intent) {
        // Double taps reuse the auto-update type, so they redraw the widget as a timed update
        // would.
        dispatchTap(intent, "TYPE_AUTO_UPDATE_WIDGET");
    }

    @Override
    public void onWidgetDoubleClick(Intent intent) {
        dispatchTap(intent, "TYPE_AUTO_UPDATE_WIDGET");
    }

    @Override
    public void onScreenOn(Intent intent) {
        dispatchWidgetUpdate(intent, "TYPE_AUTO_UPDATE_WIDGET", getAllWidgetIds());
    }

    @Override
    public void onScreenOff(Intent intent) {
    }

    @Override
    public void onDateChanged(Intent intent) {
        dispatchWidgetUpdate(intent, "TYPE_AUTO_UPDATE_WIDGET", getAllWidgetIds());
    }

    @Override
    public void onBatteryChanged(Intent intent) {
        dispatchWidgetUpdate(intent, "TYPE_AUTO_UPDATE_WIDGET", getAllWidgetIds());
    }
}
