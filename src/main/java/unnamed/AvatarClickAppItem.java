/*
 * Text row for the package of the app that a tap on the avatar opens, stored in the widget
 * feature.
 */
package unnamed;

public class AvatarClickAppItem extends TextSettingItem {

    public AvatarClickAppItem(ShapeSettingsHolder.Container host) {
        super(host, "点击头像跳转的应用包名",
                design -> design.getWidgetFeature().getAppPkgName(), (design, value) -> design.getWidgetFeature().setAppPkgName(value));
    }
}
