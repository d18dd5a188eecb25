/*
 * One shared, stateless Value instance serves as the default.
 */
package unnamed;

public final class CaptureDefaults {

    public static final Value DEFAULT = new Value();

    private CaptureDefaults() {
    }

    public static final class Value {
    }
}
