package unnamed;

import android.os.SystemClock;

public final class ElapsedTime {
    public static final int START = 0;
    /**
     * Equals 1e-6, so 2,500,000 ns times this gives 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

    /**
     * Provides the elapsed time in milliseconds.
     *
     * @param startNanos an earlier {@link SystemClock#elapsedRealtimeNanos()} reading.
     * @return elapsed time in milliseconds.
     */
    public static double elapsedMillis(long startNanos) {
        // The elapsedRealtimeNanos clock keeps counting through deep sleep, so the result includes
        // time asleep.
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
