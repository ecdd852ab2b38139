/*
 * Groups small standalone routines: static methods that print Hello, and instance methods that
 * return a new Date, compare clock readings and print the outcome, throw a RuntimeException, or
 * run an empty loop. There are no fields, so no method shares state or depends on call order.
 * Methods within each group have identical bodies, so a note on one applies to the rest of its
 * group.
 */
package unnamed;

import java.util.Date;

public class ScratchHelper {
  /**
   * Ignores args, which may be null or empty, and prints one line to standard output.
   */
  public static void sayHello(String[] args) {
    System.out.println("Hello");
  }

  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  public static void welcome(String[] args) {
    System.out.println("Hello");
  }

  public static void announce(String[] args) {
    System.out.println("Hello");
  }

  public static void salute(String[] args) {
    System.out.println("Hello");
  }

  public static void hello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date from the current system time in milliseconds, so two calls can
   * differ, and a caller may change the result without affecting later calls.
   */
  public Date currentDate() {
    return new Date();
  }

  public Date nowDate() {
    return new Date();
  }

  public void checkClockFirst() {
    // Takes the first reading. Each comparison below takes a fresh reading, so the equality test
    // compares against a third reading, not the one used in the first test.
    long elapsedTime = System.currentTimeMillis();
    // This branch runs only if the system clock was set back between the reads; the next runs when
    // both reads fall in the same millisecond, and otherwise time moved forward.
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the checked Exception with message Failed is caught and rethrown as the cause
   * of an unchecked RuntimeException, so callers need no throws clause.
   */
  public void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Same behaviour as checkClockFirst; the output depends only on the clock readings.
   */
  public void checkClockSecond() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockThird() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public Date timestamp() {
    return new Date();
  }

  /**
   * Same as raiseFailure; getCause() on the thrown exception returns the inner Exception whose
   * message is Failed.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date todayDate() {
    return new Date();
  }

  public Date currentTime() {
    return new Date();
  }

  public Date dateSnapshot() {
    return new Date();
  }

  public void checkClockFourth() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public Date newDate() {
    return new Date();
  }

  public void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockFifth() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like the other failure methods, never returns normally.
   */
  public void explode() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void crash() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns a new Date for the current time, as currentDate does.
   */
  public Date freshDate() {
    return new Date();
  }

  public void checkClockSixth() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void abortRun() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void triggerFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failFast() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Same clock comparison as checkClockFirst, with the same separate readings.
   */
  public void checkClockSeventh() {
    long elapsedTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedTime) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == elapsedTime) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void signalError() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void breakRun() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void wrapFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Runs ten empty iterations and returns; it has no result and changes no state.
   */
  public void spinFirst() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinSecond() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinThird() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinFourth() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinFifth() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinSixth() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  public void spinSeventh() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }

  /**
   * Same empty ten-iteration loop as spinFirst.
   */
  public void spinEighth() {
    for (int i = 0; i < 10; i++) {
      // no-op
    }
  }
}
