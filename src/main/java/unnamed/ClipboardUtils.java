/*
 * Another name for ClipboardHelper.copyToClipboard.
 */
package unnamed;

import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copy(Context context, String text) {
        ClipboardHelper.copyToClipboard(context, text);
    }
}
