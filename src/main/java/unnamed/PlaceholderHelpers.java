/*
 * Holds stateless methods in five repeated shapes: static printers that ignore their arguments and
 * print a fixed greeting, methods that throw a wrapped exception, methods returning the current
 * time as a Date, methods comparing wall-clock readings and printing which way time moved, and
 * empty counting loops. The class has no fields, so the methods need no particular call order.
 */
package unnamed;

import java.util.Date;

public class PlaceholderHelpers {
    /**
     * Ignores args, which may be null or empty without effect, and writes the line to standard
     * output; printHelloB through printHelloE below behave identically.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once, rethrowing it as the cause of an
     * unchecked RuntimeException, so callers need no throws clause and can reach the "Failed"
     * message through getCause().
     */
    public void failWithCauseA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original stack trace inside the cause rather than discarding it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current wall-clock time in milliseconds, so two
     * calls can return unequal values.
     */
    public Date currentDateA() {
        return new Date();
    }

    public void compareClockA() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        // Each comparison reads the clock again rather than reusing one reading: with timeBefore
        // 1000, a read of 1000 fails the less-than test, and if the next read returns 1001 the
        // equality test fails too, so the else branch prints even though the clock had not moved
        // at the first check.
        if (System.currentTimeMillis() < timeBefore) {
            // Reached only when the wall clock is set back between reads, since currentTimeMillis
            // follows system time rather than a monotonic counter.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    /**
     * Same wrapping as failWithCauseA; the RuntimeException always escapes, so the method never
     * returns normally.
     */
    public void failWithCauseB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to compareClockA, including the fresh clock read in each condition.
     */
    public void compareClockB() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithCauseC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    public Date currentDateE() {
        return new Date();
    }

    public void compareClockC() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateF() {
        return new Date();
    }

    public void failWithCauseD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockD() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockE() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockF() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithCauseE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other currentDate methods, returns a fresh mutable Date, so changing one result
     * does not affect later calls.
     */
    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public Date currentDateJ() {
        return new Date();
    }

    public void compareClockG() {
        // Compare current time with time before
        long timeBefore = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeBefore) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeBefore) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns with no output or state change;
     * spinLoopB through spinLoopM are the same.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopG() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopH() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopI() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopJ() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopK() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopL() {
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }

    public void spinLoopM() {
        // The counter is local, so calls from several threads do not interfere.
        for (int i = 0; i < 10; i++) {
            // Do nothing, not even print
        }
    }


}
