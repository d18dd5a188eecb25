/*
 * Base class for a widget's RemoteViews, which the core service drives through click, update and
 * data-change callbacks; prepare fills the views and must run before they are applied or pushed,
 * as WidgetPreview does before apply.
 */
package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The views of one home-screen widget, with what the core service asks of them.
 */
public abstract class WidgetViews extends RemoteViews {

    public WidgetViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * A tap on one of the widget's views, as the service dispatched it.
     */
    public abstract void onClick(Intent intent);

    public abstract void onUpdate(Intent intent, CardType cardType);

    /**
     * The widget's data changed: it was saved in the design editor or given a kind.
     */
    public abstract void onDataChanged(Intent intent);

    /**
     * Fills the views before they are pushed to the widget.
     */
    public abstract void prepare();
}
