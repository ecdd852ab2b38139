/*
 * Small independent demonstrations: methods that print a fixed greeting, compare successive
 * System.currentTimeMillis readings and print which way time appeared to move, return a new Date
 * for the current instant, throw a checked Exception wrapped in a RuntimeException, and run empty
 * counting loops. No fields are declared, so no state is shared and the methods can be called in
 * any order. Methods with the same body differ only by name.
 */
package unnamed;

import java.util.Date;

public class ClockDemo {

  /**
   * Ignores args and prints the greeting followed by a line separator; the other five printHello
   * methods behave identically.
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

  public void checkClockDrift() {
    // First reading; each branch condition below calls currentTimeMillis again, so the equality
    // test compares against a third reading, not the one checked for going backwards.
    long before = System.currentTimeMillis();
    // Wall-clock time can move backwards when the system clock is adjusted, which is the only way
    // this branch is reached.
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same three-way comparison of clock readings as checkClockDrift.
   */
  public void checkClockSkew() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockTick() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always throws: the checked Exception is caught at once and rethrown as the cause of an
   * unchecked RuntimeException, so no throws clause is needed.
   */
  public void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same comparison as checkClockDrift; the output depends on the clock, not on any input.
   */
  public void checkClockJump() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockStall() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a new Date holding the current time in milliseconds since the epoch, so
   * mutating one result does not change another call's result.
   */
  public Date getCurrentDate() {
    return new Date();
  }

  /**
   * Same wrapping as throwWrappedFailure; getCause() on the thrown exception returns the Exception
   * whose message is Failed.
   */
  public void throwNestedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getNowDate() {
    return new Date();
  }

  public Date getTimestampDate() {
    return new Date();
  }

  public Date getSystemDate() {
    return new Date();
  }

  public Date getClockDate() {
    return new Date();
  }

  public void checkClockOrder() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwChainedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwRelayedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockMonotonic() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockReading() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Another fresh Date per call, like getCurrentDate.
   */
  public Date getDateSnapshot() {
    return new Date();
  }

  public Date getDateValue() {
    return new Date();
  }

  public void throwBoxedFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwTunneledFailure() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockDelta() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Empty-bodied loop: counts i from 0 to 9 and does nothing else; i is scoped to the loop.
   */
  public void spinLoopOne() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopTwo() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopThree() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopFour() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopFive() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopSix() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopSeven() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopEight() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopNine() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopTen() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopEleven() {
    for(int i = 0; i < 10; i++);
  }

  public void spinLoopTwelve() {
    // Same ten empty iterations as the other spinLoop methods.
    for(int i = 0; i < 10; i++);
  }


}
