/*
 * Groups of independent helpers that touch no shared state: static methods that print a fixed
 * greeting and ignore their argument, methods that compare successive wall-clock readings and
 * print which way time appeared to move, methods that always throw an unchecked exception wrapping
 * a checked one, methods that return a Date for the current moment, and methods that run a fixed
 * number of empty loop iterations. Methods in each group have identical bodies, so any call order
 * gives the same result.
 */
package unnamed;

import java.util.Date;

public class DemoHelper7
{
    /**
     * The args array is never read, so null or empty input prints the same single line.
     */
    public static void printHello1(String[] args)
    {
        System.out.println("Hello");
    }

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

    /**
     * Each branch calls System.currentTimeMillis() again instead of reusing one second reading.
     * For example, with now = 1000, a second reading of 1000 fails the first test, and a third
     * reading of 1001 fails the equality test, so the last message prints.
     */
    public void checkClock1()
    {
        // Wall-clock milliseconds can go backwards if the system clock is adjusted, which is the
        // only way the first branch can be taken.
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Always ends by throwing. The RuntimeException carries the checked Exception as its cause, so
     * getCause().getMessage() is "Failed" and its own message is the cause's toString().
     */
    public void throwFailure1()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current time, so two results compare equal only if
     * created in the same millisecond.
     */
    public Date createDate1()
    {
        return new Date();
    }

    public Date createDate2()
    {
        return new Date();
    }

    public void throwFailure2()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkClock1; the printed message depends on clock readings
     * taken at different moments.
     */
    public void checkClock2()
    {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date createDate3()
    {
        return new Date();
    }

    public Date createDate4()
    {
        return new Date();
    }

    /**
     * Callers need no throws clause because only the unchecked wrapper escapes.
     */
    public void throwFailure3()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock3()
    {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailure4()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5()
    {
        return new Date();
    }

    public void throwFailure5()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6()
    {
        return new Date();
    }

    public Date createDate7()
    {
        return new Date();
    }

    public void checkClock4()
    {
        final long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date createDate8()
    {
        return new Date();
    }

    public Date createDate9()
    {
        return new Date();
    }

    public void throwFailure6()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body; no fields or output change, and it always returns
     * normally.
     */
    public void idleLoop1()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop2()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop3()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop4()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop5()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop6()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop7()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop8()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop9()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop10()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop11()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop12()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop13()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop14()
    {
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }

    public void idleLoop15()
    {
        // Same ten empty iterations as the other idleLoop methods.
        for(int i = 0; i < 10; i++)
        {
            // does nothing
        }
    }
}
