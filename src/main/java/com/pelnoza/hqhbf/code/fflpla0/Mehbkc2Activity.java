/*
 * An Android Activity that shows a fixed layout when it is created and, when a new Intent arrives,
 * passes that Intent to the Sensors Data push auto-tracking helper after the default handling. The
 * other methods share no fields with these callbacks or with each other, and take no part in their
 * order. Static methods print a greeting, and instance methods return a fresh Date, compare
 * successive clock readings and print the result, throw a wrapped exception, or run an empty
 * ten-step loop.
 */
package com.pelnoza.hqhbf.code.fflpla0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoza.hqhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Mehbkc2Activity extends Activity {
    /**
     * Static, so no Activity instance is needed; the String array is never read, so any argument,
     * including null, prints the same single line to standard output.
     */
    public static void printHello1(String[] str){
        System.out.println("Hello");
    }


    /**
     * Always ends abruptly: the checked Exception is caught at once and rethrown inside an
     * unchecked RuntimeException, so callers need no throws clause and find the "Failed" exception
     * as its cause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Each call builds a new Date from the current wall-clock time, so two calls give distinct
     * objects whose values may differ by a millisecond or more.
     */
    public Date createDate1() {
        return new Date();
    }

    public Date createDate2() {
        return new Date();
    }


    /**
     * One baseline reading is taken, and each condition below reads the clock again, so the two
     * tests compare against different later readings.
     */
    public void checkTimeOrder1() {
        long t1 = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set back, so this branch
        // is reachable, e.g. baseline 1000 and a later reading of 998.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The layout is set only after super.onCreate has done the base Activity setup; the id comes
     * from the generated R class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hqhbfhuawei_com_pelnoza_hqhbf_code_fflpla0_activity_mehbkc2);
    }


    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date createDate3() {
        return new Date();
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


    public void checkTimeOrder5() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello2(String[] str){
        System.out.println("Hello");
    }


    /**
     * Runs ten passes, with i from 0 through 9, over an empty body, so it returns nothing and
     * changes no state.
     */
    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public Date createDate5() {
        return new Date();
    }


    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello3(String[] str){
        System.out.println("Hello");
    }

    public static void printHello4(String[] str){
        System.out.println("Hello");
    }

    public static void printHello5(String[] str){
        System.out.println("Hello");
    }

    public static void printHello6(String[] str){
        System.out.println("Hello");
    }


    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello7(String[] str){
        System.out.println("Hello");
    }


    public void runEmptyLoop13() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date createDate6() {
        return new Date();
    }


    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {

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


    public Date createDate7() {
        return new Date();
    }


    public Date createDate4() {
        return new Date();
    }


    public void runEmptyLoop11() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void runEmptyLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop12() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop10() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Called when an Intent is delivered to an instance that is already running, instead of
     * creating a new one; the base handling runs before the tracking helper sees the Intent.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper receives both this Activity and the Intent, so the tracking call knows which
        // screen the Intent reached.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop14() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop9() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void runEmptyLoop8() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
