/*
 * Groups standalone helpers of five kinds: methods that print Hello, methods that return a new
 * Date for the current moment, methods that always throw a RuntimeException wrapping a checked
 * Exception, methods that compare successive clock reads and print which way time moved, and
 * methods that run a fixed ten-pass empty loop. None reads or writes a field, so calls need no
 * particular order and share no state.
 */
package unnamed;

import java.util.Date;

public class DiagnosticHelper {

    /**
     * Prints the single line Hello through System.out.println, which appends the platform line
     * separator; printHello2 to printHello8 print the same.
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

    /**
     * Never returns normally: the checked Exception is caught straight away and rethrown
     * unchecked, so the method needs no throws clause and callers need no catch.
     */
    public void throwWrapped1() {
        try {
            // Created and thrown only so the catch below can wrap it; its message is Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException(Throwable) keeps the original as getCause() and takes
            // cause.toString() as its own message, here java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a Date fixed at construction to the current time in milliseconds since the epoch;
     * each call allocates a new mutable object, so a caller's setTime changes no other caller's
     * value.
     */
    public Date getDate1() {
        Date date = new Date();
        return date;
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getDate1; two calls within one millisecond give equal but distinct objects, so
     * compare them with equals, not ==.
     */
    public Date getDate2() {
        Date date = new Date();
        return date;
    }

    /**
     * Always throws, so code following a call to it in the same try block never runs.
     */
    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock up to three times: into last, again for the less-than test and, only when
     * that test fails, a third time for the equality test, so the branches compare last with
     * different reads.
     */
    public void checkTimeTravel1() {
        long last = System.currentTimeMillis();
        // This second read is used only here; the equality test below does not reuse it.
        if (System.currentTimeMillis() < last) {
            // Reachable because currentTimeMillis follows the wall clock, which can step backwards
            // when the system time is set back.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            // Runs when the second read was not below last and a fresh third read equals it, e.g.
            // last = 1000 and third read = 1000.
            System.out.println("Time stood still!");
        } else {
            // Reached when the second read was not below last and the third differs from it, e.g.
            // last = 1000, reads 1000 then 1001; a third read below last also ends up here.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten passes, i = 0 through 9, with an empty body; it returns nothing and changes no
     * state.
     */
    public void spin1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-read comparison as checkTimeTravel1; what it prints depends only on the clock,
     * never on this object.
     */
    public void checkTimeTravel2() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel3() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate3() {
        Date date = new Date();
        return date;
    }

    /**
     * Same ten-pass loop as spin1; i is local, so the loop always ends after ten passes.
     */
    public void spin4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date getDate4() {
        Date date = new Date();
        return date;
    }

    /**
     * Identical to checkTimeTravel1; because currentTimeMillis has millisecond granularity, reads
     * taken within the same millisecond match and give Time stood still.
     */
    public void checkTimeTravel4() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTravel5() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel6() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel7() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate5() {
        Date date = new Date();
        return date;
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison; the first read after last decides the less-than branch, the next one
     * the equality branch.
     */
    public void checkTimeTravel8() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel9() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTravel10() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTravel11() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like getDate1; the returned Date belongs to the caller, as no reference to it is kept here.
     */
    public Date getDate6() {
        Date date = new Date();
        return date;
    }

    public Date getDate7() {
        Date date = new Date();
        return date;
    }

    /**
     * Same as checkTimeTravel1; exactly one of the three messages is printed per call.
     */
    public void checkTimeTravel12() {
        long last = System.currentTimeMillis();
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

	/**
	 * Prints Hello like printHello1; String args[] is the C-style spelling of the same String[]
	 * type.
	 */
	public static void printHello(String args[]) {
    
    System.out.println("Hello");

  }

	public static void sayHello(String args[]) {
    
    System.out.println("Hello");

  }

	/**
	 * Also prints Hello; being static, it can be called without creating a DiagnosticHelper.
	 */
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
   * Returns a new Date for the current instant, the same as getDate1 under another name.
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
   * Always throws a RuntimeException whose cause is an Exception with message Failed; the
   * try-catch turns the checked exception into an unchecked one.
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-read check as checkTimeTravel1, with originalTime in the role of last.
   */
  public void checkClockDirection() {
    long originalTime = System.currentTimeMillis();

    // The equality test below takes its own read, so a clock that ticks between the two tests
    // skips the first two messages and prints the forward one.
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
   * Ten empty passes; the bound and counter are local, so repeated calls behave the same.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }

  /**
   * Never returns normally, so a call ends the current block unless the caller catches
   * RuntimeException.
   */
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

  /**
   * Each call constructs a new Date from the system clock; nothing is cached between calls.
   */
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

  /**
   * Throws the same wrapped failure as throwFailure; catching Exception at the call site also
   * catches it.
   */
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

  /**
   * Same comparison as checkClockDirection; each message ends with the line separator added by
   * println.
   */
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

  /**
   * Same clock comparison; reads are in milliseconds, so changes finer than one millisecond show
   * as Time stood still.
   */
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

  /**
   * Same three-read comparison; the first read is kept in originalTime, and later reads are taken
   * inline and discarded.
   */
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

  /**
   * Same unchecked wrap of a checked Exception; the thrown RuntimeException carries the original
   * in getCause().
   */
  public void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Ten iterations of an empty body, i = 0 to 9; the remaining loop methods below behave the same.
   */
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

  /**
   * Final ten-pass empty loop, matching spin1 and the other loop methods.
   */
  public void runEmptyLoop() {
    for (int i = 0; i < 10; i++) {
      
    }
  }
}
