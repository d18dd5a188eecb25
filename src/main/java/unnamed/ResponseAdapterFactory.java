/*
 * Holds no state; create returns a new instance on each call, and the private constructor blocks
 * other construction.
 */
package unnamed;

/**
 * Marks a client whose calls are run with enqueue, as Call offers it.
 */
public final class ResponseAdapterFactory {

    private ResponseAdapterFactory() {
    }

    public static ResponseAdapterFactory create() {
        return new ResponseAdapterFactory();
    }
}
