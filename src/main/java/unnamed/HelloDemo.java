/*
 * Holds static methods that each print a fixed greeting to standard output, and instance methods
 * that wrap a checked exception in an unchecked one, return the current time as a Date, compare
 * successive millisecond clock readings, or run an empty ten-step loop. No method reads or writes
 * a field, so the methods share no state and can be called in any order. The exception-wrapping
 * methods never return normally.
 */
package unnamed;

import java.util.Date;

public class HelloDemo 
{
    /**
     * The array argument is never read, so any value, null included, prints the same single line
     * "Hello"; each print method below works the same way.
     */
    public static void printHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void sayHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void greet(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void showHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void displayHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void logHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void writeHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void announceHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void outputHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void emitHello(String[] unused)
    {
        System.out.println("Hello");
    }

    public static void printMessage(String[] unused)
    {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * no throws clause is needed; callers get a RuntimeException whose getCause() carries the
     * message "Failed", as with every method built this way below.
     */
    public void throwFailure()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void raiseError()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date set to the current system time in milliseconds, so two calls
     * return distinct objects that may hold different times.
     */
    public Date currentDate()
    {
        return new Date();
    }

    public Date currentTimestamp()
    {
        return new Date();
    }

    public void abortRun()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void crashNow()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date dateNow()
    {
        return new Date();
    }

    /**
     * Each condition reads the clock afresh instead of reusing one reading, so the < and == tests
     * compare startTime with two separate later values.
     */
    public void checkClockOrder()
    {
        long startTime = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, so a reading below startTime comes from the
        // system clock being set back.
        if(System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startTime)
        {
            // Reached when the second reading equals startTime; if the millisecond ticks between
            // the first and second readings, control falls to the else branch even though the
            // first test saw no change.
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failFast()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date sampleDate()
    {
        return new Date();
    }

    public void explodeNow()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void breakDown()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void collapseRun()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date creationDate()
    {
        return new Date();
    }

    public Date snapshotDate()
    {
        return new Date();
    }

    public void wreckProcess()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    public void dieQuietly()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void ruinState()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void stopExecution()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same three-way check as checkClockOrder, again with a separate clock reading per condition.
     */
    public void verifyClockMonotonic()
    {
        long startTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }
    public Date timestampNow()
    {
        return new Date();
    }

    public void failHard()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty and i is not read, so the method only counts a local variable from 0
     * to 9 and returns with no visible effect; the four loops below are built the same way.
     */
    public void spinLoop()
    {
        for(int i=0; i<10; i++)
        {
        }
    }

    public void pauseBriefly()
    {
        for(int i=0; i<10; i++)
        {
        }
    }
    public void waitCycles()
    {
        for(int i=0; i<10; i++)
        {
        }
    }

    public void busyWait()
    {
        for(int i=0; i<10; i++)
        {
        }
    }
    public void countToTen()
    {
        for(int i=0; i<10; i++)
        {
        }
    }

}
