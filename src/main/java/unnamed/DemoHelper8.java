/*
 * Offers a set of independent utility methods with no shared state: clock-ordering checks that
 * print a message, getters that return the current moment as a new Date, methods that always throw
 * an unchecked exception wrapping a checked one, empty counting loops, and static greeters that
 * print a fixed line. Many methods are exact copies under different names, so a change to one
 * behaviour has to be repeated in each copy.
 */
package unnamed;

import java.util.Date;

public class DemoHelper8
{
  /**
   * Reads the wall clock once, then compares it against fresh reads; each branch test makes its
   * own call, so the equality check sees a later read than the less-than check. For example, with
   * now=1000, the first test may read 1000 (not less) and the second 1001, so the method prints
   * the forward message. The backwards branch can only be reached if the system clock is set back
   * between reads.
   */
  public void testClockOrder()
    {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns the moment of the call, whatever the method name suggests; each call allocates a
     * separate Date, so a caller that mutates its copy does not affect any other caller.
     */
    public Date getCurrentDate() {
        Date now = new Date();
        return now;
    }

    /**
     * Always throws: the checked Exception is wrapped so the method needs no throws clause, and
     * the original is available through getCause() on the thrown RuntimeException.
     */
    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's message becomes the cause's toString(), so it reads
            // "java.lang.Exception: Failed" rather than just "Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and has no side effect, so it gives no delay a
     * caller can rely on.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreatedDate() {
        Date now = new Date();
        return now;
    }

    /**
     * The args parameter is never read; the signature resembles main, but only a method named main
     * is a program entry point.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getDate() {
        Date now = new Date();
        return now;
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public Date getTimestamp() {
        Date now = new Date();
        return now;
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-read clock comparison as testClockOrder; all the clock-check methods share its
     * behaviour.
     */
    public void inspectTime() {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date getDateValue() {
        Date now = new Date();
        return now;
    }

    /**
     * Like throwRuntime, this always ends by throwing a RuntimeException whose cause is an
     * Exception with message "Failed".
     */
    public void abort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClock() {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void alwaysThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Like every Date getter here, this returns a new Date for the current time.
     */
    public Date getNow() {
        Date now = new Date();
        return now;
    }

    public void checkTimeDirection() {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    public Date getStartDate() {
        Date now = new Date();
        return now;
    }

    /**
     * Despite the name, the returned date is the current time, not a later one.
     */
    public Date getExpiryDate() {
        Date now = new Date();
        return now;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The deadline returned is the moment of the call, so it has already passed by the time a
     * caller compares against it.
     */
    public Date getDeadline() {
        Date now = new Date();
        return now;
    }

    public void delayLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void compareTime() {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        
        if(System.currentTimeMillis()<now)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis()==now)
        {
            System.out.println("Time stood still!");
        }
        else
        {
           System.out.println("Ok, time still moving forward");
        }
    }

    public void waitTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Callers can catch RuntimeException and inspect getCause() to reach the original checked
     * exception.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the same line as every other greeter and ignores args.
     */
    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public Date getEndDate() {
        Date now = new Date();
        return now;
    }


}
