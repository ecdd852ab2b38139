/*
 * Groups small self-contained routines: static methods that print a fixed greeting, instance
 * methods that throw an unchecked exception wrapping a checked one, methods that return a fresh
 * Date, methods that compare clock readings and print which way time moved, and methods that count
 * a local variable up to ten. No fields exist, so nothing is shared between calls and any call
 * order gives the same behaviour. Many methods repeat the same body under different names, so a
 * change to one behaviour has to be made in each copy.
 */
package unnamed;

import java.util.Date;

public class DebugHelpers {

    /**
     * Writes "Hello" and a line separator to standard output, without reading args. The other five
     * greeting methods do exactly the same.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is thrown and caught inside the method and then rethrown as a
     * RuntimeException, so callers need no throws clause. The thrown exception's message is the
     * cause's toString, "java.lang.Exception: Failed", and getCause() returns the original.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds. The
     * caller owns that object, and changing it does not affect later calls.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNow() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * now is read once, and each condition takes a fresh reading. For example, with now at 1000
     * and the second reading also 1000, the first test fails, but the else-if reads again and may
     * get 1001, which prints the forward message. The wall clock can also be set backwards, which
     * is when the first branch runs.
     */
    public void checkTimeDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void verifyClockOrder() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void probeClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * This uses the same wrap-and-rethrow pattern as throwFailure, with the same message and
     * cause.
     */
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateValue() {
        return new Date();
    }

    public Date getDateSnapshot() {
        return new Date();
    }

    public void inspectClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void explodeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This makes the same three sequential clock readings as checkTimeDirection, so each branch
     * depends on when each read happens.
     */
    public void testClockFlow() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportClockState() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTicks() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date getCurrentTime() {
        return new Date();
    }

    public Date getTodayDate() {
        return new Date();
    }

    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailedRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateCopy() {
        return new Date();
    }

    /**
     * The loop runs exactly ten increments of the local j and then returns. It prints nothing and
     * changes no state, so its only effect is the time the loop takes.
     */
    public void idleWait() {
        int j = 0;
        while (j < 10) {
            ++j;
        }

    }

    public void busyWait() {
        int j = 0;
        while (j < 10) {
            ++j;
        }
    }

    public void pauseBriefly() {
        int j = 0;
        while (j < 10) {
            ++j;
        }
    }

    public void delayTicks() {
        int j = 0;
        while (j < 10) {
            ++j;
        }
    }

    /**
     * This is the same ten-step count as idleWait. The bound 10 is fixed, so the loop always ends.
     */
    public void waitCycles() {
        int j = 0;

        while(j < 10) {
            ++j;
        }
    }

    public void stallLoop() {
        int j = 0;

        while(j < 10) {
            ++j;
        }
    }

    public void burnCycles() {
        int j = 0;

        while(j < 10) {
            ++j;
        }
    }

    /**
     * The last of the counting loops, with the same fixed bound and no output.
     */
    public void yieldCycles() {
        int j = 0;

        while(j < 10) {
            ++j;
        }
    }
}
