/*
 * A settings row that builds one outlined button per label inside a toggle group and checks the
 * button whose value matches the design's current one. Each button's tag holds its index, which
 * maps a checked button back to its entry in values. A check, once EditGuard allows it, saves that
 * value through setter.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.function.ObjIntConsumer;
import java.util.function.ToIntFunction;

/**
 * A row that picks one of a few values with a group of buttons.
 */
public class ToggleItem extends BaseItemController implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    private final String title;
    /**
     * Shown in order, one button each; values must hold at least as many entries as labels,
     * matched by index.
     */
    private final String[] labels;
    private final int[] values;
    private final ToIntFunction<WidgetDesignActivity> getter;
    private final ObjIntConsumer<WidgetDesignActivity> setter;

    public ToggleItem(ShapeSettingsHolder.Container host, String title, String[] labels, int[] values,
                      ToIntFunction<WidgetDesignActivity> getter, ObjIntConsumer<WidgetDesignActivity> setter) {
        super(host);
        this.title = title;
        this.labels = labels;
        this.values = values;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_setting_toggle;
    }

    @Override
    public void bindView(View view) {
        updateItem(R.id.row_title, title);
        MaterialButtonToggleGroup group = view.findViewById(R.id.row_toggle);
        // Read from WidgetDesignActivity.activity, so that activity must be set before the row is
        // bound.
        int value = getter.applyAsInt(WidgetDesignActivity.activity);
        // Buttons are added on every bind, so binding the same view twice adds a second set.
        for (int i = 0; i < labels.length; i++) {
            MaterialButton button = new MaterialButton(getContext(), null, R.attr.materialButtonOutlinedStyle);
            // A generated id is needed, because group.check and the listener identify buttons by
            // id.
            button.setId(View.generateViewId());
            // The index stored here is how onButtonChecked finds the matching entry in values.
            button.setTag(i);
            button.setText(labels[i]);
            group.addView(button);
            // When no value matches, no button starts out checked.
            if (values[i] == value) {
                group.check(button.getId());
            }
        }
        // Added only after the initial checks, so showing the stored value never fires a save.
        group.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored, so switching buttons saves only the newly checked value.
        if (isChecked && EditGuard.isEnabled(getContext())) {
            // Index to value, for example: labels {A, B} with values {0, 2}, where checking B
            // saves 2.
            int value = values[(Integer) group.findViewById(checkedId).getTag()];
            save(design -> setter.accept(design, value));
        }
    }
}
