package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Whole days from now to the target time in milliseconds; negative once it is past.
     */
    public static long diffFromNow(long target) {
        return TimeUnit.MILLISECONDS.toDays(target - System.currentTimeMillis());
    }
}
