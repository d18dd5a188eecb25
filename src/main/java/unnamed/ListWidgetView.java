/*
 * Base for widgets built around one collection view. prepare() ties the list to a
 * RemoteViewsService and to a click template, onUpdate asks the framework to reload only the
 * list's data, and onDataChanged first redraws the whole widget, then reloads the list. Subclasses
 * supply the layout, the list's view id and the service class.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * A widget that shows one list, whose rows a RemoteViewsService makes for the widget; a tapped
 * row reaches the core service with the row's extras, and comes back to onClick.
 */
public abstract class ListWidgetView extends WidgetViews {

    public final Context context;
    public final AppWidget widget;
    /**
     * View id of the collection inside layoutId; it is used for the adapter, for the click
     * template and for data-change notices.
     */
    private final int listId;
    private final Class<? extends RemoteViewsService> service;

    public ListWidgetView(Context context, AppWidget widget, int layoutId, int listId,
                          Class<? extends RemoteViewsService> service) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.widget = widget;
        this.listId = listId;
        this.service = service;
    }

    @Override
    public void onUpdate(Intent intent, CardType cardType) {
        // Only the list is refreshed, through the factory's onDataSetChanged; the rest of the
        // widget is left as it is.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), listId);
    }

    /**
     * Redraws the widget and has its list loaded again.
     */
    @Override
    public void onDataChanged(Intent intent) {
        // Runs first, so the widget's views are rebuilt before the list is told to reload.
        FrameWorkWidget.updateWidget(context, widget);
        onUpdate(intent, CardType.fromId(widget.getAppWidgetType()));
    }

    @Override
    public void prepare() {
        Uri data = Uri.parse("widget://" + widget.getAppWidgetId() + "/" + listId);
        setRemoteAdapter(listId, new Intent(context, service).setData(data)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId()));
        // Request code 0 is shared, but the URI keeps each widget's template separate;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match.
        setPendingIntentTemplate(listId, PendingIntent.getService(context, 0,
                new Intent(context, CoreService.class).setAction("ACTION_WIDGET_ITEM_CLOCK").setData(data)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId()),
                PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
