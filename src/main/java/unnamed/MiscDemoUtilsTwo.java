/*
 * Holds independent demo methods with no fields: static greeters that print a constant line,
 * getters that return a Date for the current instant, methods that raise a checked Exception and
 * rethrow it as unchecked, methods that read the clock repeatedly and print whether it went back,
 * held still or moved on, and empty ten-step counting loops. None calls another, so call order
 * never matters, and each call's effect is limited to its return value, its thrown exception or a
 * line on standard output.
 */
package unnamed;

import java.util.Date;

public class MiscDemoUtilsTwo {
    /**
     * args may be null, empty or full; it is never touched, so each call just prints the line.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Being static, it can be called without an instance, unlike the date, failure and loop
     * methods below, which all need one.
     */
    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds its own Date from the clock; keep the returned object if one fixed instant
     * is needed across several steps.
     */
    public Date getFirstDate() {

        return new Date();
    }

    /**
     * Saves one clock reading in timeCheck, then reads the clock again for each test. Worked case:
     * with timeCheck 2000, a second read of 2000 is not smaller and a third read of 2000 equals
     * it, so the middle message prints; had the third read been 2001, the last message would
     * print.
     */
    public void checkTimeDirectionOne() {

        long timeCheck = System.currentTimeMillis();

        // Reached only if the wall clock was moved back after timeCheck was taken, since
        // currentTimeMillis tracks system time.
        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends in a RuntimeException whose cause is an Exception with message Failed; code that
     * catches the wrapper can call getCause to see it.
     */
    public void failWrappedOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getSecondDate() {

        return new Date();
    }

    public void failWrappedFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getThirdDate() {

        return new Date();
    }

    public void checkTimeDirectionTwo() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrappedTwo() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionFour() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionThree() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrappedThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionFive() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrappedFive() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedSix() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionSix() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getFourthDate() {

        return new Date();
    }

    public void failWrappedSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getFifthDate() {

        return new Date();
    }

    public Date getSixthDate() {

        return new Date();
    }

    public Date getSeventhDate() {

        return new Date();
    }

    /**
     * Loops ten times, with q running from 0 to 9 and nothing in the body; the method has no
     * result and no side effect.
     */
    public void spinLoopTwo() {

        for (int q = 0; q < 10; q++) {

        }

    }

    public void checkTimeDirectionSeven() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionEight() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date at millisecond resolution; two calls in the same millisecond give equal
     * but separate objects.
     */
    public Date getEighthDate() {

        return new Date();
    }

    public void checkTimeDirectionNine() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The clock is sampled up to three times per call, so the outcome can differ between calls
     * even when nothing else has changed.
     */
    public void checkTimeDirectionTen() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNinthDate() {

        return new Date();
    }

    public void spinLoopThree() {

        for (int l = 0; l < 10; l++) {

        }

    }

    /**
     * The catch block gets the Exception thrown just above and hands it to the RuntimeException
     * constructor, whose message becomes java.lang.Exception: Failed.
     */
    public void failWrappedEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopFour() {

        for (int i = 0; i < 10; i++) {

        }

    }

    /**
     * Returns nothing; the only trace of which branch ran is the one line written to standard
     * output.
     */
    public void checkTimeDirectionEleven() {

        long timeCheck = System.currentTimeMillis();

        if( System.currentTimeMillis() < timeCheck ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == timeCheck ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Has the same ten-pass shape with g as the counter; changing the bound changes only how many
     * empty passes run.
     */
    public void spinLoopFive() {

        for (int g = 0; g < 10; g++) {

        }

    }

    /**
     * The counter q exists only inside the loop, and the fixed bound of 10 means every call makes
     * the same ten passes.
     */
    public void spinLoopOne() {

        for (int q = 0; q < 10; q++) {

        }

    }

}
