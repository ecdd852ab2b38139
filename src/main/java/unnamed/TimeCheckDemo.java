/*
 * Groups small standalone helpers that print a fixed greeting, wrap the current wall-clock time in
 * a Date, compare successive clock readings, throw a checked exception wrapped in an unchecked
 * one, or spin an empty counting loop. The class has no fields, so no method shares state with
 * another and calls may come in any order. Methods with the same name stem have identical bodies.
 */
package unnamed;

import java.util.Date;

public class TimeCheckDemo {  

   /**
    * The array argument is ignored; each call writes "Hello" plus the platform line separator to
    * standard output.
    */
   public static void printHello1(String[] a) { System.out.println("Hello"); }
   public static void printHello2(String[] a) { System.out.println("Hello"); }
   public static void printHello3(String[] a) { System.out.println("Hello"); }
   public static void printHello4(String[] a) { System.out.println("Hello"); }
   public static void printHello5(String[] a) { System.out.println("Hello"); }
   public static void printHello6(String[] a) { System.out.println("Hello"); }
   /**
    * The Date holds the wall-clock milliseconds at the moment of the call, so a clock adjustment
    * between two calls can make a later result earlier than a previous one.
    */
   public Date getNowDate() { return new Date(System.currentTimeMillis()); }
   /**
    * Each condition takes its own fresh clock reading, so the equality test compares a third
    * reading, not the one the less-than test used.
    */
   public void checkTimeDirection1() {
      long startTime = System.currentTimeMillis(); // Beginning time
      // Fires only if the wall clock was set back between readings, since the milliseconds are not
      // monotonic. Example: start 1000, second reading 1000 is not less, third reading 1001 is not
      // equal, so the else branch prints "moving forward".
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   /**
    * Same body as getNowDate; every getDate-style method in this class returns an equivalent fresh
    * snapshot.
    */
   public Date getCurrentDate() { return new Date(System.currentTimeMillis()); }
   public void checkTimeDirection2() {
      long startTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   public Date getTodayDate() { return new Date(System.currentTimeMillis()); }
   public Date getDateNow() { return new Date(System.currentTimeMillis()); }
   public Date getDateValue() { return new Date(System.currentTimeMillis()); }
   public void checkTimeDirection3() {
      long startTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   public Date getDateStamp() { return new Date(System.currentTimeMillis()); }
   public Date getDateInstance() { return new Date(System.currentTimeMillis()); }
   public void checkTimeDirection4() {
      long startTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   public Date getDateSnapshot() { return new Date(System.currentTimeMillis()); }
   public Date getDateOrigin() { return new Date(System.currentTimeMillis()); }
   public Date getDateCopy() { return new Date(System.currentTimeMillis()); }
   /**
    * Always ends by throwing a RuntimeException whose cause is the Exception carrying "Failed", so
    * callers need no throws clause. The wrapper's message is the cause's toString,
    * "java.lang.Exception: Failed".
    */
   public void throwWrappedFailure1() {
      try { throw new Exception("Failed"); } catch (Exception cause) { throw new RuntimeException(cause); }}
   public void throwWrappedFailure2() {
      try { throw new Exception("Failed"); } catch(Exception cause) { throw new RuntimeException(cause); } }
   public Date getDateClock() { return new Date(System.currentTimeMillis()); }
   public void throwWrappedFailure3() {
      // Same behaviour as the two methods above; only the catch variable name differs.
      try { throw new Exception("Failed"); } catch (Exception e)  { throw new RuntimeException(e); }}
   public void checkTimeDirection5() {
      long startTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   public Date getDateMoment() { return new Date(System.currentTimeMillis()); }
   public Date getDateTick() { return new Date(System.currentTimeMillis()); }
   public void checkTimeDirection6() {
      long startTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < startTime) { System.out.println("Time travelling, woo hoo!" ); }        // <
      else if (System.currentTimeMillis() == startTime) { System.out.println("Time stood still!" );        }        // ==
      else { System.out.println("Ok, time still moving forward");    }                        // >
   }
   /**
    * Declaring the start reading final changes nothing at run time; the three-reading comparison
    * works exactly as in the earlier variants.
    */
   public void checkTimeDirection7() {
      final long beforeTime = System.currentTimeMillis(); // Beginning time
      if (System.currentTimeMillis() < beforeTime ) { System.out.println("Time travelling, woo hoo!" );    }     // <
      else if (System.currentTimeMillis() == beforeTime ) { System.out.println("Time stood still!" ); }                // ==
      else { System.out.println("Ok, time still moving forward");                                }    // >
   }
   /**
    * Counts i from 0 to 9, ten iterations with an empty body, then returns with no observable
    * effect.
    */
   public void idleLoop1() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop2() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop3() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop4() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop5() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop6() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop7() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop8() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop9() { for (int i = 0; 10 > i; i++) {}}
   public void idleLoop10() { for (int i = 0; 10 > i; i++) {}}
   /**
    * Identical to the other idleLoop methods: ten empty iterations, no result and no side effect.
    */
   public void idleLoop11() { for (int i = 0; 10 > i; i++) {}}
}
