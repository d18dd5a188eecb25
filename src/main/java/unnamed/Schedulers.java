/*
 * Exposes the same TaskSchedulers I/O pool object under the name IO; the class cannot be
 * instantiated.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Schedulers {

    public static final Executor IO = TaskSchedulers.IO;

    private Schedulers() {
    }
}
