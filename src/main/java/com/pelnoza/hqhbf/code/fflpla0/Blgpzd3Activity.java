/*
 * Shows one fixed layout screen and passes each intent delivered to an already running instance on
 * to the Sensors Data push tracking helper. Only onCreate and onNewIntent take part in the
 * Activity lifecycle, and neither calls the other public methods. Those methods share no fields
 * and keep no state, so they can run in any order and any number of times. They fall into five
 * repeated groups: clock comparisons printed to standard output, methods that always throw an
 * unchecked wrapper, static Hello printers, factories for the current Date, and empty counting
 * loops.
 */
package com.pelnoza.hqhbf.code.fflpla0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoza.hqhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Blgpzd3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup must run, or Android throws SuperNotCalledException; it runs first so the
        // Activity is set up before a layout is attached.
        super.onCreate(savedInstanceState);
        // Inflates the generated layout resource and makes it the whole content view; a later call
        // would replace it.
        setContentView(R.layout.hqhbfhuawei_com_pelnoza_hqhbf_code_fflpla0_activity_blgpzd3);
    }


    /**
     * Takes one clock sample, then compares it with fresh samples, so the outcome depends on how
     * fast the checks run and on wall-clock adjustments.
     */
    public void reportClockSkew1() {
        long lastTime = System.currentTimeMillis();

        // Each condition reads the clock again, so up to three readings are used. Example:
        // lastTime is 1000, this read gives 1000 (not less), and the next read gives 1001 (not
        // equal), so the final branch prints.
        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            // Reached when neither later reading triggers the earlier branches, which is what
            // happens once the millisecond has ticked.
            System.out.println(("Ok, time still moving forward"));
        }
    }

    /**
     * Never returns normally: every call ends in a RuntimeException whose getCause() is a checked
     * Exception with the message Failed.
     */
    public void failWithRuntime1() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            // The wrapping lets a checked exception leave a method that declares no throws clause.
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Ignores args completely, null included, and writes one Hello line to standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Uses the same three-read comparison as reportClockSkew1; a backward wall-clock step between
     * reads takes the first branch.
     */
    public void reportClockSkew2() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so calls made in
     * different milliseconds return unequal values.
     */
    public Date createDate1() {
        return (new Date());
    }


    public Date createDate2() {
        return (new Date());
    }

    /**
     * Prints exactly one of the three messages on each call.
     */
    public void reportClockSkew3() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    public Date createDate3() {
        return (new Date());
    }


    /**
     * Because it is static, it runs without an Activity instance; the array is never read.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The catch exists only to change the exception type; the cause chain keeps the original
     * message.
     */
    public void failWithRuntime2() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }


    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Both comparisons read the clock separately from lastTime, so the equality test can fail even
     * when the first read matched.
     */
    public void reportClockSkew4() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    public void failWithRuntime3() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Output goes to standard output, not to the Android log APIs.
     */
    public void reportClockSkew5() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    public Date createDate4() {
        return (new Date());
    }

    /**
     * The three branches cover every outcome, so each call prints exactly one line.
     */
    public void reportClockSkew6() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }



    /**
     * Returns a mutable object that the caller owns; changing it does not affect later calls.
     */
    public Date createDate5() {
        return (new Date());
    }

    /**
     * Callers that want to go on must catch RuntimeException, because nothing here returns.
     */
    public void failWithRuntime4() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A wall clock set backward between reads gives the time-travelling message.
     */
    public void reportClockSkew7() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    public Date createDate6() {
        return (new Date());
    }

    /**
     * Each call creates a new pair of exceptions, so stack traces point at this method.
     */
    public void failWithRuntime5() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }


    public void failWithRuntime6() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public Date createDate7() {
        return (new Date());
    }

    /**
     * The result depends only on the clock, never on fields or arguments.
     */
    public void reportClockSkew8() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }


    /**
     * Unwrap with getCause() to reach the Exception carrying the message Failed.
     */
    public void failWithRuntime7() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }



    public void reportClockSkew9() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }


    /**
     * The try block always throws, so the catch always runs.
     */
    public void failWithRuntime8() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public void failWithRuntime9() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }


    /**
     * Two equal reads followed by a differing third read end in the last branch, not the middle
     * one.
     */
    public void reportClockSkew10() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }


    /**
     * The time is fixed when the Date is built, not when it is later read.
     */
    public Date createDate8() {
        return (new Date());
    }

    public void reportClockSkew11() {
        long lastTime = System.currentTimeMillis();

        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    /**
     * Does not depend on the args length; an empty array gives the same output.
     */
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop body is the empty statement after the header, so i runs from 0 to 9 and the method
     * returns with no visible effect.
     */
    public void idleLoop1() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop2() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop3() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop4() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop5() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Android calls this instead of onCreate when an intent reaches an instance that already
     * exists; the annotation marks it for Sensors Data instrumentation.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the base class call, so the push auto-tracking helper also sees intents
        // delivered to a running instance.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
