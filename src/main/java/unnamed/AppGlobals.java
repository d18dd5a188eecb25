/*
 * Eager singleton holding the application context; appContext stays null until set, so anything
 * reading it, ApiConfig included, must run after that.
 */
package unnamed;

import android.content.Context;

/**
 * What the whole app shares; the application class sets it first.
 */
public final class AppGlobals {

    private static final AppGlobals INSTANCE = new AppGlobals();
    public Context appContext;

    private AppGlobals() {
    }

    public static AppGlobals getInstance() {
        return INSTANCE;
    }
}
