/*
 * Wraps a four-part callback in an ObservableTask. onStart runs at once on the caller's thread and
 * doInBackground runs on the IO scheduler. The result or the failure is then delivered through the
 * main-thread scheduler.
 */
package unnamed;

/**
 * Runs the callback's work on a background thread: onStart first, then onFinish with the result,
 * or onError, on the main thread.
 */
public class BackgroundTask<P, R> {

    public final TaskCallback<P, R> callback;

    public BackgroundTask(TaskCallback<P, R> callback) {
        this.callback = callback;
    }

    public interface TaskCallback<P, R> {
        R doInBackground(P[] params) throws Exception;

        void onStart();

        void onFinish(R result);

        void onError(Exception e);
    }

    @SafeVarargs
    public final void execute(final P... params) {
        // Called synchronously before any work is scheduled, so it runs on whatever thread calls
        // execute.
        callback.onStart();
        new ObservableTask<>(new TaskSource<R>() {
            @Override
            public void subscribe(TaskEmitter<R> emitter) throws Exception {
                // Exactly one value is emitted; a throw from doInBackground leaves subscribe
                // before onComplete.
                emitter.onNext(callback.doInBackground(params));
                emitter.onComplete();
            }
        }).subscribeOn(TaskSchedulers.IO).observeOn(MainThreadSchedulers.mainThread()).subscribe(new TaskObserver<R>() {
            @Override
            public void onNext(R result) {
                callback.onFinish(result);
            }

            @Override
            public void onError(Throwable e) {
                // A Throwable that is not an Exception, such as an Error, is wrapped in a
                // RuntimeException so it fits the callback's signature.
                callback.onError(e instanceof Exception ? (Exception) e : new RuntimeException(e));
            }
        });
    }
}
