package unnamed;

/**
 * The colour row for the widget's font colour.
 */
public class FontColorItem extends ColorSettingItem {

    public FontColorItem(ShapeSettingsHolder.Container host) {
        super(host, "字体颜色",
                design -> design.getWidgetStyle().getFontColor(), (design, value) -> design.getWidgetStyle().setFontColor(value));
    }
}
