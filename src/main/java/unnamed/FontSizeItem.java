package unnamed;

/**
 * A slider from 8 to 40 for the widget's font size.
 */
public class FontSizeItem extends SeekBarItem {

    public FontSizeItem(ShapeSettingsHolder.Container host) {
        super(host, "字体大小", 8, 40,
                design -> design.getWidgetStyle().getFontSize(), (design, value) -> design.getWidgetStyle().setFontSize(value));
    }
}
