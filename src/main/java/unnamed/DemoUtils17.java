/*
 * Provides stateless helpers that print "Hello", create Date objects for the current moment, throw
 * a RuntimeException that wraps a checked Exception, and print one of three messages by comparing
 * System.currentTimeMillis readings. Empty ten-step loops complete the set. Nothing is stored
 * between calls, so callers need no setup and no call order. Methods of the same kind share one
 * body, so a change to one kind must be repeated in each copy to keep them alike.
 */
package unnamed;

import java.util.Date;

public class DemoUtils17 {
    /**
     * Static and independent of its argument, which may be null; each call prints exactly one line
     * to standard output.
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

    /**
     * Returns a fresh Date for the current instant on every call, never a shared instance.
     */
    public Date currentDateA() {
        return new Date();
    }

    /**
     * Captures now first; each later branch test makes its own clock call rather than reusing a
     * single second reading.
     */
    public void checkClockA() {
        long now = System.currentTimeMillis();
        // Because each condition re-reads the clock, a read of 1000 against now = 1000 fails here.
        // A read of 1001 at the next test then lands in the final else branch.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateB() {
        return new Date();
    }

    /**
     * The try block always throws, and the catch always rethrows. So the method never returns
     * normally and always throws a RuntimeException carrying the "Failed" Exception as its cause.
     */
    public void throwWrappedA() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            // The wrapper's message is the cause's toString(), so the text "Failed" stays
            // reachable through both getMessage() and getCause().
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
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

    public void throwWrappedC() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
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

    public Date currentDateE() {
        return new Date();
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

    public void throwWrappedF() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public void throwWrappedG() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateF() {
        return new Date();
    }

    /**
     * Placed before checkClockE but identical in behaviour; its output depends on clock timing,
     * not on where it sits in the class.
     */
    public void checkClockH() {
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
     * Declared after throwWrappedE to G but behaves the same: an unchecked exception whose cause
     * is the "Failed" Exception.
     */
    public void throwWrappedD() {
        try {
            Exception failed = new Exception("Failed");
            throw failed;
        } catch (Exception ex) {
            RuntimeException wrappedException = new RuntimeException(ex);
            throw wrappedException;
        }
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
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

    public void checkClockG() {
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
     * The loop variable is local, so the ten iterations have no visible effect and concurrent
     * calls do not interact.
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

    /**
     * Matches the other spin loops exactly: it takes no input and returns nothing.
     */
    public void spinLoopI() {
        for (int i = 0;i < 10;i++) { }
    }
}
