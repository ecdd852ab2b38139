/*
 * Standalone methods with no shared state. Some print fixed lines, some return a new Date, some
 * always throw a RuntimeException that wraps a checked Exception, some compare successive clock
 * readings, and some count a local variable to ten with no visible effect. Methods in the same
 * group have identical bodies, so any of them can be called in any order.
 */
package unnamed;

import java.util.Date;

public class PlaceholderMethods {

    /**
     * Prints one fixed line; args is never read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a single line, the same as printHello; args is not read.
     */
    public static void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Also prints just one line, the same as printHello.
     */
    public static void printHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Same body as currentDate.
     */
    public Date nowDate() {
        return new Date();
    }

    /**
     * Same as currentDate; the time is not truncated to the start of the day.
     */
    public Date todayDate() {
        return new Date();
    }

    public void alwaysThrow() {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException. The method therefore needs no throws clause, and callers always
            // receive an unchecked exception whose cause has the message "Failed".
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void alwaysFail() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void throwFailure() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    public void checkTimeMonotonic() {
        // The clock is read again inside each test, so the branches compare different readings.
        // The first fires only if the wall clock moved backwards, and the second if a later
        // reading still equals the start, which is common because readings have millisecond
        // granularity.
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwError() {
            // Same wrap-and-rethrow pattern as alwaysThrow.
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    public void checkClockDrift() {
        // Identical to checkTimeMonotonic; when the reads fall in one millisecond it prints "Time
        // stood still!".
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate.
     */
    public Date freshDate() {
        return new Date();
    }

    /**
     * Same clock comparison as checkTimeMonotonic; no state is kept between calls.
     */
    public void checkTimeTravel() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another new-Date factory; each call returns a separate mutable instance.
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * Same three-way clock check; output goes only to standard out.
     */
    public void checkTimeSkew() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow; the wrapper's message becomes the cause's toString,
     * "java.lang.Exception: Failed".
     */
    public void throwException() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same clock check as checkTimeMonotonic.
     */
    public void checkTimeFlow() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate.
     */
    public Date makeDate() {
        return new Date();
    }

    /**
     * Same as currentDate.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Same as currentDate.
     */
    public Date buildDate() {
        return new Date();
    }

    /**
     * Behaves like alwaysThrow, wrapping a checked Exception.
     */
    public void throwRuntime() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same clock check as checkTimeMonotonic.
     */
    public void checkClockTick() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void failWithException() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same as currentDate.
     */
    public Date obtainDate() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void raiseFailure() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void rethrowFailure() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same wrap-and-rethrow as alwaysThrow.
     */
    public void throwWrapped() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same clock check as checkTimeMonotonic.
     */
    public void checkTimeOrder() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same clock check as checkTimeMonotonic.
     */
    public void checkClockStability() {
        long someTimeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTimeStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == someTimeStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws an unchecked exception that wraps the checked Exception.
     */
    public void throwChecked() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Identical to throwChecked.
     */
    public void throwUnchecked() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Same pattern; no work happens before the throw.
     */
    public void failFast() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Counts a local from 0 to 10 without sleeping or yielding. The count is discarded, so the
     * loop has no observable effect and the JIT may remove it.
     */
    public void busyWait() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void spinWait() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void idleSpin() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void pauseLoop() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void delayTicks() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void waitTicks() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }

    /**
     * Same ten-step local loop as busyWait.
     */
    public void spinLoop() {
        int someCount = 0;
        while (someCount < 10) {
            someCount++;
        }
    }
}
