/*
 * Repeats five kinds of small routine with no shared fields and no required call order. They print
 * a greeting, return the current time as a new Date, compare successive clock readings and print
 * the outcome, always throw a wrapped exception, or spin through an empty loop. Every method
 * stands alone, and none reads its parameters or any instance state.
 */
package unnamed;

import java.util.Date;

public class TimeDemo6 {



    /**
     * Prints Hello, and nameArg is never read, so its contents and nullness make no difference.
     */
    public static void sayHello1(String[] nameArg) {

        System.out.println("Hello");

    }

    public static void sayHello2(String[] nameArg) {

        System.out.println("Hello");

    }

    public static void sayHello3(String[] nameArg) {

        System.out.println("Hello");

    }

    public static void sayHello4(String[] nameArg) {

        System.out.println("Hello");

    }

    public static void sayHello5(String[] nameArg) {

        System.out.println("Hello");

    }

    /**
     * Same output as sayHello1.
     */
    public static void sayHello6(String[] nameArg) {

        System.out.println("Hello");

    }

    /**
     * Each call allocates a fresh Date set to the current time in milliseconds, so a caller can
     * modify it without affecting any other call's result.
     */
    public Date getTimeStamp1(
    ) {

        return new Date();

    }

    public Date getTimeStamp2(
    ) {

        return new Date();

    }

    public Date getTimeStamp3(
    ) {

        return new Date();

    }

    /**
     * Reads the clock up to three times: t, one read for the < test and, if that fails, another
     * for the == test. With t = 5000, reads of 5000 then 5001 skip both tests and print the
     * forward message, even though the clock had not moved at the first comparison.
     */
    public void checkClock1(
    ) {

        long t = System.currentTimeMillis();
        // Can be true only if wall-clock time is adjusted during the call.
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");

    }


    /**
     * Always ends in a RuntimeException that wraps an Exception with the message "Failed". The try
     * exists only to convert the checked type, so no throws clause is required.
     */
    public void throwFailure1(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure2(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure3(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date getTimeStamp4(
    ) {

        return new Date();

    }

    /**
     * Same logic as checkClock1, including its reliance on separate reads.
     */
    public void checkClock2(
    ) {

        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");

    }

    public Date getTimeStamp5(
    ) {

        return new Date();

    }

    public Date getTimeStamp6(
    ) {

        return new Date();

    }

    public Date getTimeStamp7(
    ) {

        return new Date();

    }

    public Date getTimeStamp8(
    ) {

        return new Date();

    }


    /**
     * Same conversion as throwFailure1.
     */
    public void throwFailure4(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock3(
    ) {

        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");

    }

    public void checkClock4(
    ) {

        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");

    }


    public void throwFailure5(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getTimeStamp9(
    ) {

        return new Date();

    }


    public void throwFailure6(
    ) {


        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same as getTimeStamp1.
     */
    public Date getTimeStamp10(
    ) {

        return new Date();

    }

    public Date getTimeStamp11(
    ) {

        return new Date();

    }

    public Date getTimeStamp12(
    ) {

        return new Date();

    }

    public Date getTimeStamp13(
    ) {

        return new Date();

    }

    public Date getTimeStamp14(
    ) {

        return new Date();

    }

    /**
     * Same logic as checkClock1.
     */
    public void checkClock5(
    ) {

        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");

    }


    /**
     * An empty counted loop of ten passes that changes nothing and prints nothing.
     */
    public void spin1(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin2(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin3(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin4(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin5(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin6(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin7(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    public void spin8(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }

    /**
     * The last of the identical empty loops.
     */
    public void spin9(
    ) {

        for (int i = 0; i < 10; ++i) {

        }
    }
}
