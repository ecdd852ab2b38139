/*
 * Collects standalone demo methods with no fields and no calls between them. Nine static greeters
 * print "Hello" and ignore their arguments. Six accessors return a new Date for the current
 * instant. Nine checks print whether the system clock went backwards, stayed put or advanced
 * between two reads. Eight methods always throw an unchecked exception that wraps a checked one.
 * Eight loops each run ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class GreetingDemo {

    /**
     * Static, so it is called without an instance; the String[] parameter is never read, so null
     * or any array prints the same line.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison re-reads the clock, so the message depends on two separate readings after
     * before. If the clock is set back between reads, for example before = 2000 and the re-read is
     * 1995, the first branch prints the time-travel line.
     */
    public void checkAltTimeOne() {
        long before = System.currentTimeMillis();
        // The wall clock can move backwards when the system time is adjusted, which is the only
        // way this test can pass.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a freshly allocated Date for the moment of the call; no instance state is involved,
     * so every caller gets its own object.
     */
    public Date getDateAltOne() {
        return new Date();
    }

    /**
     * The try block always throws, so the catch always runs and the method can only complete
     * abruptly. Code after a call to it runs only through a surrounding catch.
     */
    public void throwAltFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateAltTwo() {
        return new Date();
    }

    public void checkAltTimeTwo() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAltTimeThree() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateAltThree() {
        return new Date();
    }

    /**
     * The checked exception never leaves the method as itself; only its RuntimeException wrapper
     * does, with the original kept as the cause.
     */
    public void throwAltFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateAltFour() {
        return new Date();
    }

    public Date getDateAltFive() {
        return new Date();
    }

    public void checkAltTimeFour() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers catching RuntimeException see this wrapper; catching Exception also works, since
     * RuntimeException is a subclass of it.
     */
    public void throwAltFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkAltTimeFive() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAltFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkAltTimeSix() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAltTimeSeven() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAltFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAltFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkAltTimeEight() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkAltTimeNine() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateAltSix() {
        return new Date();
    }

    /**
     * Runs i from 0 through 9 and does nothing with it; the method returns no value and changes no
     * state.
     */
    public void idleAltLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleAltLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Last of the eight identical empty loops; the bound of 10 affects only how long the call
     * takes.
     */
    public void idleAltLoopEight() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
