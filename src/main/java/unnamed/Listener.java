/*
 * Single-method callback that gets one event of type T; Notifier keeps lists of these by key.
 */
package unnamed;

public interface Listener<T> {
    void onEvent(T event);
}
