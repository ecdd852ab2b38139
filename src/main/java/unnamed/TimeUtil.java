package unnamed;

/** The server's clock: how far the time the user service last sent stands from this device's clock. */
public final class TimeUtil {
    private static long serverOffset;

    private TimeUtil() {
    }

    public static void setServerTime(long serverTime) {
        // Example: server time 1,000,500 and device time 1,000,000 give an offset of 500; a server
        // behind the device gives a negative offset.
        serverOffset = serverTime - System.currentTimeMillis();
    }
}
