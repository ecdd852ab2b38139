/*
 * Holds the same kinds of stateless methods as the primary task class, repeated under numbered
 * names in a different order and mix. They create Dates, wrap a thrown checked exception in a
 * RuntimeException, report clock movement, spin an empty loop, or print Hello. There are no
 * fields, so calls share no state and need no particular order.
 */
package unnamed;

import java.util.Date;

public class SampleTasksSecondary {

    /**
     * Stores one millisecond reading, then re-reads the clock for each test. With time 5000: a
     * re-read of 4999 prints the time-travel line, while re-reads of 5000 and then 5000 print
     * "Time stood still!".
     */
    public void reportTimeMovement1() {
        long time = System.currentTimeMillis();
        // Backwards readings can occur only if the wall clock is adjusted between the two calls.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The semicolon is the whole loop body; i exists only inside the loop, so concurrent calls
     * share nothing.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Static and independent of any instance; args is never read, so null is accepted.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always exits by throwing: the checked Exception "Failed" becomes the cause of an unchecked
     * RuntimeException, and callers see only the unchecked type.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a fresh Date for the moment of the call; callers own it and may change it.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDate2() {
        return new Date();
    }

    public void reportTimeMovement2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Identical logic to reportTimeMovement1, including the separate clock reads per comparison.
     */
    public void reportTimeMovement3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDate4() {
        return new Date();
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Same rethrow as throwWrappedFailure1; catching Exception covers the one thrown just above.
     */
    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public Date currentDate5() {
        return new Date();
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) ;
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop12() {
        for (int i = 0; i < 10; i++) ;
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * Like every currentDate method here, it keeps no reference to the Date it returns.
     */
    public Date currentDate8() {
        return new Date();
    }
}
