/*
 * Adds nothing: all behaviour comes from FontSpacingItem, built with the same host.
 */
package unnamed;

/**
 * FontSpacingItem under the name this page uses.
 */
public class LineSpacingItem extends FontSpacingItem {

    public LineSpacingItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
