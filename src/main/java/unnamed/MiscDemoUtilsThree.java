/*
 * Collects unrelated demo methods with no fields and no calls between them: static greeters that
 * ignore their arguments, getters that each return a Date for the moment of the call, methods that
 * always end by throwing an unchecked wrapper around a checked Exception, methods that compare
 * repeated clock readings and print a verdict, and loops that count to ten and do nothing else.
 * Since nothing is shared, the methods may be called in any order.
 */
package unnamed;

import java.util.Date;

public class MiscDemoUtilsThree {
    /**
     * args is ignored, and each call sends one line to standard output.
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

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Output goes through System.out, so replacing that stream with System.setOut changes where
     * this line appears.
     */
    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new mutable Date holding the current time in epoch milliseconds; changing it has
     * no effect on what later calls return.
     */
    public Date getFirstDate() {

        return new Date();
    }

    /**
     * Throws on every call: the Exception from the try block is caught by the catch that follows
     * and converted, so the signature needs no throws clause while the cause is kept.
     */
    public void failWrappedOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares a saved reading against two later, separate clock reads. For example, with testTime
     * 500, second and third reads of 501 fail both the first test and the else-if test, so the
     * last message prints.
     */
    public void checkTimeDirectionTwo() {

        long testTime = System.currentTimeMillis();

        // This branch is taken only when the wall clock moved backward between reads, since
        // currentTimeMillis follows system time.
        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            // Printed when the third reading equals testTime, which is common because reads within
            // one millisecond return the same value.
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

    public Date getSecondDate() {

        return new Date();
    }

    public void failWrappedThree() {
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

    public void checkTimeDirectionThree() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getFourthDate() {

        return new Date();
    }

    public void checkTimeDirectionOne() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrappedFour() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date getFifthDate() {

        return new Date();
    }

    /**
     * Counts g from 0 to 9, ten passes with an empty body, and then returns; no field, argument or
     * output is involved.
     */
    public void spinLoopEight() {

        for (int g = 0; g < 10; g++) {

        }

    }

    public void checkTimeDirectionFour() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionFive() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionSix() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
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

    public void failWrappedSeven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getSixthDate() {

        return new Date();
    }

    public void failWrappedEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedNine() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of three fixed lines and returns nothing, so the verdict is visible only
     * on standard output.
     */
    public void checkTimeDirectionSeven() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The wrapper's message is the cause's toString, java.lang.Exception: Failed, and its getCause
     * returns the original Exception.
     */
    public void failWrappedTen() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The counter is local and the bound is the constant 10, so each call does the same work
     * whatever state the object is in.
     */
    public void spinLoopOne() {

        for (int r = 0; r < 10; r++) {

        }

    }

    public void spinLoopTwo() {

        for (int s = 0; s < 10; s++) {

        }

    }

    public void spinLoopThree() {

        for (int p = 0; p < 10; p++) {

        }

    }

    public void spinLoopFour() {

        for (int r = 0; r < 10; r++) {

        }

    }

    public void spinLoopFive() {

        for (int n = 0; n < 10; n++) {

        }

    }

    public void spinLoopSix() {

        for (int s = 0; s < 10; s++) {

        }

    }

    /**
     * Like the other counting loops, it leaves nothing observable once it returns.
     */
    public void spinLoopSeven() {

        for (int l = 0; l < 10; l++) {

        }

    }

}
