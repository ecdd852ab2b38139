/*
 * Groups stateless sample methods that print a fixed greeting, throw a wrapped exception, build a
 * Date for the current time, compare successive clock readings, or run an empty counting loop. The
 * class holds no fields, so instances share nothing and the methods can be called in any order.
 * Several methods repeat the same body under different names.
 */
package unnamed;

public class DummyWorkload {
    /**
     * The args array is never read, so null or empty input changes nothing; the method just writes
     * the greeting line to standard output.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }
    public static void greetOnce(String[] args) {
        System.out.println("Hello");
    }
    public static void greetTwice(String[] args) {
        System.out.println("Hello");
    }
    public static void greetLoudly(String[] args) {
        System.out.println("Hello");
    }
    public static void greetQuietly(String[] args) {
        System.out.println("Hello");
    }
    public static void greetFriend(String[] args) {
        System.out.println("Hello");
    }
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }
    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }
    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }
    /**
     * The checked Exception is caught at once and rethrown wrapped in a RuntimeException, so the
     * method needs no throws clause and every call ends abruptly; callers can reach the message
     * "Failed" through getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns a new Date set to the current wall-clock time in milliseconds, so two calls within
     * the same millisecond give equal but distinct objects.
     */
    public java.util.Date makeDate() {
        return new java.util.Date();
    }
    public void checkClock() {
        // The start reading is compared against fresh clock reads below; because currentTimeMillis
        // follows the wall clock, a clock adjustment can make a later read smaller and reach the
        // first branch.
        long start = System.currentTimeMillis();
        // Each condition takes its own clock reading: with start 1000, a first read of 1000 fails
        // this test, and if the second read is 1001 the equality test also fails, so the last
        // message prints even though the clock had not moved at the first check.
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockAgain() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public java.util.Date makeDateOnce() {
        return new java.util.Date();
    }
    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date makeDateTwice() {
        return new java.util.Date();
    }
    public java.util.Date makeDateThrice() {
        return new java.util.Date();
    }
    public void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date makeDateLater() {
        return new java.util.Date();
    }
    public void checkClockOnce() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockTwice() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockThrice() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * The loop counts i from 0 to 9 with an empty body and changes no state, so its only effect is
     * the time spent; the other spin methods behave the same way.
     */
    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public java.util.Date makeDateEarlier() {
        return new java.util.Date();
    }
    public void checkClockLater() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public java.util.Date makeDateNow() {
        return new java.util.Date();
    }
    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinLater() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinEarlier() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinFast() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public void spinSlow() {
        for (int i = 0; i < 10; i++) {
        }
    }
    public java.util.Date makeDateStamp() {
        return new java.util.Date();
    }
    public java.util.Date makeDateFresh() {
        return new java.util.Date();
    }
    /**
     * Like the other throwFailure methods, this one always throws a RuntimeException whose cause
     * is the checked Exception created inside the try.
     */
    public void throwFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockEarlier() {
        long start = System.currentTimeMillis();
        if ( System.currentTimeMillis() < start ) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == start ) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Despite its name, this builds a new Date for the current time rather than copying an
     * existing one.
     */
    public java.util.Date makeDateCopy() {
        return new java.util.Date();
    }
}
