/*
 * Turns widgets into ordinary Views for in-app previews. buildWidgetView gets a widget's
 * WidgetViews from FrameWorkWidget, fills them with prepare and applies them. ViewFactory lets
 * each kind supply either a standalone preview or one drawn from a stored widget.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * In-app previews of widgets.
 */
public final class WidgetPreview {

    private WidgetPreview() {
    }

    public interface ViewFactory {
        /** The preview of a kind that has no views of its own. */
        View createView(Context context);

        /** The widget drawn as the home screen shows it, or null for a kind without views. */
        View createViewForWidget(Context context, AppWidget appWidget);
    }

    public static int layoutFor(ViewFactory factory) {
        // Every factory, null included, maps to this one layout.
        return R.layout.widget_chip_left;
    }

    public static View inflateView(Context context, int layoutId) {
        // No parent is passed, so the root comes back unattached and without layout params from a
        // container.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View buildWidgetView(Context context, AppWidget appWidget) {
        WidgetViews views = FrameWorkWidget.createViews(context, appWidget);
        // When FrameWorkWidget has no views for this widget's kind, there is no preview and
        // callers get null.
        if (views == null) {
            return null;
        }
        views.prepare();
        // Plain views, as a widget host inflates them: an activity's inflater would make AppCompat
        // views, which refuse some RemoteViews calls.
        return views.apply(context.getApplicationContext(), null);
    }
}
