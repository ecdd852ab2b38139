/*
 * Keeps the ad module's cached configuration and show counters, storing each as a JSON string in
 * MMKV stores reached through MmkvProvider and serialized with fastjson, with static in-memory
 * copies in front of several of them. The per-position, per-type and per-source counter records
 * load with empty-map defaults so callers can increment without null checks; they are saved by
 * handing serialization and the write to MainThreadExecutor. Position configs go through a
 * 20-entry LruCache backed by the position store, with a plain map as the last fallback. Parse
 * failures on load are sent to AdErrorReporter with the raw stored string, while save failures are
 * swallowed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    /**
     * Filled once by refreshSessionId from AdErrorReporter; it stays null until initSession has
     * run.
     */
    private static String sessionId;

    /**
     * Store names and keys are produced by StringCrypto at class load. cacheStoreName holds the
     * counters, show-count config, save time, source-id and high-eCPM entries, while
     * positionStoreName holds one entry per position id.
     */
    private static final String positionStoreName = StringCrypto.encrypt("");
    private static final String cacheStoreName = StringCrypto.encrypt("");
    private static final String configKey = StringCrypto.encrypt("");
    private static final String timeKey = StringCrypto.encrypt("");
    private static final String stringMapKey = StringCrypto.encrypt("");
    private static final String sourceIdConfigKey = StringCrypto.encrypt("");
    private static final String highEcpmConfigKey = StringCrypto.encrypt("");
    private static final String positionShowCountKey = StringCrypto.encrypt("");
    private static final String typeShowCountKey = StringCrypto.encrypt("");
    private static final String sourceShowCountKey = StringCrypto.encrypt("");
    public static final String defaultKey = StringCrypto.encrypt("");
    /**
     * Position ids passed to markPositionUsed. The set lives only in memory, so it starts empty in
     * each process.
     */
    private static final Set<String> usedPositionIds = new HashSet<>();
    /**
     * Fallback configs that getAnyPositionConfig consults only after getPositionConfig finds
     * nothing; they are never persisted.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();
    /**
     * Memory copy of the show-count AdConfig, set by saveShowCountData and loadShowCountData. Once
     * it is non-null, both read methods return it without touching MMKV.
     */
    private static volatile AdConfig showCountCache = null;
    /**
     * Set by saveHighEcpmConfig as soon as the write is scheduled, and by getHighEcpmConfig after
     * a successful read.
     */
    private static volatile HighEcpmPositionConfigBean highEcpmConfigCache = null;
    /**
     * Holds up to 20 position configs by id. An evicted or never-loaded entry is read back from
     * positionStoreName by getPositionConfig.
     */
    private static volatile LruCache<String, PositionConfigBean> positionConfigLruCache = new LruCache<>(20);

    /**
     * 获取持久化的记录信息
     */
    public static Catalog getAdRecord() {
        // Delegates to PersistentCache; the surrounding timing code is the same pattern used in
        // every method here.
        long startTime = System.currentTimeMillis();
        Catalog result = PersistentCache.getCache();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取广告类型展示数
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long startTime = System.currentTimeMillis();
        TypeShowCounts tmpTypeShowCounts = null;
        String errorValue = null;
        try {
            // 读取json字符串，转换为TypeShowCounts类型对象
            TypeShowCounts typeShowCounts;

            // decodeString returns null when nothing was stored, and the null check below then
            // builds a fresh record.
            errorValue = MmkvProvider.getMmkv(cacheStoreName).decodeString(typeShowCountKey);
            typeShowCounts = JSON.parseObject(errorValue, TypeShowCounts.class);
            tmpTypeShowCounts = typeShowCounts;
        } catch (Exception e) {
            // 异常信息记录，保留被解析的原始字符串
            ErrorInfo2 error = new ErrorInfo2();
            error.rawValue = errorValue;
            error.source = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(error);
        }
        // A missing or unparsable record is replaced by one stamped with the current time and
        // holding three empty maps. A loaded record keeps its stored creationTime.
        if (tmpTypeShowCounts == null) {
            tmpTypeShowCounts = new TypeShowCounts();
            tmpTypeShowCounts.creationTime = System.currentTimeMillis();
            tmpTypeShowCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            tmpTypeShowCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            tmpTypeShowCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // 避免出现异常时为空的问题
        if (tmpTypeShowCounts.todayTypeShowCountMap == null) {
            tmpTypeShowCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (tmpTypeShowCounts.totalTypeShowCountMap == null) {
            tmpTypeShowCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (tmpTypeShowCounts.todayTypeShowCountMapExcludeBingomobi == null) {
            tmpTypeShowCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return tmpTypeShowCounts;
    }

    /**
     * 存储类型展示数
     */
    public static void saveTypeShowCounts(TypeShowCounts typeShowCounts) {
        long startTime = System.currentTimeMillis();
        // Serialization and the MMKV write both happen inside the task, so the object is read when
        // the task runs, not at call time, and changes made in between are included. Exceptions
        // are dropped, leaving the previously stored value in place.
        MainThreadExecutor.execute(() -> {
            long startTimeInner = System.currentTimeMillis();
            try {
                String typeShowCountJsonStr = JSON.toJSONString(typeShowCounts);
                MmkvProvider.getMmkv(cacheStoreName).encode(typeShowCountKey, typeShowCountJsonStr);
            } catch (Exception ignored) {
            }
            long elapsedInner = System.currentTimeMillis() - startTimeInner;
            if (elapsedInner > 1755158827589L) {
                System.out.println(elapsedInner + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告源展示数
     */
    public static SourceShowCounts loadSourceShowCounts() {
        long startTime = System.currentTimeMillis();
        SourceShowCounts tmpSourceShowCounts = null;
        String errorValue = null;
        try {
            // 读取json字符串，转换为SourceShowCounts类型对象
            errorValue = MmkvProvider.getMmkv(cacheStoreName).decodeString(sourceShowCountKey);
            tmpSourceShowCounts = JSON.parseObject(errorValue, SourceShowCounts.class);
        } catch (Exception e) {
            // 异常信息记录，保留被解析的原始字符串
            ErrorInfo2 error = new ErrorInfo2();
            error.rawValue = errorValue;
            error.source = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(error);
        }
        // The default record has the current creation time and an empty per-source map.
        if (tmpSourceShowCounts == null) {
            tmpSourceShowCounts = new SourceShowCounts();
            tmpSourceShowCounts.creationTime = System.currentTimeMillis();
            tmpSourceShowCounts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // 避免出现异常时为空的问题
        if (tmpSourceShowCounts.todaySourcesShowCountMap == null) {
            tmpSourceShowCounts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return tmpSourceShowCounts;
    }

    /**
     * 存储广告源展示数
     */
    public static void saveSourceShowCounts(SourceShowCounts sourceShowCounts) {
        long startTime = System.currentTimeMillis();

        // Uses the same deferred pattern as saveTypeShowCounts: the captured object is serialized
        // when the task runs, and write errors are ignored.
        MainThreadExecutor.execute(() -> {
            long startTimeInner = System.currentTimeMillis();
            try {
                String sourceShowCountJsonStr = JSON.toJSONString(sourceShowCounts);
                MmkvProvider.getMmkv(cacheStoreName).encode(sourceShowCountKey, sourceShowCountJsonStr);
            } catch (Exception ignored) {
            }
            long elapsedInner = System.currentTimeMillis() - startTimeInner;
            if (elapsedInner > 1755158827589L) {
                System.out.println(elapsedInner + "");
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告位展示数
     */
    @NonNull
    public static PositionShowCounts loadPositionShowCounts() {
        long startTime = System.currentTimeMillis();
        PositionShowCounts tmpAdPositionShowCounts = null;
        String errorValue = null;
        try {
            // 读取json字符串，转换为PositionShowCounts类型对象
            errorValue = MmkvProvider.getMmkv(cacheStoreName).decodeString(positionShowCountKey);
            // Empty strings skip parsing entirely, so a store that was never saved leads straight
            // to the default record without an error report.
            if (!TextUtils.isEmpty(errorValue)) {
                tmpAdPositionShowCounts = JSON.parseObject(errorValue, PositionShowCounts.class);
            }
        } catch (Exception e) {
            // 异常信息记录，保留被解析的原始字符串
            ErrorInfo2 error = new ErrorInfo2();
            error.rawValue = errorValue;
            error.source = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(error);
        }
        // The default record holds the current time and an empty map keyed by position id.
        if (tmpAdPositionShowCounts == null) {
            tmpAdPositionShowCounts = new PositionShowCounts();
            tmpAdPositionShowCounts.creationTime = System.currentTimeMillis();
            ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            tmpAdPositionShowCounts.adPositionCurrentShowCountMap = adPositionCurrentShowCountMap;
        }
        if (tmpAdPositionShowCounts.adPositionCurrentShowCountMap == null) {
            tmpAdPositionShowCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return tmpAdPositionShowCounts;
    }

    /**
     * 存储广告位展示数
     */
    public static void savePositionShowCounts(PositionShowCounts adPositionShowCounts) {
        long startTime = System.currentTimeMillis();
        // Deferred like the other counter saves, so the stored snapshot reflects the object's
        // contents at the time the task runs.
        MainThreadExecutor.execute(() -> {
            long startTimeInner = System.currentTimeMillis();
            try {
                String positionShowCountJsonStr = JSON.toJSONString(adPositionShowCounts);
                MmkvProvider.getMmkv(cacheStoreName).encode(positionShowCountKey, positionShowCountJsonStr);
            } catch (Exception ignored) {
            }
            long elapsedInner = System.currentTimeMillis() - startTimeInner;
            if (elapsedInner > 1755158827589L) {
                System.out.println(elapsedInner + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 初始化session id
     */
    public static void initSession() {
        long startTime = System.currentTimeMillis();
        // The id is assigned only while it is still empty.
        refreshSessionId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 刷新session id
     */
    private static void refreshSessionId() {
        long startTime = System.currentTimeMillis();
        // The id is fetched only while unset. Later calls just log, so the id stays fixed for the
        // life of the process.
        if (TextUtils.isEmpty(AdConfigCache.sessionId)) {
            AdConfigCache.sessionId = AdErrorReporter.getSessionId();
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("") + AdConfigCache.sessionId, Log.VERBOSE);
        } else {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt(""), Log.VERBOSE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取session id
     */
    public static String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Returns null if initSession has not been called yet.
        String result = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 存储stringMap
     */
    public static void saveStringMap(Map<String, String> stringMap) {
        long startTime = System.currentTimeMillis();
        try {
            String stringMapJson = JSON.toJSONString(stringMap);
            // The same encrypted string is both the MMKV store name and the key, so the map lives
            // in its own store.
            MmkvProvider.getMmkv(stringMapKey).encode(stringMapKey, stringMapJson);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载stringMap数据
     */
    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = null;
        // 定义errorValue在try外,catch中可以使用
        String errorValue = null;
        try {
            // 读取json字符串，转换为Map类型对象
            errorValue = MmkvProvider.getMmkv(stringMapKey).decodeString(stringMapKey, null);

            // Returns null when nothing is stored or parsing fails, so callers must handle a null
            // map.
            result = JSON.parseObject(errorValue, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // 异常信息记录，保留被解析的原始字符串
            ErrorInfo2 error = new ErrorInfo2();
            error.rawValue = errorValue;
            error.source = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 存储广告信息
     */
    public static void saveShowCountData(AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        // Null configs and configs with no positionAdTypes are ignored, leaving both the memory
        // copy and the stored value unchanged.
        if (adConfig == null || adConfig.positionAdTypes == null || adConfig.positionAdTypes.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827588L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreName);
            // Serialization runs before the memory copy is replaced, so a serialization error
            // leaves the old cache in place. If the encode after it fails, the new config still
            // stays in memory.
            String adConfigJson = JSON.toJSONString(adConfig);
            showCountCache = adConfig;
            mmkv.encode(configKey, adConfigJson);
            // The timestamp that getLastSaveTime reads is written only here, after the config
            // itself.
            mmkv.encode(timeKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 取出广告信息，并写入内存缓存
     */
    public static AdConfig loadShowCountData() {
        long startTime = System.currentTimeMillis();
        AdConfig result = null;
        // Once the memory copy is set it takes priority, so later changes to the stored JSON are
        // not seen in this process.
        if (showCountCache != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827588L) {
                System.out.println(elapsed + "");
            }
            return showCountCache;
        }

        String errorValue = null;
        try {
            errorValue = MmkvProvider.getMmkv(cacheStoreName).decodeString(configKey, null);
            result = JSON.parseObject(errorValue, AdConfig.class);
            // A null parse result leaves the cache null, so the next call reads MMKV again.
            showCountCache = result;
        } catch (Exception e) {
            // 异常信息记录，保留被解析的原始字符串
            ErrorInfo2 error = new ErrorInfo2();
            error.rawValue = errorValue;
            error.source = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }


    /**
     * Does the same lookup as loadShowCountData, but a value read from MMKV is not kept in
     * showCountCache. Parse errors are only logged when Logger3 allows it, not reported.
     */
    public static AdConfig getShowCountData() {
        long startTime = System.currentTimeMillis();
        AdConfig result = null;
        if (showCountCache != null) {
            result = showCountCache;
        } else {
            try {
                String adConfigJsonStr = MmkvProvider.getMmkv(cacheStoreName).decodeString(configKey, null);
                result = JSON.parseObject(adConfigJsonStr, AdConfig.class);
            } catch (Exception ignored) {
                if (Logger3.isLoggable()) {
                    ignored.printStackTrace();
                    Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("") + ignored.getMessage());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 保存广告位配置信息，完成后执行onSaveFinish
     */
    public static void savePositionConfig(String posId, PositionConfigBean config, Runnable onSaveFinish) {
        long startTime = System.currentTimeMillis();
        // The LRU is updated first, so getPositionConfig returns the new config at once, even
        // before the write, and even if the write fails.
        positionConfigLruCache.put(posId, config);
        ThreadHelper.postToBackground(() -> {
            long startTimeInner = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(positionStoreName).encode(posId, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                // Runs in finally, so onSaveFinish is posted whether the write succeeded or threw.
                ThreadHelper.runOnMainThread(onSaveFinish);
                long elapsedInner = System.currentTimeMillis() - startTimeInner;
                if (elapsedInner > 1755158827589L) {
                    System.out.println(elapsedInner + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取广告位配置信息
     */
    public static PositionConfigBean getPositionConfig(String posId) {
        long startTime = System.currentTimeMillis();
        // An LRU hit skips MMKV entirely. On a miss, the stored JSON is parsed and, if non-null,
        // put back into the LRU below.
        PositionConfigBean result = positionConfigLruCache.get(posId);
        String errorValue = null;
        if (result == null) {
            try {
                errorValue = MmkvProvider.getMmkv(positionStoreName).decodeString(posId, null);
                // A missing entry returns null at once without a report; only a parse exception is
                // reported, with the position id as its key.
                if (errorValue != null) {
                    result = JSON.parseObject(errorValue, PositionConfigBean.class);
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827588L) {
                        System.out.println(elapsed + "");
                    }
                    return null;
                }
            } catch (Exception e) {
                // 异常信息记录，保留被解析的原始字符串
                ErrorInfo2 error = new ErrorInfo2();
                error.key = posId;
                error.rawValue = errorValue;
                error.source = StringCrypto.encrypt("");
                AdErrorReporter.reportSerializable(error);
            }
        }
        if (result != null) {
            // Every returned config, whether from the LRU or the store, is marked as coming from
            // the cache and given the requested id, overwriting any id it held.
            result.setConfigFromCache(true);
            result.setAdPosId(posId);
            positionConfigLruCache.put(posId, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 缓存广告位配置信息
     */
    public static void cachePositionConfig(String key, PositionConfigBean json) {
        long startTime = System.currentTimeMillis();
        // Works like savePositionConfig without a completion callback: memory first, then a
        // deferred write whose errors are ignored.
        positionConfigLruCache.put(key, json);
        MainThreadExecutor.execute(() -> {
            long startTimeInner = System.currentTimeMillis();
            // 准备存储到持久缓存
            try {
                MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
                String jsonStr = JSON.toJSONString(json);
                // Logs the serialized config at debug level before storing it.
                Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + jsonStr, 2);
                mmkv.encode(key, jsonStr);
            } catch (Exception ignored) {
            }
            long elapsedInner = System.currentTimeMillis() - startTimeInner;
            if (elapsedInner > 1755158827589L) {
                System.out.println(elapsedInner + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 将记录交给持久化缓存
     */
    public static void saveAdRecord(Catalog placements) {
        long startTime = System.currentTimeMillis();
        // Persistence of the whole record is delegated to PersistentCache.
        PersistentCache.cacheAndPersist(placements);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands one group to PersistentCache.saveItemAsync; nothing is returned to the caller.
     */
    public static void recordPositionShow(Catalog.Group2 group) {
        long startTime = System.currentTimeMillis();
        PersistentCache.saveItemAsync(group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates the update of a single group to PersistentCache.updateItem.
     */
    public static void syncPositionCounts(Catalog.Group2 placement) {
        long startTime = System.currentTimeMillis();
        PersistentCache.updateItem(placement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The result is whatever PersistentCache.hasStoredData reports; no other condition is checked.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = PersistentCache.hasStoredData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 广告展示相关记录
     */
    public static class PositionShowCounts {

        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 每个广告的当前展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * 广告类型展示相关记录
     */
    public static class TypeShowCounts {

        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 每种类型当前展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        /**
         * 每种类型当前展示次数     不包括bingomobi
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;


        /**
         * 每种类型累计展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    // 广告源展示相关记录
    public static class SourceShowCounts {
        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 每个广告源当前总的展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * Builds a fresh map on each call, keyed by the upper-cased platform of each stored config.
     */
    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheStoreName);
            String sourceIdConfigJsonStr = mmkv.decodeString(sourceIdConfigKey);
            // A missing or malformed stored array leaves the map empty, because any exception is
            // ignored.
            List<AdSourceIDConfig> configs = JSON.parseArray(sourceIdConfigJsonStr, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    // Entries without a platform are dropped. When two platforms differ only by
                    // case, e.g. "Foo" then "FOO", the later one replaces the earlier under "FOO".
                    if (config.platform != null) {
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void saveSourceIdConfigJson(String rawJson) {
        long startTime = System.currentTimeMillis();
        // Null or empty input leaves the previously stored value in place.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(cacheStoreName);
                // The input is decrypted first, and the decrypted text is what loadSourceIdConfigs
                // later parses. If decryption throws, nothing is written.
                String decryptedManifest1 = RemoteConfigUtil.decrypt(rawJson);
                mmkv.encode(sourceIdConfigKey, decryptedManifest1);
            } catch (Exception ignore) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    public static void markPositionUsed(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // Adding the same id twice does nothing extra, since the set keeps one entry per id.
        usedPositionIds.add(adPositionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isPositionUsed(String adPositionId) {
        long startTime = System.currentTimeMillis();
        boolean result = usedPositionIds.contains(adPositionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取某个广告位的配置信息
     * 优先从缓存中获取，如果缓存中不存在，则从内存中获取
     */
    public static PositionConfigBean getAnyPositionConfig(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // getPositionConfig covers both the LRU and the position store. The in-memory map is used
        // only when both give null, so a stored config always shadows one added with
        // putMemoryPositionConfig.
        PositionConfigBean cachedConfig = getPositionConfig(adPositionId);
        if (cachedConfig != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827588L) {
                System.out.println(elapsed + "");
            }
            return cachedConfig;
        } else {
            cachedConfig = memoryPositionConfigs.get(adPositionId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827588L) {
                System.out.println(elapsed + "");
            }
            return cachedConfig;
        }
    }

    public static void putMemoryPositionConfig(String adPositionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier config for this id. The value is neither written to MMKV nor marked
        // as cached.
        memoryPositionConfigs.put(adPositionId, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            // 序列化与写入交给其他线程执行
            MainThreadExecutor.execute(() -> {
                long startTimeInner = System.currentTimeMillis();
                String configJson = JSON.toJSONString(highEcpmConfigBean);
                ThreadHelper.runOnMainThread(() -> {
                    long startTimeWrite = System.currentTimeMillis();
                    MmkvProvider.getMmkv(cacheStoreName).encode(highEcpmConfigKey, configJson);
                    long elapsedWrite = System.currentTimeMillis() - startTimeWrite;
                    if (elapsedWrite > 1755158827589L) {
                        System.out.println(elapsedWrite + "");
                    }
                });
                long elapsedInner = System.currentTimeMillis() - startTimeInner;
                if (elapsedInner > 1755158827589L) {
                    System.out.println(elapsedInner + "");
                }
            });
            // The memory copy is replaced right after scheduling, so getHighEcpmConfig returns the
            // new bean before the write has happened.
            highEcpmConfigCache = highEcpmConfigBean;
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
    }


    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean result = null;
        // Once a config is held in memory, MMKV is not read again.
        if (highEcpmConfigCache != null) {
            result = highEcpmConfigCache;
        } else {
            String errorValue = null;
            try {
                errorValue = MmkvProvider.getMmkv(cacheStoreName).decodeString(highEcpmConfigKey, null);
                result = JSON.parseObject(errorValue, HighEcpmPositionConfigBean.class);
                // Reached only when parsing did not throw. A null result leaves the cache empty,
                // so later calls retry the read.
                highEcpmConfigCache = result;
            } catch (Exception e) {
                // 异常信息记录，保留被解析的原始字符串
                ErrorInfo2 error = new ErrorInfo2();
                error.rawValue = errorValue;
                error.source = StringCrypto.encrypt("");
                AdErrorReporter.reportSerializable(error);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static long getLastSaveTime() {
        long startTime = System.currentTimeMillis();
        // MMKV's decodeLong returns 0 when no timestamp exists, which is the case before
        // saveShowCountData has stored a config.
        long result = MmkvProvider.getMmkv(cacheStoreName).decodeLong(timeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取当前广告位所配置的stgId
     * 仅当缓存的配置存在且未设置limitStg时返回，否则返回null
     */
    public static String getStgIdForPosition(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // Reads only through getPositionConfig, so configs kept only in the in-memory fallback map
        // are not considered.
        PositionConfigBean positionConfig = getPositionConfig(adPositionId);
        String result = null;
        // A config with a non-empty limitStg yields null; an empty or null limitStg lets its stgId
        // through.
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            result = positionConfig.getStgId();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827588L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
