/*
 * Owns the one shared cached pool; newCachedThreadPool creates threads as needed with no fixed
 * limit and reuses idle ones.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskSchedulers {

    /** Background threads for I/O and other slow work. */
    public static final Executor IO = Executors.newCachedThreadPool();

    private TaskSchedulers() {
    }
}
