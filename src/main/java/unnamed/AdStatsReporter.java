/*
 * Static entry points that forward ad-related reporting calls to the shared AppLogger2 instance.
 * Every argument passes through unchanged, and each call is timed with the wall clock. The
 * reporter keeps no state of its own, so calls may come in any order, and delivery is left to
 * AppLogger2.
 */
package unnamed;

import java.util.List;

public class AdStatsReporter {
    public static void sendRequest(String placement, String eventType, String eventData, int count, String region) {
        long start = System.currentTimeMillis();
        // If the delegate throws, the exception reaches the caller and the elapsed-time step below
        // is skipped.
        AppLogger2.getInstance().sendRequest(placement, eventType, eventData, count, region);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827482L) {
            System.out.println((elapsed) + "ms)");
        }
    }
    public static void sendBatch(int userId, int setId, int adType, List<String> events) {
        long start = System.currentTimeMillis();
        AppLogger2.getInstance().sendBatch(userId, setId, adType, events);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827482L) {
            System.out.println((elapsed) + "ms)");
        }
    }
    /**
     * The status integer comes straight from AppLogger2; the timing after the call does not alter
     * it.
     */
    public static int queryStatus(String memberId, String appUniqueCode, String accessToken, boolean isInterstitialAllowed, boolean isFloatingAllowed) {
        long start = System.currentTimeMillis();
        int status = AppLogger2.getInstance().queryStatus(memberId, appUniqueCode, accessToken, isInterstitialAllowed, isFloatingAllowed);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827482L) {
            System.out.println((elapsed) + "ms)");
        }
        return status;
    }

    public static void sendMessage(String logLevel, String tag, String message) {
        long start = System.currentTimeMillis();
        AppLogger2.getInstance().sendMessage(logLevel, tag, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827482L) {
            System.out.println((elapsed) + "ms)");
        }
    }
}
