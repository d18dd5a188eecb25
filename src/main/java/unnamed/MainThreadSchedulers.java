/*
 * Supplies an Executor that posts onto the main Looper; ImageDownloadTask uses it as its
 * observe-on scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    /**
     * Runs each task on the main thread, after what is already queued there.
     */
    public static Executor mainThread() {
        // Each call makes a new Handler, but all of them post onto the one main queue.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}
