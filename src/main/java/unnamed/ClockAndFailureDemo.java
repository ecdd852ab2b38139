/*
 * Groups small standalone routines copied under numbered names: greeting printers that ignore
 * their arguments, factories for the current time as a Date, methods that always end by throwing
 * an unchecked exception, clock probes that compare successive millisecond readings, and empty
 * counting loops. The class has no fields, so the methods share no state and can be called in any
 * order.
 */
package unnamed;

import java.util.Date;

public class ClockAndFailureDemo {

  /**
   * args is never read, so passing null or an empty array prints the same single line.
   */
  public static void sayHi1(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHi2(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHi3(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHi4(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHi5(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHi6(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call allocates a new Date holding the wall-clock time of the call, in milliseconds since
   * the epoch.
   */
  public Date newDate1() {
    return new Date();
  }

  /**
   * Never returns normally: every call ends in a RuntimeException whose cause carries the message
   * Failed.
   */
  public void failRuntime1() {
    try {
      // The checked Exception is thrown and caught in the same method, so it leaves only as a
      // RuntimeException and callers need no throws clause; the original stays reachable through
      // getCause().
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date newDate2() {
    return new Date();
  }

  public void failRuntime2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the clock up to three times, and each branch compares a fresh reading against start
   * rather than one shared sample.
   */
  public void checkClock1() {
    long start = System.currentTimeMillis();
    // currentTimeMillis follows the system wall clock, which can be set backwards, so this branch
    // can run even though it normally is not taken.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failRuntime3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Repeats checkClock1 exactly, including its separate clock readings.
   */
  public void checkClock2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date newDate3() {
    return new Date();
  }

  public void failRuntime4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date newDate4() {
    return new Date();
  }

  public void failRuntime5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failRuntime6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-reading comparison as checkClock1.
   */
  public void checkClock6() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date newDate5() {
    return new Date();
  }

  public void failRuntime7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock7() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock8() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failRuntime8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Two back-to-back calls can return equal Dates, since the resolution is one millisecond.
   */
  public Date newDate6() {
    return new Date();
  }

  public Date newDate7() {
    return new Date();
  }

  /**
   * Repeats the wrap-and-throw of failRuntime1 and never returns normally.
   */
  public void failRuntime9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failRuntime10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date newDate8() {
    return new Date();
  }

  public void checkClock9() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClock10() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The loop body is empty and i is local, so the method has no observable effect and the JIT may
   * remove the loop entirely.
   */
  public void spinTen1() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTen2() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTen3() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTen4() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTen5() {
    for (int i = 0; i < 10; i++) {}
  }

  /**
   * Same empty ten-step loop as spinTen1.
   */
  public void spinTen6() {
    for (int i = 0; i < 10; i++) {}
  }
}
