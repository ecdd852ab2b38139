/*
 * Groups repeated copies of small routines: eight printGreeting variants that print a fixed line,
 * twelve reportClockDirection variants that compare successive wall-clock readings, five newDate
 * factories, nine bounded counting loops and six methods that throw a wrapped exception. The class
 * has no fields, so calls can come in any order, and copies with the same prefix behave
 * identically.
 */
package unnamed;

import java.util.Date;

public class DemoUtils13 {

    /**
     * The args array is never read, so any value, null included, gives the same output: the text
     * Hello and a line separator on standard output.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting6(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This is the last of the eight greeting copies, so changing the printed text means editing
     * each of them.
     */
    public static void printGreeting8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading as the baseline, then reads the clock again to choose one of three
     * messages. System.currentTimeMillis is wall-clock time, which can step backwards when the
     * system clock is adjusted.
     */
    public void reportClockDirection1() {
        long start = System.currentTimeMillis();
        // A later reading below start means the wall clock was set back between the two calls, for
        // example from 1000 to 995.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    /**
     * This has the same body as reportClockDirection1; the copies are declared in name order 1,
     * 10, 11, 12, then 2 through 9.
     */
    public void reportClockDirection10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection12() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    public void reportClockDirection8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    /**
     * This is the twelfth copy of the clock check. Each branch returns right after its message, so
     * exactly one line is printed per call.
     */
    public void reportClockDirection9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
            return;
        }
    }

    /**
     * Each call builds a new mutable Date that holds the current time, so a caller can change the
     * returned object without affecting values from other calls.
     */
    public Date newDate1() {
        return new Date();
    }

    public Date newDate2() {
        return new Date();
    }

    public Date newDate3() {
        return new Date();
    }

    public Date newDate4() {
        return new Date();
    }

    public Date newDate5() {
        return new Date();
    }

    /**
     * Counts a local variable from 0 to 10 and then discards it. The loop runs exactly ten
     * iterations, produces no result, and neither sleeps nor yields.
     */
    public void busyWait1() {
        int i = 0;
        // With i starting at 0 and rising by one, this test fails once i reaches 10, after the
        // tenth increment.
        while (i < 10) {
            i++;
        }
    }

    public void busyWait2() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait3() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait4() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait5() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait6() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait7() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void busyWait8() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * This ninth copy of the ten-step loop has the same body as busyWait1.
     */
    public void busyWait9() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Always ends by throwing: a checked Exception with the message Failed is created and caught
     * at once, then rethrown inside an unchecked RuntimeException, which is why no throws clause
     * is needed.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause on the thrown RuntimeException
            // returns the original, with its Failed message and stack trace.
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the sixth copy of the wrap-and-throw pattern, and like the others it never returns
     * normally.
     */
    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
