/*
 * The three callbacks a TaskSource uses to hand over values, a failure or the end of its work.
 */
package unnamed;

public interface TaskEmitter<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
