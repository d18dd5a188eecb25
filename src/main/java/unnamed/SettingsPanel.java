/*
 * An abstract row base whose host must be a ShapeSettingsHolder.Host, forwarded to
 * BaseItemController.
 */
package unnamed;

public abstract class SettingsPanel extends BaseItemController {

    public SettingsPanel(ShapeSettingsHolder.Host host) {
        super(host);
    }
}
