/*
 * Small independent demonstration methods with no fields. It has clock checks that print a message
 * about the order of successive currentTimeMillis reads, methods that throw a checked Exception
 * wrapped in RuntimeException, factories for a Date set to the current time, loops with empty
 * bodies, and static Hello printers. The copies within each group have the same bodies, so each
 * copy must be edited separately.
 */
package unnamed;

import java.util.Date;

public class DemoUtils3
{

    /**
     * Prints one of three messages and returns nothing; the result shows only on standard output.
     */
    public void checkClockDrift1()
    {
        long startTime = System.currentTimeMillis();
        // Each test takes a fresh reading, so the equality test compares startTime with a third read, not
        // with the one just checked.
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Often prints "stood still", because reads taken within the same millisecond return the same
     * value.
     */
    public void checkClockDrift2()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The first branch runs only if the wall clock is set back between the first two reads.
     */
    public void checkClockDrift3()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last of the four identical clock checks.
     */
    public void checkClockDrift4()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: it throws a RuntimeException whose cause is an Exception with
     * message "Failed".
     */
    public void failWithWrapped1()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // The checked exception is passed as the cause, so getCause on the thrown exception
            // returns it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as failWithWrapped1; callers need no catch or throws for the checked type.
     */
    public void failWithWrapped2()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped3()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped4()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the five identical throwing methods.
     */
    public void failWithWrapped5()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date for the moment of the call; callers own the result.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    /**
     * Each call allocates its own Date, so results are never the same object, though they are
     * equal within one millisecond.
     */
    public Date currentDate2()
    {
        return new Date();
    }

    public Date currentDate3()
    {
        return new Date();
    }

    public Date currentDate4()
    {
        return new Date();
    }

    public Date currentDate5()
    {
        return new Date();
    }

    public Date currentDate6()
    {
        return new Date();
    }

    public Date currentDate7()
    {
        return new Date();
    }

    public Date currentDate8()
    {
        return new Date();
    }

    public Date currentDate9()
    {
        return new Date();
    }

    public Date currentDate10()
    {
        return new Date();
    }

    public Date currentDate11()
    {
        return new Date();
    }

    public Date currentDate12()
    {
        return new Date();
    }

    /**
     * Last of the thirteen identical date factories.
     */
    public Date currentDate13()
    {
        return new Date();
    }

    /**
     * The trailing semicolon makes the loop body empty, so it only counts i from 0 to 9 and has no
     * visible effect.
     */
    public void spinLoop1()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop2()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop3()
    {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Same empty loop; nothing outside the method changes.
     */
    public void spinLoop4()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop5()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop6()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop7()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop8()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop9()
    {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Last of the ten identical loops.
     */
    public void spinLoop10()
    {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Static and takes a String array like main, but its name means the JVM never uses it as an
     * entry point; args is never read.
     */
    public static void printHello1(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Prints Hello and a line separator to standard output, whatever args holds.
     */
    public static void printHello2(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Last of the eight identical printers.
     */
    public static void printHello8(String[] args)
    {
        System.out.println("Hello");
    }
}
