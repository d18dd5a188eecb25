package unnamed;

/**
 * FontSizeItem under the name this page uses.
 */
public class TextSizeItem extends FontSizeItem {

    public TextSizeItem(ShapeSettingsHolder.Container host) {
        super(host);
    }
}
