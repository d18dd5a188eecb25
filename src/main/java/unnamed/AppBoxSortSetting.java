/*
 * Binds a two-button toggle that picks ascending or descending app-name order for the widget being
 * designed. It saves the choice to the style and redraws the preview on each change. Stored values
 * 0 and 1 both show as ascending, which matches how buildAppItems sorts them.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class AppBoxSortSetting extends SettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public AppBoxSortSetting(SettingAdapter.SettingItem settingItem) {
        super(settingItem);
    }

    @Override
    public void onBindView(View convertView) {
        MaterialButtonToggleGroup appBoxSort = convertView.findViewById(R.id.appBoxSort);
        // A value other than 0, 1 or 2 checks no button.
        int sort = WidgetDesignActivity.activity.getWidgetStyle().getAppBoxSort();
        switch (sort) {
            case 0:
            case 1:
                appBoxSort.check(R.id.nameAscSort);
                break;
            case 2:
                appBoxSort.check(R.id.nameDescSort);
                break;
        }
        // The listener is added after the initial check, so showing the saved value does not save
        // it again.
        appBoxSort.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The toggle also reports the button being unchecked; only the newly checked button should
        // write the style.
        if (!isChecked) return;
        WidgetStyle widgetStyle = WidgetDesignActivity.activity.getWidgetStyle();
        switch (checkedId) {
            case R.id.nameAscSort:
                // Ascending is saved as 1, never 0, though both sort the same way.
                widgetStyle.setAppBoxSort(1);
                break;
            case R.id.nameDescSort:
                widgetStyle.setAppBoxSort(2);
                break;
        }
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_appbox_sort;
    }
}
