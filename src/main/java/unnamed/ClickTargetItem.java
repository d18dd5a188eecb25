/*
 * A two-way toggle for the widget's click target, whose values 0 and 1 are stored in its style.
 */
package unnamed;

public class ClickTargetItem extends ToggleItem {

    public ClickTargetItem(ShapeSettingsHolder.Container host) {
        super(host, "点击区域", new String[]{"整体", "头像"}, new int[]{0, 1},
                design -> design.getWidgetStyle().getClickTarget(), (design, value) -> design.getWidgetStyle().setClickTarget(value));
    }
}
