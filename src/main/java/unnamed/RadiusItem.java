/*
 * SeekBarItem for the widget style's radius, from 0 to 30, read from and written to the design.
 */
package unnamed;

public class RadiusItem extends SeekBarItem {

    public RadiusItem(ShapeSettingsHolder.Container host) {
        super(host, "圆角", 0, 30,
                design -> design.getWidgetStyle().getRadius(), (design, value) -> design.getWidgetStyle().setRadius(value));
    }
}
