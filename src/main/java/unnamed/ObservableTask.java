/*
 * Minimal reactive pipeline. subscribe() makes one emitter per observer and posts onSubscribe to
 * the observe scheduler. It then runs the source on the subscribe scheduler and turns anything
 * thrown into onError. The emitter forwards events to the observe scheduler and stops after the
 * first terminal event or after disposal. Both schedulers run work inline by default, so with none
 * set everything happens before subscribe returns.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs a TaskSource on the subscribing scheduler and delivers what it emits to an observer on the
 * observing scheduler; without a scheduler, on the calling thread.
 */
public class ObservableTask<T> {

    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public final TaskSource<T> source;
    /**
     * These are plain fields, not volatile; set both schedulers before subscribe, which reads each
     * of them once per call.
     */
    private Executor subscribeOn = IMMEDIATE;
    private Executor observeOn = IMMEDIATE;

    public ObservableTask(TaskSource<T> source) {
        this.source = source;
    }

    public ObservableTask<T> subscribeOn(Executor scheduler) {
        subscribeOn = scheduler;
        return this;
    }

    public ObservableTask<T> observeOn(Executor scheduler) {
        observeOn = scheduler;
        return this;
    }

    public TaskDisposable subscribe(final TaskObserver<? super T> observer) {
        // Made before either post, so the observer and the source share one emitter, and a
        // dispose() from onSubscribe is seen by the source.
        final Emitter<T> emitter = createEmitter(observer, observeOn);
        observeOn.execute(new Runnable() {
            @Override
            public void run() {
                observer.onSubscribe(emitter);
            }
        });
        // onSubscribe is posted first, so a serial observe scheduler delivers it before any
        // onNext; the source itself may start before onSubscribe has run.
        subscribeOn.execute(new Runnable() {
            @Override
            public void run() {
                // Catches every Throwable, Errors included; if a terminal event was already sent,
                // the emitter drops this onError.
                try {
                    source.subscribe(emitter);
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        });
        // Returned so the caller can dispose; later emissions are then dropped.
        return emitter;
    }

    protected Emitter<T> createEmitter(TaskObserver<? super T> observer, Executor observeOn) {
        return new Emitter<>(observer, observeOn);
    }

    /**
     * Hands each emission to the observer until the first error or completion, or disposal.
     */
    public static class Emitter<T> implements TaskEmitter<T>, TaskDisposable {

        private final TaskObserver<? super T> observer;
        private final Executor observeOn;
        /**
         * volatile, because the source thread reads it while dispose() may be called from another
         * thread.
         */
        private volatile boolean disposed;

        protected Emitter(TaskObserver<? super T> observer, Executor observeOn) {
            this.observer = observer;
            this.observeOn = observeOn;
        }

        @Override
        public void onNext(final T value) {
            // Checked when the item is emitted, not when it is delivered: an onNext that is
            // already posted still reaches the observer after dispose.
            if (!disposed) {
                observeOn.execute(new Runnable() {
                    @Override
                    public void run() {
                        observer.onNext(value);
                    }
                });
            }
        }

        @Override
        public void onError(final Throwable error) {
            if (!disposed) {
                // Set before posting, so any later onNext, onError or onComplete does nothing.
                disposed = true;
                observeOn.execute(new Runnable() {
                    @Override
                    public void run() {
                        observer.onError(error);
                    }
                });
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                disposed = true;
                observeOn.execute(new Runnable() {
                    @Override
                    public void run() {
                        observer.onComplete();
                    }
                });
            }
        }

        @Override
        public void dispose() {
            // Only stops future emissions; the source keeps running until it returns.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
