/*
 * Adds nothing; the constructor only passes the host to FontSizeItem.
 */
package unnamed;

/**
 * FontSizeItem under the name this page uses.
 */
public class SizeItem extends FontSizeItem {

    public SizeItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
