/*
 * Writes debug-level Logcat lines under one fixed tag; it is static only and can't be
 * instantiated.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("DialogWidget", message);
    }
}
