package unnamed;

/**
 * FontStyleItem under the name this page uses.
 */
public class TextStyleItem extends FontStyleItem {

    public TextStyleItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
