/*
 * Base for editor rows. createView inflates the layout, routes a row click to onItemClick and runs
 * three bind hooks, and subclasses supply the layout id and the hooks. Saving goes through the
 * static WidgetDesignActivity.activity, which must be set while a row is in use. Each save reloads
 * the widget, applies the change, writes the style and feature rows and redraws the preview.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.function.Consumer;

/**
 * A row of the design editor: it inflates its layout, binds it to the value it edits, and after
 * saving redraws the preview and the widget.
 */
public abstract class BaseItemController {

    /**
     * All three fields hold the same host given to the constructor.
     */
    public final ShapeSettingsHolder.Container holder;
    public final ShapeSettingsHolder.Container host;
    public final ShapeSettingsHolder.Container settingItem;
    /**
     * Null until createView runs; updateItem, and through it withTitle, rely on it.
     */
    public View rootView;

    public BaseItemController(ShapeSettingsHolder.Container host) {
        this.holder = host;
        this.host = host;
        this.settingItem = host;
    }

    public abstract int getLayoutId();

    public void bindView(View view) {
    }

    public void onBindView(View convertView) {
    }

    public void bindViews(View view) {
    }

    public void onItemClick(View itemView) {
    }

    public View createView() {
        rootView = View.inflate(getContext(), getLayoutId(), null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
        // The hooks run in this fixed order after the click listener is set, so each one sees the
        // finished root view.
        bindView(rootView);
        onBindView(rootView);
        bindViews(rootView);
        return rootView;
    }

    /**
     * The row with its title set.
     */
    public View withTitle(String title) {
        View view = createView();
        // Works only after createView has set rootView, and the layout must contain
        // R.id.row_title.
        updateItem(R.id.row_title, title);
        return view;
    }

    public View setText(String title) {
        return withTitle(title);
    }

    public Context getContext() {
        return host.getContext();
    }

    public void updateItem(int viewId, CharSequence text) {
        ((TextView) rootView.findViewById(viewId)).setText(text);
    }

    /**
     * Applies the row's change to the widget as it is stored now, so that what was saved
     * elsewhere since the editor opened stays, then stores and redraws it.
     */
    public void save(Consumer<WidgetDesignActivity> change) {
        WidgetDesignActivity design = WidgetDesignActivity.activity;
        // The reloaded widget replaces the activity's copy before change runs, so the lambda edits
        // the reloaded object.
        design.appWidget = AppWidget.findByAppWidgetId(design.appWidget.getAppWidgetId(), true);
        change.accept(design);
        save();
    }

    /**
     * Stores the design's style and feature rows, then redraws.
     */
    public void save() {
        WidgetDesignActivity design = WidgetDesignActivity.activity;
        // Each row is written under its own id, style first and then feature, and the preview
        // redraws only after both are written.
        design.getWidgetStyle().update(design.getWidgetStyle().getId());
        design.getWidgetFeature().update(design.getWidgetFeature().getId());
        refresh();
    }

    public void refresh() {
        // refreshPreview, notifyChanged and both save methods all end here.
        WidgetDesignActivity.activity.refreshPreview();
    }

    public void refreshPreview() {
        refresh();
    }

    public void notifyChanged() {
        refresh();
    }
}
