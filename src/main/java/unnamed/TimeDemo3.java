/*
 * A set of standalone demo methods with no shared state. Nine static methods print "Hello" and
 * ignore their argument. Seven methods compare clock readings and print which of three cases held.
 * Eight return a new Date, seven always throw a RuntimeException that wraps a checked Exception,
 * and nine run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class TimeDemo3 {
    /**
     * args is never read; each call writes one line to standard output.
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
     * Reads the wall clock up to three times: once for start and once more for each test. So the
     * else-if compares a fresh reading, not the one the first test used. For example, with start
     * 1000 and a first re-read of 1000, the first test fails; if the second re-read gives 1001,
     * "moving forward" prints although time had not yet moved. currentTimeMillis follows the
     * system clock, so the first branch can run if that clock is set back.
     */
    public void checkClock1() {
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
     * Each call allocates a new Date holding the current time to the millisecond, so two calls may
     * differ.
     */
    public Date getDateA() {
        return new Date();
    }
    public Date getDateB() {
        return new Date();
    }
    public Date getDateC() {
        return new Date();
    }

    /**
     * Same three-reading comparison as checkClock1; which message prints depends on when each
     * reading is taken.
     */
    public void checkClock2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateD() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught and rethrown as an unchecked RuntimeException
     * with it as the cause, so no throws clause is needed. The thrown exception's message is
     * "java.lang.Exception: Failed", and getCause gives the original.
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateE() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedA; the original Exception is still reachable through
     * getCause.
     */
    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateF() {
        return new Date();
    }

    /**
     * Same clock comparison as checkClock1, with each test making its own reading.
     */
    public void checkClock4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateG() {
        return new Date();
    }

    public void checkClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateH() {
        return new Date();
    }

    /**
     * The loop body is empty: i counts from 0 to 9 with no effect on state or output.
     */
    public void spinA() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinB() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinC() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinD() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinE() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinF() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinG() {
        for (int i=0; i<10; i++)
            ;
    }
    public void spinH() {
        for (int i=0; i<10; i++)
            ;
    }
    /**
     * Same empty ten-step loop as spinA; it returns with nothing changed.
     */
    public void spinI() {
        for (int i=0; i<10; i++)
            ;
    }

}
