/*
 * Slider row for the app box opacity, with bounds 0 and 255, read from and written to the widget
 * style.
 */
package unnamed;

public class AppBoxOpacitySetting extends SeekBarItem {

    public AppBoxOpacitySetting(ShapeSettingsHolder.Container host) {
        super(host, "不透明度", 0, 255,
                design -> design.getWidgetStyle().getAppBoxOpacity(), (design, value) -> design.getWidgetStyle().setAppBoxOpacity(value));
    }
}
