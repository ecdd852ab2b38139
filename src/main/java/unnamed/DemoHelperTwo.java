/*
 * Independent demo methods that share no fields. Nine static printers write Hello and ignore their
 * arguments. The remaining instance methods fall into four groups: always throw a wrapped
 * exception, return a new Date, print a message chosen by comparing clock readings, or run a fixed
 * ten-step local loop. Methods in the same group have identical bodies, so call order never
 * matters.
 */
package unnamed;

import java.util.Date;

public class DemoHelperTwo {
    /**
     * The args parameter is unused, so passing null is harmless, and every call prints one Hello
     * line.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly built Date for the moment of the call, and two calls return two distinct
     * objects.
     */
    public Date getDate() {
        Date date = new Date();
        return date;
    }

    public Date getDateB() {
        Date date = new Date();
        return date;
    }

    /**
     * The checked Exception is thrown and immediately caught, then rethrown wrapped in an
     * unchecked RuntimeException. The method therefore never returns normally, and callers find
     * the Failed message on the cause.
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one currentTimeMillis reading, then each test reads the clock again. A result of 1000
     * followed by reads of 1000 selects the middle branch.
     */
    public void logTimeA() {
        long my_time = System.currentTimeMillis();
        // True only when the clock reports an earlier time than the stored reading, which happens
        // when the system clock is set back between reads.
        if (System.currentTimeMillis() < my_time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == my_time) {
            // Printed when the third read lands in the same millisecond as the first, which is
            // common because the reads are only a few instructions apart.
            System.out.println("Time stood still!");
        } else {
            // Covers the remaining case, typically a third read later than my_time, such as 1002
            // against 1000.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeB() {
        long my_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < my_time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == my_time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to throwFailureA: it always throws, with the Failed exception as its cause.
     */
    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateC() {
        Date date = new Date();
        return date;
    }

    public Date getDateD() {
        Date date = new Date();
        return date;
    }

    public void logTimeC() {
        long my_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < my_time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == my_time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logTimeD() {
        long my_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < my_time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == my_time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a fresh Date for the current instant.
     */
    public Date getDateE() {
        Date date = new Date();
        return date;
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeE() {
        long my_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < my_time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == my_time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop test runs eleven times and the body ten, leaving i at 10. Since i is local, nothing
     * outside the method can see the result.
     */
    public void idleLoopA() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopB() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopC() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopD() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopE() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopF() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopG() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopH() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopI() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopJ() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopK() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopL() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopM() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same fixed ten-iteration count as idleLoopA and the other idleLoop methods.
     */
    public void idleLoopN() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
