/*
 * Groups independent sample methods that share no state: console greeting printers,
 * clock-direction checks, current-date factories, methods that throw an unchecked exception
 * wrapping a checked one, and short counting loops. No method calls another, so each can be
 * changed alone. Methods of the same shape have the same bodies and behave the same way.
 */
package unnamed;

import java.util.Date;

public class SampleUtils2
{
    /**
     * Prints a fixed greeting. The args array is never read, so null is accepted.
     */
    public static void printHelloA(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Same fixed greeting as the other print methods; args is ignored.
     */
    public static void printHelloB(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Ignores args and always writes the same single line to standard output.
     */
    public static void printHelloD(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Compares a start reading with later clock reads, and each test reads the clock anew.
     * Example: start 1000, first read 1000, second read 1001 prints the forward message.
     */
    public void checkTimeDirectionF()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns a new Date holding the current time in milliseconds; each call gives a separate
     * object.
     */
    public Date currentDateB()
    {
        return new Date();
    }

    /**
     * Prints exactly one of three messages. The equal-time message needs the second later read to
     * fall in the same millisecond as the start.
     */
    public void checkTimeDirectionI()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns normally. The checked exception is wrapped, so callers get a RuntimeException
     * whose cause carries the message Failed.
     */
    public void throwFailureC()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Wrapping keeps the original exception as the cause and avoids a throws clause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same clock comparison as the other direction checks, with no state kept between calls.
     */
    public void checkTimeDirectionM()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Always ends by throwing a RuntimeException wrapping an Exception, whatever the call context.
     */
    public void throwFailureF()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the clock up to three times, so the output depends on timing, not on arguments or
     * fields.
     */
    public void checkTimeDirectionE()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeDirectionH()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Throws unconditionally; the catch block turns the checked exception into an unchecked one.
     */
    public void throwFailureB()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Output here depends on the system clock, so tests cannot fix it without controlling that
     * clock.
     */
    public void checkTimeDirectionL()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeDirectionG()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts from 0 to 10 in a local variable; nothing outside the method changes.
     */
    public void spinLoopD()
    {
        int spin = 0;
        // The loop body runs ten times and stops once spin reaches 10.
        while (spin < 10)
        {
            spin++;
        }
    }

    public void checkTimeDirectionD()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Same ten-step local count. It returns nothing and touches no fields.
     */
    public void spinLoopG()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }

    /**
     * Each call builds a fresh Date, so two results may differ by the milliseconds elapsed.
     */
    public Date currentDateC()
    {
        return new Date();
    }

    /**
     * Any caller sees a RuntimeException on every call.
     */
    public void throwFailureG()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailureE()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the time at the moment of the call; the Date is not cached.
     */
    public Date currentDateD()
    {
        return new Date();
    }

    /**
     * The thrown RuntimeException's getCause returns the Exception created inside the try.
     */
    public void throwFailureD()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten increments of a local counter, with no result and no effect outside.
     */
    public void spinLoopE()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }

    public void spinLoopF()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }

    /**
     * Example: start 500, a first read of 501 is not earlier and a second read of 501 is not
     * equal, so the forward message prints.
     */
    public void checkTimeDirectionC()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Like the other failure methods, control never reaches the end of this method.
     */
    public void throwFailureA()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A system clock set backwards between reads can trigger the first message.
     */
    public void checkTimeDirectionA()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeDirectionJ()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Behaves the same as the other direction checks, and changing one does not affect the others.
     */
    public void checkTimeDirectionK()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The loop ends after ten passes, and spin is discarded on return.
     */
    public void spinLoopA()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }

    public void checkTimeDirectionB()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Bounded loop of ten iterations with only local effects.
     */
    public void spinLoopB()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }

    /**
     * Builds the Date from the system clock at call time.
     */
    public Date currentDateA()
    {
        return new Date();
    }

    /**
     * Last of the counting loops: the same ten increments of a local variable.
     */
    public void spinLoopC()
    {
        int spin = 0;
        while (spin < 10)
        {
            spin++;
        }
    }
}
