/*
 * Holds only the Listener type.
 */
package unnamed;

public final class EventSource {

    private EventSource() {
    }

    public interface Listener {
        void onEvent(int index);
    }
}
