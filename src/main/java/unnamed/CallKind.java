/*
 * Maps the two codes that getCodes lists to name prefixes; any other code gives an empty prefix.
 */
package unnamed;

/**
 * The kinds of function call a payment answer may hold, each with the prefix of its name; 1 is
 * no kind.
 */
public final class CallKind {

    private CallKind() {
    }

    public static int[] getCodes() {
        // Builds a new array on every call, so a caller may change it without affecting others.
        return new int[]{2, 3};
    }

    public static String getPrefix(int code) {
        switch (code) {
            case 2:
                return "update";
            case 3:
                return "set";
            default:
                return "";
        }
    }
}
