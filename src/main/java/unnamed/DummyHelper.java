/*
 * Groups static greeting printers and instance helpers that each repeat one of five patterns:
 * printing a fixed line, reporting how the system clock moved between readings, turning a checked
 * exception into an unchecked one, returning the current time as a Date, and running an empty
 * counting loop. The methods share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DummyHelper {

    /**
     * Prints the same line whatever args holds, since it is never read, so null or empty arrays
     * are accepted; sayHello2 through sayHello8 behave identically.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a baseline millisecond reading and prints exactly one of three messages depending on
     * how later readings compare with it; reportTimeFlow2 to reportTimeFlow5 repeat this.
     */
    public void reportTimeFlow1() {
        long startTime = System.currentTimeMillis();
        // Reads the clock afresh, so this branch runs only if the system time was set back after
        // the baseline was taken.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: it always ends with a RuntimeException whose cause is the checked
     * Exception carrying "Failed", so callers need no throws clause; throwFailure2 to
     * throwFailure7 do the same.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            // Passing the caught exception as the cause keeps its message and stack trace
            // reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time on each call, so two calls give distinct
     * objects; createDate2 to createDate10 match this.
     */
    public Date createDate1() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate2() {
        return new Date();
    }

    public void reportTimeFlow2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate3() {
        return new Date();
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeFlow3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeFlow4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate4() {
        return new Date();
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public Date createDate6() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeFlow5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch ( Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate7() {
        return new Date();
    }

    public Date createDate8() {
        return new Date();
    }

    public Date createDate9() {
        return new Date();
    }

    public Date createDate10() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and leaves no observable effect; emptyLoop2 to
     * emptyLoop10 are identical.
     */
    public void emptyLoop1() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop2() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop3() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop4() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop5() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop6() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop7() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop8() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop9() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }

    public void emptyLoop10() {
        for ( int i = 0; i < 10; i ++ ) {
        }
    }
}
