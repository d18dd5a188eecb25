/*
 * Builds preview views for the widget, with a generic layout for this factory and a
 * widget-specific view for a given AppWidget.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class DefaultPreviewFactory implements WidgetPreview.ViewFactory {
    @Override
    public View createView(Context context) {
        View view = WidgetPreview.inflateView(context, WidgetPreview.layoutFor(this));
        // Shrinks the generic preview to 90% on both axes.
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        return view;
    }

    @Override
    public View createViewForWidget(Context context, AppWidget appWidget) {
        return WidgetPreview.buildWidgetView(context, appWidget);
    }
}
