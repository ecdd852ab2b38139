/*
 * Holds independent fixed-behavior methods with no fields, so call order does not matter. The
 * sayHello methods print Hello and never read args. The checkTimeFlow methods compare repeated
 * wall-clock reads and print one of three messages. The throwWrappedFailure methods always end in
 * a RuntimeException wrapping a checked one, the currentDate methods return a new Date, and the
 * countToTen methods loop ten times with an empty body.
 */
package unnamed;

import java.util.Date;

public class SampleTasks {
  /**
   * args is ignored, so any array, including null, gives the same output.
   */
  public static void sayHelloOne(String args[]) {
    System.out.println("Hello");
  }

  public static void sayHelloTwo(String args[]) {
    System.out.println("Hello");
  }

  public static void sayHelloThree(String args[]) {
    System.out.println("Hello");
  }

  public static void sayHelloFour(String args[]) {
    System.out.println("Hello");
  }

  public static void sayHelloFive(String args[]) {
    System.out.println("Hello");
  }

  public static void sayHelloSix(String args[]) {
    System.out.println("Hello");
  }

  /**
   * The start time and each comparison use separate currentTimeMillis calls. Trace: start 500,
   * first test reads 500 (not less), second reads 500 (equal), so it prints the stood-still
   * message; if the second test reads 501, the forward message prints instead.
   */
  public void checkTimeFlow1() {
    long startTime = System.currentTimeMillis();
    // Reached only if the wall clock is set back between reads, since currentTimeMillis is not
    // monotonic.
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeFlow2() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * A new Date per call, set to the current time at millisecond precision.
   */
  public Date currentDate1() {
    return new Date();
  }

  /**
   * The checked Exception is caught straight away and rethrown as unchecked, so the method
   * declares no throws clause and never returns normally.
   */
  public void throwWrappedFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // The original exception is kept as the cause, so its message Failed and stack trace stay
      // reachable through getCause().
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-read logic; the printed message reflects the clock at each read, not one snapshot.
   */
  public void checkTimeFlow3() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate2() {
    return new Date();
  }

  public void checkTimeFlow4() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call yields its own Date, so changing one result does not affect others.
   */
  public Date currentDate3() {
    return new Date();
  }

  public void checkTimeFlow5() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeFlow6() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like the other wrapping methods, every call throws a RuntimeException caused by an Exception
   * with message Failed.
   */
  public void throwWrappedFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate4() {
    return new Date();
  }

  public void throwWrappedFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate5() {
    return new Date();
  }

  /**
   * Exactly one message prints per call, since the branches are exclusive and the else covers all
   * remaining cases.
   */
  public void checkTimeFlow7() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * On a fast machine the reads often fall in the same millisecond, so the stood-still message is
   * common.
   */
  public void checkTimeFlow8() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeFlow9() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a fresh Date on each call, like currentDate1.
   */
  public Date currentDate6() {
    return new Date();
  }

  public void throwWrappedFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Behaves like checkTimeFlow1: three clock reads, one printed line.
   */
  public void checkTimeFlow10() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * i runs from 0 to 9 with an empty body; nothing is returned or kept.
   */
  public void countToTen1() {
    for (int i = 0; i < 10; i++) {}
  }

  public void checkTimeFlow11() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never completes normally; callers must catch RuntimeException or let it propagate.
   */
  public void throwWrappedFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeFlow12() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFailure9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Uses the same comparison order: less-than first, then equality, with forward as the fallback.
   */
  public void checkTimeFlow13() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeFlow14() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Ten empty iterations and no result, like countToTen1.
   */
  public void countToTen2() {
    for (int i = 0; i < 10; i++) {}
  }

  public void countToTen3() {
    for (int i = 0; i < 10; i++) {}
  }

  public void countToTen4() {
    for (int i = 0; i < 10; i++) {}
  }

  /**
   * Same empty ten-step loop as the other countToTen methods.
   */
  public void countToTen5() {
    for (int i = 0; i < 10; i++) {}
  }
}
