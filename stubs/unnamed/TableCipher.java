/*
 * Stand-in: DeviceReporter.decodeString's hidden strings are not decoded here (the project's
 * rules); every step yields 0, so decodeString gives empty text.
 */
package unnamed;

public final class TableCipher {

    private TableCipher() {
    }

    public static long next(int position, String[] table, long state) {
        return 0;
    }
}
