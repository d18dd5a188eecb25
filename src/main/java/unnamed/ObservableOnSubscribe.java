/*
 * Bridges the two subscribe methods: the default method casts the TaskEmitter, which works for
 * ObservableCreate's CreateEmitter.
 */
package unnamed;

/**
 * TaskSource for the Observable family, whose emitters are Emitters.
 */
public interface ObservableOnSubscribe<T> extends TaskSource<T> {

    void subscribe(Emitter<T> emitter) throws Exception;

    @Override
    default void subscribe(TaskEmitter<T> emitter) throws Exception {
        subscribe((Emitter<T>) emitter);
    }
}
