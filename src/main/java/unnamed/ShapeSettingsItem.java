/*
 * A settings row that shows and edits the shape of the design activity's current WidgetStyle
 * through a two-button toggle group. bindView checks the button that matches the stored value and
 * then registers this row as listener. A newly checked button writes 0 or 1 back, saves the style
 * and refreshes the row.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ShapeSettingsItem extends BaseItemController implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public ShapeSettingsItem(ShapeSettingsHolder.Holder holder) {
        super(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_shape_settings;
    }


    @Override
    public void bindView(View view) {

        MaterialButtonToggleGroup buttonToggleGroup = view.findViewById(R.id.widget_shape_btn);

        int checkId;
        int val = WidgetDesignActivity.instance.getWidgetStyle().getShape();
        // Only 0 maps to the rectangle; any other stored value shows as round.
        if (val == 0) {
            checkId = R.id.widget_shape_rect;
        } else {
            checkId = R.id.widget_shape_round;
        }

        // Checking before the listener is added keeps the initial selection from triggering a
        // save.
        buttonToggleGroup.check(checkId);

        buttonToggleGroup.addOnButtonCheckedListener(this);

    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        // The group also reports the button being unchecked; only the newly checked one is
        // handled.
        if (!isChecked) {
            return;
        }

        // If check returns false, nothing is written and the toggle keeps its new visual state.
        if (SettingChecker.check(((ShapeSettingsHolder.ItemHolder) holder).outer.context)) {
            WidgetStyle style = WidgetDesignActivity.instance.getWidgetStyle();

            switch (checkedId) {
                case R.id.widget_shape_round:
                    style.setShape(1);
                    break;
                case R.id.widget_shape_rect:
                    style.setShape(0);
                    break;
            }

            // The style is saved by its own id before refresh redraws the row.
            style.update(style.getId());
            refresh();
        }

    }
}
