/*
 * Pairs a placed widget with its current kind, and records a changed kind in the shared name map
 * of CommonService.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;

/**
 * A placed widget with its current kind.
 */
public class WidgetEntry {

    public final AppWidget widget;
    public final CardType type;

    public WidgetEntry(AppWidget widget, CardType type) {
        this.widget = widget;
        this.type = type;
    }

    /**
     * Records the entry's kind under its widget id in place of the previous one.
     */
    public void saveType(CardType previous) {
        // Enum identity comparison; when the kind has not changed, nothing is written.
        if (previous != type) {
            // Stores the kind's label rather than the enum, keyed by widget id, which replaces any
            // earlier entry for that widget.
            CommonService.widgetTypeNames.put(widget.getAppWidgetId(), type.label);
        }
    }
}
