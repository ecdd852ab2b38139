/*
 * Wraps an AdUnit so that overlapping fetch calls share one load. The first caller flips an atomic
 * flag and starts the load, and callers that arrive before it ends are queued. When the load
 * reports back, finishLoad runs the success or failure hook, clears the flag, answers the starting
 * callback and then every queued one with the same result, and empties the queue. The other
 * overrides forward to the wrapped unit or do no loading work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 确保同一时间只进行一次加载；加载期间到来的回调会排队，加载结束后统一通知。
 */
public class CachingLoader extends AdRequest {
    /**
     * The wrapped unit that performs the actual load and supplies the tag and resume handling.
     */
    private final AdUnit loader;
    /**
     * Set by the winning compareAndSet in fetch and reset in finishLoad; it decides whether a
     * caller loads or waits.
     */
    private final AtomicBoolean loading;
    /**
     * Callbacks from fetch calls that found a load already running, drained in finishLoad.
     */
    private final List<InitCallback> pendingCallbacks;

    public CachingLoader(AdUnit adUnit) {
        this.loader = adUnit;
        this.loading = new AtomicBoolean(); 
        this.pendingCallbacks = new ArrayList<>(); 
    }

    @Override
    public void fetch(Context context, AdInitConfig config, InitCallback callback) {
        final long startTime = System.currentTimeMillis();
        Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + getTag());
        long elapsed;
        // Only one caller can move the flag from false to true, so of two overlapping fetches the
        // first loads and the second is queued.
        if (!this.loading.compareAndSet(false, true)) {
            // 已有加载在进行中，排队等待结果
            this.pendingCallbacks.add(callback);
            Logger3.debug(StringDecoder.encrypt(""),
                    StringDecoder.encrypt("") + getTag() + StringDecoder.encrypt(""));

            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827731L) {
                System.out.println(elapsed + "");
            }

        } else {
            // The lambda carries this caller's callback so finishLoad answers it first, apart from
            // the queue.
            this.loader.load(context, config, (success, reason) -> {
                this.finishLoad(callback, success, reason);
            });

            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827731L) {
                System.out.println(elapsed + "");
            }

        }
    }

    private void finishLoad(InitCallback callback, boolean success, String detail) {
        final long startTime = System.currentTimeMillis();
        if (!success) {
            this.onLoadFailure();
        } else {
            this.onLoadSuccess();
        }

        // Cleared before any callback runs, so a fetch made during the notifications below starts
        // a new load rather than joining this queue.
        this.loading.set(false); //加载结束，清除加载标志
        // A null starting callback is skipped, but queued callbacks are still notified.
        if (callback != null) {
            callback.onResult(success, detail);
        }

        try {
            synchronized (this.pendingCallbacks) {
                if (this.pendingCallbacks.size() > 0) {
                    for (InitCallback pending : this.pendingCallbacks) {
                        pending.onResult(success, detail);
                    }

                    // Emptied so the next load starts with no waiters.
                    this.pendingCallbacks.clear();
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827731L) {
                System.out.println(elapsed + "");
            }
            // If a queued callback throws, the clear above is skipped and the rest stay queued.
            throw e;
        }

        Logger3.debug(StringDecoder.encrypt(""),
                StringDecoder.encrypt("") + this.getTag() + StringDecoder.encrypt(""));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827731L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    @Deprecated
    public void prepare(Context context, AdInitConfig config) {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827731L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Passes resume events through to the wrapped unit.
        this.loader.resumeActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827731L) {
            System.out.println(elapsed + "");
        }
    }
 

    @Override
    public String getSourceName() {
        final long startTime = System.currentTimeMillis();
        String tag = this.loader.tagValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827731L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827731L) {
            System.out.println(elapsed + "");
        }

        // Reports ready whether or not a load has run or succeeded.
        return true;
    }
}
