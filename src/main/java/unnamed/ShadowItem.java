/*
 * A seek-bar row for the widget style's shadow, from 0 to 10, read from and written to the
 * design's style.
 */
package unnamed;

public class ShadowItem extends SeekBarItem {

    public ShadowItem(ShapeSettingsHolder.Container host) {
        super(host, "阴影", 0, 10,
                design -> design.getWidgetStyle().getShadow(), (design, value) -> design.getWidgetStyle().setShadow(value));
    }
}
