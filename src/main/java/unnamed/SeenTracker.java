/*
 * Process-wide record of strings and integers seen so far, held in two static sets that only grow,
 * since nothing removes entries. Each set is guarded by locking on the set itself, so work on one
 * set never blocks the other. A contains call followed by an add call are two separately locked
 * steps, so two threads can both find a value absent before either adds it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 线程安全地记录已出现过的字符串与整数
 */
public class SeenTracker {

    private static final Set<String> seenStrings = new HashSet<>();
    private static final Set<Integer> seenInts = new HashSet<>();

    public static boolean containsString(String str) {
        long start = System.currentTimeMillis();
        boolean result;
        synchronized (seenStrings) {
            // A null string is accepted, since HashSet allows one null entry.
            result = seenStrings.contains(str);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827244L) {
            System.out.println(elapsed + "ms)");
        }
        return result;

    }

    public static void addString(String str) {
        long start = System.currentTimeMillis();
        synchronized (seenStrings) {
            seenStrings.add(str);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827244L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static boolean containsInt(int num) {
        long start = System.currentTimeMillis();
        boolean result;
        synchronized (seenInts) {
            result = seenInts.contains(num);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827244L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static void addInt(int num) {
        long start = System.currentTimeMillis();
        synchronized (seenInts) {
            seenInts.add(num);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827244L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
