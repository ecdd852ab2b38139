/*
 * Provides console greetings, methods that always fail, current-time getters and empty counting
 * loops, none sharing any state. The greeting methods ignore their argument and print a fixed
 * word. The clock reporters take successive `System.currentTimeMillis` readings and print one of
 * three messages depending on how they compare. Each abort method throws a checked exception and
 * immediately rethrows it wrapped in a `RuntimeException`. The `Date` getters each return a fresh
 * `Date` stamped at the moment of the call.
 */
package unnamed;

import java.util.Date;

public class ClockDemo2 {
    /**
     * The `args` array is never read, so null or empty input changes nothing. Each greeting method
     * prints "Hello" followed by the platform line separator.
     */
    public static void greetAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void greetBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void greetDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void greetZeta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEta(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTheta(String[] args) {
        System.out.println("Hello");
    }

    public void abortProcessing() {
        try {
            // Throwing a checked `Exception` and catching it at once means the method needs no
            // `throws` clause. The caller receives a `RuntimeException` whose `getCause()` is the
            // "Failed" exception.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Because this rethrow is unconditional, the method never returns normally.
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate() {
        // `new Date()` records the current epoch milliseconds when it is constructed. Every call
        // therefore returns a separate instance, so a caller's `setTime` on one result leaves
        // other results untouched.
        Date d = new Date();
        return d;
    }

    public void reportClockDrift() {
        // `t1` and `t2` are read back to back, so they usually match or differ by a millisecond.
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        // This branch can run only if the wall clock was set backwards between the two readings,
        // for example `t1`=1000 and `t2`=999.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever `t2` >= `t1` and the third reading differs from `t1`.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockSkew() {
        // Uses the same three-reading comparison as `reportClockDrift`, with identical outcomes.
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortRetry() {
        try {
            // Always throws, wrapping the checked exception just like `abortProcessing`.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getTimestamp() {
        // Returns a new `Date` for the current instant each time it is called.
        Date d = new Date();
        return d;
    }

    public void abortSession() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getStartDate() {
        Date d = new Date();
        return d;
    }

    public Date getEndDate() {
        Date d = new Date();
        return d;
    }

    public void reportClockTick() {
        // Uses the same reading order as the other clock reporters: two readings, then a third
        // inside the `else-if` test.
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockPulse() {
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortTransfer() {
        try {
            // Always ends in an unchecked exception, whatever the object's state.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void reportClockBeat() {
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortUpload() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void abortDownload() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void reportClockShift() {
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        // True only after a backward clock step between the first two readings.
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockTrend() {
        long t1 = System.currentTimeMillis();

        long t2 = System.currentTimeMillis();
        if (t2 < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCreatedDate() {
        // No stored value is involved, so repeated calls return different, increasing instants
        // unless the clock is adjusted.
        Date d = new Date();
        return d;
    }

    public void abortSync() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getUpdatedDate() {
        Date d = new Date();
        return d;
    }

    public Date getExpiryDate() {
        Date d = new Date();
        return d;
    }

    public void abortBatch() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void abortJob() {
        // Every call throws, so any code after a call to this method is unreachable.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void abortTask() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDueDate() {
        // Like the other getters, builds the result from the current time, not from any field.
        Date d = new Date();
        return d;
    }

    public Date getReleaseDate() {
        Date d = new Date();
        return d;
    }

    public void abortQueue() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void spinTenTimes() {
        // The empty body runs for `i` = 0 through 9 with no output and no change to state.
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void tickTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void countToTen() {
        // Like the other loops, it counts ten times, touches no fields and returns nothing.
        for (int i = 0; i < 10; i++) {

        }
    }

}
