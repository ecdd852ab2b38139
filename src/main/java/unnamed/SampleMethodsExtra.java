/*
 * Gathers independent methods in five shapes. They are a static greeting printer, a factory for a
 * new Date at the current instant, a method that throws a checked exception and rethrows it
 * wrapped in an unchecked one, a three-way comparison of wall-clock readings that prints its
 * verdict, and an empty ten-step loop. Bodies with the same name stem are identical, and none
 * depends on another method or on any field. Results and output depend only on the system clock
 * and on standard output, so calls can be made in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Has no state of its own: with no fields and no declared constructor, any instance behaves like
 * any other. The static methods need no instance at all.
 */
public class SampleMethodsExtra {
    /**
     * Writes the single line "Hello" to System.out and returns. args is never read, so null, an
     * empty array or a long array all produce that same one line.
     */
    public static void printHello1(String[] args) {
        // println appends the platform line separator, so the output ends with that system's line
        // break.
        System.out.println("Hello");
    }

            /**
             * Same body as printHello1. Being static, it is reached as
             * SampleMethodsExtra.printHello2(...) with no object.
             */
            public static void printHello2(String[] args) {
                // One greeting per call. Nothing reports whether the write reached the console,
                // since PrintStream sets an internal error flag instead of throwing.
                System.out.println("Hello");
            }

                    /**
                     * Another identical greeting printer. Its parameter exists only in the
                     * signature and does not affect behavior.
                     */
                    public static void printHello3(String[] args) {
                        // The same fixed text on every call, with no formatting applied and
                        // nothing taken from args.
                        System.out.println("Hello");
                    }

                            /**
                             * Prints "Hello" exactly once. For example, two calls in a row produce
                             * two separate lines.
                             */
                            public static void printHello4(String[] args) {
                                // The stream is looked up through System.out at call time, so it
                                // reflects any System.setOut made before the call.
                                System.out.println("Hello");
                            }

                                    /**
                                     * Same as printHello1. Passing null for args is allowed
                                     * because the array is never dereferenced.
                                     */
                                    public static void printHello5(String[] args) {
                                        System.out.println("Hello");
                                    }

                                            /**
                                             * Identical greeting printer. Calling System.setOut
                                             * before this method sends the line to the new stream.
                                             */
                                            public static void printHello6(String[] args) {
                                                System.out.println("Hello");
                                            }

                                                    /**
                                                     * Another copy: static, void, args unused, one line
                                                     * of output.
                                                     */
                                                    public static void printHello7(String[] args) {
                                                        System.out.println("Hello");
                                                    }

                                                            /**
                                                             * Last greeting printer here, behaving the same as
                                                             * printHello1.
                                                             */
                                                            public static void printHello8(String[] args) {
                                                                // The only statement in the method, so its output is
                                                                // the method's whole effect.
                                                                System.out.println("Hello");
                                                            }

                                                                    /**
                                                                     * Prints which way the wall clock appeared to move,
                                                                     * using a saved reading and one or two fresh ones.
                                                                     * It reads no input and returns nothing, so the
                                                                     * printed line is its only result.
                                                                     */
                                                                    public void checkClock1() {
                                                                        // The first of up to three System.currentTimeMillis
                                                                        // calls. Its value is milliseconds since the epoch.
                                                                        final long saved = System.currentTimeMillis();
                                                                        // A second reading below saved means the clock went
                                                                        // backward, for example saved 8000 and then 7995
                                                                        // after the system time was set back. Only this line
                                                                        // prints in that case.
                                                                        if (System.currentTimeMillis() < saved) {
                                                                            System.out.println("Time travelling, woo hoo!");
                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                            // Reached only when the second reading was not below
                                                                            // saved. A third reading is taken and must equal
                                                                            // saved. Example: 8000, 8000, 8000.
                                                                            System.out.println("Time stood still!");
                                                                        }
                                                                        else {
                                                                            // Printed when the third reading differs from saved.
                                                                            // Example: 8000, 8000, 8001, when the millisecond
                                                                            // ticked over between reads.
                                                                            System.out.println("Ok, time still moving forward");
                                                                        }
                                                                    }

                                                                            /**
                                                                             * Same logic as checkClock1. Exactly one of the
                                                                             * three lines is printed on every call.
                                                                             */
                                                                            public void checkClock2() {
                                                                                // Kept final so both comparisons below measure
                                                                                // against this one starting value.
                                                                                final long saved = System.currentTimeMillis();
                                                                                // Example: saved 50 and a second read of 49 take
                                                                                // this branch, and no third reading is made.
                                                                                if (System.currentTimeMillis() < saved) {
                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                    // Example: 50, 50, 50 take this branch.
                                                                                    System.out.println("Time stood still!");
                                                                                }
                                                                                else {
                                                                                    // Example: 50, 51, 52 take this branch, since the
                                                                                    // third read 52 is not equal to 50.
                                                                                    System.out.println("Ok, time still moving forward");
                                                                                }
                                                                            }

                                                                                    /**
                                                                                     * Returns a new Date holding the time read when the
                                                                                     * object is built. Every call allocates a fresh
                                                                                     * object, so callers never share one.
                                                                                     */
                                                                                    public Date currentDate1() {
                                                                                        // Date is mutable. A caller that changes its copy
                                                                                        // with setTime leaves later results of this method
                                                                                        // unaffected.
                                                                                        return new Date();
                                                                                    }

                                                                                            /**
                                                                                             * Same as currentDate1. Two calls within one
                                                                                             * millisecond give objects that are equal by equals
                                                                                             * but different by ==.
                                                                                             */
                                                                                            public Date currentDate2() {
                                                                                                // new Date() reads System.currentTimeMillis, so the
                                                                                                // result has millisecond resolution.
                                                                                                return new Date();
                                                                                            }

                                                                                                    /**
                                                                                                     * Copy of checkClock1's three-way check. The outcome
                                                                                                     * depends only on the timing between successive
                                                                                                     * clock reads.
                                                                                                     */
                                                                                                    public void checkClock3() {
                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                        // Taken only when time went backward between the
                                                                                                        // first two reads. Example: 1200, then 1100.
                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                            // Requires a third read equal to saved. Example:
                                                                                                            // 1200, 1200, 1200.
                                                                                                            System.out.println("Time stood still!");
                                                                                                        }
                                                                                                        else {
                                                                                                            // Any other sequence lands here. Example: 1200,
                                                                                                            // 1250, 1300.
                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                        }
                                                                                                    }

                                                                                                            /**
                                                                                                             * Another fresh-Date factory. The result follows the
                                                                                                             * wall clock, so it moves with any change to the
                                                                                                             * system time.
                                                                                                             */
                                                                                                            public Date currentDate3() {
                                                                                                                // The constructor takes no input and has no error
                                                                                                                // path, so a non-null Date is always returned.
                                                                                                                return new Date();
                                                                                                            }

                                                                                                                    /**
                                                                                                                     * Identical clock check. It takes two readings when
                                                                                                                     * the first branch fires and three otherwise.
                                                                                                                     */
                                                                                                                    public void checkClock4() {
                                                                                                                        final long saved = System.currentTimeMillis();
                                                                                                                        // Only two reads have been made at this point, and a
                                                                                                                        // true result ends the comparisons.
                                                                                                                        if (System.currentTimeMillis() < saved) {
                                                                                                                            System.out.println("Time travelling, woo hoo!");
                                                                                                                        } else if (System.currentTimeMillis() == saved) {
                                                                                                                            // The third read happens here. Example: 600, 600,
                                                                                                                            // 600 print this line.
                                                                                                                            System.out.println("Time stood still!");
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            // Example: 600, 600, 602 print this line.
                                                                                                                            System.out.println("Ok, time still moving forward");
                                                                                                                        }
                                                                                                                    }

                                                                                                                            /**
                                                                                                                             * Another copy of the clock check. Its only side
                                                                                                                             * effect is one line written to standard output.
                                                                                                                             */
                                                                                                                            public void checkClock5() {
                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                // False whenever the clock stood still or advanced.
                                                                                                                                // Example: saved 10 and a second read of 10.
                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                    // True for example for 10, 10, 10.
                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                }
                                                                                                                                else {
                                                                                                                                    // True for example for 10, 11, 11, since the third
                                                                                                                                    // read 11 is not equal to 10.
                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                }
                                                                                                                            }

                                                                                                                                    /**
                                                                                                                                     * Same as currentDate1: a new Date for the current
                                                                                                                                     * instant, never null.
                                                                                                                                     */
                                                                                                                                    public Date currentDate4() {
                                                                                                                                        // toString on the result formats in the default time
                                                                                                                                        // zone, but the stored milliseconds are independent
                                                                                                                                        // of any zone.
                                                                                                                                        return new Date();
                                                                                                                                    }

                                                                                                                                            /**
                                                                                                                                             * Never returns normally: each call throws a
                                                                                                                                             * RuntimeException. The method therefore needs no
                                                                                                                                             * throws clause, and callers are not forced to
                                                                                                                                             * handle a checked exception.
                                                                                                                                             */
                                                                                                                                            public void throwWrapped1() {
                                                                                                                                                try {
                                                                                                                                                    // The checked Exception with message "Failed" is
                                                                                                                                                    // thrown on every call, so the catch block below
                                                                                                                                                    // always runs.
                                                                                                                                                    throw new Exception("Failed");
                                                                                                                                                } catch(Exception ex) {
                                                                                                                                                    // The Exception is passed as the cause, so
                                                                                                                                                    // getCause() returns it. The wrapper's own message
                                                                                                                                                    // becomes the cause's toString,
                                                                                                                                                    // "java.lang.Exception: Failed".
                                                                                                                                                    throw new RuntimeException(ex);
                                                                                                                                                }
                                                                                                                                            }

                                                                                                                                                    /**
                                                                                                                                                     * Another copy of currentDate1. The caller owns the
                                                                                                                                                     * returned Date and may modify it.
                                                                                                                                                     */
                                                                                                                                                    public Date currentDate5() {
                                                                                                                                                        // getTime() on the result gives the stored count.
                                                                                                                                                        // Example: a Date built one second after another is
                                                                                                                                                        // 1000 larger if the clock did not jump.
                                                                                                                                                        return new Date();
                                                                                                                                                    }

                                                                                                                                                            /**
                                                                                                                                                             * Identical fresh-Date factory. It reads no field,
                                                                                                                                                             * so its result depends only on when it is called.
                                                                                                                                                             */
                                                                                                                                                            public Date currentDate6() {
                                                                                                                                                                return new Date();
                                                                                                                                                            }

                                                                                                                                                                    /**
                                                                                                                                                                     * Same as throwWrapped1. Code following a call to it
                                                                                                                                                                     * in the caller runs only if the RuntimeException is
                                                                                                                                                                     * caught there.
                                                                                                                                                                     */
                                                                                                                                                                    public void throwWrapped2() {
                                                                                                                                                                        try {
                                                                                                                                                                            // Constructing the Exception here captures the stack
                                                                                                                                                                            // trace at this point, and that trace stays
                                                                                                                                                                            // reachable through the wrapper's cause.
                                                                                                                                                                            throw new Exception("Failed");
                                                                                                                                                                        } catch(Exception ex) {
                                                                                                                                                                            // The only exit from the method, since the catch
                                                                                                                                                                            // always runs.
                                                                                                                                                                            throw new RuntimeException(ex);
                                                                                                                                                                        }
                                                                                                                                                                    }

                                                                                                                                                                            /**
                                                                                                                                                                             * Returns a new Date for the current time. Like the
                                                                                                                                                                             * other currentDate methods, it has no parameters to
                                                                                                                                                                             * validate.
                                                                                                                                                                             */
                                                                                                                                                                            public Date currentDate7() {
                                                                                                                                                                                // The returned object is not cached, so the next
                                                                                                                                                                                // call builds another one.
                                                                                                                                                                                return new Date();
                                                                                                                                                                            }

                                                                                                                                                                                    /**
                                                                                                                                                                                     * Same as currentDate1. Successive calls return
                                                                                                                                                                                     * non-decreasing times only while the system clock
                                                                                                                                                                                     * is not set back.
                                                                                                                                                                                     */
                                                                                                                                                                                    public Date currentDate8() {
                                                                                                                                                                                        return new Date();
                                                                                                                                                                                    }

                                                                                                                                                                                            /**
                                                                                                                                                                                             * Another copy of the throw-and-wrap method. A catch
                                                                                                                                                                                             * for RuntimeException or Exception stops what it
                                                                                                                                                                                             * throws.
                                                                                                                                                                                             */
                                                                                                                                                                                            public void throwWrapped3() {
                                                                                                                                                                                                try {
                                                                                                                                                                                                    throw new Exception("Failed");
                                                                                                                                                                                                } catch(Exception ex) {
                                                                                                                                                                                                    // Wrapping leaves a two-level chain: the
                                                                                                                                                                                                    // RuntimeException, then the Exception, which has no
                                                                                                                                                                                                    // cause of its own.
                                                                                                                                                                                                    throw new RuntimeException(ex);
                                                                                                                                                                                                }
                                                                                                                                                                                            }

                                                                                                                                                                                                    /**
                                                                                                                                                                                                     * Identical to throwWrapped1. Catching the result
                                                                                                                                                                                                     * and calling getCause().getMessage() yields
                                                                                                                                                                                                     * "Failed".
                                                                                                                                                                                                     */
                                                                                                                                                                                                    public void throwWrapped4() {
                                                                                                                                                                                                        try {
                                                                                                                                                                                                            // Thrown inside the try, so it never leaves the
                                                                                                                                                                                                            // method in its checked form.
                                                                                                                                                                                                            throw new Exception("Failed");
                                                                                                                                                                                                        } catch(Exception ex) {
                                                                                                                                                                                                            throw new RuntimeException(ex);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }

                                                                                                                                                                                                            /**
                                                                                                                                                                                                             * Another fresh-Date factory. Each call allocates,
                                                                                                                                                                                                             * so calling it in a loop creates one object per
                                                                                                                                                                                                             * pass.
                                                                                                                                                                                                             */
                                                                                                                                                                                                            public Date currentDate9() {
                                                                                                                                                                                                                return new Date();
                                                                                                                                                                                                            }

                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                     * Same unconditional throw as throwWrapped1. Its
                                                                                                                                                                                                                     * void result is never observed, because no path
                                                                                                                                                                                                                     * returns.
                                                                                                                                                                                                                     */
                                                                                                                                                                                                                    public void throwWrapped5() {
                                                                                                                                                                                                                        try {
                                                                                                                                                                                                                            throw new Exception("Failed");
                                                                                                                                                                                                                        } catch(Exception ex) {
                                                                                                                                                                                                                            // getMessage() on this wrapper returns
                                                                                                                                                                                                                            // "java.lang.Exception: Failed", built from the
                                                                                                                                                                                                                            // cause's toString.
                                                                                                                                                                                                                            throw new RuntimeException(ex);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }

                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                             * Last copy of the clock check here. Its logic and
                                                                                                                                                                                                                             * messages match checkClock1.
                                                                                                                                                                                                                             */
                                                                                                                                                                                                                            public void checkClock6() {
                                                                                                                                                                                                                                final long saved = System.currentTimeMillis();
                                                                                                                                                                                                                                // Example: saved 900 and a second read of 850 print
                                                                                                                                                                                                                                // the backward message.
                                                                                                                                                                                                                                if (System.currentTimeMillis() < saved) {
                                                                                                                                                                                                                                    System.out.println("Time travelling, woo hoo!");
                                                                                                                                                                                                                                } else if (System.currentTimeMillis() == saved) {
                                                                                                                                                                                                                                    // Example: 900, 900, 900 print this line.
                                                                                                                                                                                                                                    System.out.println("Time stood still!");
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                else {
                                                                                                                                                                                                                                    // Example: 900, 900, 901 print this line.
                                                                                                                                                                                                                                    System.out.println("Ok, time still moving forward");
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                     * Same as currentDate1. A new Date is created on
                                                                                                                                                                                                                                     * every call.
                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                    public Date currentDate10() {
                                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                             * Last throw-and-wrap copy. It behaves the same as
                                                                                                                                                                                                                                             * throwWrapped1 and never returns.
                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                            public void throwWrapped6() {
                                                                                                                                                                                                                                                try {
                                                                                                                                                                                                                                                    // The Exception carries the message "Failed" and no
                                                                                                                                                                                                                                                    // cause.
                                                                                                                                                                                                                                                    throw new Exception("Failed");
                                                                                                                                                                                                                                                } catch(Exception ex) {
                                                                                                                                                                                                                                                    // Throwing the wrapper is the only way out of the
                                                                                                                                                                                                                                                    // method.
                                                                                                                                                                                                                                                    throw new RuntimeException(ex);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                     * Another copy of currentDate1. The returned object
                                                                                                                                                                                                                                                     * reflects the instant of construction, not the
                                                                                                                                                                                                                                                     * instant it is later read.
                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                    public Date currentDate11() {
                                                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                             * Identical fresh-Date factory. With no fields
                                                                                                                                                                                                                                                             * involved, its results are independent of any
                                                                                                                                                                                                                                                             * earlier call.
                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                            public Date currentDate12() {
                                                                                                                                                                                                                                                                return new Date();
                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                     * Last of the Date factories here, the same as
                                                                                                                                                                                                                                                                     * currentDate1.
                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                    public Date currentDate13() {
                                                                                                                                                                                                                                                                        return new Date();
                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                             * Runs an empty loop with i from 0 through 9 and
                                                                                                                                                                                                                                                                             * returns. It writes no output, returns nothing and
                                                                                                                                                                                                                                                                             * touches no field, so a call has no observable
                                                                                                                                                                                                                                                                             * effect.
                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                            public void spinTenTimes1() {
                                                                                                                                                                                                                                                                                // The test i<10 fails when i becomes 10, so the body
                                                                                                                                                                                                                                                                                // runs exactly ten times. i is local to the for
                                                                                                                                                                                                                                                                                // statement.
                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                     * Same empty ten-step loop. It neither sleeps nor
                                                                                                                                                                                                                                                                                     * yields, so it does not wait for any set length of
                                                                                                                                                                                                                                                                                     * time.
                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                    public void spinTenTimes2() {
                                                                                                                                                                                                                                                                                        // Each pass only compares and increments i. Nothing
                                                                                                                                                                                                                                                                                        // inside the braces runs.
                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                             * Copy of spinTenTimes1. With i confined to 0..10,
                                                                                                                                                                                                                                                                                             * the counter cannot overflow.
                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                            public void spinTenTimes3() {
                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                                     * Same loop. Changing the literal 10 changes the
                                                                                                                                                                                                                                                                                                     * count; for example, 4 would run i through 0, 1, 2,
                                                                                                                                                                                                                                                                                                     * 3.
                                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                                    public void spinTenTimes4() {
                                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                                             * Another identical empty loop, with no parameter to
                                                                                                                                                                                                                                                                                                             * vary the number of passes.
                                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                                            public void spinTenTimes5() {
                                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                                                    /**
                                                                                                                                                                                                                                                                                                                     * Same as spinTenTimes1. Calling it leaves all
                                                                                                                                                                                                                                                                                                                     * program state as it was.
                                                                                                                                                                                                                                                                                                                     */
                                                                                                                                                                                                                                                                                                                    public void spinTenTimes6() {
                                                                                                                                                                                                                                                                                                                        for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                            // spin spin spin
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }

                                                                                                                                                                                                                                                                                                                            /**
                                                                                                                                                                                                                                                                                                                             * Last empty loop in this class, matching
                                                                                                                                                                                                                                                                                                                             * spinTenTimes1.
                                                                                                                                                                                                                                                                                                                             */
                                                                                                                                                                                                                                                                                                                            public void spinTenTimes7() {
                                                                                                                                                                                                                                                                                                                                // The post-increment i++ runs after each empty pass,
                                                                                                                                                                                                                                                                                                                                // before the next i<10 test.
                                                                                                                                                                                                                                                                                                                                for (int i=0;i<10;i++) {
                                                                                                                                                                                                                                                                                                                                    // spin spin spin
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                                                                                                                    }
