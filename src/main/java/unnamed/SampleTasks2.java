package unnamed;

import java.util.Date;

/** Sample methods. */
public class SampleTasks2 {

  /**
   * Prints a fixed line and never reads args. printHello2 to printHello10 behave the same.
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
   * Each branch reads the clock again, so every comparison uses a later reading than start. The
   * wall clock can be set back, which makes the first branch reachable. Equality means both calls
   * fell in the same millisecond.
   */
  public void checkTime1() {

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
   * Returns a new Date holding the time of the call, a separate instance each time.
   */
  public Date createDate1() {

    return new Date();
    
  }

  /**
   * Always throws. The checked Exception is wrapped in a RuntimeException, so callers need no
   * throws clause, and getCause() carries the message "Failed".
   */
  public void throwFailure1() {

    try {
      throw new Exception("Failed");
    } catch (Exception ey) {
      throw new RuntimeException(ey);
    }

  }

  /**
   * Identical to throwFailure1. The catch exists only to change the exception type.
   */
  public void throwFailure2() {

    try {
      throw new Exception("Failed");
    } catch (Exception ey) {
      throw new RuntimeException(ey);
    }

  }

  public void checkTime2() {

    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

  public void checkTime3() {

    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

  public Date createDate2() {

    return new Date();
    
  }

  public void checkTime4() {

    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }

  }

  public void throwFailure3() {

    try {
      throw new Exception("Failed");
    } catch (Exception ey) {
      throw new RuntimeException(ey);
    }

  }

  public Date createDate3() {

    return new Date();
    
  }

  public Date createDate4() {

    return new Date();
    
  }

  public void throwFailure4() {

    try {
      throw new Exception("Failed");
    } catch (Exception ey) {
      throw new RuntimeException(ey);
    }

  }

  public void checkTime5() {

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

  public void throwFailure5() {

    try {
      throw new Exception("Failed");
    } catch (Exception ey) {
      throw new RuntimeException(ey);
    }

  }

  public Date createDate6() {

    return new Date();
    
  }

  /**
   * Runs ten empty iterations and has no observable effect. spinLoop2 to spinLoop14 are identical.
   */
  public void spinLoop1() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop2() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop3() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop4() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop5() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop6() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop7() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop8() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop9() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop10() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop11() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop12() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop13() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }

  public void spinLoop14() {

    for (int i = 0; i < 10; i++) {
    
    
    }

  }


}
