/*
 * The one method an editor calls to get a widget's page holders; SettingsPageProvider and
 * TabsProvider extend it.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * The pages of the design editor for one kind of widget; new ones on every call.
 */
public interface TabFactory {
    ShapeSettingsHolder[] createTabs(Context context, AppWidget widget);
}
