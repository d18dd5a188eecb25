/*
 * Builds message text, and chooses the chip layout from a style direction in two steps: toKey,
 * then format.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Text helpers of the widgets.
 */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder buildMessage(String start) {
        return new StringBuilder(start);
    }

    /**
     * The layout key of a style direction: 1 puts the logo on the right, anything else on the left.
     */
    public static int toKey(String direction) {
        // equals is called on the literal, so a null direction gives 0 rather than throwing.
        return "1".equals(direction) ? 1 : 0;
    }

    public static int format(int key) {
        // Only key 1 gives the right-hand layout; every other key falls back to the left-hand one.
        return key == 1 ? R.layout.widget_chip_right : R.layout.widget_chip_left;
    }
}
