/*
 * Supplies standalone sample routines of five kinds: Hello printers, current-time Date factories,
 * an exception-wrapping pattern, a clock-ordering check and a no-op loop. Each routine uses only
 * locals and the standard library, so they share nothing and have no required call order. Results
 * are visible only as console output, a returned Date, or a thrown RuntimeException.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {
  /**
   * Static, so it can be called without an instance; the argument array is not used, and the
   * method prints exactly one line, Hello.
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

  /**
   * Throws RuntimeException on every call; the checked Exception raised inside is not propagated
   * directly but carried as the cause, which lets the method omit a throws clause.
   */
  public void failWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Each call allocates a separate Date holding the current wall-clock time in milliseconds; since
   * Date is mutable, a caller holding it can change its time with setTime without affecting other
   * calls.
   */
  public Date createDate1() {
    return new Date();
  }

  public Date createDate2() {
    return new Date();
  }

  public void reportClock1() {
    // Recorded first so the two later System.currentTimeMillis calls can be ordered against it;
    // millisecond resolution means quick code often reads the same value again.
    long start = System.currentTimeMillis();

    // Branches are tested in order: less than start, then equal, then anything else. A backward
    // clock adjustment between reads gives the first message, and readings within the same
    // millisecond give the second. For example, start 200 with a second read of 199 prints Time
    // travelling, while start 200, second 201 and third 201 prints the forward message.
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

  public void failWrapped2() {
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

  public Date createDate4() {
    return new Date();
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

  public Date createDate5() {
    return new Date();
  }

  public Date createDate6() {
    return new Date();
  }

  public Date createDate7() {
    return new Date();
  }

  public void failWrapped3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate8() {
    return new Date();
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

  public void failWrapped4() {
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

  /**
   * createDate9 returns a fresh Date just like createDate1.
   */
  public Date createDate9() {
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

  /**
   * Same unconditional wrap-and-throw as failWrapped1, as is failWrapped6.
   */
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

  /**
   * The loop variable i is local and discarded at exit, so this method returns after ten empty
   * iterations with nothing changed.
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

  /**
   * Like the seven methods above it, ten iterations of an empty statement.
   */
  public void spinTenTimes8() {
    for (int i = 0; i < 10; i++) {
      ;
    }
  }
}
