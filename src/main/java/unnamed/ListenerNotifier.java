/*
 * Relays one event to the listeners registered under a key, then forgets them. The list is fetched
 * and removed from the shared Notifier map under its lock, so a later event for the same key finds
 * nothing.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerNotifier implements Listener {

    public final String key;

    public ListenerNotifier(String key) {
        this.key = key;
    }

    @Override
    public void onEvent(Object o) {
        Notifier.Event event = (Notifier.Event) o;
        ArrayList<Listener<Notifier.Event>> listeners;
        synchronized (Notifier.LOCK) {
            listeners = Notifier.listeners.get(key);
            if (listeners == null) {
                return;
            }
            Notifier.listeners.remove(key);
        }
        // Listeners run after the lock is released.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onEvent(event);
        }
    }
}
