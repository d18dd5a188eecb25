/*
 * Slider row for the avatar size, with bounds 16 and 64, stored in the widget style.
 */
package unnamed;

public class AvatarSizeItem extends SeekBarItem {

    public AvatarSizeItem(ShapeSettingsHolder.Container host) {
        super(host, "头像大小", 16, 64,
                design -> design.getWidgetStyle().getAvatarSize(), (design, value) -> design.getWidgetStyle().setAvatarSize(value));
    }
}
