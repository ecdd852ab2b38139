/*
 * Holds self-contained methods with no fields: static greeting printers, wall-clock ordering
 * checks, current-Date factories, methods that always throw a wrapped exception, and empty counted
 * loops. None of these methods calls another and no state is shared, so call order never matters.
 * Methods with the same stem and a different number have the same body.
 */
package unnamed;

import java.util.Date;

public class ClockDemoB {
    /**
     * Static and independent of any instance; args is never read, so any array or null is
     * accepted.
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
     * Takes one baseline reading, then a new reading for each comparison, printing exactly one
     * message per call.
     */
    public void checkClockOrder1() {
        long start = System.currentTimeMillis();
        // True only if the clock reading dropped below start, as after a backward adjustment of
        // the system time; a steadily running clock never takes this branch.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Printed when the reading taken for the equality test matches start, which at
            // millisecond resolution happens when both calls fall in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Covers any other third reading; start 5000 with later readings 5000 and 5002 prints
            // this line.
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

    /**
     * Never returns normally: the throw inside try is caught by the catch below, which rethrows it
     * wrapped.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException is unchecked, so the signature needs no throws clause; the caught
            // Exception is kept as the cause with its Failed message.
            throw new RuntimeException(e);
        }
    }

    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Returns a new Date for the moment of the call, with millisecond precision and no instance
     * shared between calls.
     */
    public Date getCurrentDate1() {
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

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public Date getCurrentDate3() {
        return new Date();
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

    /**
     * Identical to checkClockOrder1; separate calls read the clock independently, so two calls in
     * a row may print different messages.
     */
    public void checkClockOrder8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder9() {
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
     * Like failWithException1, every invocation throws, so code after a call to it in the same
     * block runs only if the caller catches the RuntimeException.
     */
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock check; because the wall clock can also jump forward, the third message may print
     * even when very little real time passed.
     */
    public void checkClockOrder10() {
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
     * Same as getCurrentDate1; the caller owns the returned Date and may change it freely.
     */
    public Date getCurrentDate7() {
        return new Date();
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

    /**
     * Loops with index 0 through 9 and an empty body; the method returns nothing and touches no
     * fields.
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

    public void spinEmptyLoop4() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    /**
     * Same empty ten-iteration loop; index is local to the for statement and gone once it ends.
     */
    public void spinEmptyLoop5() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    public void spinEmptyLoop6() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    public void spinEmptyLoop7() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }

    /**
     * Last of the empty loops and identical to spinEmptyLoop1; raising the bound of 10 only adds
     * more increments.
     */
    public void spinEmptyLoop8() {
        for (int index = 0; index < 10; index++) {
            // Do nothing
        }
    }
}
