/*
 * Editor row for the app box background colour, read from and written to the widget style.
 */
package unnamed;

public class AppBoxColorSetting extends ColorSettingItem {

    public AppBoxColorSetting(ShapeSettingsHolder.Container host) {
        super(host, "背景颜色",
                design -> design.getWidgetStyle().getAppBoxColor(), (design, value) -> design.getWidgetStyle().setAppBoxColor(value));
    }
}
