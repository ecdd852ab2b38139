/*
 * SystemClock.sleep keeps waiting through interrupts until the time has passed, then restores the
 * interrupt flag.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Holds the calling thread for a while.
 */
public class DelayUtil {
    public static void delay(long millis) {
        SystemClock.sleep(millis);
    }
}
