/*
 * Adds no behaviour; every detail of the row comes from BubbleBorderItem.
 */
package unnamed;

/**
 * BubbleBorderItem under the name this page uses.
 */
public class BorderItem extends BubbleBorderItem {

    public BorderItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
