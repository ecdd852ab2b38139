/*
 * Groups independent demo methods that print a fixed greeting, compare clock readings, create
 * dates, throw wrapped exceptions or run empty loops. The class has no fields, so no method shares
 * state with another and they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils11 {

    /**
     * Prints one fixed line; args is never read, so a null or empty array behaves the same as any
     * other.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
        // The bare return changes nothing, since control would leave the void method here anyway.
        return;
    }

    /**
     * Behaves exactly like printHelloOne, including ignoring its argument.
     */
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
        return;
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
        return;
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
        return;
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
        return;
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
        return;
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
        return;
    }

    /**
     * Last of the eight identical printers; none of them depends on what the caller passes.
     */
    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
        return;
    }

    /**
     * Takes a baseline reading and then compares it with fresh readings, so the message depends on
     * how the wall clock moved between the calls.
     */
    public void checkTimeOne() {
        final long start = System.currentTimeMillis();

        // This second reading can only be below start if the system time was set backwards between
        // the two calls.
        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            // Each condition reads the clock anew: with start=1000, a second read of 1000 fails
            // the first test and a third read of 1000 lands here.
            System.out.println("Time stood still!");
        }
        else {
            // Any other case ends here, e.g. start=1000, second read 1000, third read 1001, since
            // the equality test uses its own later reading.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as checkTimeOne; nothing is carried over between calls.
     */
    public void checkTimeTwo() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeThree() {
        final long start = System.currentTimeMillis();

        // On a clock that only moves forward this branch is skipped.
        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFour() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the current time on each call, so callers get separate mutable
     * objects.
     */
    public Date newDateOne() {
        return new Date();
    }

    public void checkTimeFive() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed, so it never returns normally.
     */
    public void throwFailureOne() {
        try {
            // The checked exception is caught just below and rewrapped, which is why the method
            // needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwFailureOne; callers reach the original message through getCause().
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSix() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as newDateOne; two calls within one millisecond give equal but distinct objects.
     */
    public Date newDateTwo() {
        return new Date();
    }

    public void checkTimeSeven() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDateThree() {
        return new Date();
    }

    public Date newDateFour() {
        return new Date();
    }

    public void checkTimeEight() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeNine() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTen() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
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

    public void checkTimeEleven() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTwelve() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDateFive() {
        return new Date();
    }

    public Date newDateSix() {
        return new Date();
    }

    /**
     * Same double-read clock check; the branches exclude each other, so exactly one message prints
     * per call.
     */
    public void checkTimeThirteen() {
        final long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {

            System.out.println("Time travelling, woo hoo!");

        }
        else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last of the four identical throwers; each call builds fresh exception objects.
     */
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations, i from 0 to 9, with no side effects and no result.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Last of nine identical empty loops; none reads or writes any state.
     */
    public void spinNine() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
