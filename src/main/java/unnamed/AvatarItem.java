/*
 * Text row for the avatar picture's file path, stored in the widget style.
 */
package unnamed;

public class AvatarItem extends TextSettingItem {

    public AvatarItem(ShapeSettingsHolder.Container host) {
        super(host, "头像图片路径",
                design -> design.getWidgetStyle().getImgPath(), (design, value) -> design.getWidgetStyle().setImgPath(value));
    }
}
