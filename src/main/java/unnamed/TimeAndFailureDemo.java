/*
 * Groups independent demo methods that share no state and need no call order. Static sayHello
 * methods print a fixed greeting and ignore their argument; checkTimeDirection methods compare
 * repeated wall-clock reads and print which way time seemed to move; throwFailure methods always
 * end by throwing an unchecked exception; currentDate methods return a fresh Date; spin methods
 * run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class TimeAndFailureDemo {
    /**
     * Ignores args, including null, and prints the same line as every other sayHello method.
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

    /**
     * Reads the clock up to three times, once for start and once per comparison, so the two tests
     * can see different instants.
     */
    public void checkTimeDirection1() {
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so this branch is
        // reachable.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped, so callers need
     * no throws clause yet can reach the "Failed" exception through getCause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date set to the current millisecond, so callers can change it
     * without affecting other calls' results.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * The wrapper's message is the cause's toString, so callers see "java.lang.Exception: Failed".
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    public Date currentDate6() {
        return new Date();
    }

    public void checkTimeDirection4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeDirection5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other nine currentDate methods, two calls return distinct objects even when they
     * hold the same time.
     */
    public Date currentDate10() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, returning no result and changing no state.
     */
    public void spin1() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin2() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin3() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin4() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin5() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin6() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin7() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin8() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin9() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin10() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin11() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    public void spin12() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }

    /**
     * Last of thirteen identical spin methods; the loop bound of 10 is fixed, so running time does
     * not depend on any input.
     */
    public void spin13() {
        for (int i = 0; i < 10; ++i) {
            ;
        }

    }
}
