/*
 * Groups small methods that each do one fixed thing: print a greeting, build a Date for the
 * current instant, throw a wrapped exception, compare successive wall-clock readings, or run an
 * empty counted loop. The methods share no fields and call none of the others, so each works alone
 * and can be called in any order. Numbered copies of a method have identical bodies and differ
 * only in name.
 */
package unnamed;

import java.util.Date;

public class ClockDemoA {
    /**
     * Ignores args entirely, so null or an empty array both work; prints Hello and a line
     * separator to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always completes abruptly: the checked Exception raised inside the try is caught at once and
     * rethrown as an unchecked RuntimeException, so callers need no throws clause and never see a
     * normal return.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so its Failed message and stack trace stay
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date set to the current wall-clock time in milliseconds, so
     * two results are separate objects even when their times match.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads System.currentTimeMillis up to three times and prints one message based on how the
     * later readings compare with the first; the wall clock can be set back by a system time
     * change, which is how the first branch can fire.
     */
    public void checkClockOrder1() {
        long start = System.currentTimeMillis();
        // This test and the equality test below each take a fresh reading, so they compare start
        // against two different instants.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Needs the third reading to equal start; with start 1000, a second reading of 1000
            // passes the first test and a third reading of 1000 lands here.
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading differs from start: with start 1000, readings
            // 1000 then 1001 print this line even though the second reading showed no change.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void checkClockOrder4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public void checkClockOrder5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like failWithException1: every call ends in a RuntimeException whose cause carries
     * the Failed message.
     */
    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    public Date getCurrentDate11() {
        return new Date();
    }

    /**
     * Same three-way clock check as checkClockOrder1; which message prints depends only on clock
     * timing, not on any object state.
     */
    public void checkClockOrder6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date per call, so callers may mutate it without affecting later results.
     */
    public Date getCurrentDate12() {
        return new Date();
    }

    /**
     * Counts index from 0 to 9 with an empty body, then returns; it has no output, state change or
     * result.
     */
    public void spinEmptyLoop1() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    public void spinEmptyLoop2() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    public void spinEmptyLoop3() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    /**
     * Same ten-step empty loop as spinEmptyLoop1; changing the bound 10 only changes how many
     * increments run.
     */
    public void spinEmptyLoop4() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }
}
