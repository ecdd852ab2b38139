/*
 * Collects groups of identical methods that print a greeting, return the current time, compare
 * successive clock readings, throw a wrapped checked exception, or spin an empty loop. Members
 * within a group have the same body, so each behaves exactly like its siblings. Nothing is stored
 * in fields, so no state is shared and calls may come in any order.
 */
package unnamed;

import java.util.Date;

public class TimeProbe2 {

    /**
     * The args array is never read, so null or empty input changes nothing; each printHello
     * variant below prints the same line.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloA.
     */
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

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current wall clock with millisecond precision, so two
     * calls never share an instance.
     */
    public Date currentDateA() {
        return new Date();
    }

    /**
     * Reads the system clock three times: once to store, once for the first test, and once more
     * for the equality test.
     */
    public void checkTimeDirectionA() {
        long unixTimeNow = System.currentTimeMillis();
        // True only if the wall clock was set back between readings, since currentTimeMillis is
        // not monotonic.
        if (System.currentTimeMillis()<unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; the checked Exception becomes the cause of an unchecked RuntimeException, so
     * no throws clause is needed, and the wrapper's message becomes the cause's toString,
     * java.lang.Exception: Failed.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same body as throwWrappedFailureA.
     */
    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading logic as checkTimeDirectionA, so the same stale-comparison case applies.
     */
    public void checkTimeDirectionB() {
        long unixTimeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionC() {
        long unixTimeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDateA.
     */
    public Date currentDateB() {
        return new Date();
    }

    public void checkTimeDirectionD() {
        long unixTimeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateC() {
        return new Date();
    }

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionE() {
        long unixTimeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other throwWrappedFailure methods, never returns normally.
     */
    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    /**
     * Last copy of the clock comparison; a change to one copy does not reach the others.
     */
    public void checkTimeDirectionF() {
        long unixTimeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < unixTimeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == unixTimeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten passes, i from 0 to 9, with an empty body; the loop has no observable effect and
     * returns nothing.
     */
    public void runEmptyLoopA() {
        for(int i =0; i<10; i++) {
            // A lone semicolon is an empty statement, the loop's entire body.
            ;
        }
    }

    public void runEmptyLoopB() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopC() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopD() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopE() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopF() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopG() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopH() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    public void runEmptyLoopI() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

    /**
     * Last of ten identical empty loops, A through J.
     */
    public void runEmptyLoopJ() {
        for(int i =0; i<10; i++) {
            ;
        }
    }

}
