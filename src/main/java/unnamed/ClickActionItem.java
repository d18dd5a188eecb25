/*
 * A two-way toggle for the widget's click action, whose values 0 and 1 are stored in its style.
 */
package unnamed;

public class ClickActionItem extends ToggleItem {

    public ClickActionItem(ShapeSettingsHolder.Container host) {
        super(host, "点击动作", new String[]{"编辑", "刷新"}, new int[]{0, 1},
                design -> design.getWidgetStyle().getClickAction(), (design, value) -> design.getWidgetStyle().setClickAction(value));
    }
}
