/*
 * Static and instance helpers that print fixed messages, return fresh Date objects, compare
 * successive clock reads, throw a wrapped exception or run empty counting loops, plus one static
 * method that returns the start of the current day through CalendarUtil. The class has no fields,
 * so instances share no state and the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimeHelper {

    /**
     * Prints Hello on its own line and never reads args; printHello2 through printHello10 have the
     * same body.
     */
    public static void printHello1(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the current time to the millisecond, so two calls return
     * distinct objects; getCurrentDate2 through getCurrentDate11 have the same body.
     */
    public Date getCurrentDate1() {
        return new Date();
    }
    
    /**
     * Takes one clock reading, then compares fresh readings against it: a second read decides the
     * first branch and a third read decides the second. With now = 1000, a second read of 1000
     * skips the first branch, and a third read of 1001 fails the equality test, so the forward
     * message prints.
     */
    public void checkClockDirection1() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }    

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so callers get it as the cause and the method needs no throws clause;
     * throwFailure2 through throwFailure8 match.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate2() {
        return new Date();
    }
    
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }    

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }  

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }
    
    public Date getCurrentDate7() {
        return new Date();
    }
        
    public Date getCurrentDate8() {
        return new Date();
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    /**
     * Same three-read comparison as checkClockDirection1.
     */
    public void checkClockDirection2() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }    
        
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date getCurrentDate11() {
        return new Date();
    }
        
    /**
     * Same three-read comparison as checkClockDirection1.
     */
    public void checkClockDirection3() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }  
    
    /**
     * Counts i from 0 to 9 with an empty body and returns with no other effect; spinLoop2 through
     * spinLoop8 match.
     */
    public void spinLoop1() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop2() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop3() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop4() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop5() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop6() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop7() {        
        for (int i = 0; i < 10; i++) {};
    }    
    public void spinLoop8() {        
        for (int i = 0; i < 10; i++) {};
    }       

    /** Start of the current local day in milliseconds: the day key the study records are stored under. */
    public static long today() {
        // Passes the wall-clock time in epoch milliseconds to the shared CalendarUtil instance's
        // getDayStart and returns its result unchanged.
        return com.torrerix.component.util.CalendarUtil.INSTANCE.getDayStart(System.currentTimeMillis());
    }
}
