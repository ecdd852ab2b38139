/*
 * Process-wide holder for a pending page and a pending pair of a tag and a fragment class, which
 * one caller sets and another later consumes. getInstance creates the single instance lazily. Each
 * setter overwrites any value not yet taken, and each take method hands its value out once and
 * then clears it. Every method is wrapped in the same elapsed-time check, which prints only above
 * a fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class PendingState {
    private PendingPage pendingPage;

    private Pair<String, Class<? extends BaseFragment2>> pendingPair;

    /**
     * volatile, so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile PendingState instance = null;

    // 全局访问点
    public static PendingState getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingState.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new PendingState();
                }
            }
        }
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827746L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
        return instance;
    }

    public PendingPage takePendingPage() {
        long startTime = System.currentTimeMillis();
        // Read, then clear: a second call returns null until setPendingPage runs again. The result
        // is also null if nothing was ever set.
        PendingPage tmp = pendingPage;
        pendingPage = null;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827746L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
        return tmp;
    }

    public Pair<String, Class<? extends BaseFragment2>> takePendingPair() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends BaseFragment2>> tmp = pendingPair;
        pendingPair = null;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827746L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
        return tmp;
    }

    public void setPendingPage(PendingPage page) {
        long startTime = System.currentTimeMillis();

        pendingPage = page;

        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827746L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
    }

    public void setPendingPair(String subTag, Class<? extends BaseFragment2> page) {
        long startTime = System.currentTimeMillis();

        // A new Pair is stored on each call, even when subTag or page is null, so the next
        // takePendingPair returns a non-null Pair.
        pendingPair = new Pair<>(subTag, page);

        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827746L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
    }

}
