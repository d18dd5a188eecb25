/*
 * Exposes the shared I/O pool of TaskSchedulers under the name BACKGROUND; the class cannot be
 * instantiated.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerProvider {

    public static final Executor BACKGROUND = TaskSchedulers.IO;

    private SchedulerProvider() {
    }
}
