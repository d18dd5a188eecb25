/*
 * Serves only as a namespace for the SettingItem interface; the private constructor prevents
 * instances.
 */
package unnamed;

public final class SettingAdapter {

    private SettingAdapter() {
    }

    /**
     * The host of a SettingPanel row.
     */
    public interface SettingItem extends ShapeSettingsHolder.Container {
    }
}
