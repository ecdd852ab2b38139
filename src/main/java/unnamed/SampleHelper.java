/*
 * Groups independent helpers that share no fields. The static methods print Hello, and the
 * instance methods compare successive wall-clock reads and report which way time moved. Others
 * wrap a checked Exception in a RuntimeException and throw it, return a new Date for the current
 * moment, or run empty counting loops. Variants within each group have identical bodies, so the
 * choice of variant and the order of calls make no difference.
 */
package unnamed;

public class SampleHelper {
    /**
     * The args array is never read, so any value, null included, gives the same single line on
     * standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloBriefly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFully(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the eight print variants; like the others it ignores args and writes one line.
     */
    public static void printHelloSimply(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading, then reads the clock again for each comparison, so the two tests
     * look at different moments.
     */
    public void checkTimeDirection() {
        long currentTime = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time and can move backwards if the system clock
        // is adjusted; that is the only way this branch can run.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached even when the clock had not ticked at the first test. For example, with
            // currentTime 1000 and later reads of 1000 then 1001, the equality test sees 1001 and
            // falls through to here.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call ends by throwing; the method never returns normally.
     */
    public void failWithRuntimeException() {
        try {
            // The checked Exception is thrown and caught inside the method, so no throws clause is
            // needed and callers see only an unchecked exception.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The wrapper keeps the Exception as its cause, and its own message becomes the
            // cause's toString, java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same logic as checkTimeDirection, including a fresh clock read for each comparison.
     */
    public void checkTimeDirectionAgain() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntimeExceptionAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirectionOnce() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date holding the instant of construction, so successive calls may
     * return different times and never return the same object.
     */
    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void checkTimeDirectionQuietly() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public java.util.Date currentDateAgain() {
        return new java.util.Date();
    }

    public void failWithRuntimeExceptionOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public java.util.Date currentDateOnce() {
        return new java.util.Date();
    }

    public void failWithRuntimeExceptionQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public java.util.Date currentDateQuietly() {
        return new java.util.Date();
    }

    public java.util.Date currentDateLoudly() {
        return new java.util.Date();
    }

    public void failWithRuntimeExceptionLoudly() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public java.util.Date currentDateBriefly() {
        return new java.util.Date();
    }

    public java.util.Date currentDateFully() {
        return new java.util.Date();
    }

    public void failWithRuntimeExceptionBriefly() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the other time checks, the outcome depends on when the three clock reads fall relative
     * to each millisecond boundary.
     */
    public void checkTimeDirectionLoudly() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntimeExceptionFully() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirectionBriefly() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionFully() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithRuntimeExceptionSimply() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The loop body is empty and the counter is local, so the call leaves no observable result
     * beyond the ten iterations.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopQuietly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopLoudly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFully() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSimply() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Pre-increment here behaves the same as post-increment in the other loops, because the
     * expression's value is discarded.
     */
    public void spinLoopOnceMore() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * The different counter name changes nothing; the loop still runs ten empty iterations.
     */
    public void spinLoopFinal() {
        for (int xyz = 0; xyz < 10; xyz++) {
        }
    }
}
