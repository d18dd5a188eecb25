/*
 * A settings row that maps an int in min..max onto a zero-based seek bar. bindView reads the
 * current value from the static design activity through getter and wires the listener. While the
 * user drags, the value label follows every move, but setter runs through save only when the drag
 * ends and EditGuard allows editing, so one drag writes once.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.util.function.ObjIntConsumer;
import java.util.function.ToIntFunction;

/**
 * A row that sets a number from min to max with a seek bar, saved when the bar is let go.
 */
public class SeekBarItem extends BaseItemController implements SeekBar.OnSeekBarChangeListener {

    private final String title;
    private final int min;
    private final int max;
    /**
     * Read once per bind against WidgetDesignActivity.activity, so that activity must be set
     * before the row is bound.
     */
    private final ToIntFunction<WidgetDesignActivity> getter;
    private final ObjIntConsumer<WidgetDesignActivity> setter;

    public SeekBarItem(ShapeSettingsHolder.Container host, String title, int min, int max,
                       ToIntFunction<WidgetDesignActivity> getter, ObjIntConsumer<WidgetDesignActivity> setter) {
        super(host);
        this.title = title;
        this.min = min;
        this.max = max;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_setting_seekbar;
    }

    @Override
    public void bindView(View view) {
        updateItem(R.id.row_title, title);
        SeekBar seekBar = view.findViewById(R.id.row_seekbar);
        // The bar always starts at 0, so it spans max - min and every position is offset by min;
        // for min 2 and max 10 the bar runs 0 to 8.
        seekBar.setMax(max - min);
        int value = getter.applyAsInt(WidgetDesignActivity.activity);
        // Continuing that example, a stored 5 puts the bar at 3; ProgressBar clamps a value
        // outside the range to the nearest end, while the label still shows the raw value.
        seekBar.setProgress(value - min);
        updateItem(R.id.row_value, String.valueOf(value));
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only updates the shown number, adding min back; nothing is saved during the drag.
        updateItem(R.id.row_value, String.valueOf(progress + min));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When EditGuard refuses, the bar stays where it was released but nothing is saved.
        if (EditGuard.isEnabled(getContext())) {
            // Read from the bar at release time, so the final position wins; e.g. progress 3 with
            // min 2 saves 5.
            int value = seekBar.getProgress() + min;
            save(design -> setter.accept(design, value));
        }
    }
}
