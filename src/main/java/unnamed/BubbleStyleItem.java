/*
 * Choice row for the side the avatar sits on; the first label stores 0 and the second 1, as the
 * style's direction.
 */
package unnamed;

public class BubbleStyleItem extends ToggleItem {

    public BubbleStyleItem(ShapeSettingsHolder.Container host) {
        super(host, "气泡方向", new String[]{"头像在左", "头像在右"}, new int[]{0, 1},
                design -> design.getWidgetStyle().getDirection(), (design, value) -> design.getWidgetStyle().setDirection(value));
    }
}
