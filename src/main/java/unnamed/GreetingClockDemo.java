/*
 * Groups demo methods that share no fields and need no call order. The static greeters each print
 * one line, Hello, to standard output. The Date getters each build a Date from the clock at the
 * moment of the call. The throw methods always raise a RuntimeException that wraps a checked
 * Exception with the message Failed. The clock checks take one millisecond reading, compare later
 * readings against it and print one of three lines, while the idle methods run an empty ten-step
 * loop.
 */
package unnamed;

import java.util.Date;

public class GreetingClockDemo {
  /**
   * Needs no instance, and each call prints exactly one line, so n calls give n lines of Hello.
   */
  public static void sayHelloWorld(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloAgain(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloTwice(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloHere(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloThere(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloNow(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloLoud(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Never returns normally: the checked Exception is caught at once and rethrown inside an
   * unchecked RuntimeException, so callers need no throws clause and can reach the Failed
   * exception through getCause.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call allocates a new Date holding the epoch milliseconds at construction, so a caller can
   * mutate the result without changing what later calls return.
   */
  public Date getCurrentDate() {
    return new Date();
  }
  /**
   * Two back-to-back calls may differ by a millisecond or more, since each one reads the clock
   * separately.
   */
  public Date getSystemDate() {
    return new Date();
  }
  public void checkClockDirection() {
    // This is the only stored reading; both conditions below compare fresh reads against it.
    long start = System.currentTimeMillis();
    // Each comparison reads the clock again.
    if (System.currentTimeMillis() < start) {
      // Reached only if the wall clock was set back after start was taken, since currentTimeMillis
      // follows system time changes.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      // Needs the first reread to be at least start and the second to equal it, e.g. start 1000,
      // reads 1000 and 1000, which is common when both reads fall within one millisecond.
      System.out.println("Time stood still!");
    } else {
      // E.g. start 1000, first reread 1000 (not less), second reread 1001 (not equal), so this
      // line prints.
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same wrap as throwFailure; a caller catching RuntimeException finds the Failed exception as
   * the cause.
   */
  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date getTodayDate() {
    return new Date();
  }
  public Date getNowDate() {
    return new Date();
  }
  public Date getLocalDate() {
    return new Date();
  }
  public Date getStartDate() {
    return new Date();
  }
  public void checkClockForward() {
    // Same three-way check as checkClockDirection; the printed line depends on timing, so repeated
    // calls can print different messages.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date getEndDate() {
    return new Date();
  }

  public void throwNested() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwChained() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date getRecentDate() {
    return new Date();
  }
  public void checkClockBackward() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockSteady() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwRethrown() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwTrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public Date getDefaultDate() {
    return new Date();
  }
  public void checkClockJump() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockTick() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockSkew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date getFreshDate() {
    return new Date();
  }
  public Date getLatestDate() {
    return new Date();
  }
  public void checkClockShift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockPulse() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkClockSync() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwBoxed() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public void idleFirst() {
    // Ten iterations with an empty body and no state change, so the call has no visible effect.
    for (int i = 0; i < 10; i++) {}
  }
  public void idleSecond() {
    for (int i = 0; i < 10; i++) {}
  }
  public void idleThird() {
    for (int i = 0; i < 10; i++) {}
  }
  public void idleFourth() {
    for (int i = 0; i < 10; i++) {}
  }
}
