/*
 * Adds nothing; the constructor only passes the host to BubbleBorderItem.
 */
package unnamed;

/**
 * BubbleBorderItem under the name this page uses.
 */
public class ShapeBorderItem extends BubbleBorderItem {

    public ShapeBorderItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
