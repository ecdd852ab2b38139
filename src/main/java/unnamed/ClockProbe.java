/*
 * Holds standalone methods that share no state: console printers, checks that compare successive
 * wall-clock reads, Date factories, methods that always throw, and empty counting loops. None of
 * them call each other, so any one can run alone and in any order.
 */
package unnamed;

public class ClockProbe {

  /**
   * Prints Hello once; args is never read, so null or an empty array both work, and printHello2
   * through printHello10 behave the same way.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello2(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello3(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello4(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello5(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello6(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello7(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello8(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello9(String[] args) {
    System.out.println("Hello");
  }

  public static void printHello10(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Takes one wall-clock reading, then compares a second and, if needed, a third separate reading
   * against it. Each branch condition calls currentTimeMillis anew, so reads of 100, 100 then 101
   * skip the stood-still branch and print the moving-forward line. The first branch runs only if
   * the clock is set back between reads.
   */
  public void checkClockOrder1() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same three-way comparison as checkClockOrder1, with its own fresh base reading.
   */
  public void checkClockOrder2() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a new Date fixed at its moment of creation, so two calls may return equal
   * or different times.
   */
  public java.util.Date createDate1() {
    return new java.util.Date();
  }

  public java.util.Date createDate2() {
    return new java.util.Date();
  }

  /**
   * Repeats the checkClockOrder1 logic; its output depends only on the clock and not on any field.
   */
  public void checkClockOrder3() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Another copy of the clock-order check; because of the if / else-if / else chain, it prints
   * exactly one of the three messages per call.
   */
  public void checkClockOrder4() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a fresh Date, so a caller can change it without affecting the result of any other
   * call.
   */
  public java.util.Date createDate3() {
    return new java.util.Date();
  }

  public java.util.Date createDate4() {
    return new java.util.Date();
  }

  public void checkClockOrder5() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the checked Exception is caught and rethrown inside a RuntimeException, so
   * callers need no throws clause and can reach the Failed message through getCause.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder6() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date createDate5() {
    return new java.util.Date();
  }

  /**
   * Same check again; the base reading is a local variable, so concurrent calls do not interfere
   * with each other.
   */
  public void checkClockOrder7() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder8() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date createDate6() {
    return new java.util.Date();
  }

  public java.util.Date createDate7() {
    return new java.util.Date();
  }

  /**
   * Wraps and rethrows exactly as throwFailure1 does.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public java.util.Date createDate8() {
    return new java.util.Date();
  }

  /**
   * Last copy of the clock-order check; like the others, it returns nothing and only prints.
   */
  public void checkClockOrder9() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == time) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public java.util.Date createDate9() {
    return new java.util.Date();
  }

  /**
   * Counts x from 0 to 9 with an empty body, then returns without changing any state or producing
   * output.
   */
  public void spinLoop1() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop2() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop3() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop4() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop5() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop6() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop7() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop8() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  /**
   * Same ten-pass loop as spinLoop1; x is local and is discarded on return.
   */
  public void spinLoop9() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }
}
