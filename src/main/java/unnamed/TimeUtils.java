/*
 * Converts the nanoseconds elapsed since a timestamp from the same elapsed-realtime clock into
 * milliseconds; for example, 2,500,000 ns gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeUtils {
    public static final int NONE = 0;
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    public static double elapsedMillis(final long offset) {
        return (SystemClock.elapsedRealtimeNanos() - offset) * NANOS_TO_MILLIS;
    }
}
