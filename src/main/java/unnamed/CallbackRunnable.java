/*
 * Runnable that, when run, hands its stored index to the listener of a callback registry entry and
 * skips the call if no listener is set.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackTarget task;
    public final int index;

    public CallbackRunnable(CallbackDispatcher callbackItem, CallbackTarget task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void run() {
        // The cast requires the task to be a CallbackRegistry.Entry.
        EventSource.Listener listener = ((CallbackRegistry.Entry) task).listener;
        // The listener may not be attached (yet or anymore).
        if (listener != null) {
            listener.onEvent(index);
        }
    }
}
