/*
 * A 0 to 255 slider that reads and writes the widget style's alpha.
 */
package unnamed;

public class AlphaItem extends SeekBarItem {

    public AlphaItem(ShapeSettingsHolder.Container host) {
        super(host, "透明度", 0, 255,
                design -> design.getWidgetStyle().getAlpha(), (design, value) -> design.getWidgetStyle().setAlpha(value));
    }
}
