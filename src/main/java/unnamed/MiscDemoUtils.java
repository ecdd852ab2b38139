/*
 * Groups standalone demo methods that share no state: static greeters that print a fixed line,
 * getters that return a fresh Date for the current instant, methods that throw a checked exception
 * and rethrow it wrapped as unchecked, printers that compare clock readings, and empty counting
 * loops. There are no fields and no method calls another, so calls may come in any order. Within
 * each group the bodies are identical apart from the names of locals.
 */
package unnamed;

import java.util.Date;

public class MiscDemoUtils {
    /**
     * The args array is never read, so a null or empty array behaves the same as any other; each
     * call writes one line to standard output.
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

    /**
     * Builds a new Date from the current wall-clock millisecond on each call, so two calls may
     * return equal or differing values, and callers never share one mutable instance.
     */
    public Date getStartDate() {

        return new Date();
    }

    /**
     * Never returns normally: the checked Exception with message Failed is caught at once and
     * rethrown inside a RuntimeException, so callers need no throws clause and can reach the
     * original through getCause.
     */
    public void failWrappedOne() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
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

    public void failWrappedThree() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getEndDate() {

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

    public Date getCreatedDate() {

        return new Date();
    }

    /**
     * Reads the clock three separate times: once into testTime and once for each comparison. For
     * example, with testTime 1000, a second read of 1000 skips the first branch, and a third read
     * of 1001 then lands in the final branch, even though the first comparison saw no time pass.
     */
    public void checkTimeDirectionOne() {

        long testTime = System.currentTimeMillis();

        // This branch runs only if the wall clock reads earlier than testTime, as when the system
        // clock is set back between reads.
        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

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

    /**
     * Runs ten empty passes, with l going from 0 through 9 because the bound is exclusive, and
     * leaves no state or output behind.
     */
    public void spinLoopThree() {

        for (int l = 0; l < 10; l++) {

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

    public void failWrappedEight() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionTwo() {

        long testTime = System.currentTimeMillis();

        if( System.currentTimeMillis() < testTime ) {

            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == testTime ) {

            System.out.println("Time stood still!");
        } else {

            System.out.println("Ok, time still moving forward");
        }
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

    public void failWrappedNine() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date stores milliseconds since the epoch, so two calls within the same millisecond return
     * equal but distinct objects.
     */
    public Date getUpdatedDate() {

        return new Date();
    }

    public void failWrappedTen() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopFour() {

        for (int r = 0; r < 10; r++) {

        }

    }

    public Date getExpiryDate() {

        return new Date();
    }

    public void failWrappedEleven() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedTwelve() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Exactly one of the three lines is printed per call, and which one depends only on the clock
     * readings, not on any field or argument.
     */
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

    public void spinLoopFive() {

        for (int t = 0; t < 10; t++) {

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

    public Date getDueDate() {

        return new Date();
    }

    public void spinLoopSix() {

        for (int p = 0; p < 10; p++) {

        }

    }

    /**
     * The thrown RuntimeException takes its message from the cause's toString, giving
     * java.lang.Exception: Failed rather than just Failed.
     */
    public void failWrappedThirteen() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoopSeven() {

        for (int l = 0; l < 10; l++) {

        }

    }

    /**
     * Takes no parameters and returns nothing; the counter l is local to the loop, so separate
     * calls share nothing.
     */
    public void spinLoopOne() {

        for (int l = 0; l < 10; l++) {

        }

    }

    public void spinLoopTwo() {

        // Makes the same ten passes with m as the counter; the bound 10 is fixed, so the number of
        // passes does not depend on any input.
        for (int m = 0; m < 10; m++) {

        }

    }

}
