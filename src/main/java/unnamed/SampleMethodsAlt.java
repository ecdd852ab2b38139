/*
 * Collects independent methods in five repeated shapes. They print a fixed greeting to standard
 * output, return a new Date for the current moment, throw a checked exception and rethrow it
 * wrapped in an unchecked one, compare successive wall-clock readings and print which case held,
 * and run an empty ten-step loop. Methods that share a name stem differ only in their numeric
 * suffix, and their bodies are identical. No method reads or writes a field or calls another
 * method of the class, so there is no shared state and no required call order.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no fields or constructors, so every instance is interchangeable. The instance methods
 * below behave the same whichever object they are called on.
 */
public class SampleMethodsAlt {
    /**
     * Never reads args, so null, an empty array or any contents give the same result: one line
     * "Hello" on System.out, ended by the platform line separator.
     */
    public static void printHello1(String[] args) {
        // Writes to the process-wide System.out stream, so this line can interleave with output
        // from any other code writing there.
        System.out.println("Hello");
    }

            /**
             * Behaves exactly like printHello1. Because args is never dereferenced, a null
             * argument does not throw.
             */
            public static void printHello2(String[] args) {
                // Each call prints exactly one line, so three calls yield three "Hello" lines.
                System.out.println("Hello");
            }

                    /**
                     * Same body as printHello1 and printHello2. Its only effect is one greeting
                     * line on standard output, and it returns nothing the caller can check.
                     */
                    public static void printHello3(String[] args) {
                        // If System.out has been replaced through System.setOut, the greeting goes
                        // to that replacement stream instead.
                        System.out.println("Hello");
                    }

                            /**
                             * Another identical greeting printer. Its static void signature with a
                             * String[] parameter has the shape of a main method, yet it ignores
                             * every argument passed.
                             */
                            public static void printHello4(String[] args) {
                                System.out.println("Hello");
                            }

                                    /**
                                     * Prints "Hello" once per call regardless of args. For
                                     * example, printHello5(new String[]{"x", "y"}) outputs the
                                     * same single line as printHello5(null).
                                     */
                                    public static void printHello5(String[] args) {
                                        System.out.println("Hello");
                                    }

                                            /**
                                             * Static and stateless like the other printHello
                                             * methods, so it is called through the class without
                                             * creating an instance.
                                             */
                                            public static void printHello6(String[] args) {
                                                // System.out is a PrintStream, which records write
                                                // failures in an internal flag instead of throwing,
                                                // so this call gives the caller no failure signal.
                                                System.out.println("Hello");
                                            }

                                            /**
                                             * Creates a new Date on every call, holding the
                                             * wall-clock time at construction. Two calls give
                                             * distinct objects even when their millisecond values
                                             * match.
                                             */
                                            public Date currentDate1() {
                                                // Date is mutable, so returning a fresh object means
                                                // a caller that calls setTime on its copy cannot
                                                // affect the result of any later call.
                                                return new Date();
                                            }

                                                    /**
                                                     * Identical to the other printHello methods: one
                                                     * "Hello" line, args unused, no return value.
                                                     */
                                                    public static void printHello7(String[] args) {
                                                        System.out.println("Hello");
                                                    }

                                                    /**
                                                     * Never completes normally: each call ends by
                                                     * throwing a RuntimeException. The method therefore
                                                     * needs no throws clause, and callers are not forced
                                                     * to catch anything.
                                                     */
                                                    public void throwWrapped1() {
                                                        try {
                                                            // This checked Exception is thrown unconditionally,
                                                            // so control always reaches the catch block below.
                                                            throw new Exception("Failed");
                                                        } catch(Exception ex) {
                                                            // The Exception becomes the cause, so getCause()
                                                            // returns it with message "Failed". The wrapper's
                                                            // own message is the cause's toString,
                                                            // "java.lang.Exception: Failed".
                                                            throw new RuntimeException(ex);
                                                        }
                                                    }

                                                            /**
                                                             * Another copy of the greeting printer. A null or
                                                             * empty args has no effect on the output.
                                                             */
                                                            public static void printHello8(String[] args) {
                                                                System.out.println("Hello");
                                                            }

                                                            /**
                                                             * Same as throwWrapped1. Statements that follow a
                                                             * call to it in the caller run only if the caller
                                                             * catches the RuntimeException.
                                                             */
                                                            public void throwWrapped2() {
                                                                try {
                                                                    // The catch clause names Exception, so it catches
                                                                    // this throw. The try block holds no other statement
                                                                    // that could fail first.
                                                                    throw new Exception("Failed");
                                                                } catch(Exception ex) {
                                                                    // Rethrowing as a RuntimeException turns the checked
                                                                    // failure into an unchecked one. The inner
                                                                    // Exception's stack trace stays reachable through
                                                                    // getCause().
                                                                    throw new RuntimeException(ex);
                                                                }
                                                            }

                                                            /**
                                                             * Returns a fresh Date for the current instant. The
                                                             * value follows the wall clock, so it can jump if
                                                             * the system time is changed between calls.
                                                             */
                                                            public Date currentDate2() {
                                                                // new Date() takes its value from
                                                                // System.currentTimeMillis, so the result has
                                                                // millisecond resolution.
                                                                return new Date();
                                                            }

                                                                    /**
                                                                     * Takes up to three readings of the wall clock and
                                                                     * prints one of three messages describing how the
                                                                     * clock moved. It uses no argument or field, so the
                                                                     * printed line depends only on timing.
                                                                     */
                                                                    public void checkClock1() {
                                                                        // saved holds the first reading. Each condition
                                                                        // below takes its own fresh reading instead of
                                                                        // reusing a single second value.
                                                                        final long saved = System.currentTimeMillis();
                                                                        // True only if the wall clock went backward between
                                                                        // the first two reads, as when the system time is
                                                                        // set back. Example: saved 5000 and a second read of
                                                                        // 4990.
                                                                        if (System.currentTimeMillis() < saved) {
                                                                            System.out.println("Time travelling, woo hoo!");
                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                            // Reached when the second read was not below saved
                                                                            // and a third read equals it. Example: reads 5000,
                                                                            // 5000, 5000, all within one millisecond, which is
                                                                            // common because the reads are back to back.
                                                                            System.out.println("Time stood still!");
                                                                        }
                                                                        else {
                                                                            // Reached whenever neither test held. Example: reads
                                                                            // 5000, 5000, 5001, where the clock ticked between
                                                                            // the second and third reads.
                                                                            System.out.println("Ok, time still moving forward");
                                                                        }
                                                                    }

            /**
             * Like currentDate1, builds and returns a new Date. The caller owns the result, and it
             * is never null.
             */
            public Date currentDate3() {
                // The Date constructor used here takes no input and has no failure path, so this
                // method always returns a value.
                return new Date();
            }

                                                                            /**
                                                                             * Same three-way clock comparison as checkClock1.
                                                                             * Exactly one of the three lines is printed per
                                                                             * call.
                                                                             */
                                                                            public void checkClock2() {
                                                                                // The first reading, kept final so each later
                                                                                // comparison measures against the same starting
                                                                                // instant.
                                                                                final long saved = System.currentTimeMillis();
                                                                                // A backward step between reads selects this branch
                                                                                // and skips the two below. Example: saved 1000, then
                                                                                // 998.
                                                                                if (System.currentTimeMillis() < saved) {
                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                    // Both later reads must avoid the first branch and
                                                                                    // the third must match saved here. Example: 1000,
                                                                                    // 1000, 1000.
                                                                                    System.out.println("Time stood still!");
                                                                                }
                                                                                else {
                                                                                    // Taken for any other sequence. Example: 1000, 1001,
                                                                                    // 1002, when time advanced before the second read.
                                                                                    System.out.println("Ok, time still moving forward");
                                                                                }
                                                                            }

                                                                            /**
                                                                             * Always throws a RuntimeException wrapping an
                                                                             * Exception with message "Failed". There is no
                                                                             * return path, so its void result is never observed.
                                                                             */
                                                                            public void throwWrapped3() {
                                                                                try {
                                                                                    // Constructing the Exception records its stack trace
                                                                                    // at this point, and the wrapper later carries it as
                                                                                    // its cause.
                                                                                    throw new Exception("Failed");
                                                                                } catch(Exception ex) {
                                                                                    // The catch always runs, so this throw is the
                                                                                    // method's only exit.
                                                                                    throw new RuntimeException(ex);
                                                                                }
                                                                            }

                                                                                    /**
                                                                                     * Another copy of throwWrapped1. A caller can catch
                                                                                     * the RuntimeException and call
                                                                                     * getCause().getMessage() to get "Failed".
                                                                                     */
                                                                                    public void throwWrapped4() {
                                                                                        try {
                                                                                            throw new Exception("Failed");
                                                                                        } catch(Exception ex) {
                                                                                            // Passing ex to the constructor keeps the chain one
                                                                                            // level deep: the outer RuntimeException has the
                                                                                            // Exception as its cause, and that Exception has no
                                                                                            // cause.
                                                                                            throw new RuntimeException(ex);
                                                                                        }
                                                                                    }

                                                                                            /**
                                                                                             * Prints a single line chosen by comparing a saved
                                                                                             * clock reading against one or two later readings.
                                                                                             * The result can differ from call to call.
                                                                                             */
                                                                                            public void checkClock3() {
                                                                                                // Milliseconds since the epoch, taken once and
                                                                                                // reused by both comparisons.
                                                                                                final long saved = System.currentTimeMillis();
                                                                                                // Compared with a second reading. Example: saved
                                                                                                // 7000 and a reading of 6999 after a clock
                                                                                                // adjustment print the backward message.
                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                    // Uses a third reading, not the second. Example:
                                                                                                    // 7000, 7000, 7000 prints here.
                                                                                                    System.out.println("Time stood still!");
                                                                                                }
                                                                                                else {
                                                                                                    // Covers every remaining sequence. Example: 7000,
                                                                                                    // 7000, 7002.
                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                }
                                                                                            }

                                                                                                    /**
                                                                                                     * Same logic as checkClock1. It writes to System.out
                                                                                                     * and returns nothing, so the outcome can be seen
                                                                                                     * only in the output.
                                                                                                     */
                                                                                                    public void checkClock4() {
                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                        // Only a decreasing clock makes this true.
                                                                                                        // currentTimeMillis follows the system wall clock,
                                                                                                        // which can be set back.
                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                            // Equality here needs the third read to land in the
                                                                                                            // same millisecond as the first.
                                                                                                            System.out.println("Time stood still!");
                                                                                                        }
                                                                                                        else {
                                                                                                            // Any third read different from saved ends here.
                                                                                                            // Example: reads 42, 42, 43.
                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                        }
                                                                                                    }

                                                                                                            /**
                                                                                                             * Returns a new Date set to the time of
                                                                                                             * construction. Calls made in the same millisecond
                                                                                                             * give equal but distinct objects, so equals is true
                                                                                                             * while == is false.
                                                                                                             */
                                                                                                            public Date currentDate4() {
                                                                                                                // getTime() on the result gives the stored
                                                                                                                // millisecond count. Example: a Date built one
                                                                                                                // second after another is 1000 larger if the clock
                                                                                                                // did not jump.
                                                                                                                return new Date();
                                                                                                            }

                                                                                                                    /**
                                                                                                                     * Same unconditional throw-and-wrap as
                                                                                                                     * throwWrapped1. A catch clause for Exception or
                                                                                                                     * RuntimeException stops what it throws.
                                                                                                                     */
                                                                                                                    public void throwWrapped5() {
                                                                                                                        try {
                                                                                                                            throw new Exception("Failed");
                                                                                                                        } catch(Exception ex) {
                                                                                                                            // The wrapper's getMessage() returns
                                                                                                                            // "java.lang.Exception: Failed", built from the
                                                                                                                            // cause's toString.
                                                                                                                            throw new RuntimeException(ex);
                                                                                                                        }
                                                                                                                    }

                                                                                                                            /**
                                                                                                                             * Another copy of the three-way clock check. Each
                                                                                                                             * branch prints a fixed line, and no value is
                                                                                                                             * returned.
                                                                                                                             */
                                                                                                                            public void checkClock5() {
                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                // Example: saved 100 and a second read of 99 select
                                                                                                                                // this first branch.
                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                    // Example: reads 100, 100, 100 select this branch.
                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                }
                                                                                                                                else {
                                                                                                                                    // Example: reads 100, 100, 101 or 100, 105, 106
                                                                                                                                    // select this branch, since the third read is not
                                                                                                                                    // equal to 100.
                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                }
                                                                                                                            }

                                                                                                                                    /**
                                                                                                                                     * Same as checkClock1. The conditions are tested in
                                                                                                                                     * order, so exactly one line prints per call.
                                                                                                                                     */
                                                                                                                                    public void checkClock6() {
                                                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                                                        // Compares a fresh reading against saved. This is
                                                                                                                                        // false whenever the clock stayed put or advanced.
                                                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                                                            // Tested only after the first test failed, and it
                                                                                                                                            // takes its own reading.
                                                                                                                                            System.out.println("Time stood still!");
                                                                                                                                        }
                                                                                                                                        else {
                                                                                                                                            // The fallback line, printed when the third reading
                                                                                                                                            // is not equal to saved.
                                                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                                                        }
                                                                                                                                    }

                                                                                                                                            /**
                                                                                                                                             * Repeats checkClock1's logic unchanged. It takes
                                                                                                                                             * two clock reads or three, depending on which
                                                                                                                                             * branch is reached.
                                                                                                                                             */
                                                                                                                                            public void checkClock7() {
                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                // If this is true, only two readings are taken in
                                                                                                                                                // total.
                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                    // Reaching this test costs a third reading.
                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                }
                                                                                                                                                else {
                                                                                                                                                    // Printed when the third reading differs from saved.
                                                                                                                                                    // Example: 2000, 2000, 2001.
                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                                    /**
                                                                                                                                                     * Copy of the clock check. It has no input and
                                                                                                                                                     * always prints exactly one of three fixed lines.
                                                                                                                                                     */
                                                                                                                                                    public void checkClock8() {
                                                                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                                                                        // Backward case. Example: saved 300, then 250.
                                                                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                            // Unchanged case. Example: 300, 300, 300.
                                                                                                                                                            System.out.println("Time stood still!");
                                                                                                                                                        }
                                                                                                                                                        else {
                                                                                                                                                            // Forward case. Example: 300, 300, 301.
                                                                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                                                                        }
                                                                                                                                                    }

                                                                                                                                                            /**
                                                                                                                                                             * Last copy of the clock check in this class,
                                                                                                                                                             * behaving the same as checkClock1.
                                                                                                                                                             */
                                                                                                                                                            public void checkClock9() {
                                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                    // Needs the third read to equal the first. Example:
                                                                                                                                                                    // 9, 9, 9.
                                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                                }
                                                                                                                                                                else {
                                                                                                                                                                    // Otherwise this line prints. Example: 9, 10, 10,
                                                                                                                                                                    // where the second read 10 is not below 9 and the
                                                                                                                                                                    // third read 10 is not equal to 9.
                                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                                }
                                                                                                                                                            }

                                                                                                                                                            /**
                                                                                                                                                             * Another fresh-Date factory like currentDate1. The
                                                                                                                                                             * returned object is not shared with any other
                                                                                                                                                             * caller.
                                                                                                                                                             */
                                                                                                                                                            public Date currentDate5() {
                                                                                                                                                                // The value's toString formats in the default time
                                                                                                                                                                // zone, but the stored milliseconds are independent
                                                                                                                                                                // of any zone.
                                                                                                                                                                return new Date();
                                                                                                                                                            }

                                                                                                                                                                    /**
                                                                                                                                                                     * Counts i from 0 to 9 with an empty body and then
                                                                                                                                                                     * returns. It has no output, no return value and
                                                                                                                                                                     * touches no field, so a call has no observable
                                                                                                                                                                     * effect.
                                                                                                                                                                     */
                                                                                                                                                                    public void spinTenTimes1() {
                                                                                                                                                                        // The test i<10 fails when i reaches 10, so the body
                                                                                                                                                                        // runs ten times. i is local to the loop and gone
                                                                                                                                                                        // afterward.
                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                            // spin spin spin
                                                                                                                                                                        }
                                                                                                                                                                    }

                                                                                                                                                                            /**
                                                                                                                                                                             * Same empty ten-step loop as spinTenTimes1. It
                                                                                                                                                                             * takes no count parameter, so the number of
                                                                                                                                                                             * iterations is always ten.
                                                                                                                                                                             */
                                                                                                                                                                            public void spinTenTimes2() {
                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                }
                                                                                                                                                                            }

                                                                                                                                                                                    /**
                                                                                                                                                                                     * Identical empty loop. It does not sleep or yield,
                                                                                                                                                                                     * so it does not wait for any set length of time.
                                                                                                                                                                                     */
                                                                                                                                                                                    public void spinTenTimes3() {
                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                        }
                                                                                                                                                                                    }

                                                                                                                                                                                            /**
                                                                                                                                                                                             * Another copy of the empty loop. It cannot throw,
                                                                                                                                                                                             * since int arithmetic on 0..10 stays far from
                                                                                                                                                                                             * overflow.
                                                                                                                                                                                             */
                                                                                                                                                                                            public void spinTenTimes4() {
                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                }
                                                                                                                                                                                            }

                                                                                                                                                                                                    /**
                                                                                                                                                                                                     * Same loop. i starts at 0 and increments by one, so
                                                                                                                                                                                                     * the values 0, 1, ..., 9 pass the test.
                                                                                                                                                                                                     */
                                                                                                                                                                                                    public void spinTenTimes5() {
                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }

                                                                                                                                                                                                            /**
                                                                                                                                                                                                             * Copy of spinTenTimes1, with no effect outside its
                                                                                                                                                                                                             * own local variable.
                                                                                                                                                                                                             */
                                                                                                                                                                                                            public void spinTenTimes6() {
                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }

                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                     * Same empty loop. Changing the literal 10 changes
                                                                                                                                                                                                                     * the iteration count; for example, 3 would run i
                                                                                                                                                                                                                     * through 0, 1, 2.
                                                                                                                                                                                                                     */
                                                                                                                                                                                                                    public void spinTenTimes7() {
                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }

                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                             * Empty ten-step loop like the others. It returns
                                                                                                                                                                                                                             * void and reads no state.
                                                                                                                                                                                                                             */
                                                                                                                                                                                                                            public void spinTenTimes8() {
                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                     * Another identical loop. Calling it any number of
                                                                                                                                                                                                                                     * times leaves the program state as it was.
                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                    public void spinTenTimes9() {
                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                             * Same behavior as spinTenTimes1. The comment inside
                                                                                                                                                                                                                                             * the loop is the body's only content.
                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                            public void spinTenTimes10() {
                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                     * Identical empty loop. The loop variable is an int
                                                                                                                                                                                                                                                     * declared in the for header, so it is not visible
                                                                                                                                                                                                                                                     * after the closing brace.
                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                    public void spinTenTimes11() {
                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                             * Another copy. The post-increment i++ runs after
                                                                                                                                                                                                                                                             * each pass through the body, before the next i<10
                                                                                                                                                                                                                                                             * test.
                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                            public void spinTenTimes12() {
                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                     * Last of the empty loops in this class, the same as
                                                                                                                                                                                                                                                                     * spinTenTimes1.
                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                    public void spinTenTimes13() {
                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                            }
