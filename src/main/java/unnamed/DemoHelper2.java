/*
 * Standalone demo methods in repeated shapes: greetings that print a fixed word, date getters,
 * clock comparisons, throw-and-wrap failures and counting loops. No method reads or writes shared
 * state or calls another, so they can run in any order. Each copy behaves like its siblings of the
 * same shape.
 */
package unnamed;

import java.util.Date;

public class DemoHelper2 {
    /**
     * The args array is never read, so passing null or an empty array changes nothing.
     */
    public static void greetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingThree(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingFour(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingFive(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingSix(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingEight(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingNine(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingTen(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void greetingTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date from the current clock, so two calls can return different times.
     */
    public Date currentDateOne() {
        return new Date();

    }

    public void clockCheckOne() {
        long startTime = System.currentTimeMillis();
        // The clock is read again for each comparison, so the else-if tests startTime against a
        // third reading. The middle message prints only when that third reading still equals
        // startTime.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A separate Date is created on every call, so callers never share one instance through this
     * method.
     */
    public Date currentDateFour() {
        return new Date();

    }

    /**
     * On a fast machine both later readings often fall in the same millisecond as startTime, so
     * the middle branch is the common result.
     */
    public void clockCheckTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The try throws a checked exception and catches it at once.
     */
    public void raiseFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping it lets the method skip a throws clause. Callers get a RuntimeException
            // whose cause holds the message Failed.
            throw new RuntimeException(e);
        }

    }

    public void clockCheckThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The body never returns a value and no field changes, so calling it only spends a few steps.
     */
    public void spinOne() {
        int i = 0;
        // The empty statement makes the loop only count. The check runs for i = 0 through 10, the
        // body runs ten times, and after the failing check 10 < 10, i ends at 11.
        while (i++ < 10)
            ;
    }

    public void spinTwo() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void spinThree() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void clockCheckFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The exception always escapes, so any code placed after the try would never run.
     */
    public void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void spinFour() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Date currentDateTwo() {
        return new Date();

    }

    public Date currentDateThree() {
        return new Date();

    }

    /**
     * The three readings are independent calls, so the branch taken depends only on how the clock
     * moves between them.
     */
    public void clockCheckFive() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckEight() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Same count as spinOne: eleven checks and ten empty passes.
     */
    public void spinFive() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void clockCheckSix() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void clockCheckSeven() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == startTime) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * No finally block exists, so nothing runs between the rethrow and the caller.
     */
    public void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void spinSix() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void spinSeven() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    /**
     * The local i ends at 11 and is discarded when the method returns.
     */
    public void spinEight() {
        int i = 0;
        while (i++ < 10)
            ;
    }

    public void raiseFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void raiseFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Like the other failure methods, each call creates a new Exception and a new wrapper.
     */
    public void raiseFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

}
