/*
 * Slider row for the app box spacing, with bounds 0 and 30, stored as the widget style's app box
 * padding.
 */
package unnamed;

public class AppBoxPaddingSetting extends SeekBarItem {

    public AppBoxPaddingSetting(ShapeSettingsHolder.Container host) {
        super(host, "间距", 0, 30,
                design -> design.getWidgetStyle().getAppBoxPadding(), (design, value) -> design.getWidgetStyle().setAppBoxPadding(value));
    }
}
