/*
 * Adds no behaviour of its own.
 */
package unnamed;

/**
 * FontColorItem under the name this page uses.
 */
public class ColorItem extends FontColorItem {

    public ColorItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
