/*
 * Decides whether ads for a position may be preloaded, then reuses cached ad loaders to start
 * fresh ad controllers, and keeps the ad config cache current. loadAds first asks
 * isPositionEnabled, which reads the repeat-config rules. While holding an atomic flag, it then
 * gathers matching loaders from the four LoaderRegistry factories into one map, filters them with
 * canShow, and passes each survivor to showLoader. On the config side, refreshAdConfig posts a
 * main-thread task that records the refresh time, saves the cache and refreshes all configs.
 * onConfigChanged updates one config and calls checkClockAndRefresh, which starts that refresh
 * again when the day has changed since the last recorded refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理类
 * <p>
 * 在配置允许时，从各加载器缓存中收集匹配的广告加载器并按其广告源重新创建广告控制器；
 * 同时负责广告配置缓存的更新，以及跨天时的配置刷新。
 */
// 广告预加载管理器
public class AdPreloadManager {

    /**
     * Log tag passed to every Logger3 call in this class.
     */
    public static final String TAG = StringCrypto.encrypt("");

    /**
     * Lets only one loadAds call at a time run the collect-and-show pass: it is set by
     * compareAndSet in loadAds and cleared once showCachedLoaders returns.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Static field; collectMatchingLoaders declares a local variable of the same name, which hides
     * it inside that method.
     */
    public static String sceneId = "";
    /**
     * Static field; loadAds and collectMatchingLoaders take a parameter of the same name, which
     * hides it inside those methods, so they read the argument instead.
     */
    public static String placementId = "";

    // 上次刷新时间
    private static volatile long lastRefreshTime = 0L;

    /**********************************************广告配置缓存相关逻辑*********************************************/

    public static void refreshAdConfig() {
        // This outer measurement covers only the post call, not the queued work, which runs later.
        long startTime = System.currentTimeMillis();
        // The work runs later through MainThreadExecutor, so refreshAdConfig returns before the
        // cache is saved or the configs are refreshed.
        MainThreadExecutor.post(() -> {
            long startTime2 = System.currentTimeMillis();
            // The timestamp is recorded first, before saving and refreshing; checkClockAndRefresh
            // compares against this value, which stays at its initial 0 until this task has run at
            // least once.
            lastRefreshTime = Clock2.now(); // 更新上次刷新时间
            // Saves the current cache before refreshAll runs, so the save happens ahead of the
            // refresh.
            persistCache();
            AdConfigManager.getInstance().refreshAll();
            long elapsedTime2 = System.currentTimeMillis() - startTime2;
            if (elapsedTime2 > 1755158827619L) {
                System.out.println(String.valueOf(elapsedTime2));
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

    /**
     * Arguments go to updateConfig in the order sourceId, adType, placementId, which differs from
     * the adType-first order used by loadAds.
     */
    public static void onConfigChanged(String sourceId, String adType, String placementId){
        long startTime = System.currentTimeMillis();
        AdConfigManager.getInstance().updateConfig(sourceId, adType, placementId);
        // Any refresh started here is only posted to the main thread, so when this method returns
        // the refresh may not have run yet.
        checkClockAndRefresh(); // 跨天时刷新配置
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

    /**
     * Delegates entirely to AdConfigManager.isCacheValid, passing adType before sourceId.
     */
    public static boolean hasValidCache(String adType, String sourceId) {
        long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager.getInstance().isCacheValid(adType, sourceId);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
        return result;
    }

    /**********************************************预加载相关逻辑*********************************************/

    /**
     * 加载广告
     *
     * @param ctx         上下文
     * @param adType      广告位标识
     * @param sourceId    广告源ID
     * @param placementId 场景标识
     * @param behavior    行为类型
     * @param bool        是否校验配置开关
     */
    public static void loadAds(Context ctx, String adType, String sourceId,
                               String placementId, int behavior, boolean bool) {
        long startTime = System.currentTimeMillis();

        // Stops early when the position is not enabled or sourceId is empty. The log is written
        // only for a non-empty sourceId, which means isPositionEnabled was the reason for the
        // rejection.
        if (!isPositionEnabled(adType, behavior, bool) || TextUtils.isEmpty(sourceId)) {
            if (!TextUtils.isEmpty(sourceId)) {
                // The rejection message is built from adType, behavior and the bool flag.
                String sb = StringCrypto.encrypt("") +
                        adType +
                        StringCrypto.encrypt("") +
                        behavior +
                        StringCrypto.encrypt("") +
                        StringCrypto.encrypt(bool ? "" : "") +
                        StringCrypto.encrypt("");
                Logger3.debug(TAG, sb);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return;
        }

        Logger3.debug(TAG, StringCrypto.encrypt("") + placementId + StringCrypto.encrypt("") + sourceId);

        // When another call already holds the flag, compareAndSet fails and this call only logs in
        // the else branch; it collects and shows nothing.
        if (isLoading.compareAndSet(false, true)) {
            // Map keyed by unit id, or by source id when the unit id is empty. The factories are
            // scanned in the order task, config, stats, request, and ArrayMap.put replaces an
            // existing value, so for a repeated key the loader from the later factory is kept.
            final ArrayMap<String, AdLoader> map = new ArrayMap<>();

            Logger3.debug(TAG, StringCrypto.encrypt(""));
            collectMatchingLoaders(LoaderRegistry.getTaskFactory().getAllLoaders(), adType, sourceId, placementId, map, StringCrypto.encrypt(""));

            Logger3.debug(TAG, StringCrypto.encrypt(""));
            collectMatchingLoaders(LoaderRegistry.getConfigFactory().getAllLoaders(), adType, sourceId, placementId, map, StringCrypto.encrypt(""));

            Logger3.debug(TAG, StringCrypto.encrypt(""));
            collectMatchingLoaders(LoaderRegistry.getStatsFactory().getAllLoaders(), adType, sourceId, placementId, map, StringCrypto.encrypt(""));

            Logger3.debug(TAG, StringCrypto.encrypt(""));
            collectMatchingLoaders(LoaderRegistry.getRequestFactory().getAllLoaders(), adType, sourceId, placementId, map, StringCrypto.encrypt(""));

            // Runs only after all four factories have been scanned, so every match is known before
            // any controller is created.
            showCachedLoaders(ctx, map);

            // Releases the flag only after showCachedLoaders has returned, so a concurrent call is
            // turned away for the whole pass.
            isLoading.set(false);

            Logger3.debug(TAG, StringCrypto.encrypt(""));
        } else {
            Logger3.debug(TAG, StringCrypto.encrypt(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

    /**********************************************预加载辅助方法*********************************************/

    /**
     * 收集匹配的广告加载器集合
     *
     * @param loaderSets 广告加载器集合
     * @param adType     广告位标识
     * @param sourceId   广告源ID
     * @param placementId  场景标识
     * @param matchingLoaders 存储匹配的广告加载器集合
     * @param logPrefix  日志前缀
     */
    private static void collectMatchingLoaders(
            Collection<? extends SortedSet<LoaderTask>> loaderSets,
            String adType,
            String sourceId,
            String placementId,
            ArrayMap<String, AdLoader> matchingLoaders,
            String logPrefix) {

        long startTime = System.currentTimeMillis();

        // A null or empty collection leaves the map untouched; the method logs the prefix and
        // returns.
        if (loaderSets == null || loaderSets.isEmpty()) {
            Logger3.info(TAG, StringCrypto.encrypt("") + logPrefix + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return;
        }

        boolean found = false;

        // Null sets, null tasks and tasks without a loader are skipped one by one without stopping
        // the scan.
        for (final SortedSet<LoaderTask> loaderSet : loaderSets) {
            if (loaderSet == null) continue;

            for (final LoaderTask task : loaderSet) {
                if (task == null) continue;

                AdLoader loader = task.loader;
                if (loader == null) continue;

                String sceneId = loader.getScene();
                // Despite its name, this local holds the loader's source id, and it is compared
                // with sourceId below.
                String loaderAdType = loader.getSourceId();

                // A loader matches only when all three fields are equal: its position id equals
                // adType, its scene equals placementId and its source id equals sourceId. The
                // arguments are the receivers of equals, so they must be non-null; loadAds checks
                // adType and sourceId before reaching here but not placementId.
                if (!adType.equals(loader.getPositionId()) ||
                        !placementId.equals(sceneId) ||
                        !sourceId.equals(loaderAdType)) {
                    continue;
                }

                // Example: a loader with unit id "u1" gets key "u1"; one with an empty unit id and
                // source id "s1" gets key "s1".
                String key = TextUtils.isEmpty(loader.getUnitId()) ?
                        loader.getSourceId() : loader.getUnitId();

                Logger3.warn(TAG, StringCrypto.encrypt("") + logPrefix + StringCrypto.encrypt("")
                        + key + StringCrypto.encrypt("")
                        + loader.getScene() + StringCrypto.encrypt("")
                        + loaderAdType);

                // The displayed flag and state 8 are set here, at collection time, so a loader
                // later rejected by canShow still carries them.
                loader.setDisplayed(true);
                loader.setState(8);
                matchingLoaders.put(key, loader);
                found = true;
            }
        }

        // found covers only the sets passed to this call, so the not-found message is logged per
        // factory.
        if (!found) {
            Logger3.debug(TAG, StringCrypto.encrypt("") + logPrefix + StringCrypto.encrypt("")
                    + sourceId + StringCrypto.encrypt(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }
    
    /**
     * 展示已缓存的广告加载器
     *
     * @param ctx       Android上下文对象
     * @param matchingLoaders 需要展示的广告加载器集合
     */
    private static void showCachedLoaders(Context ctx, ArrayMap<String, AdLoader> matchingLoaders) {
        long startTime = System.currentTimeMillis();

        // With a null or empty map, nothing is logged and nothing is shown.
        if (matchingLoaders == null || matchingLoaders.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return;
        }
        
        boolean found = false;

        // Each loader that passes canShow is shown on its own; the log after the loop appears only
        // when no loader passed.
        for (final String key : matchingLoaders.keySet()) {
            AdLoader loader = matchingLoaders.get(key);
            if (loader != null && canShow(loader)) {
                found = true;
                showLoader(ctx, loader);
            }
        }
        
        if (!found) {
            Logger3.debug(TAG, StringCrypto.encrypt(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }
    
    /**
     * 检查广告加载器是否可以展示
     *
     * @param loader 要检查的广告加载器
     * @return 如果广告加载器可以展示，返回true；否则返回false
     */
    private static boolean canShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader without a controller can never be shown.
        if (loader == null || loader.getController() == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }

        // The controller is cast directly, so a controller of any other type throws
        // ClassCastException.
        AdController4 controller = (AdController4) loader.getController();

        // The checks below run in a fixed order. The first one that matches logs and returns
        // false, and only a loader that passes all seven reaches true.
        if (controller.isHighEcpm()) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        if (controller.isBit1024Set()) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        if (controller.isBannerAd()) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        // Rejected when the task factory already holds a loader for this controller's slot id.
        if (LoaderRegistry.getTaskFactory().getLoader(controller.getSlotId()) != null) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        // The config-factory lookup runs only when the listener is missing or not consumed. For
        // example, with a consumed listener, hasMaxEcpmLoading is true and this check is skipped.
        boolean hasMaxEcpmLoading = controller.getListener() != null && controller.getListener().getConsumed();
        if (!hasMaxEcpmLoading && LoaderRegistry.getConfigFactory().createLoader(controller.getStateString(), true) != null) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        // Rejected when the stats factory returns a loader for this controller's load count and
        // its two position ids.
        if (LoaderRegistry.getStatsFactory().obtainLoaderChecked(controller.getLoadCount(), controller.getPositionId2(), controller.getPositionId(), true) != null) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        
        // Last check: rejected when the request factory holds a loader for the controller's ad
        // type string.
        if (LoaderRegistry.getRequestFactory().getLoader(controller.getAdTypeString()) != null) {
            Logger3.info(TAG, StringCrypto.encrypt("") 
                    + loader.getSourceId() + StringCrypto.encrypt("") + loader.getScene() + StringCrypto.encrypt(""));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
        return true;
    }
    
    /**
     * 展示广告加载器
     * <p>
     * 以加载器的广告源ID创建新的广告控制器并调用其 markNotified。
     *
     * @param ctx       Android上下文对象
     * @param loader    要展示的广告加载器
     */
    private static void showLoader(Context ctx, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a context or a loader, no controller is created.
        if (ctx == null || loader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827619L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return;
        }

        Logger3.info(TAG, StringCrypto.encrypt("") + loader.getSourceId() + StringCrypto.encrypt(""));

        // A new controller is built from only the loader's source id, wrapped in a TokenWrapper;
        // the loader's existing controller is not reused.
        TokenWrapper token = new TokenWrapper(loader.getSourceId());
        AdController4 adController = new AdController4(ctx, token);
        // markNotified is the only call made on the new controller; nothing else holds a reference
        // to it after this method returns.
        adController.markNotified();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827619L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

/**********************************************配置判断*********************************************/

    /**
     * 是否开启广告位预加载
     *
     * @param adType 广告位
     * @param behavior 模式
     * @param bool 是否校验配置开关
     * @return true 推荐预加载
     * @return false 不推荐预加载
     */
    public static boolean isPositionEnabled(String adType, int behavior, boolean bool) {
        long startTime = System.currentTimeMillis();
        // 1. 检查参数
        if (TextUtils.isEmpty(adType) || behavior <= 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        // 2. 读取广告配置
        AdConfig showCount = AdConfigCache.loadShowCountData();
        if (showCount == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827618L) {
                System.out.println(String.valueOf(elapsedTime));
            }
            return false;
        }
        // 3. 获取重复配置列表
        List<AdConfig.RepeatNotShowConfig> repeatConfigs = null;
        AdConfig.AdConfigRules rules = showCount.rules;
        if (rules != null) {
            repeatConfigs = rules.repeatConfigs;
        }
        // 4. 检查配置的状态
        if (repeatConfigs != null && !repeatConfigs.isEmpty()) {
            // Only the first config whose positionId equals adType and whose types contain
            // behavior decides the result; later configs are never read. With bool false, that
            // match returns true whatever blocked says. With bool true, the result equals
            // config.blocked; for example, blocked false gives false.
            for (final AdConfig.RepeatNotShowConfig config : repeatConfigs) {
                if (!adType.equals(config.positionId)) continue;

                List<Integer> types = config.types;

                // behavior is autoboxed to Integer for contains; a config with a null type list is
                // skipped like one without the value.
                if (types == null || !types.contains(behavior)) continue;

                if (!bool) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158827618L) {
                        System.out.println(String.valueOf(elapsedTime));
                    }
                    return true;
                }

                if (!config.blocked) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158827618L) {
                        System.out.println(String.valueOf(elapsedTime));
                    }
                    return false;
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827618L) {
                    System.out.println(String.valueOf(elapsedTime));
                }
                return true;
            }
        }
        // 5. 默认返回false
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
        return false;
    }

    /**********************************************时间相关逻辑*********************************************/

    /**
     * 检测是否跨天并刷新
     * <p>
     * 若当前时间与上次刷新时间不在同一天，则重新刷新广告配置。
     *
     * @see #refreshAdConfig()
     * @see Clock2#isSameDay(long, long)
     */
    private static void checkClockAndRefresh() {
        long startTime = System.currentTimeMillis();
        // Compared with lastRefreshTime, which refreshAdConfig sets only inside its posted task.
        long currentTime = Clock2.now();
        // 检查是否为新的一天
        if (!Clock2.isSameDay(lastRefreshTime, currentTime)) {
            Logger3.debug(TAG, StringCrypto.encrypt(""));
            refreshAdConfig();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

    /**********************************************缓存相关逻辑*********************************************/

    /**
     * 持久化缓存
     */
    private static void persistCache(){
        long startTime = System.currentTimeMillis();

        // In this class, persistCache is called only from the task posted by refreshAdConfig, so
        // the save always runs on the main thread.
        AdConfigManager.getInstance().saveCache(); // 保存缓存
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827618L) {
            System.out.println(String.valueOf(elapsedTime));
        }
    }

}
