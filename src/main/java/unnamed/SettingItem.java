/*
 * An abstract row base that only forwards the Container host to BaseItemController.
 */
package unnamed;

public abstract class SettingItem extends BaseItemController {

    public SettingItem(ShapeSettingsHolder.Container accessor) {
        super(accessor);
    }
}
