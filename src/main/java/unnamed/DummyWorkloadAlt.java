/*
 * Holds a second set of stateless sample methods with the same kinds of bodies: printing a
 * greeting, wrapping and throwing an exception, creating a Date for the current time, comparing
 * clock readings, or looping ten times with an empty body. No fields exist, so the methods are
 * independent of each other and of call order.
 */
package unnamed;

public class DummyWorkloadAlt {
    /**
     * Ignores args entirely; passing null does not fail here because the parameter is never
     * dereferenced.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }
    public static void greetOnce(String[] args) {
        System.out.println("Hello");
    }
    public static void greetTwice(String[] args) {
        System.out.println("Hello");
    }
    public static void greetLoudly(String[] args) {
        System.out.println("Hello");
    }
    public static void greetQuietly(String[] args) {
        System.out.println("Hello");
    }
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Reads the clock once into start, then again in each condition; with start 500, reads of 500
     * and then 500 print the middle message, while reads of 500 and then 501 print the last one.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Runs exactly ten empty iterations, i from 0 through 9, with no output and no change of
     * state.
     */
    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Each call allocates a new Date holding the millisecond time at the moment of construction.
     */
    public java.util.Date makeDate() {
        return new java.util.Date();
    }
    public void checkClockAgain() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Throws and immediately catches a checked Exception, then rethrows it as the cause of a
     * RuntimeException, so the call never returns normally and needs no throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date makeDateOnce() {
        return new java.util.Date();
    }
    public java.util.Date makeDateTwice() {
        return new java.util.Date();
    }
    public java.util.Date makeDateThrice() {
        return new java.util.Date();
    }
    public void checkClockOnce() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public java.util.Date makeDateLater() {
        return new java.util.Date();
    }
    public java.util.Date makeDateEarlier() {
        return new java.util.Date();
    }
    public void checkClockTwice() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Same behaviour as makeDate; the name adds nothing to what the body does.
     */
    public java.util.Date makeDateNow() {
        return new java.util.Date();
    }
    public java.util.Date makeDateStamp() {
        return new java.util.Date();
    }
    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date makeDateFresh() {
        return new java.util.Date();
    }
    public void spinFast() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinSlow() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * The first branch can only run if the wall clock is set back between the start read and the
     * next read.
     */
    public void checkClockThrice() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public java.util.Date makeDateCopy() {
        return new java.util.Date();
    }
    /**
     * The idle spin variants share this body, so renaming or removing one does not affect the
     * others.
     */
    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinIdleAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public java.util.Date makeDateFirst() {
        return new java.util.Date();
    }
    public java.util.Date makeDateSecond() {
        return new java.util.Date();
    }
    public void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date makeDateThird() {
        return new java.util.Date();
    }
    /**
     * A caller that catches RuntimeException here finds the original Exception, with message
     * "Failed", as its cause.
     */
    public void throwFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinIdleOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinLater() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Last of the spin variants; like the rest, it returns once the counter reaches 10.
     */
    public void spinEarlier() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
