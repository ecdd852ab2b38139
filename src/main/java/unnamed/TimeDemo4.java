/*
 * Provides standalone demo methods of five kinds: static greeting printers, instance methods
 * returning a fresh Date, clock checks that compare repeated currentTimeMillis readings and print
 * one of three lines, methods that always end by throwing a RuntimeException around a checked
 * Exception, and empty counting loops. With no fields, nothing is shared between calls and no call
 * order matters.
 */
package unnamed;

import java.util.Date;

public class TimeDemo4 {

    /**
     * args is ignored; each call writes one line, "Hello", to standard output.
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

    /**
     * dt1 is a new Date captured at call time, precise to the millisecond; nothing is cached
     * between calls.
     */
    public Date getDate1() {
        Date dt1 = new Date();
        return dt1;
    }

    public void throwFailure1() {
        try {
            // Storing the exception in ex before throwing behaves the same as throwing it
            // directly; its stack trace is recorded here, where it is constructed.
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            // The catch always receives ex; wrapping it as the cause of an unchecked
            // RuntimeException lets the method compile without declaring Exception.
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder1() {
        // dt2 holds the reference reading in milliseconds; the two tests below each read the clock
        // again.
        long dt2 = System.currentTimeMillis();
        // True only if the wall clock was moved backwards between the two readings, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            // Also chosen if the third reading falls below dt2, so this message does not prove
            // that time advanced.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate2() {
        Date currentDate1 = new Date();
        return currentDate1;
    }

    public void throwFailure2() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder2() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countLoop1() {
        // With an empty body, the loop only steps n from 0 to 9, and the method returns with
        // nothing printed or changed.
        for (int n = 0; n < 10; n++) {
        }
    }

    public void countLoop2() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public Date getDate3() {
        Date dt1 = new Date();
        return dt1;
    }

    public void checkClockOrder3() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countLoop3() {
        // Uses m as its counter, with the same ten empty iterations as the loops counting with n.
        for (int m = 0; m < 10; m++) {
        }
    }

    public void throwFailure4() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            // getCause on the thrown RuntimeException returns the original exception, whose
            // message stays "Failed".
            throw new RuntimeException(e);
        }
    }

    public Date getDate4() {
        Date dt1 = new Date();
        return dt1;
    }

    public void countLoop4() {
        for (int m = 0; m < 10; m++) {
        }
    }

    public void checkClockOrder4() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder5() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure5() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Declared ahead of getDate5; declaration order has no effect on behavior, and each call still
     * returns its own new Date.
     */
    public Date getDate8() {
        Date dt8 = new Date();
        return dt8;
    }

    public Date getDate5() {
        Date dt4 = new Date();
        return dt4;
    }

    public void checkClockOrder6() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate9() {
        Date dt1 = new Date();
        return dt1;
    }

    public void throwFailure8() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void countLoop8() {
        for (int m = 0; m < 10; m++) {
        }
    }

    public void checkClockOrder8() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Exactly one of the three messages is printed per call, whichever branch is reached first.
     */
    public void checkClockOrder9() {
        long dt2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < dt2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == dt2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate6() {
        Date dt5 = new Date();
        return dt5;
    }

    public void throwFailure3() {
        try {
            Exception ex = new Exception("Failed");
            throw ex;
        } catch (Exception e) {
            // Every call throws, so there is no return path.
            throw new RuntimeException(e);
        }
    }

    public Date getDate7() {
        Date dt3 = new Date();
        return dt3;
    }

    public void countLoop5() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void countLoop6() {
        for (int n = 0; n < 10; n++) {
        }
    }

    public void countLoop7() {
        // Like each counting method, it completes after ten iterations and returns nothing.
        for (int n = 0; n < 10; n++) {
        }
    }
}
