/*
 * A settings row bound to one colour through a getter and a setter on the design activity. It
 * shows the current colour as hex, and a tap opens a swatch grid whose taps come back to this row.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A row that shows a colour and, when tapped, a grid of colours to pick from.
 */
public class ColorSettingItem extends BaseItemController implements View.OnClickListener {

    private final String title;
    /**
     * Reads the current colour text from WidgetDesignActivity.activity.
     */
    private final Function<WidgetDesignActivity, String> getter;
    private final BiConsumer<WidgetDesignActivity, String> setter;

    public ColorSettingItem(ShapeSettingsHolder.Container host, String title,
                            Function<WidgetDesignActivity, String> getter, BiConsumer<WidgetDesignActivity, String> setter) {
        super(host);
        this.title = title;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_widget_feature;
    }

    @Override
    public void bindView(View view) {
        updateItem(R.id.row_title, title);
        // The stored colour is shown normalised to #AARRGGBB.
        updateItem(R.id.bind_bg_color, DecoderUtils.colorToHex(getter.apply(WidgetDesignActivity.activity)));
    }

    @Override
    public void onItemClick(View itemView) {
        // A new picker on every tap; show() clears the grid first, so repeated taps don't add
        // swatches.
        ColorPicker picker = new ColorPicker();
        picker.init();
        picker.listener = this;
        picker.show(itemView, R.id.color_grid_layout);
    }

    @Override
    public void onClick(View swatch) {
        // A swatch tap changes nothing unless EditGuard allows editing.
        if (EditGuard.isEnabled(getContext())) {
            // The tag is the colour text that ColorPicker set, such as "#F44336".
            String color = swatch.getTag().toString();
            updateItem(R.id.bind_bg_color, DecoderUtils.colorToHex(color));
            // The row shows the new colour at once, and the value is saved through the setter.
            save(design -> setter.accept(design, color));
        }
    }
}
