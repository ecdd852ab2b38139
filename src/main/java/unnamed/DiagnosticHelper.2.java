package unnamed;

import java.util.Date;

/**
 * Static greeting printers plus instance helpers that build dates, throw wrapped failures, compare
 * clock readings and run empty loops; the variants within each group have identical bodies.
 */
public class DiagnosticHelper {
	public static void printHello(String args[]) {
    
    System.out.println("Hello");

  }

	public static void sayHello(String args[]) {
    
    System.out.println("Hello");

  }

	public static void greet(String args[]) {
    
    System.out.println("Hello");

  }

	public static void printGreeting(String args[]) {
    
    System.out.println("Hello");

  }

	public static void writeHello(String args[]) {
    
    System.out.println("Hello");

  }

  /**
   * Every call returns a new mutable Date set to the current time; the other date methods behave
   * the same.
   */
  public Date createDate() {
    Date instance = new Date();

    return instance;
  }

  public Date newDate() {
    Date instance = new Date();

    return instance;
  }

  /**
   * The checked Exception is wrapped in an unchecked RuntimeException, so no throws clause is
   * needed; the call always throws, with the original as cause. The other failure methods repeat
   * this.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Wall-clock time can move backwards when the system clock is adjusted, so all three branches
   * are reachable; every clock-comparing method here repeats this body.
   */
  public void checkClockDirection() {
    long originalTime = System.currentTimeMillis();

    // Each condition reads the clock anew, so the two tests compare different readings against
    // originalTime.
    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public Date currentDate() {
    Date instance = new Date();

    return instance;
  }

  /**
   * The body is empty, so the loop has no observable effect; the other ten-step loops are
   * identical.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void fail() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failHard() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date now() {
    Date instance = new Date();

    return instance;
  }

  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date makeDate() {
    Date instance = new Date();

    return instance;
  }

  public void failWithException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date buildDate() {
    Date instance = new Date();

    return instance;
  }

  public void checkTimeFlow() {
    long originalTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public void reportClock() {
    long originalTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public Date getDate() {
    Date instance = new Date();

    return instance;
  }

  public void signalFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void compareClock() {
    long originalTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public void abort() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date freshDate() {
    Date instance = new Date();

    return instance;
  }

  public void verifyClockOrder() {
    long originalTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public void printClockDirection() {
    long originalTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < originalTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == originalTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }


  }

  public Date timestamp() {
    Date instance = new Date();

    return instance;
  }

  public Date today() {
    Date instance = new Date();

    return instance;
  }

  public void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void countToTen() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void busyLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void emptyLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void loopTenTimes() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void iterateTen() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void spinBriefly() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  public void runEmptyLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }
}
