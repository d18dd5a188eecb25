/*
 * A handle that can stop delivery and report whether it already has.
 */
package unnamed;

public interface TaskDisposable {

    /**
     * Stops delivering to the observer.
     */
    void dispose();

    boolean isDisposed();
}
