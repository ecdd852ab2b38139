/*
 * Collects independent demo methods: static ones that print a fixed greeting, instance ones that
 * return a new Date for the current moment, ones that read the system clock repeatedly and print
 * one of three messages, ones that always throw an unchecked exception wrapping a checked one, and
 * ones that run an empty ten-step loop. No fields are declared, so the methods share no state and
 * can be called in any order. Each method's effect is limited to console output, a returned Date
 * or a thrown exception.
 */
package unnamed;

import java.util.Date;

public class DateTimeDemo {

    /**
     * The args parameter is never read, so null or an empty array works the same; println writes
     * "Hello" plus the line separator to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Being static, this can be called without creating a DateTimeDemo instance.
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds since the epoch, so
     * two calls yield distinct objects whose values may differ.
     */
    public Date getDate1() {
        Date currentDate = new Date();
        return currentDate;
    }

    public Date getDate2() {
        Date dt = new Date();
        return dt;
    }

    public Date getDate3() {
        Date dt = new Date();
        return dt;
    }

    public Date getDate4() {
        Date dt = new Date();
        return dt;
    }

    /**
     * Because the Date is new each time, a caller that changes it with setTime leaves later
     * results unaffected.
     */
    public Date getDate5() {
        Date dt = new Date();
        return dt;
    }

    public void checkClockOrder1() {
        // startTime is the only saved reading; each condition below calls currentTimeMillis again
        // rather than reusing one later value.
        long startTime = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backwards, so this branch is
        // reachable after a clock change.
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            // Runs whenever the second reading was not below startTime and the third differs from
            // it, including a third reading below startTime.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure1() {
    try {
        // Throwing inside the try guarantees the catch below runs on every call.
        throw new Exception("Failed");
    } catch (Exception e) {
        // Wrapping in RuntimeException removes the need for a throws clause; the original
        // exception with message "Failed" is kept as the cause.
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

    public Date getDate6() {
        Date dt = new Date();
        return dt;
    }

    public void throwFailure3() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    }

    public void checkClockOrder3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder4() {
        long startTime = System.currentTimeMillis();
        // Every message is printed with println, so exactly one line is written per call.
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    }

    public void throwFailure5() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    }

    /**
     * No path returns normally; a caller must catch RuntimeException to continue.
     */
    public void throwFailure6() {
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

    /**
     * Returns the moment of this call, not of object creation, since nothing is cached.
     */
    public Date getDate7() {
        Date dt = new Date();
        return dt;
    }

    public void checkClockOrder6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder8() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == startTime){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate8() {
        Date dt = new Date();
        return dt;
    }

    public void countLoop1() {
        // The empty body means n only counts from 0 to 9, and the method returns with no output
        // and no change to any state.
        for (int n = 0; n < 10; n++){

        }
    }

    public void countLoop2() {
        for (int n = 0; n < 10; n++){

        }
    }

    public void countLoop3() {
        for (int n = 0; n < 10; n++){

        }
    }

    public void countLoop4() {
        for (int n = 0; n < 10; n++){

        }
    }

    public void countLoop5() {
        for (int n = 0; n < 10; n++){

        }
    }

    /**
     * Like the other loop methods, it finishes after ten iterations and produces no result.
     */
    public void countLoop6() {
        for (int n = 0; n < 10; n++){

        }
    }
}
