/*
 * An Android Activity whose two framework callbacks do the only screen work: onCreate installs its
 * own layout, and onNewIntent hands each newly delivered Intent to the Sensors Data push tracking
 * helper once the base class has handled it. The rest are independent members that read no fields.
 * Static methods print a fixed greeting, and instance methods return the current time as a Date,
 * test whether the clock moved between readings, throw a RuntimeException around a checked
 * exception, or count through an empty loop.
 */
package com.pelnoza.hqhbf.code.fflpla0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoza.hqhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Scwexa0Activity extends Activity {
    /**
     * Static helper with the same shape as a main method; the argument is ignored, and each call
     * writes exactly one "Hello" line to standard output.
     */
    public static void printHello1(String[] str){
        System.out.println("Hello");
    }

    public static void printHello2(String[] str){
        System.out.println("Hello");
    }


    /**
     * The result depends only on the clock: t1 is the first reading, the first test uses a second
     * reading, and the else-if uses a third, so nothing ties the branches to a single pair of
     * times.
     */
    public void checkTimeOrder5() {
        long t1 = System.currentTimeMillis();
        // True only if the wall clock was moved back between readings, e.g. t1 = 5000 and a second
        // reading of 4990.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello3(String[] str){
        System.out.println("Hello");
    }


    public void checkTimeOrder1() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Ten empty iterations (i = 0..9); the counter is local, so nothing outside the method is read
     * or written.
     */
    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void checkTimeOrder7() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Returns a new Date for the moment of the call; the returned object is not stored anywhere in
     * the Activity, so the caller owns it.
     */
    public Date createDate5() {
        return new Date();
    }


    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void printHello4(String[] str){
        System.out.println("Hello");
    }

    public static void printHello5(String[] str){
        System.out.println("Hello");
    }


    /**
     * The checked Exception never leaves the method unwrapped: the catch turns it into a
     * RuntimeException, so the call always throws and never returns normally.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Uses the same three-reading comparison as the other clock checks, and prints exactly one of
     * the three messages on each call.
     */
    public void checkTimeOrder6() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public static void printHello6(String[] str){
        System.out.println("Hello");
    }

    public void checkTimeOrder4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date createDate4() {
        return new Date();
    }


    public Date createDate1() {
        return new Date();
    }


    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * super.onCreate must run first to restore the saved state in the Bundle; the layout named
     * here is this Activity's own resource.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hqhbfhuawei_com_pelnoza_hqhbf_code_fflpla0_activity_scwexa0);
    }

    public static void printHello7(String[] str){
        System.out.println("Hello");
    }

    public static void printHello8(String[] str){
        System.out.println("Hello");
    }


    /**
     * A caller that catches RuntimeException can reach the original "Failed" exception through
     * getCause().
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkTimeOrder2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello9(String[] str){
        System.out.println("Hello");
    }


    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date createDate3() {
        return new Date();
    }


    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date createDate7() {
        return new Date();
    }


    public Date createDate8() {
        return new Date();
    }


    public void checkTimeOrder9() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date createDate9() {
        return new Date();
    }


    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void checkTimeOrder8() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeOrder3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date createDate2() {
        return new Date();
    }


    public Date createDate6() {
        return new Date();
    }


    /**
     * Runs when another Intent reaches this already running Activity; the base call comes first so
     * the default handling has run before tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This Activity is passed as well as the Intent, so the push helper can tell which screen
        // the Intent was delivered to.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    /**
     * The loop bound is fixed at 10 and the body is empty, so the call has no observable effect.
     */
    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
