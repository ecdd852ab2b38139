/*
 * Collects standalone demo methods that share no state and need no call order. Static methods
 * print a fixed greeting, other methods return a new Date for the current moment, and some wrap a
 * checked exception in an unchecked one. Others compare readings of the wall clock, and the rest
 * count to ten with an empty loop body. The numbered variants in each group behave identically, so
 * editing one leaves its siblings unchanged.
 */
package unnamed;

import java.util.Date;

public class ClockDemo6 {

    /**
     * The args array is never read, so a null or empty array makes no difference. Each call writes
     * the single line Hello to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical in behaviour to printHello1, and it also ignores args.
     */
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
     * Same fixed output as the other printHello methods, with no dependence on input.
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

    /**
     * Each call builds a fresh Date holding the current time, so the caller gets its own mutable
     * instance and changing it affects no later call.
     */
    public Date currentDate1() {
        Date date = new Date();
        return date;
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is an Exception with the message
     * Failed. Callers therefore need no throws clause and can reach the inner exception through
     * getCause.
     */
    public void failWithException1() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads System.currentTimeMillis up to three times: once as the start, and once more for each
     * comparison that is evaluated.
     */
    public void checkClockDirection1() {
        long startTime = System.currentTimeMillis();

        // Wall-clock time can step backwards when the system clock is adjusted, which is the only
        // way this branch runs.
        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            // Reached whenever the second reading is later than the start.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection2() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection3() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection4() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapping behaviour as failWithException1, with the original exception kept as the
     * cause.
     */
    public void failWithException2() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new instance per call, like every currentDate variant.
     */
    public Date currentDate2() {
        Date date = new Date();
        return date;
    }

    public Date currentDate3() {
        Date date = new Date();
        return date;
    }

    /**
     * Same three-way comparison as checkClockDirection1, with the same dependence on separate
     * clock readings.
     */
    public void checkClockDirection5() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection6() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection7() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate4() {
        Date date = new Date();
        return date;
    }

    public void checkClockDirection8() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException3() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        Date date = new Date();
        return date;
    }

    /**
     * Throws on every call, so any code after a call to it in the same block never runs.
     */
    public void failWithException4() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate6() {
        Date date = new Date();
        return date;
    }

    public Date currentDate7() {
        Date date = new Date();
        return date;
    }

    public void checkClockDirection9() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection10() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException5() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Within one millisecond both later readings usually equal the start, which prints the middle
     * message.
     */
    public void checkClockDirection11() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body and returns nothing. Because i is declared outside the
     * loop, it holds 10 when the loop exits.
     */
    public void spinLoop1() {
        int i;
        for (i=0; i<10; i++){
            // do nothing
        }
    }

    /**
     * Same ten empty iterations as spinLoop1, counted with j instead.
     */
    public void spinLoop2() {
        int j;
        for (j=0; j<10; j++){
            // do nothing
        }
    }

    public void spinLoop3() {
        int k;
        for (k=0; k<10; k++){
            // do nothing
        }
    }

    public void spinLoop4() {
        int l;
        for (l=0; l<10; l++){
            // do nothing
        }
    }

    public void spinLoop5() {
        int m;
        for (m=0; m<10; m++){
            // do nothing
        }
    }

    public void spinLoop6() {
        int n;
        for (n=0; n<10; n++){
            // do nothing
        }
    }

    public void spinLoop7() {
        int o;
        for (o=0; o<10; o++){
            // do nothing
        }
    }

    /**
     * Same empty ten-step count. The loop has no side effects and returns nothing.
     */
    public void spinLoop8() {
        int p;
        for (p=0; p<10; p++){
            // do nothing
        }
    }
}
