/*
 * Binds a seek bar that sets the app box icon size for the widget being designed. The bar shows 16
 * minus the stored value. buildAppItems reads that stored value as padding in dp on each side of a
 * 48 dp row, so moving the bar right gives a larger icon. The label follows the bar while
 * dragging, but the style is saved and the preview redrawn only when the drag ends.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class AppBoxIconSizeSetting extends SettingPanel implements SeekBar.OnSeekBarChangeListener {
    public TextView valueText;

    public AppBoxIconSizeSetting(SettingAdapter.SettingItem settingItem) {
        super(settingItem);
    }

    @Override
    public void onBindView(View convertView) {
        SeekBar appBoxIconSize = convertView.findViewById(R.id.appBoxIconSize);
        valueText = convertView.findViewById(R.id.title);
        // Converts the stored padding back to bar progress. For example, a stored 4 shows as 12.
        int iconSize = 16 - WidgetDesignActivity.activity.getWidgetStyle().getAppBoxIconSize();
        valueText.setText(iconSize + "");
        appBoxIconSize.setProgress(iconSize);
        appBoxIconSize.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText.setText(seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving is skipped entirely when EditGuard.isEnabled returns false for this setting's
        // context.
        if (!EditGuard.isEnabled(settingItem.getContext())) return;
        valueText.setText(seekBar.getProgress() + "");
        // Inverts the progress back to padding. For example, progress 10 stores 6, which
        // buildAppItems turns into an icon of 48 - 2 × 6 = 36 dp.
        int appBoxIconSize = 16 - seekBar.getProgress();
        WidgetStyle widgetStyle = WidgetDesignActivity.activity.getWidgetStyle();
        widgetStyle.setAppBoxIconSize(appBoxIconSize);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_appbox_iconsize;
    }
}
