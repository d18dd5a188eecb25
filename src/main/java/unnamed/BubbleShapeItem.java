/*
 * Adds nothing to ShapeSettingsItem; the host must be a Holder, or the cast throws
 * ClassCastException.
 */
package unnamed;

/**
 * ShapeSettingsItem under the name this page uses.
 */
public class BubbleShapeItem extends ShapeSettingsItem {

    public BubbleShapeItem(ShapeSettingsHolder.Container host) {
        super((ShapeSettingsHolder.Holder) host);
    }
}
