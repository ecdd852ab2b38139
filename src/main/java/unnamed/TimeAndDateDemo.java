/*
 * Groups independent methods that print a fixed greeting, return the current time, compare
 * successive clock readings, throw a wrapped exception, or run empty counting loops. The methods
 * share no state and need no call order. Every numbered copy has the same body as the others of
 * its kind, so a change to one kind's behaviour has to be repeated in each copy.
 */
package unnamed;

import java.util.Date;

public class TimeAndDateDemo {

    /**
     * Writes "Hello" plus the line separator to standard output; args is never read, so any array,
     * including null, gives the same result.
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

    /**
     * Same output as printHello1, and args likewise goes unread.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date set to the current wall-clock time in milliseconds, so a
     * caller can mutate the result without affecting later calls.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * Takes one wall-clock reading and then compares it with fresh readings: a smaller later
     * reading, which happens when the system clock is set back, prints the first message; an equal
     * one prints the second; anything else prints the third.
     */
    public void checkTimeDirection1() {
        long one = System.currentTimeMillis();
        // Only the less-than test uses the second reading; the equality test below takes a third.
        // A tick in between sends control to the last branch, for example one=1000, second reading
        // 1000, third reading 1001 prints "moving forward".
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as getDate1: a fresh, independent Date on each call.
     */
    public Date getDate2() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception with message "Failed" is caught at once and rethrown
     * wrapped in a RuntimeException. The method therefore needs no throws clause, and getCause()
     * on what callers receive returns the original exception.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to throwFailure1, with the same two-level exception chain.
     */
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

    public Date getDate3() {
        return new Date();
    }

    public Date getDate4() {
        return new Date();
    }

    /**
     * Same comparison of two or three clock readings as checkTimeDirection1.
     */
    public void checkTimeDirection2() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection4() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate5() {
        return new Date();
    }

    /**
     * Same wrapped "Failed" exception as throwFailure1.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    public Date getDate8() {
        return new Date();
    }

    public Date getDate9() {
        return new Date();
    }

    public Date getDate10() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate11() {
        return new Date();
    }

    /**
     * Same clock comparison as checkTimeDirection1.
     */
    public void checkTimeDirection5() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection6() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection7() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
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

    /**
     * A fresh Date for the current time, as in getDate1.
     */
    public Date getDate12() {
        return new Date();
    }

    public void checkTimeDirection8() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection9() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is the empty statement after the header, so the method only counts from 0 to 9
     * and then returns with no visible effect.
     */
    public void loopTenTimes1() {
        for (int count = 0; count < 10; count++) ;
    }

    public void loopTenTimes2() {
        for (int count = 0; count < 10; count++) ;
    }

    public void loopTenTimes3() {
        for (int count = 0; count < 10; count++) ;
    }

    public void loopTenTimes4() {
        for (int count = 0; count < 10; count++) ;
    }

    public void loopTenTimes5() {
        for (int count = 0; count < 10; count++) ;
    }

    public void loopTenTimes6() {
        for (int count = 0; count < 10; count++) ;
    }

    /**
     * Same empty ten-step loop as loopTenTimes1.
     */
    public void loopTenTimes7() {
        for (int count = 0; count < 10; count++) ;
    }

}
