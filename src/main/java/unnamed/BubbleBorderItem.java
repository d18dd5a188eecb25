/*
 * Slider row for the bubble border, with bounds 0 and 10, stored in the widget style.
 */
package unnamed;

public class BubbleBorderItem extends SeekBarItem {

    public BubbleBorderItem(ShapeSettingsHolder.Container host) {
        super(host, "气泡边框", 0, 10,
                design -> design.getWidgetStyle().getBubbleBorder(), (design, value) -> design.getWidgetStyle().setBubbleBorder(value));
    }
}
