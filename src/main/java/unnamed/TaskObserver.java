package unnamed;

/**
 * Receives what an ObservableTask's source emits, on the task's observing scheduler.
 */
public interface TaskObserver<T> {

    void onSubscribe(TaskDisposable disposable);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
