/*
 * Holds groups of small standalone routines: printing a greeting, returning the current time,
 * throwing a wrapped exception, comparing clock readings and looping with no body. Within each
 * group the methods have identical bodies, so any numbered copy behaves like the others. None
 * reads or writes shared state. The greeting methods are static, while the rest need an instance.
 */
package unnamed;

import java.util.Date;

public class TestHelper {

    //region Hello methods
    public static void sayHello1(String[] args) {
        // args is never read; each call prints Hello followed by the platform line separator to
        // standard output.
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello2(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello3(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello4(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello5(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello6(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    public static void sayHello7(String[] args) {
        final String hello = "Hello";
        System.out.println(hello);
        return;
    }

    //endregion

    //region getCurrentDate methods

    public Date getCurrentDate1() {
        // Each call allocates a new Date holding the wall-clock time at that moment, so a caller
        // can change it without touching any other caller's result.
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate2() {
        // Same body as getCurrentDate1; two calls in a row can return equal times when both fall
        // in the same millisecond.
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate3() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate4() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate5() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate6() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate7() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate8() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate9() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate10() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate11() {
        final Date date = new Date();
        return date;
    }

    public Date getCurrentDate12() {
        final Date date = new Date();
        return date;
    }

    //endregion

    //region throwWrapped methods

    public void throwWrapped1() {
        // Always throws: the checked Exception with message Failed is caught at once and rethrown
        // as the cause of an unchecked RuntimeException, so no throws clause is needed and callers
        // reach the original through getCause().
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // RuntimeException(Throwable) takes the cause's toString as its message, so the
            // message reads java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped12() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    //endregion

    //region checkClockTime methods

    public void checkClockTime1() {
        // Only this first reading is kept; each branch test below reads the clock again, so the
        // equality check uses a newer reading than the one compared first.
        final long initialNow = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, which can step backward when the system time
        // is changed, so this branch is reachable.
        if (System.currentTimeMillis() < initialNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialNow) {
            // Reached when the second reading is not earlier than the first and the third equals
            // the first, meaning all fell in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Covers every other case, including a third reading earlier than initialNow after the
            // second passed the first test.
            System.out.println("Ok, time still moving forward");
        }

        return;
    }

    public void checkClockTime2() {
        final long initialNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        return;
    }

    public void checkClockTime3() {
        final long initialNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        return;
    }

    //endregion


    public void emptyLoop1() {
        // Counts i from 0 to 9 and does nothing else; the method returns with no effect on any
        // state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
