/*
 * Groups standalone methods that share no state: clock comparisons that print a message, factories
 * that return a new Date, ten-step loops with empty bodies, methods that always throw a
 * RuntimeException, and three static printers of Hello. No method calls another, so they can be
 * called in any order.
 */
package unnamed;

import java.util.Date;

public class Demo {

    /**
     * Reads the clock three times: the first sets startTime, the second is only tested with
     * less-than and the third only with equality. For example, readings 1000, 1000, 1001 fail both
     * tests and print the forward message, even though the clock had not moved at the second read.
     */
    public void checkTimeDirection7() {
        long startTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a clock set backward between reads can
        // reach this branch.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as checkTimeDirection7; the equality branch needs the third
     * read to fall in the same millisecond as the first.
     */
    public void checkTimeDirection6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison again; each branch prints one line and nothing is returned.
     */
    public void checkTimeDirection5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the time of the call; each call yields a separate mutable object.
     */
    public Date createDate10() {
        Date Date10 = new Date();
        return Date10;
    }

    /**
     * Runs j from 0 to 9 with an empty body and returns nothing.
     */
    public void spin9() {
        for (int j = 0; j < 10; ++j) {
        }
    }

    /**
     * Always throws: the checked Exception with message Failed is caught at once and rethrown
     * wrapped in a RuntimeException, so callers need no throws clause and reach the original
     * through getCause().
     */
    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading clock comparison as the other checkTimeDirection methods.
     */
    public void checkTimeDirection4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as createDate10: a fresh Date for the current time.
     */
    public Date createDate9() {
        Date Date11 = new Date();
        return Date11;
    }

    public void spin8() {
        for (int j = 0; j < 10; ++j) {
        }
    }

    public Date createDate8() {
        Date Date10 = new Date();
        return Date10;
    }

    /**
     * Same wrap-and-rethrow as throwFailure11; it never returns normally.
     */
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate7() {
        Date Date12 = new Date();
        return Date12;
    }

    /**
     * Ten empty iterations, i from 0 to 9.
     */
    public void spin7() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin6() {
        for (int j = 0; j < 10; ++j) {
        }
    }

    public void throwFailure5() {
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

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin5() {
        for (int j = 0; j < 10; ++j) {
        }
    }

    /**
     * Same empty ten-step loop, counting with m.
     */
    public void spin2() {
        for (int m = 0; m < 10; ++m) {
        }
    }

    public void spin3() {
        for (int n = 0; n < 10; ++n) {
        }
    }

    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison; a third read one millisecond later than the first prints the forward
     * message.
     */
    public void checkTimeDirection3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow; the RuntimeException's cause has message Failed.
     */
    public void throwFailure10086() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin10086() {
        for (int k = 0; k < 10; ++k) {
        }
    }

    public void spin4() {
        for (int l = 0; l < 10; ++l) {
        }
    }

    /**
     * Same clock comparison; which line prints depends only on the two later readings.
     */
    public void checkTimeDirection2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a distinct Date, so changing one does not affect another.
     */
    public Date createDate1() {
        Date Date1 = new Date();
        return Date1;
    }

    public Date createDate2() {
        Date Date2 = new Date();
        return Date2;
    }

    /**
     * Same clock comparison as checkTimeDirection7.
     */
    public void checkTimeDirection1() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate3() {
        Date Date3 = new Date();
        return Date3;
    }

    public Date createDate4() {
        Date Date4 = new Date();
        return Date4;
    }

    public Date createDate5() {
        Date Date5 = new Date();
        return Date5;
    }

    public Date createDate6() {
        Date Date6 = new Date();
        return Date6;
    }

    /**
     * The args array is ignored and Hello is printed once; since the method is not named main, it
     * is not a launch entry point.
     */
    public static void printHelloOnceMore(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello; args is unused.
     */
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
}
