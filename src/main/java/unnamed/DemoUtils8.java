/*
 * Collects independent demo helpers that print fixed text, sample the system clock, build Date
 * objects, throw wrapped exceptions and run empty counting loops. The class declares no fields, so
 * no state is shared and the methods can be called in any order and from any instance. Several
 * groups repeat the same body under numbered names, and each numbered copy behaves exactly like
 * the others in its group.
 */
package unnamed;

import java.util.Date;

public class DemoUtils8 {
    
 
 
    /**
     * Prints Hello on its own line to standard output; the args array is never read, so a null or
     * empty array makes no difference.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }
 
 
    /**
     * Same output as printHello1; args is ignored here too.
     */
    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }
 
 
    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }
 
 
    public static void printHello4(String args[]) {
        System.out.println("Hello");
    }
 
 
    public static void printHello5(String args[]) {
        System.out.println("Hello");
    }
 
 
    /**
     * Takes one clock reading, then compares it against fresh readings: each comparison calls
     * currentTimeMillis again, so the less-than test and the equality test see two different later
     * samples.
     */
    public void checkTimeDirection1() {
        long now = System.currentTimeMillis();
 
        // Wall-clock time can be set backwards by the system, which is the only way a later
        // reading comes out smaller than now.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            // Reached when neither test matched, typically because the second read is later, for
            // example now = 1000 and that read is 1001.
            System.out.println("Ok, time still moving forward");
        }
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate1() {
        // Each call allocates a separate Date holding the current time in milliseconds, so one
        // caller can mutate its Date without affecting any other caller.
        return new Date();
    }
 
 
    /**
     * Never returns normally: a checked Exception with message Failed is raised and immediately
     * caught, then rethrown wrapped in a RuntimeException, so the method needs no throws clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause() on the thrown RuntimeException
            // returns it with its message Failed.
            throw new RuntimeException(e);
        }
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate2() {
        return new Date();
    }
 
 
    /**
     * Same behavior as throwFailure1: always throws a RuntimeException whose cause carries the
     * message Failed.
     */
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
 
 
    /**
     * Same three-way clock comparison as checkTimeDirection1, with the same fresh read per test.
     */
    public void checkTimeDirection3() {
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
     *
     * @return a new Date object
     */
    public Date getNewDate3() {
        return new Date();
    }
 
 
    public void checkTimeDirection4() {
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
     *
     * @return a new Date object
     */
    public Date getNewDate4() {
        return new Date();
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
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate5() {
        return new Date();
    }
 
 
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate6() {
        return new Date();
    }
 
 
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 
 
    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 
 
    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 
 
    public void checkTimeDirection5() {
        long now = System.currentTimeMillis();
 
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
 
 
    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate7() {
        return new Date();
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate8() {
        return new Date();
    }
 
 
    /**
     *
     * @return a new Date object
     */
    public Date getNewDate9() {
        return new Date();
    }
 
 
    public void checkTimeDirection2() {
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
     * Counts i from 0 to 9 with an empty body, so it has no visible effect and returns after ten
     * iterations.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    /**
     * Same ten empty iterations as spinLoop1.
     */
    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }
 
 
    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
