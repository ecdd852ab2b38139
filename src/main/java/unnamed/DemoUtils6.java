/*
 * Groups static greeting printers and instance helpers that share no state, so each method works
 * alone and they can be called in any order. The greeting methods print a fixed line and never
 * read their argument array. The failure methods always throw an unchecked exception that wraps a
 * checked one. The date methods return a newly built Date holding the current time. The clock
 * methods compare separate millisecond readings and print which way time appeared to move, and the
 * loop methods count to ten with an empty body.
 */
package unnamed;

import java.util.Date;

public class DemoUtils6 {
    /**
     * Prints Hello plus a line separator to standard output; args is never read, so a null or an
     * empty array behaves the same.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("WeakerAccess")
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("unused")
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("unused")
    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Gives the same output as sayHello; the text is not routed to any logger and still goes to
     * System.out.
     */
    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("unused")
    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("unused")
    public static void hailUser(String[] args) {
        System.out.println("Hello");
    }

    @SuppressWarnings("unused")
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unused")
    public Date getCurrentDate() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public Date getTimestamp() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public Date getNow() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unused")
    public Date getDateValue() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public Date getCreationDate() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public Date getSnapshotDate() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public void checkTimeDirection() {
        // This is the first reading; the later comparisons each read the clock again instead of
        // reusing one value.
        long oldTime = System.currentTimeMillis();
        // True only if the system clock was set back between the two reads, since
        // currentTimeMillis follows wall-clock time and is not monotonic.
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings("unused")
    public void compareClock() {
        // Uses the same three-read comparison as checkTimeDirection, with identical messages.
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings("unused")
    public void verifyTimeFlow() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings("unused")
    public void inspectClock() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings("unused")
    public void failAndWrap() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unused")
    public Date getCreationTime() {
        Date date = new Date();
        return date;
    }

    @SuppressWarnings("unused")
    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unused")
    public void monitorTime() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings("unused")
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unused")
    public void detectTimeShift() {
        long oldTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < oldTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void spinOnce() {
        // The loop body is the lone semicolon, so index runs 0 through 9 and the method returns
        // with no effect beyond the time spent; it does not sleep or yield.
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void busyWait() {
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void idleLoop() {
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void pause() {
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void delay() {
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void waitTicks() {
        for (int index = 0; index < 10; index++);
    }

    @SuppressWarnings({"EmptyForStatement", "unused"})
    public void stall() {
        // Performs the same ten-step empty count as spinOnce.
        for (int index = 0; index < 10; index++);
    }
}
