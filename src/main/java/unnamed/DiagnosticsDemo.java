/*
 * Groups of near-identical instance and static methods that share no state, so they can be called
 * in any order. The groups are empty counting loops, printers that write a fixed greeting, methods
 * that always fail with a wrapped checked exception, methods that compare successive wall-clock
 * readings and print which way time moved, and getters that each return a new Date for the current
 * moment. Only the Date getters return anything; the other methods act through console output or
 * thrown exceptions.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsDemo {
    public void spinOne() {
        // The semicolon right after the loop header makes the body empty, so the loop only counts
        // i from 0 to 9 and then exits; the method has no result or side effect.
        for (int i = 0; i < 10; ++i);
    }

    public void spinTwo() {
        // Same empty ten-step loop as spinOne; the loop variable exists only inside the for
        // statement.
        for (int i = 0; i < 10; ++i);
    }

    public void spinThree() {
        for (int i = 0; i < 10; ++i);
    }

    public void spinFour() {
        for (int i = 0; i < 10; ++i);
    }

    public void spinFive() {
        for (int i = 0; i < 10; ++i);
    }

    public void spinSix() {
        for (int i = 0; i < 10; ++i);
    }

    public void spinSeven() {
        for (int i = 0; i < 10; ++i);
    }

    public void spinEight() {
        for (int i = 0; i < 10; ++i);
    }

    /**
     * The args array is never read, so any value, including null, works; each call writes Hello
     * and a line separator to standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public void throwFailureOne() {
        try {
            // The checked Exception is thrown and caught inside the same method, so the signature
            // needs no throws clause, and control always reaches the catch block.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns it into an unchecked exception whose getCause() is the original
            // Exception with message Failed, so every call ends by throwing and none returns
            // normally.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockOne() {
        // currentTimeMillis is wall-clock time, which can be set backwards, so the first branch is
        // reachable; millisecond granularity makes the equal case common when calls are fast.
        long befTime = System.currentTimeMillis();
        // Each test reads the clock again instead of reusing one reading, so the two tests can see
        // different times: with befTime 1000, a first re-read of 1000 fails the less-than test, a
        // second re-read of 1001 fails the equality test, and the else message prints.
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockTwo() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockThree() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockFour() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockFive() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockSix() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockSeven() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockEight() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClockNine() {
        long befTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < befTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == befTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate() {
        // new Date() captures the time at construction to the millisecond, and each call gives a
        // separate object, so a caller changing it with setTime does not affect other results.
        return new Date();
    }

    public Date getSystemDate() {
        // Same as getNowDate; two calls within one millisecond return equal but distinct Date
        // objects.
        return new Date();
    }

    public Date getTodayDate() {
        return new Date();
    }

    public Date getTimestampDate() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getDateValue() {
        return new Date();
    }
}
