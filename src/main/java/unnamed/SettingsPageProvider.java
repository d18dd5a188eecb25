/*
 * Lets an implementer write only createPages; the default createTabs delegates to it, so both
 * names return the same array.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public interface SettingsPageProvider extends TabFactory {

    ShapeSettingsHolder[] createPages(Context context, AppWidget widget);

    @Override
    default ShapeSettingsHolder[] createTabs(Context context, AppWidget widget) {
        return createPages(context, widget);
    }
}
