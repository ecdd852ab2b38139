package unnamed;

import java.util.Date;

/**
 * Demo methods that print a greeting, return the current date,
 * throw failures and check the direction of the clock.
 */
public class HelloTimeDemo {

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args (unused) program arguments.
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A method that throws an exception whenever it's executed
     */
    public void throwFailure1() {
        // Always throws: the checked Exception is wrapped in an unchecked RuntimeException, so the
        // method needs no throws clause and callers find the "Failed" exception as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate1() {
        // Each call returns a new Date holding the current time to the millisecond, so a caller
        // may change it without affecting other callers.
        return new Date();
    }

    /**
     * Always throws, like throwFailure1; it never returns normally.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate2() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate3() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * Always throws, like throwFailure1.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @return the current date.
     */
    public Date currentDate4() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * Always throws, like throwFailure1.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * Checks the forward direction of the clock
     */
    public void checkClockDirection1() {

        // Wall-clock milliseconds; this reading can move backwards when the system clock is set
        // back, which is the only way the first branch runs.
        long start = System.currentTimeMillis();

        // Each condition reads the clock afresh, so the equality test below compares a later
        // reading than the one tested here.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Common in practice: reads this close together often fall in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /***
     * Checks the forward direction of the clock
     */
    public void checkClockDirection2() {

        // Same checks as checkClockDirection1.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /***
     * Checks the forward direction of the clock
     */
    public void checkClockDirection3() {

        // Same checks as checkClockDirection1.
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
     * Always throws, like throwFailure1.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /***
     *  Checks the forward direction of the clock
     */
    public void checkClockDirection4() {

        // Same checks as checkClockDirection1.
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
     * Always throws, like throwFailure1.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /***
     *  Checks the forward direction of the clock
     */
    public void checkClockDirection5() {

        // Same checks as checkClockDirection1.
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
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate5() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * Always throws, like throwFailure1.
     */
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws, like throwFailure1.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate6() {
        // As in currentDate1.
        return new Date();
    }

    /***
     *  Checks the forward direction of the clock
     */
    public void checkClockDirection6() {

        // Same checks as checkClockDirection1.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /***
     * Checks the forward direction of the clock
     */
    public void checkClockDirection7() {

        // Same checks as checkClockDirection1.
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
     * Always throws, like throwFailure1.
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate7() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * Checks the forward direction of the clock
     */
    public void checkClockDirection8() {

        // Same checks as checkClockDirection1.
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
     * A method that retrieves the current date.
     *
     * @return the current date.
     */
    public Date currentDate8() {
        // As in currentDate1.
        return new Date();
    }

    /**
     * Always throws, like throwFailure1.
     */
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations; it reads and changes no state outside the loop.
     */
    public void idleLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void idleLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void idleLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void idleLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
