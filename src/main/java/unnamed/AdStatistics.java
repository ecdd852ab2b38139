/*
 * Keeps per-day and lifetime ad counters in three cached records loaded from AdConfigCache: counts
 * by loader type, counts by request source, and counts by ad position. Each private getter loads
 * its record on first use. When the record's creationTime falls on a different day from now, the
 * getter swaps in fresh empty per-day maps, so those maps only ever hold the current day's counts.
 * The record methods read a counter, store the incremented value and write the whole record back
 * through AdConfigCache. The count getters read a counter and return 0 when it is absent. One
 * shared instance is reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigCache.PositionShowCounts;
import unnamed.AdConfigCache.SourceShowCounts;
import unnamed.AdConfigCache.TypeShowCounts;

/**
 * 广告统计类，管理各种广告展示和加载的统计数据
 */
public class AdStatistics {
    /**
     * Loader-type counters: a map for today, a map for today with one source left out, and a
     * lifetime map that the daily reset leaves untouched.
     */
    private TypeShowCounts countStats;
    /**
     * Per-source counters for today, plus an aggregate entry kept in the same map under a fixed
     * key.
     */
    private SourceShowCounts loadStats;
    /**
     * Per-position show counters for today; recordString saves this field after getShowStatsMap
     * has filled it.
     */
    private PositionShowCounts showStats = null;

    /**
     * Returns the live position map, not a copy, so recordString's put lands inside showStats and
     * is saved with it. A null map left in a loaded record is replaced by an empty one.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getShowStatsMap() {
        // Every method brackets its work with a wall-clock measurement and prints the elapsed
        // milliseconds only when they exceed the fixed threshold; the result is returned unchanged
        // either way.
        long startTime = System.currentTimeMillis();
        if (showStats == null) {
            showStats = AdConfigCache.loadPositionShowCounts();
        }

        long timestamp = showStats.creationTime;
        // Daily reset: a record created on an earlier day gets a new creationTime and an empty
        // map. The reset exists only in memory until the next save.
        if (!Clock2.isSameDay(System.currentTimeMillis(), timestamp)) {
            showStats.creationTime = System.currentTimeMillis();
            showStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            String logTag = StringCrypto.encrypt("");
            String logMsg = StringCrypto.encrypt("");
            Logger3.info(logTag, logMsg);
        }

        if (showStats.adPositionCurrentShowCountMap == null) {
            showStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> result = showStats.adPositionCurrentShowCountMap;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 获取单例实例
     *
     * @return AdStatistics 单例实例
     */
    public static AdStatistics getInstance() {
        // Delegates to InstanceHolder, whose static field is created once when that class is first
        // initialised; the JVM runs that initialisation once even with concurrent callers.
        long startTime = System.currentTimeMillis();
        AdStatistics instance = InstanceHolder.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return instance;
    }

    /**
     * Same lazy load and day check as getShowStatsMap, but the reset clears only the two per-day
     * maps; totalTypeShowCountMap keeps counting across days.
     */
    private TypeShowCounts getCountStats() {
        long startTime = System.currentTimeMillis();
        if (countStats == null) {
            countStats = AdConfigCache.loadTypeShowCounts();
        }

        long timestamp = countStats.creationTime;
        if (!Clock2.isSameDay(System.currentTimeMillis(), timestamp)) {
            countStats.creationTime = System.currentTimeMillis();
            countStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            countStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            String logTag = StringCrypto.encrypt("");
            String logMsg = StringCrypto.encrypt("");
            Logger3.info(logTag, logMsg);
        }

        TypeShowCounts result = countStats;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Lazy load and day check for source counts; the reset also clears the aggregate entry,
     * because it lives in todaySourcesShowCountMap.
     */
    private SourceShowCounts getLoadStats() {
        long startTime = System.currentTimeMillis();
        if (loadStats == null) {
            loadStats = AdConfigCache.loadSourceShowCounts();
        }

        long timestamp = loadStats.creationTime;
        if (!Clock2.isSameDay(System.currentTimeMillis(), timestamp)) {
            loadStats.creationTime = System.currentTimeMillis();
            loadStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            String logTag = StringCrypto.encrypt("");
            String logMsg = StringCrypto.encrypt("");
            Logger3.info(logTag, logMsg);
        }

        SourceShowCounts result = loadStats;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 获取特定加载器的总次数
     *
     * @param loaderType 加载器类型
     * @return 加载器的总次数
     */
    public int getLoaderCount(int loaderType) {
        long startTime = System.currentTimeMillis();
        // Reads the lifetime map, so the value survives the daily reset; an unknown type gives 0.
        ConcurrentHashMap<Integer, Integer> countMap = getCountStats().totalTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(loaderType)) {
            Integer count = countMap.get(loaderType);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827545L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return 0;
    }

    /**
     * 获取特定字符串的展示次数
     *
     * @param showKey 展示标识
     * @return 特定字符串的展示次数
     */
    public int getStringCount(String showKey) {
        long startTime = System.currentTimeMillis();
        // The day check inside getShowStatsMap runs first, so a position counted yesterday reads
        // as 0 today.
        ConcurrentHashMap<String, Integer> statsMap = getShowStatsMap();
        if (!statsMap.isEmpty() && statsMap.containsKey(showKey)) {
            Integer count = statsMap.get(showKey);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827545L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return 0;
    }

    /**
     * 获取所有广告展示数据的字符串表示
     *
     * @return 所有广告展示数据的字符串表示
     */
    public String dump() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> statsMap = getShowStatsMap();
        // Iteration follows the ConcurrentHashMap's own order and is not sorted; a key whose value
        // is gone by the time get runs is skipped.
        for (String key : ((AbstractMap<String, Integer>) statsMap).keySet()) {
            Integer count = statsMap.get(key);
            if (count != null) {
                // Each entry is written as the key, a fixed separator and the count, followed by
                // two line breaks.
                sb.append(key).append(StringCrypto.encrypt("")).append(count);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 获取特定来源的展示次数
     *
     * @param source 来源
     * @return 特定来源的展示次数
     */
    public int getSourceCount(String source) {
        long startTime = System.currentTimeMillis();
        // This map also holds the aggregate entry that getTotalCount reads through this same
        // method.
        ConcurrentHashMap<String, Integer> sourceCountMap = getLoadStats().todaySourcesShowCountMap;
        if (!sourceCountMap.isEmpty() && sourceCountMap.containsKey(source)) {
            Integer count = sourceCountMap.get(source);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827545L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return 0;
    }

    /**
     * 获取特定加载器的加载次数
     *
     * @param loaderType 加载器类型
     * @return 加载器的加载次数
     */
    public int getLoadCount(int loaderType) {
        long startTime = System.currentTimeMillis();
        // Today's count for the type across every source; getShowCount gives the filtered variant.
        ConcurrentHashMap<Integer, Integer> loadCountMap = getCountStats().todayTypeShowCountMap;
        if (!loadCountMap.isEmpty() && loadCountMap.containsKey(loaderType)) {
            Integer count = loadCountMap.get(loaderType);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827545L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return 0;
    }

    /**
     * 记录广告加载事件
     *
     * @param adLoader 广告加载器实例
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 更新加载器加载次数
        int loaderType = adLoader.getAdType();
        // Counting starts at 1, so the first load of a type on a given day stores 1 and the next
        // one stores 2; a missing or null entry counts as zero.
        TypeShowCounts countStats = getCountStats();
        ConcurrentHashMap<Integer, Integer> loadMap = countStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredLoadMap = countStats.todayTypeShowCountMapExcludeBingomobi;

        // 更新今日该类型广告的展示数量
        int currentDayCount = 1;
        if (!loadMap.isEmpty() && loadMap.containsKey(loaderType)) {
            Integer val = loadMap.get(loaderType);
            if (val != null) {
                currentDayCount = val + 1;
            }
        }
        loadMap.put(loaderType, currentDayCount);

        // 更新今日该类型广告的展示数量（排除特定来源）
        String excludeString = StringCrypto.encrypt("");
        // The filtered map is bumped when there is no request, or when the request's source name
        // differs from the fixed excluded name. A load from that source is therefore counted only
        // in the today and total maps.
        if (adLoader.getRequest() == null || !excludeString.equals(adLoader.getRequest().getSourceName())) {
            int currentDayCountEx = 1;
            if (!filteredLoadMap.isEmpty() && filteredLoadMap.containsKey(loaderType)) {
                Integer val = filteredLoadMap.get(loaderType);
                if (val != null) {
                    currentDayCountEx = val + 1;
                }
            }
            filteredLoadMap.put(loaderType, currentDayCountEx);
        }

        // 更新该类型广告总共展示数量
        int totalCountValue = 1;
        ConcurrentHashMap<Integer, Integer> totalLoadMap = countStats.totalTypeShowCountMap;
        if (!totalLoadMap.isEmpty() && totalLoadMap.containsKey(loaderType)) {
            Integer val = totalLoadMap.get(loaderType);
            if (val != null) {
                totalCountValue = val + 1;
            }
        }
        totalLoadMap.put(loaderType, totalCountValue);

        String loadLogMsg = StringCrypto.encrypt("") + loaderType;
        Logger3.info(StringCrypto.encrypt(""), loadLogMsg + StringCrypto.encrypt("") + currentDayCount);
        String loadDoneLogMsg = StringCrypto.encrypt("") + loaderType;
        Logger3.info(StringCrypto.encrypt(""), loadDoneLogMsg + StringCrypto.encrypt("") + totalCountValue);

        // Type counts are saved before the source block runs, so they are kept even when the
        // request is null and the source counters stay unchanged.
        AdConfigCache.saveTypeShowCounts(countStats);

        // 更新今日该广告来源的展示数量
        AdRequest adRequest = adLoader.getRequest();
        // Without a request there is no source name, so the per-source and aggregate counters are
        // skipped for this load.
        if (adRequest != null) {
            String adSource = adRequest.getSourceName();
            int todaySourceLoadCount = 1;
            SourceShowCounts loadStats = getLoadStats();
            ConcurrentHashMap<String, Integer> loadStringMap = loadStats.todaySourcesShowCountMap;
            // The aggregate entry counts today's loads from all sources. With a stored 4,
            // allLoadValue becomes 1 + 4 = 5.
            int allLoadValue = 1;
            if (!loadStringMap.isEmpty()) {
                if (loadStringMap.containsKey(adSource)) {
                    Integer val = loadStringMap.get(adSource);
                    if (val != null) {
                        todaySourceLoadCount = val + 1;
                    }
                }
                if (loadStringMap.containsKey(StringCrypto.encrypt(""))) {
                    Integer val = loadStringMap.get(StringCrypto.encrypt(""));
                    if (val != null) {
                        allLoadValue += val;
                    }
                }
            }
            // The aggregate is written before the per-source value. Both sit in the same map,
            // which is then saved as part of loadStats.
            loadStringMap.put(StringCrypto.encrypt(""), allLoadValue);
            loadStringMap.put(adSource, todaySourceLoadCount);

            String allLoadLogMsg = StringCrypto.encrypt("") + allLoadValue;
            Logger3.info(StringCrypto.encrypt(""), allLoadLogMsg);
            String sourceLoadLogMsg = StringCrypto.encrypt("") + adSource + StringCrypto.encrypt("") + todaySourceLoadCount;
            Logger3.info(StringCrypto.encrypt(""), sourceLoadLogMsg);

            AdConfigCache.saveSourceShowCounts(loadStats);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 记录广告展示事件
     *
     * @param adPosition 广告位置
     */
    public void recordString(String adPosition) {
        long startTime = System.currentTimeMillis();
        // A null position is ignored, and nothing is counted or saved.
        if (adPosition == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827545L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> showMap = getShowStatsMap();
        int shows = 1;
        if (!showMap.isEmpty() && showMap.containsKey(adPosition)) {
            Integer val = showMap.get(adPosition);
            if (val != null) {
                shows = val + 1;
            }
        }
        showMap.put(adPosition, shows);
        String showLogMsg = adPosition + StringCrypto.encrypt("") + shows;
        Logger3.info(StringCrypto.encrypt(""), showLogMsg);
        // Saves the showStats field, which the getShowStatsMap call above loaded and, if needed,
        // reset; the map updated above belongs to it.
        AdConfigCache.savePositionShowCounts(showStats);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 获取加载器的展示次数（排除特定来源）
     *
     * @param loaderType 加载器类型
     * @return 加载器的展示次数（排除特定来源）
     */
    public int getShowCount(int loaderType) {
        long startTime = System.currentTimeMillis();
        // Reads the per-day type map that leaves out loads from the excluded source, as filled by
        // recordLoad.
        ConcurrentHashMap<Integer, Integer> map = getCountStats().todayTypeShowCountMapExcludeBingomobi;
        if (!map.isEmpty() && map.containsKey(loaderType)) {
            Integer val = map.get(loaderType);
            if (val != null) {
                int result = val;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827545L) {
                    System.out.println(endTime - startTime + "");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return 0;
    }

    /**
     * 获取总的展示次数
     *
     * @return 总的展示次数
     */
    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        // Returns the aggregate entry that recordLoad keeps in the source map under a fixed key.
        // That entry covers today's loads across all sources that had a request, and is 0 before
        // any such load today.
        int result = getSourceCount(StringCrypto.encrypt(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827545L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 私有构造函数，防止外部实例化
     */
    private AdStatistics() {
    }

    /**
     * 单例实例的静态内部类持有者
     */
    public static class InstanceHolder {
        /**
         * 防止实例化
         */
        private InstanceHolder() {
        }

        /**
         * Built when InstanceHolder is first initialised; the private constructor keeps this the
         * only instance.
         */
        private static final AdStatistics INSTANCE = new AdStatistics();

        /**
         * 获取单例实例
         *
         * @return AdStatistics 单例实例
         */
        public static AdStatistics get() {
            long startTime = System.currentTimeMillis();
            AdStatistics instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827544L) {
                System.out.println(endTime - startTime + "");
            }
            return instance;
        }
    }
}
