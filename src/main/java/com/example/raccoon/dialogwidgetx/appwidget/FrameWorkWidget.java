/*
 * Serves both as the widget provider and as the app's helper for its widgets. Every path ends in
 * CoreService. onUpdate, updateWidget and notifyUpdate start it with an action and either the
 * widget ids or the record. The service then draws through createViews or the view classes it
 * picks. The bulk helpers walk the ids from getWidgetIds, load each widget record and send one
 * intent per match. showToast posts to the main thread so background callers can use it.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.widget.appbox.AppBoxView;
import com.example.raccoon.dialogwidget.widget.chipsentence.ChipSentenceView;
import com.example.raccoon.dialogwidget.widget.chiptext.ChipTextView;
import com.example.raccoon.dialogwidget.widget.chiptime.ChipTimeView;
import com.example.raccoon.dialogwidget.widget.express.ExpressListView;
import com.example.raccoon.dialogwidget.widget.gif.GifView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardType;
import unnamed.WidgetData;
import unnamed.WidgetEntry;
import unnamed.WidgetViews;

/**
 * The home-screen widget provider, and the calls the app makes on its widgets. Every provider
 * hands its widgets to the core service.
 */
public class FrameWorkWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // ContextCompat uses startForegroundService on API 26 and later and startService before.
        // The ids reach CoreService's dispatchWidgetUpdate under the auto-update action.
        ContextCompat.startForegroundService(context, new Intent(context, CoreService.class)
                .setAction("TYPE_AUTO_UPDATE_WIDGET")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds));
    }

    public static void showToast(final Context context, final String message) {
        // Toasts need a thread with a looper, so posting to the main looper lets worker threads
        // and callbacks show them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * The views of the widget's kind; a widget whose kind is not chosen yet shows chat text, and
     * a kind without views gives null.
     */
    public static WidgetViews createViews(Context context, AppWidget appWidget) {
        // fromId maps the stored type number to a CardType; NULL and CHIP_TEXT share ChipTextView.
        switch (CardType.fromId(appWidget.getAppWidgetType())) {
            case NULL:
            case CHIP_TEXT:
                return new ChipTextView(context, appWidget);
            case CHIP_TIME:
                return new ChipTimeView(context, appWidget);
            case CHIP_SENTENCE:
                return new ChipSentenceView(context, appWidget);
            case APP_BOX:
                return new AppBoxView(context, appWidget);
            case GIF_IMAGE:
                return new GifView(context, appWidget);
            case EXPRESS_LIST:
                return new ExpressListView(context, appWidget);
            default:
                return null;
        }
    }

    public static WidgetViews createRemoteViews(Context context, AppWidget appWidget) {
        return createViews(context, appWidget);
    }

    /**
     * Redraws one widget through the core service.
     */
    public static void updateWidget(Context context, AppWidget appWidget) {
        ContextCompat.startForegroundService(context, new Intent(context, CoreService.class)
                .setAction("ACTION_UPDATE_WIDGET")
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget));
    }

    /**
     * Tells the widget that its data changed, through the core service.
     */
    public static void notifyUpdate(Context context, AppWidget appWidget) {
        // CoreService answers this action by building the views with createViews and calling their
        // onDataChanged with this intent.
        ContextCompat.startForegroundService(context, new Intent(context, CoreService.class)
                .setAction("ACTION_DATA_CHANGED")
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget));
    }

    /**
     * Tells every placed widget of one kind that its data changed.
     */
    public static void updateWidget(Context context, CardType type) {
        // For example, with two placed widgets of which one has type APP_BOX,
        // updateWidget(context, APP_BOX) sends one data-changed intent. Ids without a record are
        // skipped.
        for (int appWidgetId : getWidgetIds(context)) {
            AppWidget appWidget = AppWidget.findByAppWidgetId(appWidgetId, true);
            if (appWidget != null && CardType.fromId(appWidget.getAppWidgetType()) == type) {
                notifyUpdate(context, appWidget);
            }
        }
    }

    /**
     * Redraws every placed widget that has a record.
     */
    public static void refreshWidgets(Context context) {
        for (int appWidgetId : getWidgetIds(context)) {
            AppWidget appWidget = AppWidget.findByAppWidgetId(appWidgetId, true);
            if (appWidget != null) {
                // Sends one ACTION_UPDATE_WIDGET intent per widget, so the service redraws each
                // with its own kind.
                updateWidget(context, appWidget);
            }
        }
    }

    /**
     * The ids of the widgets placed from any of the app's providers.
     */
    public static List<Integer> getWidgetIds(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        List<Integer> ids = new ArrayList<>();
        // Ids are collected per provider class in CommonService.widgetClasses, in that order; with
        // none placed the list is empty.
        for (Class cls : CommonService.widgetClasses) {
            for (int appWidgetId : widgetManager.getAppWidgetIds(new ComponentName(context, cls.getName()))) {
                ids.add(appWidgetId);
            }
        }
        return ids;
    }

    public static boolean isValid(Context context, int appWidgetId) {
        // contains takes an Object, so the int is boxed and compared by value. The ids are fetched
        // from the widget manager afresh on each call.
        return getWidgetIds(context).contains(appWidgetId);
    }

    public static WidgetEntry findWidget(Context context, AppWidget appWidget) {
        return new WidgetEntry(appWidget, CardType.fromId(appWidget.getAppWidgetType()));
    }

    /**
     * Marks a data task of the widget as running, or, when it already is, as done.
     */
    public static void trackTask(Context context, AppWidget appWidget) {
        String key = String.valueOf(appWidget.getAppWidgetId());
        // Toggles on the widget id as text. For id 42 the first call puts a WidgetData under "42"
        // and the next call removes it, so an odd number of calls leaves it present.
        if (CommonService.widgetDataMap.remove(key) == null) {
            CommonService.widgetDataMap.put(key, new WidgetData());
        }
    }
}
