/*
 * Collects standalone sample methods of five kinds: static printers that write Hello to standard
 * output, getters that return a new Date for the moment of the call, methods that always throw a
 * RuntimeException wrapping a checked Exception, clock checks that compare a saved
 * System.currentTimeMillis reading with later readings, and empty counting loops. The class
 * declares no fields, so no method reads or writes shared state and calls need no particular
 * order. Methods with the same body are separate copies, so editing one leaves the others
 * unchanged.
 */
package unnamed;

import java.util.Date;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the way to get an
 * instance for the non-static methods.
 */
public class SampleMethods {

    /**
     * Never reads args, so a null or empty array works the same; it prints Hello plus the platform
     * line separator through System.out.println. The name is not main, so the JVM never starts a
     * program here even though the parameter list matches.
     */
    public static void sayHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Prints Hello once per call, the same output as sayHello; two lines need two calls.
     */
    public static void sayHelloTwice(String[] args){
        System.out.println("Hello");
    }

    /**
     * One Hello line per call whatever the name says; three calls give three lines.
     */
    public static void sayHelloThrice(String[] args){
        System.out.println("Hello");
    }

    /**
     * The same single println as the other sayHello methods; passing new String[0] or null gives
     * identical output.
     */
    public static void sayHelloFourth(String[] args){
        System.out.println("Hello");
    }

    /**
     * Static like the rest of the family, so it is called as SampleMethods.sayHelloFifth(args)
     * without an instance, and it writes one line.
     */
    public static void sayHelloFifth(String[] args){
        System.out.println("Hello");
    }

    /**
     * Allocates a new Date set to the current wall-clock time in milliseconds, so each call
     * returns a distinct mutable object. A caller changing it with setTime does not affect later
     * results.
     */
    public Date getStartDate() {
        return new Date();
    }

    /**
     * Reads the clock separately from getStartDate. Calling getStartDate then getEndDate in quick
     * succession can give equal values when both fall in the same millisecond, and a system clock
     * set back between the calls can make this result earlier than the start.
     */
    public Date getEndDate() {
        return new Date();
    }

    /**
     * Returns the time of this call, not a stored creation time; with no fields kept, two calls a
     * second apart give Dates about 1000 ms apart.
     */
    public Date getCreatedDate() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception raised in the try is caught at once and
     * rethrown inside an unchecked RuntimeException, so the method needs no throws clause and
     * callers need no try block.
     */
    public void throwFailure() {
        try {
            // The wrapper built from this cause takes cause.toString() as its own message, giving
            // java.lang.Exception: Failed.
            throw new Exception("Failed");
        }
        catch(Exception e) {
            // A caller catching RuntimeException reaches the original through getCause();
            // statements after the call in the caller's block are skipped unless the exception is
            // caught.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw-and-wrap sequence as throwFailure; every call throws, so the name does not limit
     * how often it fails across calls.
     */
    public void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A fresh Date of the current instant on every call; equals on two results is true only when
     * both fall in the same millisecond.
     */
    public Date getUpdatedDate() {
        return new Date();
    }

    /**
     * Returns now rather than a later moment, so getExpiryDate().before(new Date()) right
     * afterwards is false in the same millisecond and true once the clock has advanced.
     */
    public Date getExpiryDate() {
        return new Date();
    }

    /**
     * Throws a RuntimeException whose cause is an Exception with message Failed, on every call,
     * like throwFailure.
     */
    public void throwFailureTwice() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A test can assert that the thrown type is RuntimeException and that getCause() is a plain
     * Exception, which is not itself a RuntimeException.
     */
    public void throwFailureThrice() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps no reference to the Date it returns, so the caller owns the object and may change it
     * without affecting anything here.
     */
    public Date getDueDate() {
        return new Date();
    }

    /**
     * Saves one clock reading, then compares it with fresh readings to print exactly one of three
     * messages. System.currentTimeMillis follows the wall clock, which can be set backwards, so
     * every branch is reachable.
     */
    public void checkTimeFlow() {
        long time = System.currentTimeMillis();
        // The first fresh reading is taken after time was stored, so it is below time only when
        // the system clock moved back in between.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            // Reached only when a second, separate reading equals time. The first reading may have
            // equalled time while the second is already later, in which case the else branch runs
            // instead.
            System.out.println("Time stood still!");
        }
        else {
            // Runs when neither comparison matched. Example: time 1000, first reading 1000, second
            // reading 1001 prints this line.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Repeats checkTimeFlow with its own saved reading; time is a local variable, so concurrent
     * calls do not affect each other's comparison.
     */
    public void checkTimeFlowAgain() {
        long time = System.currentTimeMillis();
        // Each comparison calls System.currentTimeMillis anew, so a call makes up to three clock
        // reads: one saved and up to two compared.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps and throws like throwFailure. The cause's stack trace is captured when it is
     * constructed here, so its top frame names this method, which tells the copies apart in logs.
     */
    public void throwFailureQuad() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a Date from the current time; getTime() on the result gives milliseconds since the
     * Unix epoch.
     */
    public Date getReleaseDate() {
        return new Date();
    }

    /**
     * No caching, as with the other date getters: every call allocates and returns a new object.
     */
    public Date getIssueDate() {
        return new Date();
    }

    /**
     * Reports the moment of the call rather than tracking changes; for a result a read before a
     * result b, a.compareTo(b) is negative or zero unless the clock was set back in between.
     */
    public Date getModifiedDate() {
        return new Date();
    }

    /**
     * One more copy of the throw-and-wrap pattern; the RuntimeException escapes on every call.
     */
    public void throwFailureQuint() {
        try {
            // Throwing and catching inside the same method only converts the checked type into an
            // unchecked one before it leaves.
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same three-way check. Output goes to System.out, so a test that redirects it with
     * System.setOut sees one line per call.
     */
    public void checkTimeFlowThird() {
        long time = System.currentTimeMillis();
        // Example: with time 5000, if the clock is stepped back to 4990 before this read, 4990 <
        // 5000 and the time travelling message prints.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            // Reached when the second read returns the saved millisecond value, as happens when
            // both reads fall within the same millisecond.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behavior as throwFailure. The wrapper's message is java.lang.Exception: Failed, and its
     * own message is not Failed.
     */
    public void throwFailureSext() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current instant as a new Date; nothing records when access happened.
     */
    public Date getAccessDate() {
        return new Date();
    }

    /**
     * Another copy of the three-way clock check: one saved reading, then fresh reads for each
     * comparison.
     */
    public void checkTimeFlowFourth() {
        long time = System.currentTimeMillis();
        // A reading equal to time fails this test and falls through to the equality test with a
        // new reading.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints exactly one line per call; which line depends only on the clock readings, since no
     * arguments or fields are involved.
     */
    public void checkTimeFlowFifth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            // This line can print even if the clock advanced earlier, provided the second read
            // lands back on the saved value, for example after a backward adjustment.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeFlow; a clock set forward between the reads, for example from 1000 to
     * 61000, lands in the forward-moving branch.
     */
    public void checkTimeFlowSixth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            // The equality compares whole milliseconds, so readings taken microseconds apart still
            // count as equal.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A deadline here is always the moment of the call; comparing it with a later new Date() gives
     * a result that is equal or earlier unless the clock moved back.
     */
    public Date getDeadlineDate() {
        return new Date();
    }

    /**
     * Returns a Date of the current time; callers that need a fixed value must store the first
     * result, because later calls give later times.
     */
    public Date getBirthDate() {
        return new Date();
    }

    /**
     * The same three-way clock check; the saved reading is taken before either comparison, so the
     * comparisons measure the time spent between the reads.
     */
    public void checkTimeFlowSeventh() {
        long time = System.currentTimeMillis();
        // If the clock is set back, for example from 2000 to 1500, after time is read, this
        // comparison is true and the first message prints.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The wrapped exception always escapes; the catch clause never swallows it.
     */
    public void throwFailureSept() {
        try {
            // The Exception is created on every call, so each throw carries a fresh stack trace.
            throw new Exception("Failed");
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The eighth copy of the clock check, with identical branches; editing one copy changes only
     * that method.
     */
    public void checkTimeFlowEighth() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time) {
            // Reached only through a second clock read equal to the saved one; a first read below
            // time would already have taken the first branch.
            System.out.println("Time stood still!");
        }
        else {
            // Covers every remaining case, including a second read that is later than time.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and then returns; nothing outside the loop is read
     * or written, so a call has no observable effect beyond the time spent.
     */
    public void spinLoop() {
        // The condition is checked 11 times: for i = 0 through 9, then once more at i = 10, where
        // it fails.
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * Same empty ten-step loop; i is local, so separate calls share nothing.
     */
    public void spinLoopTwo() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * Returns after ten empty iterations; it neither prints nor allocates.
     */
    public void spinLoopThree() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * An empty loop bounded at 10, so it always ends and never throws.
     */
    public void spinLoopFour() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * Ten iterations with no work; the loop variable is not visible outside the method.
     */
    public void spinLoopFive() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * Same as spinLoop; changing the bound here alters only this method.
     */
    public void spinLoopSix() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * The last of the spinLoop methods, again a fixed ten empty iterations.
     */
    public void spinLoopSeven() {
        for (int i = 0;i < 10;i++) { }
    }

    /**
     * Writes Hello and a line separator to System.out; args is never read.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

            /**
             * Same output as printHello1; its indentation has no effect on what runs.
             */
            public static void printHello2(String[] args) {
                System.out.println("Hello");
            }

                    /**
                     * Prints one Hello line per call; being static, it needs no instance.
                     */
                    public static void printHello3(String[] args) {
                        System.out.println("Hello");
                    }

                            /**
                             * Ignores its array argument, so a null array is acceptable.
                             */
                            public static void printHello4(String[] args) {
                                System.out.println("Hello");
                            }

                                    /**
                                     * One println per call; output from concurrent callers may
                                     * arrive in any order.
                                     */
                                    public static void printHello5(String[] args) {
                                        System.out.println("Hello");
                                    }

                                            /**
                                             * The same single Hello line; nothing is returned or
                                             * stored.
                                             */
                                            public static void printHello6(String[] args) {
                                                System.out.println("Hello");
                                            }

                                                    /**
                                                     * Prints Hello via System.out, which a caller can
                                                     * redirect with System.setOut to capture the text.
                                                     */
                                                    public static void printHello7(String[] args) {
                                                        System.out.println("Hello");
                                                    }

                                                            /**
                                                             * The last printer, identical in effect to sayHello
                                                             * and the other printHello methods.
                                                             */
                                                            public static void printHello8(String[] args) {
                                                                System.out.println("Hello");
                                                            }

                                                                    /**
                                                                     * Same three-way comparison as checkTimeFlow, with
                                                                     * the saved reading declared final so it cannot be
                                                                     * reassigned between the comparisons.
                                                                     */
                                                                    public void checkClock1() {
                                                                        final long saved = System.currentTimeMillis();
                                                                        // The first fresh read is below saved only if the
                                                                        // wall clock moved backwards after saved was taken.
                                                                        if (System.currentTimeMillis() < saved) {
                                                                            System.out.println("Time travelling, woo hoo!");
                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                            // Printed when the second fresh read equals saved,
                                                                            // that is, both fall in one millisecond.
                                                                            System.out.println("Time stood still!");
                                                                        }
                                                                        else {
                                                                            // The fallback when the second read is later than
                                                                            // saved.
                                                                            System.out.println("Ok, time still moving forward");
                                                                        }
                                                                    }

                                                                            /**
                                                                             * The same wrap-and-throw as throwFailure with the
                                                                             * caught variable named ex; its behavior is
                                                                             * unchanged.
                                                                             */
                                                                            public void throwWrapped1() {
                                                                                try {
                                                                                    throw new Exception("Failed");
                                                                                } catch(Exception ex) {
                                                                                    // Passing ex as the cause keeps the original message
                                                                                    // and stack trace reachable through getCause().
                                                                                    throw new RuntimeException(ex);
                                                                                }
                                                                            }

                                                                                    /**
                                                                                     * A final saved reading followed by separate reads
                                                                                     * for each test, so one call can see up to three
                                                                                     * distinct clock values.
                                                                                     */
                                                                                    public void checkClock2() {
                                                                                        final long saved = System.currentTimeMillis();
                                                                                        // Example: saved 7000 and this read 6999 after a
                                                                                        // clock adjustment selects the first message.
                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                            System.out.println("Time stood still!");
                                                                                        }
                                                                                        else {
                                                                                            System.out.println("Ok, time still moving forward");
                                                                                        }
                                                                                    }

                                                                                            /**
                                                                                             * Every call throws a RuntimeException wrapping an
                                                                                             * Exception with message Failed.
                                                                                             */
                                                                                            public void throwWrapped2() {
                                                                                                try {
                                                                                                    // The checked Exception exists only to be caught on
                                                                                                    // the next line; it never leaves the method
                                                                                                    // unwrapped.
                                                                                                    throw new Exception("Failed");
                                                                                                } catch(Exception ex) {
                                                                                                    throw new RuntimeException(ex);
                                                                                                }
                                                                                            }

                                                                                                    /**
                                                                                                     * The same check as checkClock1; the printed line
                                                                                                     * depends only on the three clock reads.
                                                                                                     */
                                                                                                    public void checkClock3() {
                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                        // A reading equal to saved is not below it, so
                                                                                                        // control goes on to the equality test with another
                                                                                                        // read.
                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                            System.out.println("Time stood still!");
                                                                                                        }
                                                                                                        else {
                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                        }
                                                                                                    }

                                                                                                            /**
                                                                                                             * Returns the current instant as a new Date, like
                                                                                                             * the get*Date methods.
                                                                                                             */
                                                                                                            public Date currentDate1() {
                                                                                                                return new Date();
                                                                                                            }

                                                                                                                    /**
                                                                                                                     * The same final-reading clock check; messages go to
                                                                                                                     * standard output and nothing is returned.
                                                                                                                     */
                                                                                                                    public void checkClock4() {
                                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                                        // Only a backward clock step between the saved read
                                                                                                                        // and this read makes the condition true.
                                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                                            System.out.println("Time stood still!");
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                                        }
                                                                                                                    }

                                                                                                                            /**
                                                                                                                             * Wraps and rethrows like throwWrapped1; callers
                                                                                                                             * need no throws declaration because
                                                                                                                             * RuntimeException is unchecked.
                                                                                                                             */
                                                                                                                            public void throwWrapped3() {
                                                                                                                                try {
                                                                                                                                    throw new Exception("Failed");
                                                                                                                                } catch(Exception ex) {
                                                                                                                                    // The outgoing exception's message is
                                                                                                                                    // java.lang.Exception: Failed, taken from the
                                                                                                                                    // cause's toString().
                                                                                                                                    throw new RuntimeException(ex);
                                                                                                                                }
                                                                                                                            }

                                                                                                                                    /**
                                                                                                                                     * A fresh mutable Date on every call; changing it
                                                                                                                                     * does not affect later calls.
                                                                                                                                     */
                                                                                                                                    public Date currentDate2() {
                                                                                                                                        return new Date();
                                                                                                                                    }

                                                                                                                                            /**
                                                                                                                                             * Throws on every call; code expecting a normal
                                                                                                                                             * return must catch RuntimeException.
                                                                                                                                             */
                                                                                                                                            public void throwWrapped4() {
                                                                                                                                                try {
                                                                                                                                                    throw new Exception("Failed");
                                                                                                                                                } catch(Exception ex) {
                                                                                                                                                    // The cause is an Exception that is not a
                                                                                                                                                    // RuntimeException, so instanceof checks on
                                                                                                                                                    // getCause() can tell it apart from the wrapper.
                                                                                                                                                    throw new RuntimeException(ex);
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                                    /**
                                                                                                                                                     * Same as the other throwWrapped methods; the
                                                                                                                                                     * cause's stack trace starts in this method.
                                                                                                                                                     */
                                                                                                                                                    public void throwWrapped5() {
                                                                                                                                                        try {
                                                                                                                                                            throw new Exception("Failed");
                                                                                                                                                        } catch(Exception ex) {
                                                                                                                                                            throw new RuntimeException(ex);
                                                                                                                                                        }
                                                                                                                                                    }

                                                                                                                                                            /**
                                                                                                                                                             * Current time as a new Date; two results differ by
                                                                                                                                                             * the milliseconds elapsed between the calls,
                                                                                                                                                             * barring clock changes.
                                                                                                                                                             */
                                                                                                                                                            public Date currentDate3() {
                                                                                                                                                                return new Date();
                                                                                                                                                            }

                                                                                                                                                                    /**
                                                                                                                                                                     * The same three-way comparison; saved is local, so
                                                                                                                                                                     * concurrent calls each use their own reading.
                                                                                                                                                                     */
                                                                                                                                                                    public void checkClock5() {
                                                                                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                                                                                        // Example: saved 100, then a read of 90 after the
                                                                                                                                                                        // clock is set back prints the first message.
                                                                                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                            // Needs a second read equal to saved; a first read
                                                                                                                                                                            // equal to saved alone does not select this branch.
                                                                                                                                                                            System.out.println("Time stood still!");
                                                                                                                                                                        }
                                                                                                                                                                        else {
                                                                                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                                                                                        }
                                                                                                                                                                    }

                                                                                                                                                                            /**
                                                                                                                                                                             * Allocates a Date for the moment of the call and
                                                                                                                                                                             * keeps no reference to it.
                                                                                                                                                                             */
                                                                                                                                                                            public Date currentDate4() {
                                                                                                                                                                                return new Date();
                                                                                                                                                                            }

                                                                                                                                                                                    /**
                                                                                                                                                                                     * The same behavior as currentDate4; a new object is
                                                                                                                                                                                     * returned each time.
                                                                                                                                                                                     */
                                                                                                                                                                                    public Date currentDate5() {
                                                                                                                                                                                        return new Date();
                                                                                                                                                                                    }

                                                                                                                                                                                            /**
                                                                                                                                                                                             * The clock check again: one saved read, then a
                                                                                                                                                                                             * fresh read for each comparison.
                                                                                                                                                                                             */
                                                                                                                                                                                            public void checkClock6() {
                                                                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                                                                    // Printed only after a backward change of the wall
                                                                                                                                                                                                    // clock between the two reads.
                                                                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                                                                }
                                                                                                                                                                                                else {
                                                                                                                                                                                                    // Printed when the second fresh read is past saved,
                                                                                                                                                                                                    // for example saved 500 and second read 502.
                                                                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                                                                }
                                                                                                                                                                                            }

                                                                                                                                                                                                    /**
                                                                                                                                                                                                     * Converts a checked Exception into an unchecked one
                                                                                                                                                                                                     * and throws it on every call.
                                                                                                                                                                                                     */
                                                                                                                                                                                                    public void throwWrapped6() {
                                                                                                                                                                                                        try {
                                                                                                                                                                                                            throw new Exception("Failed");
                                                                                                                                                                                                        } catch(Exception ex) {
                                                                                                                                                                                                            // Wrapping rather than rethrowing ex directly is
                                                                                                                                                                                                            // what lets the method compile without a throws
                                                                                                                                                                                                            // clause.
                                                                                                                                                                                                            throw new RuntimeException(ex);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }

                                                                                                                                                                                                            /**
                                                                                                                                                                                                             * The seventh checkClock copy, with the same three
                                                                                                                                                                                                             * outcomes and one line printed per call.
                                                                                                                                                                                                             */
                                                                                                                                                                                                            public void checkClock7() {
                                                                                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                                                                                // Each condition reads the clock again instead of
                                                                                                                                                                                                                // reusing one value, so the two tests can see
                                                                                                                                                                                                                // different times.
                                                                                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                                                                                }
                                                                                                                                                                                                                else {
                                                                                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }

                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                     * Returns now as a new Date; the caller owns the
                                                                                                                                                                                                                     * result.
                                                                                                                                                                                                                     */
                                                                                                                                                                                                                    public Date currentDate6() {
                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                    }

                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                             * Same as currentDate6; results of successive calls
                                                                                                                                                                                                                             * are equal or later unless the clock was set back.
                                                                                                                                                                                                                             */
                                                                                                                                                                                                                            public Date currentDate7() {
                                                                                                                                                                                                                                return new Date();
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                     * A fresh Date per call; for a result d, d.getTime()
                                                                                                                                                                                                                                     * gives the epoch milliseconds read at the call.
                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                    public Date currentDate8() {
                                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                             * The last checkClock copy: a saved final reading
                                                                                                                                                                                                                                             * compared with fresh reads, printing exactly one
                                                                                                                                                                                                                                             * message.
                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                            public void checkClock8() {
                                                                                                                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                                                                                                                // True only when the clock went backwards after
                                                                                                                                                                                                                                                // saved was read.
                                                                                                                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                                                                                                    // True when the second read repeats saved, for
                                                                                                                                                                                                                                                    // example both reads returning 1234.
                                                                                                                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                else {
                                                                                                                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                     * The current instant as a new Date, like the other
                                                                                                                                                                                                                                                     * currentDate methods.
                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                    public Date currentDate9() {
                                                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                             * Also a new Date per call; nothing is cached
                                                                                                                                                                                                                                                             * between calls.
                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                            public Date currentDate10() {
                                                                                                                                                                                                                                                                return new Date();
                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                     * Ten empty iterations, like spinLoop; the comment
                                                                                                                                                                                                                                                                     * inside is the loop's only content.
                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                    public void spinTenTimes1() {
                                                                                                                                                                                                                                                                        // The loop ends when i reaches 10, after the body
                                                                                                                                                                                                                                                                        // has run for i = 0 through 9.
                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                             * Same fixed ten-step empty loop with no effect
                                                                                                                                                                                                                                                                             * outside the method.
                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                            public void spinTenTimes2() {
                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                     * Returns after ten iterations; it never throws and
                                                                                                                                                                                                                                                                                     * never prints.
                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                    public void spinTenTimes3() {
                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                             * The loop counter is local, so concurrent calls do
                                                                                                                                                                                                                                                                                             * not share it.
                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                            public void spinTenTimes4() {
                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                                     * Ten empty passes, then return; changing the bound
                                                                                                                                                                                                                                                                                                     * affects only this method.
                                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                                    public void spinTenTimes5() {
                                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                                             * Identical to spinTenTimes1, a bounded loop that
                                                                                                                                                                                                                                                                                                             * always finishes.
                                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                                            public void spinTenTimes6() {
                                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                                                     * Runs i from 0 to 9 with no body statements.
                                                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                                                    public void spinTenTimes7() {
                                                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                                                             * The last loop method, again exactly ten empty
                                                                                                                                                                                                                                                                                                                             * iterations before returning.
                                                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                                                            public void spinTenTimes8() {
                                                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
}
