/*
 * Stand-in: DeviceReporter.decodeString's hidden strings are not decoded here (the project's
 * rules); this step passes its value on unchanged.
 */
package unnamed;

public final class Scrambler {

    private Scrambler() {
    }

    public static long scramble(long value) {
        return value;
    }
}
