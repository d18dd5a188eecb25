/*
 * Slider row for the bubble's inner padding, with bounds 0 and 30, stored in the widget style.
 */
package unnamed;

public class BubblePaddingItem extends SeekBarItem {

    public BubblePaddingItem(ShapeSettingsHolder.Container host) {
        super(host, "气泡内边距", 0, 30,
                design -> design.getWidgetStyle().getBubblePadding(), (design, value) -> design.getWidgetStyle().setBubblePadding(value));
    }
}
