/*
 * Another name for TaskDisposable.
 */
package unnamed;

public interface Disposable extends TaskDisposable {
}
