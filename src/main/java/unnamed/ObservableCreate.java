/*
 * Observable built from an ObservableOnSubscribe. It overrides createEmitter, so each subscription
 * gets a CreateEmitter, which is also an Emitter and a Disposable. Those are the types
 * ObservableOnSubscribe and Observer cast to; a plain Emitter would make those casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * An Observable whose source is an ObservableOnSubscribe; it can be subscribed to again.
 */
public class ObservableCreate<T> extends Observable<T> {

    public ObservableCreate(ObservableOnSubscribe<T> source) {
        super(source);
    }

    @Override
    protected ObservableTask.Emitter<T> createEmitter(TaskObserver<? super T> observer, Executor observeOn) {
        return new CreateEmitter<>(observer, observeOn);
    }

    public static class CreateEmitter<T> extends ObservableTask.Emitter<T> implements unnamed.Emitter<T>, Disposable {

        CreateEmitter(TaskObserver<? super T> observer, Executor observeOn) {
            super(observer, observeOn);
        }
    }
}
