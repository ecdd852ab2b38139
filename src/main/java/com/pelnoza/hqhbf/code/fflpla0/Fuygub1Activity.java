/*
 * Displays one fixed layout and, when Android hands a new intent to the running instance, passes
 * it to the Sensors Data push tracking helper. The lifecycle methods onCreate and onNewIntent are
 * the only ones with framework meaning, and neither calls the rest. The remaining public methods
 * hold no fields and no shared state: they compare clock readings and print a message, throw a
 * wrapped exception every time, print Hello, return the current Date, or spin an empty loop.
 * Because nothing is stored, call order and repetition do not change any result.
 */
package com.pelnoza.hqhbf.code.fflpla0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoza.hqhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Fuygub1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call is required and comes before inflation so the window is ready for the
        // content view.
        super.onCreate(savedInstanceState);
        // Replaces any earlier content with the generated layout for this screen.
        setContentView(R.layout.hqhbfhuawei_com_pelnoza_hqhbf_code_fflpla0_activity_fuygub1);
    }


    /**
     * Takes lastTime from the clock and then reads the clock again for each comparison, so up to
     * three samples decide which message is printed.
     */
    public void reportClockSkew1() {
        long lastTime = System.currentTimeMillis();

        // Example: reads of 5000, 4999 mean the clock moved backward and the first message prints,
        // without any further read.
        if ((System.currentTimeMillis() < lastTime)) {
            System.out.println(("Time travelling, woo hoo!"));
        } else if ((System.currentTimeMillis() == lastTime)) {
            // Chosen only when the third reading equals lastTime, which means the clock did not
            // advance across both checks.
            System.out.println(("Time stood still!"));
        } else {
            System.out.println(("Ok, time still moving forward"));
        }
    }

    /**
     * Every call throws: a checked Exception is created, caught at once and rethrown inside a
     * RuntimeException.
     */
    public void failWithRuntime1() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            // The unchecked wrapper needs no throws clause and keeps the original as its cause.
            throw (new RuntimeException(ex));
        }
    }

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
     * Builds a new Date with millisecond precision each time; the object is not cached.
     */
    public Date createDate1() {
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
     * The parameter is never read, so passing null works the same as passing an array.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }


    /**
     * The catch clause is always entered, since the try block can only throw.
     */
    public void failWithRuntime3() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public void failWithRuntime4() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }


    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Returns nothing and completes only by throwing.
     */
    public void failWithRuntime5() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public Date createDate2() {
        return (new Date());
    }

    public Date createDate3() {
        return (new Date());
    }

    /**
     * The result depends only on the clock readings and not on any object state.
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

    /**
     * Catch RuntimeException and call getCause() to reach the message Failed.
     */
    public void failWithRuntime6() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * When the clock is adjusted backward mid-call, the first branch applies.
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

    public void failWithRuntime7() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }



    /**
     * The wrapper is created inside the catch, so its stack trace starts here.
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
     * Writes one line to standard output per call.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public void failWithRuntime10() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * The common result is the final message, once the millisecond advances between reads.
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

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Callers cannot avoid the exception by passing arguments or changing state, because the
     * method takes none and keeps none.
     */
    public void failWithRuntime11() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    public void failWithRuntime12() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * The equality branch needs a third read that matches lastTime, separate from the read in the
     * first condition.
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
     * Two calls in the same millisecond give equal but distinct Date objects.
     */
    public Date createDate4() {
        return (new Date());
    }

    public void failWithRuntime13() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * The same pattern as failWithRuntime1; the outcome never varies.
     */
    public void failWithRuntime14() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * Exactly one println runs per call.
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

    /**
     * Every invocation ends in an unchecked exception with a checked cause.
     */
    public void failWithRuntime15() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw (new RuntimeException(ex));
        }
    }

    /**
     * A backward clock step between the first two reads prints the time-travelling line.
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
     * The semicolon right after the for header is the loop body, so i counts from 0 to 9 with no
     * effect.
     */
    public void idleLoop1() {
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Called in place of onCreate when an intent targets an existing instance; the annotation
     * marks it for Sensors Data instrumentation.
     */
    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the base handling so the push auto-tracking helper sees the newly delivered
        // intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Does ten empty iterations and returns; no field or output changes.
     */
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

    public void idleLoop6() {
        for (int i = 0; i < 10; ++i) ;
    }

    public void idleLoop7() {
        // The loop counter is local, so nothing survives the call.
        for (int i = 0; i < 10; ++i) ;
    }
}
