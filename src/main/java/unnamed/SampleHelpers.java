/*
 * Holds independent helpers with no shared state that repeat a few trivial behaviors under many
 * names: printing "Hello" to standard output, throwing a RuntimeException that wraps a checked
 * Exception, comparing successive System.currentTimeMillis readings, returning a new Date, and
 * running an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class SampleHelpers {
  /**
   * The args array is ignored, so null or empty input prints the same line.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }
  public void throwError() {
    // The checked Exception with message "Failed" is caught at once and rethrown as the cause of
    // an unchecked RuntimeException, so callers need no throws clause and every call throws.
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void checkTimeFlow() {
    // Each branch condition takes a fresh clock reading; readings within the same millisecond
    // print "Time stood still!", and a smaller value appears only if the wall clock moves backward
    // between calls.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
    else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
    else { System.out.println("Ok, time still moving forward"); }
  }
  /**
   * Each call returns a distinct Date set to the current time, so two results compare equal only
   * when taken in the same millisecond.
   */
  public Date currentDate() { return new Date(); }
  public Date nowDate() { return new Date(); }
  public void abort() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  /**
   * The loop body is empty; the method only counts i from 0 to 9 and has no visible effect.
   */
  public void waitTicks() { for (int i = 0; i < 10; i++) { } }

  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }
  public void throwFailure() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  /**
   * Same three-way clock check and messages as checkTimeFlow.
   */
  public void checkTimeDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
    else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
    else { System.out.println("Ok, time still moving forward"); }
  }
  public Date freshDate() { return new Date(); }
  public void stall() { for (int i = 0; i < 10; i++) { } }

  public static void sayHi(String[] args) {
    System.out.println("Hello");
  }
  public void raiseFailure() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void checkTimeOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
    else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
    else { System.out.println("Ok, time still moving forward"); }
  }
  public Date today() { return new Date(); }
  public void yieldLoop() { for (int i = 0; i < 10; i++) { } }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Like throwFailure, every call throws a RuntimeException whose cause has message "Failed".
   */
  public void crash() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void checkTimeSkew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
    else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
    else { System.out.println("Ok, time still moving forward"); }
  }
  public Date timestamp() { return new Date(); }
  public void spinWait() { for (int i = 0; i < 10; i++) { } }

  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }
  public void fail() {
    try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
  }
  public void checkTimeShift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
    else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
    else { System.out.println("Ok, time still moving forward"); }
  }
  public Date dateNow() { return new Date(); }
  public void idleLoop() { for (int i = 0; i < 10; i++) { } }

  public static void printHello(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Like the other Date helpers, returns a fresh mutable Date per call, so callers can change it
   * without affecting later results.
   */
  public Date localDate() { return new Date(); }
  public Date sysDate() { return new Date(); }
  public Date stampDate() { return new Date(); }
  public Date clockDate() { return new Date(); }
  public Date instantDate() { return new Date(); }
  public Date moment() { return new Date(); }
  public Date newDate() { return new Date(); }
  public Date createDate() { return new Date(); }
  public Date currentTimeDate() { return new Date(); }
  /**
   * Same empty ten-iteration loop as waitTicks; returns without effect.
   */
  public void pause() { for (int i = 0; i < 10; i++) { } }
  public void countToTen() { for (int i = 0; i < 10; i++) { } }
  public void loopTenTimes() { for (int i = 0; i < 10; i++) { } }
}
