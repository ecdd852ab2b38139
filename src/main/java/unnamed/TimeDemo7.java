/*
 * Holds five groups of unrelated helpers, and every method within a group has the same body. The
 * groups are static methods that print Hello, instance methods that compare the wall clock against
 * itself and print which way it moved, methods that wrap a thrown checked exception in a
 * RuntimeException, methods that return a new Date, and empty counting loops. No method reads or
 * writes fields, so the instance methods share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimeDemo7 {

    /**
     * The args array is never read; this method and printHello2 to printHello9 only write Hello
     * and a line break to standard output.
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

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeFlow1() {
        // This is wall-clock time in milliseconds, which can move backwards when the system clock
        // is set back; that is the only way the first branch runs.
        long timeNow = System.currentTimeMillis();
        // Each test calls currentTimeMillis afresh, so the two tests see different readings. With
        // timeNow 1000, reading 1000 here fails the first test, and reading 1001 at the second
        // test fails that too, so the last message prints even though the clock had not moved at
        // the first check.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same body as checkTimeFlow1; checkTimeFlow3 to checkTimeFlow7 repeat it as well.
     */
    public void checkTimeFlow2() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow3() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow4() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed, so callers need no throws clause; failWithException2 to
     * failWithException7 behave the same.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current time, so callers get independent mutable
     * objects; createDate2 to createDate7 match.
     */
    public Date createDate1() {
        return new Date();
    }

    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate2() {
        return new Date();
    }

    public Date createDate3() {
        return new Date();
    }

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate4() {
        return new Date();
    }

    /**
     * Repeats checkTimeFlow1; its outcome depends only on the clock, not on object state.
     */
    public void checkTimeFlow5() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public void checkTimeFlow6() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * As in failWithException1, the catch block exists only to rewrap, and the original Exception
     * is kept as the cause so it appears in stack traces.
     */
    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6() {
        return new Date();
    }

    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last time-check copy, again with three separate clock reads.
     */
    public void checkTimeFlow7() {
        long timeNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last Date factory; this class never stores the returned Date.
     */
    public Date createDate7() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, changing no state and returning nothing; pause2 to
     * pause10 are identical.
     */
    public void pause1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The loop variable is local, so concurrent calls do not interfere.
     */
    public void pause5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause7() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause8() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pause9() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Final copy of the empty ten-step loop; calling it only costs the loop's iterations.
     */
    public void pause10() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
