/*
 * Groups stateless helpers that print a fixed greeting, return the current time as a Date, always
 * throw an unchecked exception wrapping a checked one, compare successive clock readings and print
 * the outcome, or run an empty counting loop. The class has no fields, so the methods share no
 * state and can be called in any order or from any thread. Methods of the same kind have identical
 * bodies.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers3 {
    /**
     * Never reads args, so null is accepted. Writes "Hello" and the line separator to System.out,
     * and being static needs no instance.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Produces the same output as printHelloA, and args is likewise ignored.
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

    public static void printHelloJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new mutable Date set to the current time in milliseconds, so a caller
     * can change it without affecting later results.
     */
    public Date currentDateA() {
        return new Date();
    }

    public Date currentDateB() {
        return new Date();
    }

    /**
     * Always ends abruptly: the catch just below catches the checked Exception thrown here, so
     * callers only ever see a RuntimeException whose getCause() is an Exception with message
     * "Failed".
     */
    public void throwWrappedA() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            // Wrapping in an unchecked type lets the method omit a throws clause.
            // RuntimeException(Throwable) also takes the cause's toString(), "java.lang.Exception:
            // Failed", as its own message.
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public void throwWrappedB() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateC() {
        return new Date();
    }

    /**
     * Reads the clock once into now, then reads it again for each comparison, so the two tests see
     * different readings.
     */
    public void checkClockA() {
        long now = System.currentTimeMillis();
        // Example: now = 1000. If this read also gives 1000, the test fails; the next read may
        // give 1001, so the else branch prints the forward message even though this read matched
        // now.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedC() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateD() {
        return new Date();
    }

    /**
     * Repeats the check in checkClockA, so which line it prints depends only on how many
     * milliseconds pass between its reads.
     */
    public void checkClockB() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateE() {
        return new Date();
    }

    public void checkClockC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateF() {
        return new Date();
    }

    public void checkClockD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockE() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public void throwWrappedD() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public void checkClockF() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedE() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateJ() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, returns nothing and changes no state.
     */
    public void spinLoopA() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopB() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopC() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopD() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopE() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopF() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopG() {
        for (int i = 0;i < 10;i++) { }
    }

    public void spinLoopH() {
        for (int i = 0;i < 10;i++) { }
    }
}
