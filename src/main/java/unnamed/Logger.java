/*
 * Same as LogUtil: hands each message to LogUtils.d at debug level.
 */
package unnamed;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        LogUtils.d(message);
    }
}
