/*
 * Binds a show/hide toggle for app names under the app box icons. It reflects the saved flag on
 * bind and writes the new flag to the style, then refreshes the preview, whenever a button is
 * checked.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class AppBoxTitleSetting extends SettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public AppBoxTitleSetting(SettingAdapter.SettingItem settingItem) {
        super(settingItem);
    }

    @Override
    public void onBindView(View convertView) {
        MaterialButtonToggleGroup showTitle = convertView.findViewById(R.id.showTitle);
        boolean appBoxShowTitle = WidgetDesignActivity.activity.getWidgetStyle().isAppBoxShowTitle();
        if (appBoxShowTitle) {
            showTitle.check(R.id.showAppBoxTitle);
        } else {
            showTitle.check(R.id.hideAppBoxTitle);
        }
        // Registered after the initial check, so binding does not trigger a save.
        showTitle.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) return;
        // The flag comes from the checked button's tag rather than its id. Only a tag of "true"
        // shows titles, and any other tag hides them.
        String tag = rootView.findViewById(checkedId).getTag().toString();
        WidgetStyle widgetStyle = WidgetDesignActivity.activity.getWidgetStyle();
        widgetStyle.setAppBoxShowTitle(tag.equals("true"));
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_appbox_title;
    }
}
