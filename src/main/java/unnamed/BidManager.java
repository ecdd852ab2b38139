/*
 * Tracks revenue for the current day in one shared instance kept in MMKV, and turns the running
 * total into an eCPM figure that is reported as a bid price. The constructor restores a saved JSON
 * snapshot. Each load call passes the loader's slot id and eCPM through trackRevenue and
 * withRevenue into recordRevenue. Under a write lock, recordRevenue resets the counters when the
 * cached day is not today, adds the revenue, recomputes lastEcpm and saves a new snapshot.
 * getLastEcpm and requestBid read lastEcpm back, and after construction only recordRevenue changes
 * the counters.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BidManager implements AdSource {

    public interface RevenueConsumer {
        void accept(BigDecimal revenue);
    }

    private static final String TAG = StringCrypto.encrypt("");
    /**
     * eCPM from the latest recordRevenue call, with scale 3 once that method has run. It is zero
     * when nothing was restored.
     */
    private BigDecimal lastEcpm;

    /**
     * Sum of every revenue value recorded on cacheDay. recordRevenue sets it back to zero when the
     * day changes.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * Shows recorded on cacheDay; recordRevenue adds one per call.
     */
    private int showCount = 0;
    /**
     * Date of the last record, written in dateFormat's pattern and compared against today's date
     * in that same pattern. It is null until it is restored or first recorded.
     */
    private String cacheDay;

    private static final String UNUSED_KEY = StringCrypto.encrypt("");
    private static final String DATE_KEY = StringCrypto.encrypt("");
    /**
     * Makes concurrent recordRevenue calls run one after another, so each read-modify-write and
     * snapshot save finishes before the next starts.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Produces both the cacheDay strings and the DATE_KEY string, so both day comparisons depend
     * on this one pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringCrypto.encrypt(""), Locale.getDefault());
    /**
     * Store obtained in the constructor, written with the snapshot under STATS_KEY and with a date
     * under DATE_KEY.
     */
    private final MMKV store;

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion. The consumer then runs synchronously on the caller's thread.
     */
    public void withRevenue(double value, RevenueConsumer consumer) {
        long start = System.currentTimeMillis();
        consumer.accept(BigDecimal.valueOf(value));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false for a null or empty day, so a manager with no cached day treats its next
     * record as a new day and resets the counters.
     */
    private boolean isToday(String day){
        long start = System.currentTimeMillis();
        if(TextUtils.isEmpty(day)){
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827699L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean result = day.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private static final String STATS_KEY = StringCrypto.encrypt("");

    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "cacheDayARPU")
        public String cacheDay;

        private RevenueSnapshot() {}

        /**
         * Watch the parameter order: ecpm fills accumulativeEcpm and arpu fills accumulativeArpu.
         * recordRevenue passes accumulativeRevenue and then lastEcpm, which matches how the
         * constructor reads them back.
         */
        public static String serialize(int count, String ecpm, String arpu, String day) {
            long start = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = count;
            snapshot.accumulativeArpu = arpu;
            snapshot.accumulativeEcpm = ecpm;
            snapshot.cacheDay = day;
            String json = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827698L) {
                System.out.println(elapsed + "");
            }
            return json;
        }
    }

    /**
     * Holder idiom: the JVM initialises this class once, on first access, so BidManager's
     * constructor and its MMKV read run once, when getInstance is first called.
     */
    public static class SingletonHolder {
        private static final BidManager INSTANCE = new BidManager();

        private SingletonHolder() {
        }

        public static BidManager getInstance() {
            long start = System.currentTimeMillis();
            BidManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827698L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    public static BidManager getInstance() {
        long start = System.currentTimeMillis();
        BidManager instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Restores the counters from stored JSON when present. Either amount still null afterwards,
     * because nothing was stored or parsing gave null, becomes zero so recordRevenue can add to
     * it.
     */
    private BidManager() {
        store = MmkvProvider2.getMmkv(StringCrypto.encrypt(""));
        String json = store.getString(StringCrypto.encrypt(""), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
                cacheDay = snapshot.cacheDay;
            }
        }
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Writes today's date under DATE_KEY and returns true only when nothing is stored there yet.
     * Otherwise it returns whether the stored date equals today, without rewriting it.
     */
    private boolean isFirstShowToday() {
        long start = System.currentTimeMillis();
        String json = store.getString(DATE_KEY, null);
        if (TextUtils.isEmpty(json)) {
            store.putString(DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827699L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean result = json.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The whole body runs under the write lock, so the day check, increment, eCPM computation and
     * snapshot save act as one step.
     */
    private void recordRevenue(String adName, AdCallback callback, BigDecimal arpu) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger3.debug(TAG, StringCrypto.encrypt("") + adName);
            Logger3.debug(TAG, StringCrypto.encrypt("") + arpu);
            
            // A null or stale cacheDay starts a new day: the counters return to zero before this
            // show is added.
            if (!BidManager.this.isToday(cacheDay)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }

            Logger3.debug(TAG, StringCrypto.encrypt("") + showCount);
            Logger3.debug(TAG, StringCrypto.encrypt("") + accumulativeRevenue.toString());
            Logger3.debug(TAG, StringCrypto.encrypt("") + lastEcpm.toString());

            showCount++;
            //计算蓄积的收益
            accumulativeRevenue = accumulativeRevenue.add(arpu);
            Logger3.debug(TAG, StringCrypto.encrypt("") + showCount);
            Logger3.debug(TAG, StringCrypto.encrypt("") + accumulativeRevenue.toString());

            // 计算每次ecpm
            BigDecimal etemp = accumulativeRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // etemp, computed just above, is the total times 100 divided by 1000, kept to 3
            // decimals and rounded away from zero. A total of 12.3456 gives 1234.56 / 1000 =
            // 1.23456, which rounds to 1.235.
            Logger3.debug(TAG, StringCrypto.encrypt("") + etemp.toString());

            // The callback is told, through onError with etemp as text, only when isFirstShowToday
            // is true and the new eCPM differs from lastEcpm. compareTo ignores scale, so a
            // restored 0 and a computed 0.000 count as equal.
            if (isFirstShowToday()) {
                Logger3.debug(TAG, StringCrypto.encrypt(""));
                if (etemp.compareTo(lastEcpm) != 0) {
                    Logger3.debug(TAG, StringCrypto.encrypt(""));
                    if (callback != null){
                        callback.onError(etemp.toString());
                    }
                }
            } else {
                Logger3.debug(TAG, StringCrypto.encrypt(""));
            }
            Logger3.debug(TAG, StringCrypto.encrypt(""));
            // lastEcpm is updated whether or not the callback fired, so the next comparison uses
            // this show's value.
            lastEcpm = etemp;

            //保存今日日期
            cacheDay = dateFormat.format(System.currentTimeMillis());

            // 保存数据
            String json = RevenueSnapshot.serialize(showCount,
                    accumulativeRevenue.toString(), lastEcpm.toString(), cacheDay);
            // Saved while still holding the lock, so the stored snapshot matches the in-memory
            // counters when the lock is released.
            store.putString(STATS_KEY, json);

        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827699L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Adapts the loader's double eCPM into the BigDecimal that recordRevenue adds up.
     */
    private void trackRevenue(String adName, double ecpm, AdCallback callback) {
        long start = System.currentTimeMillis();
        this.withRevenue(ecpm, (arpu) -> {
             recordRevenue(adName, callback, arpu);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Discards the given callback; a callback reaches recordRevenue only as the argument to load.
     */
    @Override
    public void setCallback(AdCallback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
        return 10;
    }

    /**
     * This is the value requestBid reports.
     */
    public BigDecimal getLastEcpm() {
        long start = System.currentTimeMillis();
        BigDecimal result = lastEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * A null loader is ignored. Otherwise each call counts as one show whose revenue is the
     * loader's eCPM, and the slot id is used only in log output.
     */
    @Override
    public void load(AdLoader loader, AdCallback callback) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827699L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        this.trackRevenue(loader.getSlotId(), loader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827699L) {
            System.out.println(elapsed + "");
        }
    }

    /** Told the bid price. */
    public interface BidCallback {
        void onBid(BigDecimal price);
    }

    /** Answers a position's bid price: the eCPM worked out from today's shown ads. */
    public void requestBid(String positionId, BidCallback callback) {
        callback.onBid(getLastEcpm());
    }
}
