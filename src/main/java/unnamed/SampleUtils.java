/*
 * Groups helpers that each repeat one of a few small behaviours: printing a fixed greeting,
 * returning a Date for the current moment, throwing a wrapped exception, reporting how clock
 * readings compare, and running an empty counted loop. Numbered variants within a group have
 * identical bodies. The class declares no fields, so calls do not affect each other and can be
 * made in any order.
 */
package unnamed;

import java.util.Date;

public class SampleUtils {
  /**
   * The args array is never read, so any array, even null, prints the same greeting followed by
   * the line separator.
   */
  public static void sayHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloSix(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date from the current system clock reading, so two calls may return
   * equal or different times depending on timing.
   */
  public java.util.Date createDateOne() {
    return new Date();
  }

  public java.util.Date createDateTwo() {
    return new Date();
  }

  /**
   * Always throws: the checked Exception created in the try is caught at once and rethrown as an
   * unchecked RuntimeException carrying it as the cause, so callers need no throws clause.
   */
  public void throwWrappedOne() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Compares one stored reading against fresh ones; each branch test calls the clock again, so the
   * two tests can see different times.
   */
  public void checkClockOne() {
    long currentTime = System.currentTimeMillis();
    // A smaller later reading can occur only if the wall clock is set back between the calls,
    // since currentTimeMillis follows system time.
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same body as checkClockOne, so each branch test likewise takes its own fresh reading.
   */
  public void checkClockTwo() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date createDateThree() {
    return new Date();
  }

  /**
   * Same always-throwing wrap as throwWrappedOne; the cause's message is Failed.
   */
  public void throwWrappedTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public java.util.Date createDateFour() {
    return new Date();
  }

  public void throwWrappedThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockThree() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date createDateFive() {
    return new Date();
  }

  public void throwWrappedFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-way clock comparison as the earlier variants.
   */
  public void checkClockFour() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFive() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockSix() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same three-way clock comparison as the earlier variants.
   */
  public void checkClockSeven() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockEight() {
    long currentTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == currentTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same always-throwing wrap as the earlier variants.
   */
  public void throwWrappedSeven() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedEight() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same as the other createDate variants: a new Date for the current moment on each call.
   */
  public java.util.Date createDateSeven() {
    return new Date();
  }

  /**
   * Counts i from 0 to 9 with an empty body, leaving no result or side effect; the JIT may drop
   * the loop, so it cannot serve as a timed delay.
   */
  public void spinLoopOne() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopTwo() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopThree() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopFour() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopFive() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopSix() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  /**
   * Same ten-step empty loop as spinLoopOne.
   */
  public void spinLoopSeven() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopEight() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopNine() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  public void spinLoopTen() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

  /**
   * Same ten-step empty loop; changing its bound or body affects only this variant.
   */
  public void spinLoopEleven() {
    for (int i=0;i<10;i++) {
      // Spin
    }
  }

}
