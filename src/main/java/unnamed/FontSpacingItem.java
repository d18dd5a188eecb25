package unnamed;

/**
 * A slider from 0 to 20 for the widget's letter spacing.
 */
public class FontSpacingItem extends SeekBarItem {

    public FontSpacingItem(ShapeSettingsHolder.Container host) {
        super(host, "字间距", 0, 20,
                design -> design.getWidgetStyle().getFontSpacing(), (design, value) -> design.getWidgetStyle().setFontSpacing(value));
    }
}
