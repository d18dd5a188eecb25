/*
 * One shared Executor that forwards every command to the main-thread executor of
 * MainThreadSchedulers, so it can be passed anywhere an Executor is taken.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Delivers the results of enqueued calls on the main thread.
 */
public final class ResponseHandler implements Executor {

    private static final ResponseHandler INSTANCE = new ResponseHandler();

    private ResponseHandler() {
    }

    public static ResponseHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        MainThreadSchedulers.mainThread().execute(command);
    }
}
