/*
 * Bridge like ObservableOnSubscribe: the default method casts the TaskDisposable, which works for
 * the CreateEmitter made by ObservableCreate.
 */
package unnamed;

/**
 * TaskObserver for the Observable family, which hands it a Disposable.
 */
public interface Observer<T> extends TaskObserver<T> {

    void onSubscribe(Disposable disposable);

    @Override
    default void onSubscribe(TaskDisposable disposable) {
        onSubscribe((Disposable) disposable);
    }
}
