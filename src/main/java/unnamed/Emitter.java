/*
 * Another name for TaskEmitter.
 */
package unnamed;

public interface Emitter<T> extends TaskEmitter<T> {
}
