/*
 * Holds demo methods with no shared state: static greeting printers, methods returning a new Date,
 * methods that always throw a RuntimeException wrapping a checked Exception, methods comparing
 * clock readings, and empty ten-step loops. Methods with the same prefix share one body and differ
 * only in local names. None calls another, so call order does not matter.
 */
package unnamed;

import java.util.Date;

public class TimeProbeDemoAlt {

    /**
     * Ignores args and prints Hello and a line separator; printGreetingB to printGreetingF do the
     * same.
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

    /**
     * Each call makes a new Date set to the current time, so results from two calls are distinct
     * objects.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * this method never returns normally and declares no throws clause.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // getMessage on the wrapper gives java.lang.Exception: Failed, taken from the cause's
            // toString.
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a reference reading and tests later readings against it; the first branch needs the
     * wall clock to have moved back, and the equality test reads the clock a third time.
     */
    public void reportTimeDirection() {
        long currentTime = System.currentTimeMillis();
        // With currentTime = 500, a second reading of 500 fails the less-than test, and if the
        // third reading is 501 the forward line is printed instead of the still line.
        if (System.currentTimeMillis() < currentTime) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == currentTime) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionB() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateB() {
        return new Date();
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way test as reportTimeDirection, holding the reference in time.
     */
    public void reportTimeDirectionC() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison; one of the three fixed lines is printed per call.
     */
    public void reportTimeDirectionE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void reportTimeDirectionF() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void reportTimeDirectionG() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same wrap-and-rethrow; the caught exception stays reachable through getCause.
     */
    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeDirectionH() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateD() {
        return new Date();
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as the other reportTimeDirection methods, with no state kept between
     * calls.
     */
    public void reportTimeDirectionI() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateE() {
        return new Date();
    }

    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date, as getCurrentDate does.
     */
    public Date getCurrentDateF() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedFailure.
     */
    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getCurrentDate.
     */
    public Date getCurrentDateG() {
        return new Date();
    }

    /**
     * Runs ten empty passes, i from 0 to 9, then returns with no effect on state or output.
     */
    public void spinLoop() {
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
     * Same ten-pass empty loop with counter k.
     */
    public void spinLoopE() {
        for (int k = 0; k < 10; ++k) {}
    }

    public void spinLoopF() {
        for (int n = 0; n < 10; ++n) {}
    }

    public void spinLoopG() {
        for (int p = 0; p < 10; ++p) {}
    }

    public void spinLoopH() {
        for (int q = 0; q < 10; ++q) {}
    }

    /**
     * Same ten-pass empty loop, counting with loop.
     */
    public void spinLoopI() {
        for (int loop = 0; loop < 10; ++loop) {}
    }

}
