package unnamed;

/**
 * What a CallbackRunnable calls back.
 */
public interface CallbackTarget {
}
