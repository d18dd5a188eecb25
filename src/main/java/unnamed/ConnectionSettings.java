/*
 * Keeps up to ten numbered settings, with a bit per id so an unset value can be told from a zero.
 */
package unnamed;

/**
 * The ten HTTP/2 settings, with a bit for each that is set.
 */
public class ConnectionSettings {

    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;
    public int setFlags;
    public final int[] values = new int[10];

    /**
     * Ids outside 0 to 9 are ignored but still return this for chaining.
     */
    public ConnectionSettings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            setFlags |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public int getInitialWindowSize() {
        // After set(7, 1000) this gives 1000; with bit 7 clear it gives 65535.
        return (setFlags & 1 << INITIAL_WINDOW_SIZE) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
