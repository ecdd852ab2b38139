package unnamed;

import java.util.Date;

public class DemoUtils16 {
    /**
     * The array is never read, so null or empty input prints the same line.
     */
    public static void sayHelloOne(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloTwo(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloThree(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloFour(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloFive(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloSix(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloSeven(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloEight(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloNine(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloTen(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Ignores its argument, like sayHelloOne.
     */
    public static void sayHelloEleven(String[] stringArray) {
        System.out.println("Hello");
    }

    /**
     * Returns current date
     *
     * @return the current date
     */
    public Date getCurrentDate() {
        // Each call builds a new mutable Date, so callers never share an instance.
        return new Date();
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeOne() {
        // This is wall-clock time; it can move backwards if the system clock is reset, which makes
        // the first branch reachable.
        long startMs = System.currentTimeMillis();

        // The else-if reads the clock again, so it compares a third reading, not the one tested
        // here.
        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns current date
     *
     * @return the current date
     */
    public Date getNow() {
        // A new Date is made on every call, as in getCurrentDate.
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a checked exception.
     */
    public void throwWrappedOne() {
        // The checked exception is kept as the cause, so getCause() returns it with the message
        // "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeTwo() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeThree() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the current date
     *
     * @return the date
     */
    public Date getTimestamp() {
        // A new Date is made on every call, as in getCurrentDate.
        return new Date();
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeFour() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeFive() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked exception.
     */
    public void throwWrappedTwo() {
        // Same wrapping as throwWrappedOne.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeSix() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeSeven() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeEight() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the current date
     *
     * @return the date
     */
    public Date getDate() {
        // A new Date is made on every call, as in getCurrentDate.
        return new Date();
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeNine() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeTen() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeEleven() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked exception.
     */
    public void throwWrappedThree() {
        // Same wrapping as throwWrappedOne.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns current date
     *
     * @return the date
     */
    public Date getClockDate() {
        // A new Date is made on every call, as in getCurrentDate.
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a checked exception.
     */
    public void throwWrappedFour() {
        // Same wrapping as throwWrappedOne.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Usage of System.currentTimeMillis() is unpredictable, outcomes can vary depending on time point the code is executed, etc.
     */
    public void checkTimeTwelve() {
        // Same three separate clock readings as checkTimeOne.
        long startMs = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations; nothing is changed or returned.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same as spinOne.
     */
    public void spinEight() {
        for (int i = 0; i < 10; i++) {

        }
    }


}
