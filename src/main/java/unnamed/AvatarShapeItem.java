/*
 * Choice row for the avatar shape; the first label stores 0 and the second 1, in the widget style.
 */
package unnamed;

public class AvatarShapeItem extends ToggleItem {

    public AvatarShapeItem(ShapeSettingsHolder.Container host) {
        super(host, "头像形状", new String[]{"方形", "圆形"}, new int[]{0, 1},
                design -> design.getWidgetStyle().getAvatarShape(), (design, value) -> design.getWidgetStyle().setAvatarShape(value));
    }
}
