/*
 * Collects self-contained sample methods: static printers that write Hello, factories returning a
 * fresh Date for the current moment, methods that turn a checked exception into an unchecked one,
 * methods that compare successive clock readings and print a verdict, and empty counting loops.
 * Methods of each kind have identical bodies and differ only by numeric suffix. There are no
 * fields, so instances carry no state and calls cannot affect each other except through what they
 * print.
 */
package unnamed;

import java.util.Date;

public class DateSamples {
  /**
   * The inputs parameter is never read, so any array, including null, produces the same single
   * line of output; the other printGreeting methods match this one.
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

  /**
   * new Date() captures System.currentTimeMillis() at the moment of the call, so two calls in
   * quick succession may hold equal times but are always distinct objects.
   */
  public Date createDate1() {
    return new Date();
  }

  /**
   * The try block throws unconditionally, so the catch always runs and this method can only exit
   * by throwing.
   */
  public void failWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      // Wrapping keeps the original Exception as the cause, so its message Failed and stack trace
      // stay available to whoever catches the RuntimeException.
      throw new RuntimeException(ex);
    }
  }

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

  public void reportClock1() {
    // Baseline in milliseconds since the epoch, taken before either comparison.
    long start = System.currentTimeMillis();

    // Two further clock reads happen here, one per condition. If the second read is below start
    // the clock moved backwards; otherwise the third read decides between equal and later.
    // Example: start 5000, second read 5000, third read 5000 prints Time stood still; a third read
    // of 5001 instead prints the forward message.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWrapped4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void failWrapped5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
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

  public Date createDate3() {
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

  public void failWrapped6() {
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

  public void failWrapped7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void reportClock7() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWrapped8() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Same as createDate1; createDate5 through createDate8 also return new current-time Dates.
   */
  public Date createDate4() {
    return new Date();
  }

  public Date createDate5() {
    return new Date();
  }

  public Date createDate6() {
    return new Date();
  }

  public Date createDate7() {
    return new Date();
  }

  public void reportClock8() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClock9() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate8() {
    return new Date();
  }

  /**
   * Runs the body ten times, i taking values 0 to 9; the body is an empty statement, so no
   * variables outside the loop change.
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

  public void spinTenTimes4() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes5() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes6() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes7() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  public void spinTenTimes8() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }

  /**
   * Identical to the other spinTenTimes methods: ten empty iterations with no result.
   */
  public void spinTenTimes9() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }
}
