/*
 * Collects stand-alone methods with no fields and no required call order. The static methods print
 * a fixed greeting and ignore their arguments. The instance methods either hand back a new Date
 * for the current moment, throw an unchecked exception wrapping a checked one, print one of three
 * messages chosen by comparing clock readings taken in quick succession, or count through ten
 * passes of an empty loop.
 */
package unnamed;

import java.util.Date;

public class DemoUtils10 {
    /**
     * Static, so it can be called through the class name; the String array is unused and may be
     * null or empty.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Throwing and catching inside the same method converts the checked Exception into an
     * unchecked one; the caller sees a RuntimeException whose cause carries the message "Failed".
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * A new Date is created per call, so the value is the time of this call, not a cached one.
     */
    public Date currentDate1() {
        return new Date();
    }
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The first reading is fixed in start; each later test calls the clock again instead of
     * reusing one second reading.
     */
    public void checkClock1() {
        long start = System.currentTimeMillis();
        // The wall clock is not monotonic, so a later reading can be smaller when the system time
        // is adjusted backward.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Covers a third reading greater than start, and also a third reading below start,
            // since that reading is never checked against the less-than case.
            System.out.println("Ok, time still moving forward");
        }
    }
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
    public Date currentDate2() {
        return new Date();
    }
    /**
     * Always ends in an exception; code placed after the try block would be unreachable.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date currentDate3() {
        return new Date();
    }
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Output goes to System.out, so concurrent calls may interleave their lines.
     */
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
    /**
     * Each returned Date is a separate mutable object owned by the caller.
     */
    public Date currentDate4() {
        return new Date();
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
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClock8() {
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
     * The original Exception object is kept as the cause, so its type and message survive the
     * wrapping.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The loop body is just the trailing semicolon; i goes 0 to 9 and the method has no result or
     * side effect.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop3() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop4() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop5() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop6() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop7() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop8() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop9() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop10() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop11() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoop12() {
        // With a bound of 10 the counter cannot overflow; the method always returns after ten
        // passes.
        for (int i = 0; i < 10; i++);
    }
}
