/*
 * Collects standalone demo routines that share no state: static printers of a fixed greeting,
 * instance methods that compare wall-clock readings and print a verdict, methods that always throw
 * an unchecked exception wrapping a checked one, methods returning the current date, and empty
 * counting loops. No method calls another, so call order does not matter.
 */
package unnamed;

import java.util.Date;

public class DemoHelper5 {
    /**
     * Writes "Hello" plus a line separator to standard output; strings is never read, so a null or
     * empty array gives the same output.
     */
    public static void printHelloOne(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * printHelloTwo through printHelloSix each carry their own copy of this body, so changing one
     * greeting leaves the others unchanged.
     */
    public static void printHelloTwo(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] strings) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] strings) {
        System.out.println("Hello");
    }

    /**
     * Prints one of three verdicts on how fresh clock readings compare with a reading taken just
     * before.
     */
    public void checkTimeOne() {
        // Wall-clock milliseconds; the system clock can be set back between readings, which is how
        // the first branch can be taken.
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers get an unchecked exception whose cause carries the message
     * "Failed" and no throws clause is needed.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * checkTimeTwo through checkTimeSeven repeat checkTimeOne, so a change to the comparison must
     * be made in all seven copies.
     */
    public void checkTimeTwo() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the moment of the call; each call allocates its own mutable object,
     * so changes a caller makes reach no other caller.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void checkTimeThree() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwFailureOne, and so are throwFailureThree through throwFailureTwelve; each call
     * builds a fresh exception pair.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * currentDateTwo through currentDateSeven match currentDateOne; two calls in the same
     * millisecond give distinct objects that still compare equal.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    public void checkTimeFour() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFive() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSix() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSeven() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs the empty body ten times, with x going from 0 to 9, then returns; nothing is read,
     * written or printed.
     */
    public void spinLoopOne() {
        for (int x = 0; x < 10; x++) {
        }
    }

    /**
     * spinLoopTwo through spinLoopEight copy spinLoopOne with the same fixed bound of ten.
     */
    public void spinLoopTwo() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopThree() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopFour() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopFive() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopSix() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopSeven() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spinLoopEight() {
        for (int x = 0; x < 10; x++) {
        }
    }
}
