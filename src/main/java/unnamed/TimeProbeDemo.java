/*
 * Groups demo methods that share no state: static ones that print a greeting, ones that return a
 * fresh Date, ones that always throw an unchecked exception wrapping a checked one, ones that
 * compare clock readings and print which way time moved, and ones that run a short empty loop. No
 * method calls another, so they can run in any order. Methods with the same name prefix repeat one
 * body and differ only in their local variable names.
 */
package unnamed;

import java.util.Date;

public class TimeProbeDemo {

    /**
     * Ignores args and writes Hello plus a line separator to standard output; printGreetingB
     * through printGreetingH have the same body.
     */
    public static void printGreetingA(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingB(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingC(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingD(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingE(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingF(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingG(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingH(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the current time in milliseconds, so each call gives a separate
     * object and later calls can hold later times.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught right away and wrapped as the cause
     * of a RuntimeException, so no throws clause is needed.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            // The wrapper's message comes from the cause's toString, so it reads
            // java.lang.Exception: Failed, and getCause returns the caught exception.
            throw new RuntimeException(exc);
        }
    }

    /**
     * Takes one clock reading as the reference, then compares fresh readings against it; the wall
     * clock can be set back, which is the only way the first branch runs.
     */
    public void reportTimeDirection() {
        long t = System.currentTimeMillis();
        // Each test makes its own clock call, so the equality check uses a third reading; with t =
        // 1000, a second reading of 1000 fails the first test, and a third of 1001 prints the
        // moving-forward line.
        if (System.currentTimeMillis() < t)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    /**
     * Same as getCurrentDate: a new Date for the moment of the call.
     */
    public Date getCurrentDateF() {
        return new Date();
    }

    /**
     * Same three-way comparison as reportTimeDirection, with the reference reading stored in
     * moment.
     */
    public void reportTimeDirectionB() {
        long moment = System.currentTimeMillis();
        if (System.currentTimeMillis() < moment)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == moment) System.out.println("Time stood still!");
        else                                            System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionC() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == epoch) System.out.println("Time stood still!");
        else                                           System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionD() {
        long endTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < endTime)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == endTime) System.out.println("Time stood still!");
        else                                          System.out.println("Ok, time still moving forward");
    }

    /**
     * Like the other reportTimeDirection methods; when the later readings are greater than the
     * reference, the final else branch runs.
     */
    public void reportTimeDirectionE() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == base) System.out.println("Time stood still!");
        else                                          System.out.println("Ok, time still moving forward");
    }

    /**
     * Same wrap-and-rethrow as throwWrappedFailure; the method cannot return normally.
     */
    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public void reportTimeDirectionF() {
        long marker = System.currentTimeMillis();
        if (System.currentTimeMillis() < marker)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == marker) System.out.println("Time stood still!");
        else                                            System.out.println("Ok, time still moving forward");
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    /**
     * Same wrapping; the caught exception is kept as the cause rather than dropped.
     */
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
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same comparison with the reference in stamp; output is one of three fixed lines, each
     * followed by a line separator.
     */
    public void reportTimeDirectionG() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == stamp) System.out.println("Time stood still!");
        else                                           System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionH() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)        System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t0)  System.out.println("Time stood still!");
        else                                         System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionI() {
        long origin = System.currentTimeMillis();
        if (System.currentTimeMillis() < origin)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == origin) System.out.println("Time stood still!");
        else                                            System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns a fresh Date, like getCurrentDate.
     */
    public Date getCurrentDateB() {
        return new Date();
    }

    public void reportTimeDirectionJ() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else                                           System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void reportTimeDirectionK() {
        long seed1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < seed1)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == seed1) System.out.println("Time stood still!");
        else                                           System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateD() {
        return new Date();
    }

    /**
     * Same three-way clock comparison; no state is kept between calls, so repeated calls are
     * independent.
     */
    public void reportTimeDirectionL() {
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == first) System.out.println("Time stood still!");
        else                                           System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateE() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as the other throwWrappedFailure methods.
     */
    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeDirectionM() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else                                         System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionN() {
        long at0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < at0)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == at0) System.out.println("Time stood still!");
        else                                         System.out.println("Ok, time still moving forward");
    }

    /**
     * Same comparison as reportTimeDirectionD, including the local name endTime.
     */
    public void reportTimeDirectionO() {
        long endTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < endTime)       System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == endTime) System.out.println("Time stood still!");
        else                                         System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; it reads and changes no state and
     * prints nothing.
     */
    public void spinLoop() {
        // Ten passes: the test fails once i reaches 10.
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; ++i) {}
    }

    /**
     * Same empty ten-pass loop as spinLoop.
     */
    public void spinLoopE() {
        for (int i = 0; i < 10; ++i) {}
    }

}
