/*
 * Only onNext and onError must be written; subscription and completion default to doing nothing.
 */
package unnamed;

/**
 * Receives what an ObservableTask's source emits, on the task's observing scheduler.
 */
public interface TaskObserver<T> {

    default void onSubscribe(TaskDisposable disposable) {
    }

    void onNext(T value);

    void onError(Throwable e);

    default void onComplete() {
    }
}
