/*
 * Shared base for row factories of widget lists. It looks up the widget once, from the app widget
 * id in the service intent, and supplies defaults: one view type, positions as ids and the host's
 * default loading view.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * The rows of a widget's list, for the widget whose id the service intent carries.
 */
public abstract class RemoteViewsFactoryBase implements RemoteViewsService.RemoteViewsFactory {

    public final Context context;
    public final AppWidget appWidget;

    public RemoteViewsFactoryBase(Context context, Intent intent) {
        this.context = context;
        // Looked up once per factory, so later changes to the widget's record are not seen here.
        this.appWidget = AppWidget.findByAppWidgetId(
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID), true);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public RemoteViews getLoadingView() {
        // null makes the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds is false, so the host can't match rows by id across
        // data changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
