/*
 * Groups independent methods that print fixed text, return the current time, count through a short
 * loop, or raise a wrapped exception. None of them share state, so they can be called in any order
 * and on any instance.
 */
package unnamed;

import java.util.Date;

public class DemoUtils19 {
    /**
     * Writes one fixed line to standard output; the result is the same for any argument, null
     * included.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHello; the seven sayHello variants differ only in name.
     */
    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock up to three times: once for timeStart, again for the less-than test, and a
     * third time for the equality test only when the first test fails. Because those reads are
     * separate, a tick between them changes the outcome: with timeStart 1000, a second read of
     * 1000 is not less, and a third read of 1001 fails equality, so the last branch prints. The
     * first branch runs only if the wall clock is set back between reads, since currentTimeMillis
     * follows system time.
     */
    public void checkClock() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time at construction, so a caller can change the
     * returned object without affecting any other caller.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Counts x from 0 through 9, ten iterations, and returns nothing; x is local and gone after
     * return.
     */
    public void spinLoop() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    public Date getCurrentDateAgain() {
        return new Date();
    }

    /**
     * Repeats the three-read comparison of checkClock; each of the eleven checkClock methods reads
     * the clock on its own, so two calls in a row can print different lines.
     */
    public void checkClockAgain() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThird() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFourth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps the checked exception in a RuntimeException so the method needs no throws clause;
     * callers get the original as the cause, with the message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFifth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateThird() {
        return new Date();
    }

    public Date getCurrentDateFourth() {
        return new Date();
    }

    /**
     * Every call ends in a RuntimeException; the catch block only rewraps, so the method never
     * returns normally.
     */
    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSixth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFifth() {
        return new Date();
    }

    /**
     * Under steady time the middle branch wins only when the first and third reads fall in the
     * same millisecond.
     */
    public void checkClockSeventh() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateSixth() {
        return new Date();
    }

    public Date getCurrentDateSeventh() {
        return new Date();
    }

    public void checkClockEighth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockNinth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateEighth() {
        return new Date();
    }

    public Date getCurrentDateNinth() {
        return new Date();
    }

    public void checkClockTenth() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Two calls in the same millisecond give equal but distinct Date objects.
     */
    public Date getCurrentDateTenth() {
        return new Date();
    }

    public void checkClockEleventh() {
        long timeStart = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinLoopAgain() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    public void spinLoopThird() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    public void spinLoopFourth() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    public void spinLoopFifth() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    public void spinLoopSixth() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }

    /**
     * Runs the same ten-iteration count as spinLoop.
     */
    public void spinLoopSeventh() {
        for (int x = 0; x < 10; x++) {
            //spin for a while
        }
    }
}
