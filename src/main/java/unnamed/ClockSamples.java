/*
 * Groups static methods that print a greeting with instance methods that compare clock readings,
 * create Date objects, wrap a checked exception, or run an empty ten-step loop. No method reads or
 * writes shared state, and none calls another, so they can be invoked in any order and on any
 * instance. All output goes to standard output through System.out.
 */
package unnamed;

import java.util.Date;

public class ClockSamples {
  /**
   * Ignores inputs entirely, so a null or empty array is accepted; prints Hello followed by the
   * platform line separator. printGreeting2 through printGreeting14 below behave identically.
   */
  public static void printGreeting1(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting2(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting3(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting4(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting5(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting6(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting7(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting8(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting9(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting10(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting11(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting12(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting13(String[] inputs) {
    System.out.println("Hello");
  }

  public static void printGreeting14(String[] inputs) {
    System.out.println("Hello");
  }

  /**
   * Never returns normally: the checked Exception with message Failed is caught at once and
   * rethrown inside a RuntimeException, so callers need no throws clause and can reach the
   * original through getCause().
   */
  public void failWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void reportClock1() {
    // Wall-clock millisecond reading; because System.currentTimeMillis follows the system clock, a
    // later reading can be smaller if the clock is set back, which is what makes the first branch
    // reachable.
    long start = System.currentTimeMillis();

    // Each condition makes its own clock call, so the equality test uses a third reading, not the
    // second: with start 1000, a second read of 1000 fails the less-than test, and a third read of
    // 1001 then falls through to the forward message even though the second read matched.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClock2() {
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
   * Returns a new mutable Date set to the current time at construction; each caller gets its own
   * instance, so changing one does not affect another call's result.
   */
  public Date createDate1() {
    return new Date();
  }

  public void reportClock3() {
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
   * Same behavior as failWrapped1, as are failWrapped3 through failWrapped9.
   */
  public void failWrapped2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate2() {
    return new Date();
  }

  public void failWrapped3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate3() {
    return new Date();
  }

  public void failWrapped4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void reportClock4() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate4() {
    return new Date();
  }

  public void failWrapped5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failWrapped6() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate5() {
    return new Date();
  }

  public Date createDate6() {
    return new Date();
  }

  public void failWrapped7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void reportClock5() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClock6() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate7() {
    return new Date();
  }

  public void failWrapped8() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate8() {
    return new Date();
  }

  public void failWrapped9() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body; nothing is stored or printed, so the loop has no
   * observable effect beyond the time it takes.
   */
  public void spinTenTimes1() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes2() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes3() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }
}
