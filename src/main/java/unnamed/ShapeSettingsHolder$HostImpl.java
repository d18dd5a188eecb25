package unnamed;

import android.content.Context;

/**
 * The host object of a ShapeSettingsHolder's page; this$0 and outer are its holder.
 */
public class ShapeSettingsHolder$HostImpl implements ShapeSettingsHolder.Section {

    public final ShapeSettingsHolder this$0;
    public final ShapeSettingsHolder outer;

    public ShapeSettingsHolder$HostImpl(ShapeSettingsHolder holder) {
        this.this$0 = holder;
        this.outer = holder;
    }

    @Override
    public Context getContext() {
        return this$0.context;
    }
}
