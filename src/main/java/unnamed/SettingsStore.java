/*
 * Wraps one private SharedPreferences file: from opens it for a context, and put writes a single
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key and value settings kept for the payment SDK (its "tid" settings).
 */
public class SettingsStore {

    public final SharedPreferences preferences;

    private SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SettingsStore from(Context context) {
        return new SettingsStore(context.getSharedPreferences("tid_settings", Context.MODE_PRIVATE));
    }

    public boolean put(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, so the caller gets
        // the outcome but blocks until the write is done.
        return preferences.edit().putString(key, value).commit();
    }
}
