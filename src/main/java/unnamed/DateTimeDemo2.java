/*
 * Holds independent demo methods with no shared fields and no required call order. They print a
 * greeting, hand back the current Date, rethrow a checked exception as an unchecked one, compare
 * wall-clock readings taken at different moments, or count to ten with an empty loop. Methods with
 * the same base name behave the same whatever their number, so a change to one does not carry over
 * to the others.
 */
package unnamed;

import java.util.Date;

public class DateTimeDemo2 {

    /**
     * Ignores its argument array, so null is accepted, and prints Hello followed by a line break.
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
     * Same output as the other printHello methods.
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Allocates a new Date set to the current time on every call. Callers may modify the result
     * without affecting later results.
     */
    public Date currentDate1() {
        Date date = new Date();
        return date;
    }

    /**
     * The try block always throws, so control always reaches the catch. The method therefore never
     * returns normally and always throws a RuntimeException wrapping the Failed exception.
     */
    public void failWithException1() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * The start is read once, but each condition below reads the clock again, so the two
     * comparisons can see different times.
     */
    public void checkClockDirection1() {
        long startTime = System.currentTimeMillis();

        // True only if the wall clock was set back between the two readings.
        if (System.currentTimeMillis()<startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==startTime){
            System.out.println("Time stood still!");

        }else{
            // Covers any later reading, including the case where the first condition saw no
            // change.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        Date date = new Date();
        return date;
    }

    public Date currentDate3() {
        Date date = new Date();
        return date;
    }

    public Date currentDate4() {
        Date date = new Date();
        return date;
    }

    public Date currentDate5() {
        Date date = new Date();
        return date;
    }

    /**
     * Behaves like failWithException1, and the caught exception survives as the cause.
     */
    public void failWithException2() {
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

    public void failWithException3() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void failWithException4() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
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
     * One of several identical factories for the current Date.
     */
    public Date currentDate8() {
        Date date = new Date();
        return date;
    }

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

    /**
     * Same comparison logic as checkClockDirection1, including its repeated clock reads.
     */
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

    public void failWithException5() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate9() {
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

    /**
     * Same result as the other currentDate methods: a new Date for the current time.
     */
    public Date currentDate11() {
        Date date = new Date();
        return date;
    }

    public Date currentDate10() {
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

    public void failWithException6() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws, so code after a call to it in the same block never runs.
     */
    public void failWithException7() {
        try{
            throw new Exception("Failed");
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 through 9 with an empty body. The counter lives outside the loop and ends at
     * 10.
     */
    public void spinLoop1() {
        int i;
        for (i=0; i<10; i++){
            // do nothing
        }
    }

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

    /**
     * Same ten empty iterations, using l as the counter.
     */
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

    /**
     * Ten empty iterations with no side effects and no return value.
     */
    public void spinLoop7() {
        int o;
        for (o=0; o<10; o++){
            // do nothing
        }
    }
}
