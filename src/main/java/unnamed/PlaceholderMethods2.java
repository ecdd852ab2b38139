package unnamed;

import java.util.Date;

/**
 * Methods come in groups of identical copies, so changing one copy leaves its siblings behaving as
 * before.
 */
public class PlaceholderMethods2 {

    /**
     * The args array is never read, so null or empty arrays print the same line.
     */
    public static void printGreeting1(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting6(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting7(String[] args) {

        System.out.println("Hello");
    }

    public static void printGreeting8(String[] args) {

        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date, so a caller that mutates the returned object never changes
     * another caller's copy.
     */
    public Date getCurrentDate1() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public Date getCurrentDate2() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    /**
     * Reads the wall clock three times, so each branch compares a fresh sample against the first
     * one rather than one shared second value.
     */
    public void checkTimeDirection1() {
        long currentTime = System.currentTimeMillis(); // Get the current time
        // System.currentTimeMillis follows the system clock, which can be set back, so this branch
        // is reachable.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            // At millisecond resolution two quick reads can return the same value, so this message
            // is an ordinary outcome.
            System.out.println("Time stood still!");
        } else {
            // Reached when the second read was not earlier and the third read differs from the
            // first.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate3() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    /**
     * Never returns normally; every call ends in an unchecked exception.
     */
    public void throwFailure1() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the checked exception as the cause, so callers can still reach the
            // "Failed" message through getCause().
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate4() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public void throwFailure2() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection2() {
        long currentTime = System.currentTimeMillis(); // Get the current time
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection3() {
        long currentTime = System.currentTimeMillis(); // Get the current time
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection4() {
        long currentTime = System.currentTimeMillis(); // Get the current time
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public Date getCurrentDate6() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public void throwFailure4() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate7() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public void throwFailure6() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate8() {
        Date date = new Date(); // Get the current date
        return date; // Returning the current date
    }

    public void throwFailure8() {
        try {
            // Make some fail exception to be caught and thrown
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection5() {
        long currentTime = System.currentTimeMillis(); // Get the current time
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The empty body runs ten iterations with no observable effect and gives no dependable delay.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
