/*
 * Small static text and size helpers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        // True for null or length 0, and false for text made only of spaces.
        return TextUtils.isEmpty(text);
    }

    /** Some text that is not only white space. */
    public static boolean hasText(String text) {
        // Unlike isEmpty, treats text that trim leaves empty as empty; trim removes characters up
        // to U+0020 at both ends.
        return text != null && text.trim().length() > 0;
    }

    /** The text as Base64 of its UTF-8 bytes, as the log service takes it. */
    public static String encode(String text) {
        // NO_WRAP keeps the output on one line with no line breaks; a null text throws
        // NullPointerException.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 5dp at density 2.75 gives 13.75, which becomes
        // 14.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
