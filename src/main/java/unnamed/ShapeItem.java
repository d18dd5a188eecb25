/*
 * Casts the host to Holder before passing it on, so a host that is not a Holder throws
 * ClassCastException.
 */
package unnamed;

/**
 * ShapeSettingsItem under the name this page uses.
 */
public class ShapeItem extends ShapeSettingsItem {

    public ShapeItem(ShapeSettingsHolder.Container host) {
        super((ShapeSettingsHolder.Holder) host);
    }
}
