package unnamed;

/**
 * Posts CallbackRunnables.
 */
public interface CallbackDispatcher {
}
