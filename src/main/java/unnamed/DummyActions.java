/*
 * Bundles independent actions that share no state: static printers that write a greeting, methods
 * that build a Date for the current moment, methods that always end by throwing an unchecked
 * exception, methods that compare clock readings and print which way time moved, and methods that
 * run an empty counting loop. No method calls another, so any of them can be called in any order
 * and any number of times.
 */
package unnamed;

import java.util.Date;

public class DummyActions {

  /**
   * Prints the same line whatever args holds, even null or an empty array, because the array is
   * not read.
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

  /**
   * Each call builds a new Date holding the system time at construction, so two calls give
   * distinct objects that may hold equal millisecond values.
   */
  public Date makeDate1() {
    Date _temp = new Date();
    return _temp;
  }

  public Date makeDate2() {
    Date _temp = new Date();
    return _temp;
  }

  /**
   * The checked Exception is caught at once and wrapped, so callers get a RuntimeException whose
   * cause carries the message Failed and need no throws clause; the method never returns normally.
   */
  public void failWithException1() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The clock is read again for each test, so the branches compare start with separate readings:
   * with start 1000, a first re-read of 1000 fails the less-than test, and a second re-read of
   * 1001 skips the equal branch and prints the forward message.
   */
  public void checkClockDirection1() {
    long start = System.currentTimeMillis();
    // Only true if the wall clock was set back between readings, since currentTimeMillis follows
    // system time rather than a monotonic counter.
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException2() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date makeDate3() {
    Date _temp = new Date();
    return _temp;
  }

  public Date makeDate4() {
    Date _temp = new Date();
    return _temp;
  }

  public void checkClockDirection2() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException3() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException4() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException5() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date makeDate5() {
    Date _temp = new Date();
    return _temp;
  }

  public void failWithException6() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failWithException7() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date makeDate6() {
    Date _temp = new Date();
    return _temp;
  }

  public Date makeDate7() {
    Date _temp = new Date();
    return _temp;
  }

  public void checkClockDirection3() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate8() {
    Date _temp = new Date();
    return _temp;
  }

  public void checkClockDirection4() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void failWithException8() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date makeDate9() {
    Date _temp = new Date();
    return _temp;
  }

  public void failWithException9() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockDirection5() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Runs ten empty iterations, i from 0 to 9, and changes nothing outside the method.
   */
  public void spinLoop1() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop2() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop3() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop4() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop5() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop6() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop7() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop8() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  public void spinLoop9() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }

  /**
   * Same empty ten-step loop as spinLoop1.
   */
  public void spinLoop10() {
    for(int i = 0; i < 10; i++) {
      // blank
    }
  }
}
