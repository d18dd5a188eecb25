/*
 * Forwards messages to LogUtils.d, the same debug log that Logger writes to.
 */
package unnamed;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String message) {
        LogUtils.d(message);
    }
}
