/*
 * Holds independent demonstration methods that share no state and never call one another, so they
 * may run in any order. Ten static methods write a fixed greeting to standard output and ignore
 * their argument array. Nine instance methods sample the wall clock and report how later readings
 * compare with the first. Nine others always end by throwing an unchecked exception, six return a
 * new Date, and six run an empty counted loop.
 */
package unnamed;

import java.util.Date;

public class DemoUtils14 {
  /**
   * The args array is never read, so null or empty input gives the same single line of output.
   */
  public static void printHelloFirst(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSecond(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThird(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFourth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFifth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSixth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeventh(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloEighth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloNinth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTenth(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each condition calls currentTimeMillis afresh, so the equality test compares a later reading
   * than the first test did. With startTime 1000, a first reading of 1000 and a second of 1001,
   * neither earlier branch matches and the forward-moving message is printed.
   */
  public void checkClockFirst() {
    long startTime = System.currentTimeMillis();
    // Wall-clock time can be set back by the system, so a reading below startTime is possible and
    // selects this branch.
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The checked Exception is thrown and caught inside the method, then rethrown as the cause of a
   * RuntimeException. Callers need no throws clause and receive an unchecked exception whose
   * getCause carries the message Failed.
   */
  public void failFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Each call allocates a new Date holding the current time to the millisecond, so callers may
   * mutate the result without affecting other calls.
   */
  public Date currentDate() {
    return new Date();
  }

  /**
   * Same three-way comparison as checkClockFirst, with a fresh clock read in each condition.
   */
  public void checkClockSecond() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockThird() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFourth() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFifth() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Behaves the same as currentDate; each call still yields a separate Date object.
   */
  public Date currentDateCopy() {
    return new Date();
  }

  public void checkClockSixth() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockSeventh() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failThird() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void failFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void failFifth() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void failSixth() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void checkClockEighth() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failSeventh() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void failEighth() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public Date currentDateThird() {
    return new Date();
  }

  public Date currentDateFourth() {
    return new Date();
  }

  public Date currentDateFifth() {
    return new Date();
  }

  public void failNinth() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public Date currentDateSixth() {
    return new Date();
  }

  public void checkClockNinth() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts index from 0 to 9 with an empty body, so the method has no side effect and returns
   * after ten iterations.
   */
  public void spinLoopFirst() {
    for (int index = 0; index < 10; index++) {}
  }

  public void spinLoopSecond() {
    for (int index = 0; index < 10; index++) {}
  }

  public void spinLoopThird() {
    for (int index = 0; index < 10; index++) {}
  }

  public void spinLoopFourth() {
    for (int index = 0; index < 10; index++) {}
  }

  public void spinLoopFifth() {
    for (int index = 0; index < 10; index++) {}
  }

  /**
   * Same ten-iteration empty loop as the other spin methods; index is local and discarded on
   * return.
   */
  public void spinLoopSixth() {
    for (int index = 0; index < 10; index++) {}
  }
}
