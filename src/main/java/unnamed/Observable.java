/*
 * Abstract subclass that only passes its source to ObservableTask.
 */
package unnamed;

/**
 * ObservableTask under the name the Observable family uses.
 */
public abstract class Observable<T> extends ObservableTask<T> {

    protected Observable(TaskSource<T> source) {
        super(source);
    }
}
