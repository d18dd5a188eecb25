/*
 * An abstract row base that takes a SettingAdapter.SettingItem host and forwards it to
 * BaseItemController.
 */
package unnamed;

public abstract class SettingPanel extends BaseItemController {

    public SettingPanel(SettingAdapter.SettingItem settingItem) {
        super(settingItem);
    }
}
