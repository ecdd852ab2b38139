/*
 * Holds unrelated stand-alone instance and static methods that print fixed text, compare clock
 * readings, return the current date, throw a wrapped checked exception or run empty loops. No
 * fields are declared, so the methods share no state and can be called in any order. Each group of
 * similarly named methods repeats the same body under a different suffix, so a change to one copy
 * does not reach the others.
 */
package unnamed;

import java.util.Date;

public class DemoUtils18 {
    /**
     * The args array is never read, so any value, including null, gives the same output: the text
     * Hello and a line separator on standard output.
     */
    public static void printHello(String[] args){
        System.out.println("Hello");
    }

    /**
     * Prints exactly what printHello prints; the name does not change the output, and args is
     * unused here too.
     */
    public static void printHelloAgain(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloTwice(String[] args){
        System.out.println("Hello");
    }

    /**
     * The output matches printHello; no volume or formatting differs between these variants.
     */
    public static void printHelloLoud(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloQuiet(String[] args){
        System.out.println("Hello");
    }

    /**
     * Reads the wall clock up to three times and prints one of three messages; since
     * System.currentTimeMillis follows the system time, it can go backwards if that time is
     * adjusted between reads.
     */
    public void checkTimeDirection() {
        long ts = System.currentTimeMillis();
        // This comparison uses a second, fresh reading rather than a stored value, so this branch
        // is taken only if the clock moved back after ts was captured.
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            // A third reading decides this case; with ts = 1000, a second read of 1000 and a third
            // of 1001, neither earlier test holds and the forward message prints.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date on each call, set to the current time in milliseconds, so callers never
     * share one mutable Date.
     */
    public Date getCurrentDate() {
            return new Date();
        }

        /**
         * Never returns normally: the checked Exception is caught at once and rethrown inside an
         * unchecked RuntimeException.
         */
        public void throwFailure() {
            try {
                throw new Exception("Failed"); // wrap a checked exception
            } catch (Exception e) {
                // Wrapping lets the method compile without a throws clause, while the message
                // Failed stays reachable through getCause on the thrown RuntimeException.
                throw new RuntimeException(e);
            }
        }

    /**
     * Same behaviour as getCurrentDate: a fresh Date per call.
     */
    public Date getCurrentDateB() {
        return new Date();
    }

    /**
     * Throws the same wrapped exception as throwFailure; callers see a RuntimeException with a
     * cause.
     */
    public void throwFailureB() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats checkTimeDirection step for step, including its three separate clock reads.
     */
    public void checkTimeDirectionB() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void checkTimeDirectionC() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirectionD() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates its own Date at the moment of the call.
     */
    public Date getCurrentDateD() {
        return new Date();
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date getCurrentDateE() {
        return new Date();
    }

    public void throwFailureH() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureI() {
        try {
            throw new Exception("Failed"); // wrap a checked exception
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The message depends on three independent clock reads, exactly as in checkTimeDirection.
     */
    public void checkTimeDirectionE() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateF() {
        return new Date();
    }

        public void throwFailureJ() {
            try {
                throw new Exception("Failed"); // wrap a checked exception
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    public void checkTimeDirectionF() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

            public Date getCurrentDateG() {
                return new Date();
            }

                public Date getCurrentDateH() {
                    return new Date();
                }

        /**
         * Like the other throwFailure variants, this always ends by throwing a RuntimeException.
         */
        public void throwFailureK() {
            try {
                throw new Exception("Failed"); // wrap a checked exception
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    public void checkTimeDirectionG() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void throwFailureL() {
            try {
                throw new Exception("Failed"); // wrap a checked exception
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Counts i from 0 up to 9 with an empty body, then returns with no value, output or state
     * change.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopG() {
        // Runs the same ten empty iterations as spinLoop.
        for (int i = 0; i < 10; i++) {
        }
    }
}
