/*
 * Collects independent methods that touch no fields: Hello printers, methods that throw a wrapped
 * exception, Date factories, wall-clock ordering checks and empty ten-pass loops. Each method runs
 * to completion on its own, so call order does not matter.
 */
package unnamed;

public class LoopProbe {

  /**
   * Writes Hello to standard output and ignores the args parameter; printHello2 to printHello5 do
   * the same.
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

  /**
   * Never returns normally: the inner Exception is caught at once and rethrown as a
   * RuntimeException whose cause carries the Failed message.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Throws the same wrapped exception as throwFailure1.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns a new Date holding the current time; no instance is cached or shared between calls.
   */
  public java.util.Date createDate1() {
    return new java.util.Date();
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public java.util.Date createDate2() {
    return new java.util.Date();
  }

  public java.util.Date createDate3() {
    return new java.util.Date();
  }

  public java.util.Date createDate4() {
    return new java.util.Date();
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public java.util.Date createDate5() {
    return new java.util.Date();
  }

  public java.util.Date createDate6() {
    return new java.util.Date();
  }

  public java.util.Date createDate7() {
    return new java.util.Date();
  }

  /**
   * Compares later clock reads against a saved one, calling currentTimeMillis separately for each
   * test. With reads of 500, 500 and 501, the second test sees 501, so the moving-forward message
   * prints. The time-travel message needs the wall clock to be set back between reads.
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

  public java.util.Date createDate8() {
    return new java.util.Date();
  }

  /**
   * Same three-way check as checkClockOrder1; it prints one message per call.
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

  public java.util.Date createDate9() {
    return new java.util.Date();
  }

  /**
   * Again prints one of three messages, chosen by successive clock reads.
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
   * Another identical check; time is local, so nothing persists between calls.
   */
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
   * Same fresh-Date factory as createDate1.
   */
  public java.util.Date createDate10() {
    return new java.util.Date();
  }

  /**
   * Like the other throwFailure methods, this one cannot complete normally.
   */
  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * A clock-order check identical to the ones above.
   */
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

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public java.util.Date createDate11() {
    return new java.util.Date();
  }

  /**
   * Last of the throwing methods; the cause of its RuntimeException is a plain Exception with the
   * message Failed.
   */
  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Loops with x from 0 through 9 over an empty body, so it has no observable effect.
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

  /**
   * Same empty ten-pass loop.
   */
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

  public void spinLoop9() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  public void spinLoop10() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }

  /**
   * Final empty loop; it ends with x equal to 10, a local value that is then discarded.
   */
  public void spinLoop11() {
    for (int x = 0; x < 10; x++) {
      // spin
    }
  }
}
