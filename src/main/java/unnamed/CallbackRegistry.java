/*
 * Only a namespace: it cannot be instantiated and holds the Entry callback target type.
 */
package unnamed;

public final class CallbackRegistry {

    private CallbackRegistry() {
    }

    /** A registered listener of indexed events. */
    public static class Entry implements CallbackTarget {
        public EventSource.Listener listener;
    }
}
