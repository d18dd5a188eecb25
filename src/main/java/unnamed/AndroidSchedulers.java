/*
 * Hands out the main-thread Executor that MainThreadSchedulers provides.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Executor mainThread() {
        return MainThreadSchedulers.mainThread();
    }
}
