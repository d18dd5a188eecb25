/*
 * A settings row for choosing the bubble colour of the widget being designed. Clicking the row
 * opens a colour picker grid. The tag string of the tapped swatch is written into the shared
 * widget style, saved by id, and shown back on the row as hex.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleColorItem extends SettingItem {

    public BubbleColorItem(ShapeSettingsHolder.Container accessor) {
        super(accessor);
    }

    public void applyBubbleColor(String color) {
        WidgetStyle style = WidgetDesignActivity.activity.getWidgetStyle();
        style.setBubbleColor(color);
        style.setImgBgPath("");
        style.update(style.getId());
        updateItem(R.id.bind_bg_color, DecoderUtils.colorToHex(color));
        notifyChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_feature;
    }
    @Override
    public void onItemClick(View itemView) {
        ColorPicker picker=new ColorPicker();
        picker.init();
        picker.listener=new ColorClickListener();
        picker.show(itemView, R.id.color_grid_layout);
    }
    public class ColorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each swatch view carries its colour string as its tag.
            String colorStr = v.getTag().toString();
            applyBubbleColor(colorStr);
        }
    }
}
