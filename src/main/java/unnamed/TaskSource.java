/*
 * The single method that does an ObservableTask's work; it may throw any exception.
 */
package unnamed;

/**
 * The work of an ObservableTask: it hands its results to the emitter.
 */
public interface TaskSource<T> {
    void subscribe(TaskEmitter<T> emitter) throws Exception;
}
