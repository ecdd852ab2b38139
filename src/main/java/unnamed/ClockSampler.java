/*
 * Holds several copies each of five small routines with no shared state and no required call
 * order. One kind prints a greeting and ignores its argument. One always throws a wrapped
 * exception. One compares the wall clock against itself and prints which way it moved. One returns
 * the current time as a Date, and one runs an empty loop.
 */
package unnamed;

import java.util.Date;

public class ClockSampler {
  /**
   * Ignores nameArg entirely, so any array, or null, gives the same single line of output.
   */
  public static void sayHello1(String[] nameArg) {

    System.out.println("Hello");

  }
  /**
   * Behaves exactly like sayHello1, and the argument is never read here either.
   */
  public static void sayHello2(String[] nameArg) {

    System.out.println("Hello");

  }
  /**
   * Always throws. The checked Exception is caught at once and wrapped, so callers get a
   * RuntimeException whose cause has the message "Failed", and the method needs no throws clause.
   */
  public void throwFailure1(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  /**
   * Same wrap-and-throw as throwFailure1, so every call ends in a RuntimeException.
   */
  public void throwFailure2(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  /**
   * Takes one baseline reading and then re-reads the clock for each test. The second and third
   * readings are separate calls, so a tick between them changes the result: with t = 1000, a
   * re-read of 1000 fails the < test, and if the next re-read gives 1001 the == test also fails,
   * so "moving forward" prints.
   */
  public void  checkClock1(
  ){

    long t = System.currentTimeMillis();
    // Can be true only if the system clock is set back between readings, since currentTimeMillis
    // follows wall-clock time.
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  /**
   * Same three-reading comparison as checkClock1, with the same dependence on ticks between reads.
   */
  public void  checkClock2(
  ){

    long t = System.currentTimeMillis();
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  public void throwFailure3(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  /**
   * Returns a new Date for the moment of the call, to the millisecond, and each call yields a
   * separate mutable object.
   */
  public Date getSampleTime1(
  ){

    return new Date();

  }
  public Date getSampleTime2(
  ){

    return new Date();

  }
  public void throwFailure4(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void throwFailure5(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void  checkClock3(
  ){

    long t = System.currentTimeMillis();
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  public void throwFailure6(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  /**
   * Counts i from 0 to 9 with an empty body, leaving no state or output behind.
   */
  public void spin1(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin2(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin3(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin4(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin5(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  /**
   * Same logic as checkClock1.
   */
  public void  checkClock4(
  ){

    long t = System.currentTimeMillis();
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  public void spin6(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin7(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin8(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin9(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin10(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin11(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin12(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void spin13(
  ){

    for( int i=0; i<10; ++i) {

    }
  }
  public void  checkClock5(
  ){

    long t = System.currentTimeMillis();
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  /**
   * Same wrap-and-throw as throwFailure1.
   */
  public void throwFailure7(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void throwFailure8(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public Date getSampleTime3(
  ){

    return new Date();

  }
  public Date getSampleTime4(
  ){

    return new Date();

  }
  public Date getSampleTime5(
  ){

    return new Date();

  }
  /**
   * Same as getSampleTime1: a fresh Date each call.
   */
  public Date getSampleTime6(
  ){

    return new Date();

  }
  public void throwFailure9(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void throwFailure10(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void  checkClock6(
  ){

    long t = System.currentTimeMillis();
    if(  System.currentTimeMillis() <t )
      System.out.println("Time travelling, woo hoo!");
    else if(  System.currentTimeMillis() ==t)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");

  }
  public void throwFailure11(
  ){


    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public Date getSampleTime7(
  ){

    return new Date();

  }
  /**
   * Another empty ten-pass loop with no effect.
   */
  public void spin14(
  ){

    for( int i=0; i<10; ++i) {

    }
  }

}
