/*
 * Groups small independent sample methods with no shared state. Static ones print a fixed
 * greeting, and instance ones return the current time as a Date, always throw a wrapped exception,
 * compare successive clock readings, or run an empty loop. Callers need no order of calls, since
 * no method reads or writes a field.
 */
package unnamed;

import java.util.Date;

public class Samples {

    /**
     * The args array is never read, so any value, including null, prints the same line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Same output as sayHello; args is ignored here too.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    
    public static void wave(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Each call builds a new Date holding the clock at that moment in milliseconds, so two calls
     * give distinct objects.
     */
    public Date currentDate() {
        return new Date();
    }
    
    public Date nowDate() {
        return new Date();
    }
    
    public Date todayDate() {
        return new Date();
    }
    
    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * the method needs no throws clause yet never returns normally.
     */
    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClock() {
        // t1 is the only stored reading; each test below calls the clock again.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date timestampNow() {
        return new Date();
    }
    
    /**
     * Behaves like failWrapped: callers see a RuntimeException whose getCause() is the checked one
     * with message Failed.
     */
    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date dateNow() {
        return new Date();
    }
    
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void explodeWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void crashWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns a fresh Date like currentDate; nothing is cached between calls.
     */
    public Date instantNow() {
        return new Date();
    }
    
    /**
     * Same three-reading comparison as checkClock, so which line prints depends on when the clock
     * ticks between calls.
     */
    public void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkClockJitter() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void abortWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Throws on every call, since the catch always rethrows what the try block raised.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date dateToday() {
        return new Date();
    }
    
    public Date dateSnapshot() {
        return new Date();
    }
    
    public void checkClockStep() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date dateLater() {
        return new Date();
    }
    
    public void checkClockRate() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * The body is empty, so the loop only counts i from 0 to 9 and returns; it sets no delay in
     * time.
     */
    public void pauseShort() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void pauseMedium() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinTwice() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void idleBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void idleLong() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void waitLong() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void yieldBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void yieldLong() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void sleepBriefly() {
        for (int i = 0; i < 10; i++) {}
    }
    
    /**
     * Runs the same ten empty steps as sleepBriefly.
     */
    public void sleepLong() {
        for (int i = 0; i < 10; i++) {}
    }

}
