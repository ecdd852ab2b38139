/*
 * Accumulates ad revenue per shown ad, derives an ARPU figure from it, and persists the running
 * totals in MMKV so they survive restarts. The constructor restores the last snapshot. Each load
 * call passes the ad's position ID and eCPM to recordAdShow, which drops the show for users
 * inactive for over a day and otherwise asks BidManager for a revenue value. That value reaches
 * updateStatistics, which under a write lock counts the show, adds the revenue, recomputes ARPU,
 * notifies the callback when ARPU changed and writes a fresh Snapshot JSON back to the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdSource {
    private static final String logFile = StringCrypto.encrypt("");

    private static final String storeKey = StringCrypto.encrypt("");
    /**
     * 读写锁，更新统计数据时持有写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Key-value store holding the serialized Snapshot; it is read once in the constructor and
     * rewritten after every statistics update.
     */
    private final MMKV store = MmkvProvider2.getStore(StringCrypto.encrypt(""));

    /**
     * Running show count, changed only while the write lock is held.
     */
    private int showCount = 0;
    /**
     * Sum of every revenue value received so far; it is non-null once the constructor finishes.
     */
    private BigDecimal accumulativeRev;
    /**
     * ARPU from the previous update, used to detect a change; it is non-null once the constructor
     * finishes.
     */
    private BigDecimal lastArpu;

    public AdRevenueTracker() {
        // Restores the counters from the stored snapshot; a missing or empty string leaves them at
        // their defaults.
        String json = store.decodeString(StringCrypto.encrypt(""), null);
        if (!TextUtils.isEmpty(json)) {
            Snapshot old = JSON.parseObject(json, Snapshot.class);
            if (old != null) {
                showCount = old.showCount;
                accumulativeRev = new BigDecimal(old.accumulativeEcpm);
                lastArpu = new BigDecimal(old.accumulativeArpu);
            }
        }
        // Falls back to zero when nothing was restored, so the later add and compareTo calls
        // always have a value.
        if (accumulativeRev == null) {
            accumulativeRev = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755158827703L) System.out.println(endTime + "");
        // Returns a fixed priority value.
        return 10029;
    }

    /**
     * 记录一次广告展示
     *
     * @param adLoader 广告加载器，提供广告位信息和eCPM数据
     * @param cb 广告回调接口，ARPU变化时被通知
     */
    @Override
    public void load(AdLoader adLoader, AdCallback cb) {
        long startTime = System.currentTimeMillis();
        // Only the loader's position ID and eCPM are used.
        recordAdShow(adLoader.getPosId(), adLoader.getEcpm(), cb);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755158827703L) System.out.println(endTime + "");
    }

    /**
     * The callback is not stored; load receives it with each call instead.
     */
    @Override
    public void setCallback(AdCallback cb) {
        // ignore
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755158827703L) System.out.println(endTime + "");
    }

    /**
     * 记录广告展示事件，处理广告展示的核心逻辑
     * 包括用户状态检查、收益估算和统计更新
     *
     * @param posId 广告位ID，标识广告的展示位置
     * @param ecpm 预估eCPM（千次展示收益），用于收益计算
     * @param cb 广告回调接口，ARPU变化时被通知
     */
    private void recordAdShow(String posId, double ecpm, AdCallback cb) {
        long startTime = System.currentTimeMillis();
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null) {
            long lastActive = userService.getLastTimestamp();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; an older last timestamp means the
            // show is neither counted nor priced. With no UserService, the check is skipped and
            // the show is recorded.
            if ((System.currentTimeMillis() - lastActive) > 24 * 60 * 60 * 1000) {
                Logger3.debug(logFile, StringCrypto.encrypt(""));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1755158827703L) System.out.println(endTime + "");
                return;
            }
        }
        // 2 fetch bid revenue
        BidManager.getInstance().withRevenue(ecpm, bidRev -> {
            // The update runs inside the lambda that BidManager invokes with a BigDecimal revenue,
            // so statistics change only if and when that invocation happens.
            updateStatistics(posId, userService, cb, bidRev);
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1755158827703L) System.out.println(endTime + "");
    }

    /**
     * 更新广告统计信息，处理收益计算和存储
     * 持有写锁确保线程安全
     *
     * @param posId 广告位ID，标识广告的展示位置
     * @param userService 用户服务，用于检查用户状态
     * @param cb 广告回调接口，ARPU变化时被通知
     * @param bidRev 竞价收益,用于计算总收益
     */
    private void updateStatistics(String posId, UserService userService, AdCallback cb, BigDecimal bidRev) {
        long startTime = System.currentTimeMillis();
        // The write lock spans the whole read-modify-write of the counters plus the store write,
        // so concurrent shows cannot lose an increment or persist a stale snapshot.
        lock.writeLock().lock();
        // The finally block releases the lock, so a failure in logging, the callback or the store
        // write cannot leave it held.
        try {
            Logger3.debug(logFile, StringCrypto.encrypt("") + posId);
            Logger3.debug(logFile, StringCrypto.encrypt("") + bidRev);
            Logger3.debug(logFile, StringCrypto.encrypt("") + showCount);
            Logger3.debug(logFile, StringCrypto.encrypt("") + accumulativeRev.toString());
            Logger3.debug(logFile, StringCrypto.encrypt("") + lastArpu.toString());
            // 4 update local statistics
            showCount += 1;
            accumulativeRev = accumulativeRev.add(bidRev);
            Logger3.debug(logFile, StringCrypto.encrypt("") + showCount);
            Logger3.debug(logFile, StringCrypto.encrypt("") + accumulativeRev.toString());
            // 5 compute ARPU
            BigDecimal curArpu = accumulativeRev.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // curArpu is the accumulated revenue times 100 divided by 1000, rounded up to three
            // decimals: a total of 12.3456 gives 1234.56 / 1000 = 1.23456, which becomes 1.235.
            Logger3.debug(logFile, StringCrypto.encrypt("") + curArpu.toString());

            if (userService != null) {
                // 6 check user activity within the last day
                long lastTime = userService.getLastTimestamp();
                // Activity is checked again at update time; an inactive user still has the show
                // counted and saved but triggers no callback.
                if (System.currentTimeMillis() - lastTime <= 24 * 60 * 60 * 1000) {
                    // compareTo ignores scale, so 1.23 and 1.230 count as unchanged; a changed
                    // ARPU is passed to the callback as a string through onError.
                    if (curArpu.compareTo(lastArpu) != 0) {
                        Logger3.debug(logFile, StringCrypto.encrypt(""));
                        if (cb != null) {
                            cb.onError(curArpu.toString());
                        }
                    }
                } else {
                    Logger3.debug(logFile, StringCrypto.encrypt(""));
                }
            }
            // 7 save state
            Logger3.debug(logFile, StringCrypto.encrypt(""));
            // lastArpu is replaced whether or not the callback fired, so the next comparison is
            // made against this value.
            lastArpu = curArpu;
            String json = Snapshot.toJson(showCount,
                accumulativeRev.toString(), lastArpu.toString());
            store.encode(storeKey, json);
        } finally {
            // 解锁
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755158827703L) System.out.println(endTime + "");
        }
    }

    /**
     * 广告快照类，用于广告收益数据的存储和序列化
     * 封装了广告展示次数和累计收益的相关信息
     */
    public static class Snapshot {
        /**
         * The stored JSON uses the names currentAdShowCount, accumulativeEcpm and
         * accumulativeARPU, not the Java field names; the amounts are kept as strings and turned
         * back into BigDecimal on restore.
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private Snapshot() {
        }

        /**
         * 将广告数据转换为JSON字符串
         * 用于本地存储
         *
         * @param showCount 当前广告展示次数
         * @param cumulativeRev 累计广告收益
         * @param arpu 平均每用户收益
         * @return JSON格式的广告数据字符串
         */
        public static String toJson(int showCount, String cumulativeRev, String arpu) {
            long startTime = System.currentTimeMillis();
            // Builds a temporary Snapshot and lets fastjson serialise its annotated public fields.
            Snapshot snapshoot = new Snapshot();
            snapshoot.showCount = showCount;
            snapshoot.accumulativeEcpm = cumulativeRev;
            snapshoot.accumulativeArpu = arpu;
            String json = JSON.toJSONString(snapshoot);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1755158827703L) System.out.println(endTime + "");
            return json;
        }
    }

}
