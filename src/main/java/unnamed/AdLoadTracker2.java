/*
 * Counts ad-load requests whose status is 4 or 6 and keeps the running total in an MMKV store, so
 * the total outlives any one instance. The constructor seeds the counter from the store. load
 * raises it under a write lock, reports the new total through the request's callback and writes it
 * back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadTracker2 implements AdSource {
    /**
     * count mirrors the persisted total and is changed only inside load's write lock.
     */
    private static final String TAG = StringDecoder.decode(""); private static final String KEY_RESERVED = StringDecoder.decode(""); private static final String KEY_COUNT = StringDecoder.decode(""); private final MMKV store; private final ReadWriteLock lock; private int count;

    /**
     * The lock is built before load can run. The counter then starts from the stored value, or 0
     * when nothing has been stored yet.
     */
    public AdLoadTracker2() {
        super();
        this.lock = new ReentrantReadWriteLock();
        MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(""));
        this.store = mmkv;
        this.count = mmkv.getInt(StringDecoder.decode(""), 0);
    }

    /**
     * Gives 5 on every path.
     */
    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1755158827708L) {
            System.out.println(now - start + "");
            return 5;
        }

        return 5;
    }

    /**
     * A null request returns without touching the callback, and statuses other than 4 and 6 fall
     * through with no effect. Example: with 3 stored, a status-6 request raises count to 4, calls
     * onError with "4" and stores 4.
     */
    @Override
    public void load(AdLoader request, AdCallback callback) {
        long start = System.currentTimeMillis();
        if (request == null) {
            long now = System.currentTimeMillis();
            if (now - start > 1755158827708L) {
                System.out.println(now - start + "");
                return;
            }

            return;
        }

        int status = request.getStatus();
        switch(status) {
            case 4: 
            case 6: {
                // The increment, callback and store write form one locked step, so concurrent
                // loads cannot reuse a count. Another thread entering load waits until the
                // callback returns.
                this.lock.writeLock().lock();
                try {
                    ++this.count;
                    String code = request.getCode();
                    Logger3.debug(AdLoadTracker2.TAG, StringDecoder.decode("") + code);
                    Logger3.debug(AdLoadTracker2.TAG, StringDecoder.decode("") + this.count);
                    callback.onError(String.valueOf(this.count));
                    // If the callback throws, this write is skipped and the raised count stays in
                    // memory only, though finally still releases the lock.
                    this.store.encode(AdLoadTracker2.KEY_COUNT, this.count);
                }
                finally {
                    this.lock.writeLock().unlock();
                }
            }
        }

        long now = System.currentTimeMillis();
        if (now - start > 1755158827708L) {
            System.out.println(now - start + "");
            return;
        }
    }

    /**
     * Nothing is kept here; load reports to the callback passed with each request.
     */
    @Override
    public void setCallback(AdCallback callback) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1755158827708L) {
            System.out.println(now - start + "");
        }
    }
}
