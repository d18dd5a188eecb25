package unnamed;

/**
 * Holds only the ColorEntry type.
 */
public final class ColorTable {

    private ColorTable() {
    }

    /** A colour for the positions start to end. */
    public static class ColorEntry {
        /**
         * Positions are stored as given; nothing checks that start is not after end.
         */
        public final int start;
        public final int end;
        public final String color;

        public ColorEntry(int start, int end, String color) {
            this.start = start;
            this.end = end;
            this.color = color;
        }
    }
}
