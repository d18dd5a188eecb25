/*
 * Backs the build page's list: each row maps by position to one stored widget, is titled from the
 * widget's kind and id, and a tap opens that widget's design editor from the held fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.List;

/**
 * The rows of the build page: one a placed widget.
 */
public class WidgetItemProvider {

    public final Fragment fragment;
    /**
     * Holds the caller's list itself, so later changes to it show here; positions index it
     * directly, and an out-of-range position throws.
     */
    public final List<AppWidget> widgets;

    public WidgetItemProvider(Fragment fragment, List<AppWidget> widgets) {
        this.fragment = fragment;
        this.widgets = widgets;
    }

    public String getTitle(int position) {
        AppWidget widget = widgets.get(position);
        // For a CHIP_TIME widget with id 3, this gives CHIP_TIME's label followed by " #3", the
        // exact form MainActivityTest reads from the build list.
        return CardType.fromId(widget.getAppWidgetType()).label + " #" + widget.getAppWidgetId();
    }

    /**
     * Opens the design editor of the row's widget.
     */
    public void onItemClick(int position) {
        WidgetDesignActivity.start(fragment, widgets.get(position));
    }
}
