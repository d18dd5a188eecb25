/*
 * Adds nothing; the constructor only passes the host to FontColorItem.
 */
package unnamed;

/**
 * FontColorItem under the name this page uses.
 */
public class TextColorItem extends FontColorItem {

    public TextColorItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
