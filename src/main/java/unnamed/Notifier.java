/*
 * A static HashMap from key to listener list, with no methods of its own: callers read and change
 * it directly, holding LOCK, and tell listeners through an Event that carries one value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Listeners waiting for one event each, by key; guarded by LOCK.
 */
public final class Notifier {

    public static final Object LOCK = new Object();
    public static final Map<String, ArrayList<Listener<Event>>> listeners = new HashMap<>();

    private Notifier() {
    }

    /** What the listeners of a key are told. */
    public static class Event {
        public final Object value;

        public Event(Object value) {
            this.value = value;
        }
    }
}
