/*
 * Presents a fixed layout and, when a new intent reaches this running instance, passes it to the
 * Sensors Data push tracking helper. Apart from onCreate and onNewIntent, the public methods are
 * independent helpers with no fields and no shared state. They check the clock and print a
 * message, always throw a wrapped exception, print Hello, build a Date for the current moment, or
 * run an empty ten-step loop. None of them is called from the lifecycle methods, and their order
 * of calls does not affect any result.
 */
package com.pelnoza.hqhbf.code.fflpla0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoza.hqhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Mdhswe4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base implementation must run or Android throws SuperNotCalledException; it goes
        // first so the Activity is ready before its layout is set.
        super.onCreate(savedInstanceState);
        // Makes the generated layout for this screen the entire content view.
        setContentView(R.layout.hqhbfhuawei_com_pelnoza_hqhbf_code_fflpla0_activity_mdhswe4);
    }

    /**
     * Returns a new Date for the moment of the call; the caller owns it and may change it freely.
     */
    public Date createDate1() {
        return (new Date());
    }

    /**
     * Cannot complete normally: the checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException.
     */
    public void failWithRuntime1() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Compares one stored clock reading with up to two fresh ones, so timing between statements
     * decides the output.
     */
    public void reportClockSkew1() {
        long lastTime = System.currentTimeMillis();

        // Example: stored 2000 and a read of 2000 fail this test, then a read of 2002 fails
        // equality, so the last branch prints.
        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            // Needs the third clock read to still equal lastTime, meaning no millisecond passed
            // over both checks.
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    public Date createDate2() {
        return (new Date());
    }

    public void failWithRuntime2() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * The original exception survives as the cause, so its message Failed stays reachable.
     */
    public void failWithRuntime3() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Static and ignores its argument, so null or an empty array behaves the same.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }


    /**
     * A wall-clock change during the call can select the first branch.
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

    public Date createDate3() {
        return (new Date());
    }


    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Exactly one of three lines is printed per call.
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

    /**
     * Callers must handle RuntimeException; this method has no normal return path.
     */
    public void failWithRuntime4() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }


    public Date createDate4() {
        return (new Date());
    }

    /**
     * The outcome depends only on the clock, not on fields or inputs.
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

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The catch always runs, because the try block only throws.
     */
    public void failWithRuntime5() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }


    /**
     * Uses the same three-read comparison as the others; its number does not follow the order in
     * the file.
     */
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

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Unwrapping with getCause() gives back the Exception created in the try block.
     */
    public void failWithRuntime6() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public Date createDate5() {
        return (new Date());
    }

    /**
     * Each call allocates a new object, even within the same millisecond.
     */
    public Date createDate6() {
        return (new Date());
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Writes Hello once to standard output.
     */
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }


    public void failWithRuntime7() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Separate reads mean an equal first pair can still end in the final branch.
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
     * The time is fixed when the Date is constructed.
     */
    public Date createDate7() {
        return (new Date());
    }

    /**
     * The empty statement after the for header is the whole body, so i goes from 0 to 9 with no
     * effect.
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

    /**
     * Android calls this in place of onCreate when an intent reaches an existing instance; the
     * annotation marks it for Sensors Data instrumentation.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the base call, so push auto-tracking also covers intents delivered to an
        // instance that is already running.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Ten empty iterations, then return; no output or state changes.
     */
    public void idleLoop5() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop6() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop7() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop8() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop9() {
        // The counter is local to the loop, so each call leaves nothing behind.
        for (int i = 0; i < 10; ++i) ;
    }
}
