/*
 * Groups static and instance methods that print a fixed greeting, return the current time as a
 * Date, compare two wall-clock readings, throw a wrapped exception, or run an empty counting loop.
 * The methods share no state and need no call order. Each family repeats one body under numbered
 * names.
 */
package unnamed;

import java.util.Date;

public class PlaceholderUtils {

   /**
    * Ignores args and prints one line to standard output.
    */
   public static void sayHelloOne(String[] args) {
      System.out.println("Hello");
   }

   /**
    * Same body as sayHelloOne; args is ignored.
    */
   public static void sayHelloTwo(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloThree(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloFour(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloFive(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloSix(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloSeven(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloEight(String[] args) {
      System.out.println("Hello");
   }


   /**
    * Each call builds a new Date from the current clock, so two results are separate objects even
    * within one millisecond.
    */
   public Date getDate1() {
      return new Date();
   }

   public Date getDate2() {
      return new Date();
   }

   public Date getDate3() {
      return new Date();
   }

   /**
    * Reads the clock once to fix now, then reads it again for each comparison, so the branch
    * depends on readings taken moments apart.
    */
   public void checkClockOne() {
      long now = System.currentTimeMillis();
      // currentTimeMillis follows the system clock, which can be set backwards between reads, so
      // this branch is reachable.
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Same logic as checkClockOne, with the same three separate clock reads.
    */
   public void checkClockTwo() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * The checked Exception is caught at once and rethrown as a RuntimeException with it as the
    * cause, so this method always throws and callers need no throws clause.
    */
   public void throwFailureOne() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockThree() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getDate4() {
      return new Date();
   }

   public void checkClockFour() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getDate5() {
      return new Date();
   }

   public Date getDate6() {
      return new Date();
   }

   public Date getDate7() {
      return new Date();
   }

   /**
    * Same as throwFailureOne: every call ends in a RuntimeException wrapping an Exception with the
    * message "Failed".
    */
   public void throwFailureTwo() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getDate8() {
      return new Date();
   }

   public Date getDate9() {
      return new Date();
   }

   public void throwFailureThree() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getDate10() {
      return new Date();
   }

   public void throwFailureFour() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailureFive() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailureSix() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getDate11() {
      return new Date();
   }

   public void checkClockFive() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getDate12() {
      return new Date();
   }

   public void checkClockSix() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getDate13() {
      return new Date();
   }

   public void checkClockSeven() {
      long now = System.currentTimeMillis();
      if (System.currentTimeMillis() < now) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == now) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * The loop body is empty and its counter unused; the method runs ten iterations and returns
    * with no effect.
    */
   public void spinLoopOne() {
      for(int i = 0; i < 10; i++) {
      }
   }

   /**
    * Same empty ten-step loop as spinLoopOne.
    */
   public void spinLoopTwo() {
      for(int i = 0; i < 10; i++) {
      }
   }

   public void spinLoopThree() {
      for(int i = 0; i < 10; i++) {
      }
   }

   public void spinLoopFour() {
      for(int i = 0; i < 10; i++) {
      }
   }

   public void spinLoopFive() {
      for(int i = 0; i < 10; i++) {
      }
   }

   public void spinLoopSix() {
      for(int i = 0; i < 10; i++) {
      }
   }
}
