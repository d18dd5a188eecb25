package unnamed;

/**
 * A three-way toggle for the font style, stored as 0, 1 or 2.
 */
public class FontStyleItem extends ToggleItem {

    public FontStyleItem(ShapeSettingsHolder.Container host) {
        super(host, "字形", new String[]{"常规", "粗体", "斜体"}, new int[]{0, 1, 2},
                design -> design.getWidgetStyle().getFontStyle(), (design, value) -> design.getWidgetStyle().setFontStyle(value));
    }
}
