/*
 * Turns a colour resource id into a colour value.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorHelper {

    private ColorHelper() {
    }

    public static int resolveColor(Context context, int colorRes) {
        // ContextCompat gives the theme-aware lookup on every API level.
        return ContextCompat.getColor(context, colorRes);
    }
}
