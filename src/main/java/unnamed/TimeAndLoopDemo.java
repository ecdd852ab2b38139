/*
 * Groups of identical small routines: some print a greeting, some compare successive wall-clock
 * readings and print which way time seemed to move, some throw a checked exception wrapped in an
 * unchecked one, some return the current date, and some run an empty counting loop. There are no
 * fields, so no method shares state with another and they may be called in any order. Within each
 * group the methods differ only by name.
 */
package unnamed;

import java.util.Date;

public class TimeAndLoopDemo {
    /**
     * Ignores args, which may be null or empty since it is never read, and prints one line to
     * standard output; the four other print methods below behave the same way.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public void reportClockOrderFirst() {
        // Reads the clock once here, but each comparison below calls it again, so the two tests
        // can see different times. Example: initial is 1000, the second read gives 1000 so it is
        // not less, the third read gives 1001 so it is not equal, and the forward message prints.
        long initial = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException carrying it as the cause, so callers need no throws clause and can reach
     * the original message through getCause. The other throwWrappedFailure methods work the same
     * way.
     */
    public void throwWrappedFailureFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Repeats reportClockOrderFirst exactly, including the fresh clock read inside each
     * comparison.
     */
    public void reportClockOrderSecond() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockOrderThird() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so callers get
     * separate mutable objects and changing one leaves later results untouched.
     */
    public Date currentDateFirst() {
        return new Date();
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public Date currentDateThird() {
        return new Date();
    }

    public void reportClockOrderFourth() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFourth() {
        return new Date();
    }

    public void throwWrappedFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFifth() {
        return new Date();
    }

    public Date currentDateSixth() {
        return new Date();
    }

    public void throwWrappedFailureSeventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureEighth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-way clock comparison as above; the message printed by one call says nothing about
     * what the next call will print.
     */
    public void reportClockOrderFifth() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockOrderSixth() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSeventh() {
        return new Date();
    }

    public void reportClockOrderSeventh() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateEighth() {
        return new Date();
    }

    public void reportClockOrderEighth() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockOrderNinth() {
        long initial = System.currentTimeMillis();
        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last of the date methods; like the others it keeps no reference to the object it returns.
     */
    public Date currentDateNinth() {
        return new Date();
    }

    /**
     * Runs i from 0 through 9 with an empty body, so it does ten increments and comparisons,
     * returns nothing and leaves no state behind because i is local.
     */
    public void spinWaitFirst() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitSecond() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitThird() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitFourth() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitFifth() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitSixth() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitSeventh() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitEighth() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinWaitNinth() {
        // Last of the identical empty loops; like the rest it has no observable effect apart from
        // the time it takes.
        for (int i = 0; i < 10; ++i) {
        }
    }
}
