/*
 * Standalone demo methods with no shared state: static greeters that print a fixed line, factories
 * that return the current time, methods that always throw, clock self-checks and loops with empty
 * bodies. None of them calls another or depends on call order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils7 {
    /**
     * The args array is ignored, and each of the three greeters prints the same line.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }
    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }
    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each call returns a new Date set to the moment of the call, so two results are separate
     * objects.
     */
    public java.util.Date createDate1()
    {
        return new java.util.Date();
    }
    public void failA() {
        // The checked Exception is wrapped so the method needs no throws clause. Callers always
        // get a RuntimeException whose cause carries the message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date createDate2()
    {
        return new java.util.Date();
    }

    public void failB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockA()
    {
        // The clock is read again for each test, so the tests can see different times. With start
        // 1000, a second read of 1000 fails the first test, and a third read of 1001 then reaches
        // the forward message.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void failD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date createDate3()
    {
        return new java.util.Date();
    }
    public java.util.Date createDate4()
    {
        return new java.util.Date();
    }

    public void failE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like createDate1, written with the imported Date name.
     */
    public Date createDate5() {
        return new Date();
    }
    public void failF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6() {
        return new Date();
    }

    public Date createDate7() {
        return new Date();
    }
    public Date createDate8() {
        return new Date();
    }
    public Date createDate9() {
        return new Date();
    }
    public void failG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date createDate10() {
        return new Date();
    }
    public Date createDate11() {
        return new Date();
    }
    public void checkClockB()
    {
        // Repeats checkClockA, with the same separate clock read for each test.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date createDate12() {
        return new Date();
    }
    public Date createDate13() {
        return new Date();
    }
    public Date createDate14() {
        return new Date();
    }
    public void checkClockC()
    {
        // Third copy of the clock check; what the earlier copies printed has no effect on it.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Throws like failA, and the wrapping keeps the original exception as the cause.
     */
    public void failH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin1()
    {
        // Runs ten empty iterations and has no visible effect. spin2 through spin12 are identical.
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin2()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin3()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin4()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin5()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin6()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin7()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin8()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin9()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin10()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin11()
    {
        for(int i = 0; i < 10; ++i) {
        }
    }

    public void spin12()
    {
        // Last of the empty loops; its counter is local and nothing is returned.
        for(int i = 0; i < 10; ++i) {
        }
    }
}
