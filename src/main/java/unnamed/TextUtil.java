package unnamed;

import java.util.Locale;

public final class TextUtil {

    private TextUtil() {
    }

    /** String.format the same in every locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
