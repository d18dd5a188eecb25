/*
 * Runnable whose name is formatted once, at construction. run() swaps that name onto the current
 * thread, calls execute(), and puts the old name back even if execute throws.
 */
package unnamed;

/**
 * A task that names its thread after itself while it runs.
 */
public abstract class NamedTask implements Runnable {

    private final String name;

    public NamedTask(String format, Object... args) {
        this.name = TextUtil.format(format, args);
    }

    /**
     * final, so subclasses put their work in execute and can't skip restoring the thread name.
     */
    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String previous = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(previous);
        }
    }

    public abstract void execute();
}
