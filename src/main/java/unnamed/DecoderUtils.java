/*
 * Formats colour text.
 */
package unnamed;

import android.graphics.Color;

public final class DecoderUtils {

    private DecoderUtils() {
    }

    /**
     * A colour as "#AARRGGBB" text.
     */
    public static String colorToHex(String color) {
        // "#F44336" parses to 0xFFF44336 and prints as "#FFF44336". Text that Color.parseColor
        // rejects throws IllegalArgumentException.
        return String.format("#%08X", Color.parseColor(color));
    }
}
