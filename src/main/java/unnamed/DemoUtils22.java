/*
 * A set of small demonstration methods with no shared state. It has clock comparisons that print
 * which way time moved, methods that always throw a checked exception wrapped in RuntimeException,
 * factories for the current Date, empty counting loops, and static greeting printers that ignore
 * their arguments. The numbered copies in each group have identical bodies, so changing one leaves
 * the others unchanged.
 */
package unnamed;

import java.util.Date;

public class DemoUtils22
{

    /**
     * Prints one of three messages. currentTimeMillis has millisecond resolution, so two reads
     * often match and "stood still" is a common result.
     */
    public void checkClockDrift1()
    {
        long startTime = System.currentTimeMillis();
        // Each test reads the clock again, so the equality test compares startTime with a third read, not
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
     * Same three-way check. currentTimeMillis follows the wall clock, so if the clock is adjusted
     * between reads the value can go backwards and the first branch runs.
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
     * Returns nothing; the result shows only on standard output.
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
     * Last of the five identical clock checks.
     */
    public void checkClockDrift5()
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
     * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
     * "Failed", so the method needs no throws clause.
     */
    public void failWithWrapped1()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // Wrapping keeps the original exception as the cause, so its message and stack trace
            // can still be reached through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as failWithWrapped1: callers get an unchecked exception on every call.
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

    public void failWithWrapped6()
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

    public void failWithWrapped7()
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

    public void failWithWrapped8()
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

    public void failWithWrapped9()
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

    public void failWithWrapped10()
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

    public void failWithWrapped11()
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

    public void failWithWrapped12()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // Last of the twelve identical throwing methods; no code after the try statement is
            // reachable.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date set to the time of the call. Date is mutable, so a caller can
     * change its copy without affecting others.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    /**
     * Two calls in the same millisecond return equal but distinct Date objects.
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
     * The semicolon ends the for statement, so the loop runs ten empty iterations and has no
     * visible effect.
     */
    public void spinLoop1()
    {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Same empty ten-step loop; i is not visible after the loop.
     */
    public void spinLoop2()
    {
        for (int i = 0; i < 10; i++);
    }

    public void spinLoop3()
    {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Static and shaped like main, but the name is different, so the JVM never starts the program
     * here; args is ignored and may be null.
     */
    public static void printGreeting1(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting6(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Last of seven identical printers; each writes Hello and a line separator to standard output.
     */
    public static void printGreeting7(String[] args)
    {
        System.out.println("Hello");
    }
}
