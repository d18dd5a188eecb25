package unnamed;

/**
 * A three-way toggle for the font face, stored as 0, 1 or 2.
 */
public class FontItem extends ToggleItem {

    public FontItem(ShapeSettingsHolder.Container host) {
        super(host, "字体", new String[]{"默认", "衬线", "等宽"}, new int[]{0, 1, 2},
                design -> design.getWidgetStyle().getFontType(), (design, value) -> design.getWidgetStyle().setFontType(value));
    }
}
