/*
 * Groups small sample methods that share no state: greeting printers that write Hello and ignore
 * their arguments, clock checks that compare a stored reading with fresh ones and print which case
 * held, methods that raise a checked exception and rethrow it wrapped as unchecked, factories that
 * return a new Date of the current time, and loops with empty bodies. No method calls another, so
 * they can run in any order and any number of times.
 */
package unnamed;

import java.util.Date;

public class TimeAndErrorSamples {
    
    /**
     * Has the signature of a program entry point but another name, so the runtime will not start
     * here; args may be null or empty since it is never read.
     */
    public static void printGreetingFirst(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingThird(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingFifth(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingSixth(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingEighth(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingFourth(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingNinth(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingSeventh(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreetingSecond(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeFlowOne() {
        // Wall-clock millisecond reading; it can move backward if the system clock is reset, which
        // is the only way the first branch can run.
        long timeRef = System.currentTimeMillis();

        // Each test reads the clock again rather than reusing one value, so the branches see
        // different instants: with timeRef 1000, a read of 1000 here fails the less-than test, and
        // if the clock then ticks to 1001 the equality test below also fails and the else branch
        // prints.
        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    public void throwFailureOne() {
        try {
            // The checked exception is caught right away, so the method needs no throws clause;
            // callers always get a RuntimeException whose cause carries the message Failed.
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            // Wrapping keeps the original exception as the cause, so its stack trace and message
            // stay available through getCause.
            throw new RuntimeException(ex);
        }
        
    }
    
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDateOne() {
        // Captures the current time to the millisecond; each call returns a new mutable object, so
        // changes made by one caller do not reach another.
        Date date = new Date();
        return date;
    }
    
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Same three-way check as checkTimeFlowOne, with its own timeRef; calls do not affect one
     * another.
     */
    public void checkTimeFlowTwo() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateTwo() {
        Date date = new Date();
        return date;
    }
    
    public Date createDateThree() {
        Date date = new Date();
        return date;
    }

    public void checkTimeFlowThree() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkTimeFlowFour() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Like the other throwFailure methods, it never returns normally; code after a call to it in
     * the same block is never reached.
     */
    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        
    }
    
    public void checkTimeFlowFive() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date createDateFour() {
        Date date = new Date();
        return date;
    }

    public Date createDateFive() {
        Date date = new Date();
        return date;
    }
    
    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        
    }
    /**
     * Two calls in the same millisecond give equal but distinct Date objects: equals is true while
     * == is false.
     */
    public Date createDateSix() {
        Date date = new Date();
        return date;
    }
    
    public Date createDateSeven() {
        Date date = new Date();
        return date;
    }
    public void checkTimeFlowSix() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateEight() {
        Date date = new Date();
        return date;
    }
    public void checkTimeFlowSeven() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        
    }
    public Date createDateNine() {
        Date date = new Date();
        return date;
    }
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        
    }
    public Date createDateTen() {
        Date date = new Date();
        return date;
    }
  public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        }
        catch(Exception ex) {
            throw new RuntimeException(ex);
        }
        
    }
    public Date createDateEleven() {
        Date date = new Date();
        return date;
    }
    
    /**
     * Output depends on clock timing, so a check of what it prints cannot expect one fixed line.
     */
    public void checkTimeFlowEight() {
        long timeRef = System.currentTimeMillis();

        if(System.currentTimeMillis() < timeRef) {
                System.out.println("Time travelling, woo hoo!");
        }
        else  if(System.currentTimeMillis() == timeRef) {
                System.out.println("Time stood still!");
        }
        else {
                System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * The loop counts i from 0 to 9 with an empty body and no side effects, so the method does
     * nothing visible and returns after ten iterations.
     */
    public void spinLoopOne() {
        for(int i = 0; i < 10; i++) {
		
        }
    }
    
    public void spinLoopTwo() {
        for(int i = 0; i < 10; i++) {
		
        }
    }
    /**
     * Same empty ten-step loop; i is local, so nothing outlives the call.
     */
    public void spinLoopThree() {
        for(int i = 0; i < 10; i++) {
		
        }
    }
}
