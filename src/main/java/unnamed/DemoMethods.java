/*
 * Stateless demo methods, repeated in numbered copies with identical bodies. They wrap a checked
 * exception in an unchecked one, compare successive wall-clock readings, print a greeting, return
 * the current date, or run an empty counted loop. No fields are shared and no call order matters.
 * The methods have no effect beyond console output, a thrown exception or a returned value.
 */
package unnamed;

import java.util.Date;

public class DemoMethods {
    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException. The method therefore needs no throws clause, and callers reach the
     * original message through getCause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Each branch test takes its own clock reading, so the equality check compares a newer reading
     * than the less-than check. The else branch runs when the first reading was not below
     * startTime and the second did not equal it.
     */
    public void checkClockDirection1() {
        long startTime = System.currentTimeMillis();
        // The wall clock can be set back, so a later reading below startTime is possible.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            // Reached, for example, when startTime and both later readings fall in the same
            // millisecond.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Has a main-like signature but ignores args and prints a fixed line to standard output.
     */
    public static void sayHello01(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same body as throwWrapped1; it never returns normally.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same three-reading comparison as checkClockDirection1, so the message printed depends on the
     * timing of each reading.
     */
    public void checkClockDirection2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello02(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Returns a new Date holding the wall-clock time at the call, so separate calls give distinct
     * objects that need not compare equal.
     */
    public Date currentDate1() {
        return new Date();
    }
    public static void sayHello03(String[] args) {
        System.out.println("Hello");
    }
    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void sayHello04(String[] args) {
        System.out.println("Hello");
    }
    public Date currentDate2() {
        return new Date();
    }
    public static void sayHello05(String[] args) {
        System.out.println("Hello");
    }
    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void sayHello06(String[] args) {
        System.out.println("Hello");
    }
    public Date currentDate3() {
        return new Date();
    }
    public static void sayHello07(String[] args) {
        System.out.println("Hello");
    }
    public Date currentDate4() {
        return new Date();
    }
    public static void sayHello08(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same wrap-and-rethrow as throwWrapped1; the thrown RuntimeException carries the message only
     * through its cause.
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void sayHello09(String[] args) {
        System.out.println("Hello");
    }
    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }
    public Date currentDate5() {
        return new Date();
    }
    public static void sayHello11(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same comparison as checkClockDirection1; the clock is read three times, not once.
     */
    public void checkClockDirection3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello12(String[] args) {
        System.out.println("Hello");
    }
    public void checkClockDirection4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello13(String[] args) {
        System.out.println("Hello");
    }
    public Date currentDate6() {
        return new Date();
    }
    public static void sayHello14(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same comparison again; none of these copies share state, so they can run in any order.
     */
    public void checkClockDirection5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello15(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Runs ten empty iterations, i from 0 to 9; nothing is stored or returned, so the loop has no
     * observable result.
     */
    public void spinLoop1() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop2() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop3() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop4() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop5() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop6() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop7() {
        for ( int i = 0; i < 10; i++) {

        }
    }
    public void spinLoop8() {
        // Same empty ten-step loop as spinLoop1.
        for ( int i = 0; i < 10; i++) {

        }
    }
}
