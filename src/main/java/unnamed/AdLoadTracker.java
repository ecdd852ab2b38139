/*
 * Runs a staged check-and-request flow for an existing ad loader and reports every outcome as a
 * numbered event. loadAndReport checks its inputs in a fixed order. The first check that fails
 * sends its code through reportEventInternal and ends the flow. Each check that passes appends its
 * code and elapsed time to a StringBuilder, and that builder is shared with the later asynchronous
 * callbacks. When every check passes, the flow takes one of two paths. One path hands off to
 * tryReuseLoader on a background task. The other posts the JSON from buildReportJson and, on a
 * valid response, creates and prepares a replacement loader, then walks five loader collections
 * through collectCandidates and applyCandidatesInternal to insert and load it. Every terminal
 * outcome goes through reportEventInternal, which notifies the ReportListener.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * 广告加载流程的统计上报工具类
 */
public class AdLoadTracker {

    /**
     * Mutable shared static; loadAndReport copies it onto the ad snapshot only when the debug
     * configuration is on and the value is non-empty.
     */
    public static String extraTag;
    // region 上报事件码定义
    public static final int CODE_DONE = 1;
    /**
     * Reported when collectCandidates finds an already loaded entry with the same ad id; the
     * collection walk then stops without adding a loader.
     */
    public static final int CODE_TIMEOUT = 2;
    /**
     * Reported when the response lacks a name, user id or cache value, or carries a negative bid
     * price.
     */
    public static final int CODE_COLLECTED = 3;
    /**
     * Reported from the network error listener, with the error message appended to the message
     * text.
     */
    public static final int CODE_APPLIED = 4;
    /**
     * Reported when no collection led to inserting the new loader.
     */
    public static final int CODE_EMPTY = 5;
    /**
     * Reported when prepare on the newly created loader returns false.
     */
    public static final int CODE_SHOW = 6;
    /**
     * Reported when the post request succeeds but the response object is null.
     */
    public static final int CODE_BUILD_REPORT = 7;
    /**
     * Reported when the original loader becomes loaded or flagged while the request is in flight.
     */
    public static final int CODE_SELECTED = 8;
    /**
     * Reported when the platform loader factory returns null.
     */
    public static final int CODE_CANDIDATE_FOUND = 9;
    /**
     * Reported when the remote switch read at the start of loadAndReport is off; it is the first
     * check in the chain.
     */
    public static final int CODE_NO_PLATFORM = 21;
    /**
     * Reported when the original loader or the position config item is null.
     */
    public static final int CODE_REPORT_FAIL = 22;
    /**
     * Reported when the original loader is already loaded or carries any of the states 2, 4, 8 or
     * 16.
     */
    public static final int CODE_BID_LOADED = 23;
    /**
     * Reported when the original loader has no snapshot.
     */
    public static final int CODE_FINAL = 24;
    /**
     * Reported when the snapshot's request id is null or empty.
     */
    public static final int CODE_ERROR = 25;
    /**
     * Reported when the adapter lookup returns null or an UnknownAdPlatform.
     */
    public static final int CODE_PRICE_CHECK = 27;
    /**
     * Reported, with the ad type appended to the message, when the ad type is not one of 1, 3, 4,
     * 5, 6 or 8.
     */
    public static final int CODE_DESCRIBE = 28;
    /**
     * Reported from the background reuse path; its message depends on whether tryReuseLoader found
     * a match.
     */
    public static final int CODE_SDK_AD = 29;

    // endregion

    // region 候选收集结果码
    public static final int RESULT_NONE = 1;
    /**
     * Returned when an entry with the same ad id is not yet loaded; it outranks RESULT_REUSE
     * within one collection.
     */
    public static final int RESULT_NEED_LOAD = 2;
    /**
     * Returned at once when an entry with the same ad id is already loaded; the rest of the
     * collection is not scanned.
     */
    public static final int RESULT_LOADED = 3;
    /**
     * Returned when only cache-type and position-key matches were found; it is set only while the
     * result is still RESULT_NONE.
     */
    public static final int RESULT_REUSE = 4;

    // endregion

    /**
     * 加载器候选信息，用于记录待应用的加载器信息
     */
    public static class LoaderCandidate {

        /**
         * needsLoad is true only for candidates from the same-ad-id branch of collectCandidates.
         * The two other flags come from whether the collection's source label contains particular
         * markers.
         */
        private boolean needsLoad = false;
        private boolean isBidding = false;
        private boolean isFallback = false;

        // ============ 成员变量（不可变） ============

        /**
         * 广告加载器集合
         */
        private final SortedSet<LoaderTask> loaderSet;

        /**
         * 广告加载器条目
         */
        private final LoaderTask loaderEntry;

        /**
         * Stores the live inner set rather than a copy, so applyCandidatesInternal can add a new
         * LoaderTask straight into the collection the candidate came from.
         */
        public LoaderCandidate(SortedSet<LoaderTask> loaderSet, LoaderTask loaderEntry,
                               boolean needsLoad, boolean isBidding, boolean isFallback) {
            this.loaderSet = loaderSet;
            this.loaderEntry = loaderEntry;
            this.needsLoad = needsLoad;
            this.isBidding = isBidding;
            this.isFallback = isFallback;
        }

        /**
         * Static accessor that returns the raw set. A null candidate throws NullPointerException,
         * which is why applyCandidatesInternal checks for null before calling it.
         */
        public static SortedSet getLoaderSet(LoaderCandidate candidate) {
            long start = System.currentTimeMillis();

            SortedSet<LoaderTask> __result__ = candidate.loaderSet;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
            return __result__;
        }

        /**
         * True for candidates that should cause the new loader to be inserted;
         * applyCandidatesInternal acts on it only when its used argument is false.
         */
        public static boolean needsLoad(LoaderCandidate candidate) {
            long start = System.currentTimeMillis();

            boolean __result__ = candidate.needsLoad;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
            return __result__;
        }

        /**
         * The matched entry, whose loader applyCandidatesInternal marks as used with state 16.
         */
        public static LoaderTask getLoaderEntry(LoaderCandidate candidate) {
            long start = System.currentTimeMillis();

            LoaderTask __result__ = candidate.loaderEntry;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
            return __result__;
        }

        /**
         * applyCandidatesInternal negates this value. A bidding candidate routes the new loader
         * into the controller's own collection, and a non-bidding one routes it into a global
         * registry.
         */
        public static boolean isBidding(LoaderCandidate candidate) {
            long start = System.currentTimeMillis();

            boolean __result__ = candidate.isBidding;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
            return __result__;
        }

        /**
         * Checked only for non-bidding candidates whose controller is neither high-eCPM nor has
         * bit 1024 set; in that case it selects the stats registry.
         */
        public static boolean isFallback(LoaderCandidate candidate) {
            long start = System.currentTimeMillis();

            boolean __result__ = candidate.isFallback;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
            return __result__;
        }
    }

    /**
     * 上报监听器接口
     */
    public interface ReportListener {
        /**
         * reportEventInternal calls this only for CODE_DONE, and passes null for both arguments.
         */
        void onSuccess(AdLoader entry, AdLoader mBidLoader);

        /**
         * By default only the elapsed time is measured, so failures are silently dropped unless an
         * implementation overrides this to receive the code and message.
         */
        default void onFailed(int code, String msg) {
            long start = System.currentTimeMillis();

            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827474L) {
                java.lang.System.out.println(duration + "");
            }
        }
    }

    /**
     * 应用候选加载器
     *
     * @param candidates  候选加载器列表
     * @param loader      当前加载器
     * @param used        是否已使用
     * @param logTagBuild 日志标签
     * @return 本次是否加入了新的加载器
     */
    public static boolean applyCandidates(List candidates, AdLoader loader,
                                          boolean used, String logTagBuild) {
        long start = System.currentTimeMillis();
        // The raw List goes to a typed parameter unchecked, so every element must be a
        // LoaderCandidate, or the loop inside throws ClassCastException. The result is true only
        // if this call inserted the loader somewhere.
        boolean __result__ = applyCandidatesInternal(candidates, loader, used, logTagBuild);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return __result__;
    }


    /**
     * 收集加载器候选信息（带耗时统计）
     *
     * @param loaderSet  加载器集合
     * @param adPlatform 与加载器位置标识比对的值
     * @param adName     与加载器广告ID比对的值
     * @param resultList 候选列表
     * @param scene      集合来源标识
     * @param logTag     日志标签
     * @return 收集结果码
     */
    public static int collectCandidatesWithTiming(Collection loaderSet, String adPlatform,
                                                  String adName, List resultList,
                                                  String scene, String logTag) {
        long start = System.currentTimeMillis();
        // The raw collection must hold SortedSet<LoaderTask> elements. adPlatform and adName must
        // be non-null whenever a set has entries, because equals is called on them.
        int __result__ = collectCandidates(loaderSet, adPlatform, adName, resultList, scene, logTag);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return __result__;
    }

    /**
     * 上报耗时记录
     *
     * @param tag 耗时标识
     */
    public static void reportTiming(String tag) {
        long start = System.currentTimeMillis();
        markStep(tag);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
    }

    /**
     * 在各缓存集合中查找可复用的加载器，找到后标记为已使用
     *
     * @param loader      当前加载器
     * @param logTagBuild 日志标签
     * @return 是否存在同位置可复用的加载器
     */
    private static boolean tryReuseLoader(AdLoader loader, String logTagBuild) {
        long start = System.currentTimeMillis();
        // A null loader returns false before any collection is built or scanned.
        if (loader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827476L) {
                java.lang.System.out.println(duration + "");
            }
            return false;
        }

        // 收集所有需要遍历的集合
        List<Pair<String, Collection<SortedSet<LoaderTask>>>> allCollections = new ArrayList<>();

        // 1. 添加加载器自身配置中的集合（如果可用）
        if (loader.getController() != null) {
            // The controller's own collection is scanned first, and only when the loader has a
            // controller.
            allCollections.add(new Pair(StringDecoder.encrypt(""), loader.<AdController4>getController().getOrCreateWrapper().getAllLoaders()));
        }

        // 2. 添加全局的候选集合
        allCollections.add(new Pair(StringDecoder.encrypt(""), LoaderRegistry.getTaskFactory().getAllLoaders()));
        // The four global registries follow in a fixed order: task, config, stats, request. The
        // pair labels are not read in this method.
        allCollections.add(new Pair(StringDecoder.encrypt(""), LoaderRegistry.getConfigFactory().getAllLoaders()));
        allCollections.add(new Pair(StringDecoder.encrypt(""), LoaderRegistry.getStatsFactory().getAllLoaders()));
        allCollections.add(new Pair(StringDecoder.encrypt(""), LoaderRegistry.getRequestFactory().getAllLoaders()));

        // 记录当前加载器所在的条目
        LoaderTask reuseLoader = null;

        // 获取当前广告的位置标识
        String positionKey = loader.getPositionKey();

        // 标记是否找到可复用的加载器
        boolean found = false;

        // 遍历所有集合
        for (Pair<String, Collection<SortedSet<LoaderTask>>> pair : allCollections) {
            if (pair == null) {
                continue;
            }

            Collection<SortedSet<LoaderTask>> sets = pair.second;
            // A registry that returns null is skipped instead of ending the scan.
            if (sets == null) {
                continue;
            }

            // 已找到可复用的加载器且已定位自身条目时提前结束
            if (found && reuseLoader != null) {
                break;
            }

            for (SortedSet<LoaderTask> set : sets) {
                if (set == null) {
                    continue;
                }

                if (found && reuseLoader != null) {
                    break;
                }

                // 遍历当前集合中的所有加载器
                for (LoaderTask candidate : set) {
                    if (candidate == null) {
                        continue;
                    }

                    // 提前退出检查
                    if (found && reuseLoader != null) {
                        break;
                    }

                    // The loader's own entry is recorded and never counted as a match. Only a
                    // different, ready loader with the same position key sets found.
                    AdLoader candidateLoader = candidate.loader;

                    // 记录自身所在的条目
                    if (loader.equals(candidateLoader)) {
                        reuseLoader = candidate;
                        continue;
                    }

                    // 判断是否可以复用：同位置标识 + 策略匹配
                    if (positionKey.equals(candidateLoader.getPositionKey()) && candidateLoader.isReady()) {
                        // A match needs the same position key and isReady() true. One match
                        // anywhere is enough; the number of matches is not tracked.
                        found = true;
                    }
                }
            }
        }

        // With a match, the loader is marked used and given state 16. That state is one of the
        // flags loadAndReport's state check rejects, so the loader is turned away on a later call.
        if (found) {
            // 设置复用标记
            if (reuseLoader != null) {
                // The entry's loader is equal to the given loader but may be a different object,
                // so the stored instance is the one marked. Without its entry, the given loader is
                // marked instead.
                reuseLoader.loader.setUsed(true);
                reuseLoader.loader.addState(16);
            } else {
                loader.setUsed(true);
                loader.addState(16);
            }

            // 调试日志
            if (AppContext.isDebugConfig()) {
                // reuseLoader may be null here, and String.valueOf then logs the text "null".
                Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + String.valueOf(reuseLoader));
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827476L) {
                java.lang.System.out.println(duration + "");
            }
            // Returns true only after the marking above; no match returns false and changes
            // nothing.
            return true;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return false;
    }

    /**
     * 广告对象解析完成时的统计上报
     *
     * @param context    上下文
     * @param position   配置id
     * @param loader     解析后的广告对象
     * @param pcBean     广告位配置数据
     */
    public static void onAdPrepared(Context context, String position, AdLoader loader, PositionConfigBean.PositionConfigItem pcBean) {
        long start = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827475L) {
            java.lang.System.out.println(duration + "");
        }
    }

    /**
     * 获取设备总内存
     *
     * @return 总内存值，获取失败时为 0
     */
    public static long getTotalMemory() {
        long start = System.currentTimeMillis();

        // Stays 0 when the lookup fails at any point, so callers see 0 rather than an exception.
        long total = 0;
        try {
            // Catching Throwable covers a null application, a null service or a failed cast alike.
            ActivityManager activityManager = (ActivityManager) AppContext.getApplication().getSystemService(StringDecoder.encrypt(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem from ActivityManager.MemoryInfo is in bytes.
            total = memoryInfo.totalMem;
        } catch (Throwable e) {
            // ignore
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return total;
    }

    /**
     * 构建上报JSON对象
     *
     * @param adInfo 广告详细信息
     * @return 构建好的JSONObject
     */
    private static JSONObject buildReportJson(AdPositionSnapshot adInfo) {
        long start = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        // A null snapshot yields an empty object. The request is still posted with that object,
        // since the caller does not check it.
        if (adInfo != null) {
            // One try covers all the puts. The first exception skips the remaining fields but
            // keeps those already written, so the payload can be partial.
            try {
                json.put(StringDecoder.encrypt(""), adInfo.getPageId());
                json.put(StringDecoder.encrypt(""), adInfo.getPageSource());
                // This field is added only when the config lookup returns a value; the other puts
                // run unconditionally.
                MemberInfo memberInfo = AdAdapterManager.getConfig(StringDecoder.encrypt(""));
                if (memberInfo != null) {
                    json.put(StringDecoder.encrypt(""), memberInfo.modifiers);
                }
                // With org.json, putting a null value removes the key, so null getters leave
                // fields out instead of writing JSON null.
                json.put(StringDecoder.encrypt(""), AdErrorReporter.getSessionId());
                json.put(StringDecoder.encrypt(""), adInfo.getAdTypeName());
                json.put(StringDecoder.encrypt(""), adInfo.getPositionId());
                json.put(StringDecoder.encrypt(""), adInfo.getParamInfo());
                json.put(StringDecoder.encrypt(""), adInfo.getSubAccountId());
                json.put(StringDecoder.encrypt(""), adInfo.getAdSourceType());

                json.put(StringDecoder.encrypt(""), adInfo.getCreativeId());

                json.put(StringDecoder.encrypt(""), adInfo.getAdId());
                json.put(StringDecoder.encrypt(""), adInfo.getMediaId());
                json.put(StringDecoder.encrypt(""), adInfo.getSlotId());
                json.put(StringDecoder.encrypt(""), adInfo.getSlotType());

                json.put(StringDecoder.encrypt(""), adInfo.getRenderType());
                json.put(StringDecoder.encrypt(""), adInfo.getRequestId());
                json.put(StringDecoder.encrypt(""), NetworkTypeHelper.getNetworkName(AppContext.getApplication())); // 网络类型
                json.put(StringDecoder.encrypt(""), StatsManager.getInstance().getOpenId());
                // The memory field may be 0 when getTotalMemory fails.
                json.put(StringDecoder.encrypt(""), getTotalMemory()); // 总内存


            } catch (Exception ignored) {

            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return json;
    }

    /**
     * 构造加载器的描述信息，用于日志
     *
     * @param loader 加载器
     * @return 描述字符串，加载器为空时返回空串
     */
    private static String describeLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader gives an empty string, so debug logging never fails on it.
        if (loader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827476L) {
                java.lang.System.out.println(duration + "");
            }
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Interleaves fixed separators with type, source name, slot id, position id, cache type
        // and eCPM. Log lines list these fields in this order.
        sb.append(StringDecoder.encrypt(""))
                .append(loader.getAdType())
                .append(StringDecoder.encrypt(""))
                .append(loader.getSourceName())
                .append(StringDecoder.encrypt(""))
                .append(loader.getSlotId())
                .append(StringDecoder.encrypt(""))
                .append(loader.getPositionId())
                .append(StringDecoder.encrypt(""))
                .append(loader.getLoadConfig().getCacheType())
                .append(StringDecoder.encrypt(""))
                .append(loader.getEcpm())
                .append(StringDecoder.encrypt(""));
        String __result__ = sb.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        return __result__;

    }

    /**
     * 收集加载器候选信息
     *
     * @param loaderSet    加载器集合
     * @param adPlatform   与加载器位置标识比对的值
     * @param adName       与加载器广告ID比对的值
     * @param candidates   候选列表
     * @param source       集合来源标识
     * @param logTagBuild  日志标签
     * @return 当前收集结果码
     */
    private static int collectCandidates(Collection<? extends SortedSet<LoaderTask>> loaderSet,
                                         String adPlatform, String adName, List<LoaderCandidate> candidates,
                                         String source, String logTagBuild) {
        long start = System.currentTimeMillis();
        // 默认结果码为 RESULT_NONE
        int result = RESULT_NONE;

        // A null or empty collection returns RESULT_NONE and leaves the candidate list untouched.
        if (loaderSet == null || loaderSet.isEmpty()) {
            long debugDuration = System.currentTimeMillis() - start;
            if (debugDuration > 1755158827475L) {
                java.lang.System.out.println(debugDuration + "");
            }
            return RESULT_NONE;
        }
        // Null inner sets, null entries and entries without a loader are skipped silently.
        for (SortedSet<LoaderTask> innerSet : loaderSet) {
            if (innerSet == null) continue;
            for (LoaderTask entry : innerSet) {
                if (entry == null) continue;

                AdLoader adLoader = entry.loader;
                if (adLoader == null) continue;

                // 1. 广告ID相同
                if (adName.equals(adLoader.getAdId())) {
                    // An already loaded entry with the same ad id ends the whole scan at once.
                    // Candidates added earlier in this call stay in the list.
                    if (adLoader.isLoaded()) {   // 已加载过
                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + source + StringDecoder.encrypt("") + entry.toString());
                        }

                        long finalDuration = System.currentTimeMillis() - start;
                        if (finalDuration > 1755158827475L) {
                            java.lang.System.out.println(finalDuration + "");
                        }
                        // Later sets in this collection are not examined after this return.
                        return RESULT_LOADED;

                    } else {   // 未加载，需加入待处理队列
                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + source + StringDecoder.encrypt("") + entry.toString());
                        }

                        // Overrides RESULT_REUSE from earlier entries. For example, if entry B
                        // matches the cache type first and entry A with the same ad id comes next,
                        // the result ends as RESULT_NEED_LOAD and both candidates are kept.
                        result = RESULT_NEED_LOAD;

                        // needsLoad is true here; the two flags are derived from markers in the
                        // source label, so they are the same for every candidate from one
                        // collection.
                        candidates.add(new LoaderCandidate(
                                innerSet, entry, true,
                                source.contains(StringDecoder.encrypt("")),
                                source.contains(StringDecoder.encrypt(""))
                        ));
                    }
                }

                // 2. 缓存类型匹配且位置标识相同
                String cacheType = adLoader.getLoadConfig() != null ? adLoader.getLoadConfig().getCacheType() : null;
                // The constant goes on the left of equals, so a null load config or cache type
                // fails the match instead of throwing. The loader must also not be ready.
                if (StringDecoder.encrypt("").equals(cacheType) &&
                        adPlatform.equals(adLoader.getPositionKey()) &&
                        !adLoader.isReady()) {

                    if (AppContext.isDebugConfig()) {
                        Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + source + StringDecoder.encrypt("") + entry.toString());
                    }

                    // Only RESULT_NONE is raised to RESULT_REUSE, so an earlier RESULT_NEED_LOAD
                    // is kept. One entry can match both branches and be added twice, once with
                    // needsLoad and once without.
                    if (result == RESULT_NONE) {
                        result = RESULT_REUSE;
                    }

                    candidates.add(new LoaderCandidate(
                            innerSet, entry, false,
                            source.contains(StringDecoder.encrypt("")),
                            source.contains(StringDecoder.encrypt(""))
                    ));
                }
            }
        }
        // 循环结束返回

        long finalDuration = System.currentTimeMillis() - start;
        if (finalDuration > 1755158827476L) {
            java.lang.System.out.println(finalDuration + "");
        }
        // RESULT_NONE here means no entry matched in any set of this collection.
        return result;
    }

    /**
     * 加载广告并上报所有统计数据
     *
     * @param context   上下文
     * @param position  广告位配置ID
     * @param adloader  原广告加载器
     * @param pcBean    广告位配置数据
     * @param listener  上报监听器（用于回调通知）
     */
    private static void loadAndReport(
            Context context,
            String position,
            AdLoader adloader,
            PositionConfigBean.PositionConfigItem pcBean,
            ReportListener listener) {
        long start = System.currentTimeMillis();
        // Uptime is the base for all step and total durations sent in reports. reportEventInternal
        // subtracts it from the current uptime, so it must come from SystemClock.uptimeMillis.
        long startTime = SystemClock.uptimeMillis();
        // Shared by every step and by the later network and background callbacks. Each passed step
        // appends its code and elapsed milliseconds, and the final report sends the whole
        // accumulated string.
        StringBuilder mReportBuilder = new StringBuilder();
        // 初始化日志标签
        String logTagBuild = StringDecoder.encrypt("");

        if (AppContext.isDebugConfig()) {
            Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt(""));
        }

        // Serves as the posted data for every early exit; it gains the request id once that is
        // known.
        JSONObject adAdditionalInfo = new JSONObject();
        try {
            adAdditionalInfo.put(StringDecoder.encrypt(""), position);
        } catch (Exception ignored) {}

        // 记录当前步骤开始时间
        long tempTime = SystemClock.uptimeMillis();

        RemotePosConfig config = RemotePosConfig.getInstance();

        // The whole flow runs only when this remote flag is true.
        boolean hasDeprecatedSwitch = config.isDeprecatedSwitch();

        if (!hasDeprecatedSwitch) {
            // Early exits pass tempTime as the step start and the elapsed time since startTime as
            // the duration argument. The winPrice slot is 0 because no response exists yet.
            reportEventInternal(
                    CODE_NO_PLATFORM,
                    StringDecoder.encrypt(""),
                    logTagBuild,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        // Appends the passed step's code and its duration. For example, if the switch check took 3
        // ms, the builder gains 21, a separator, 3 and another separator.
        mReportBuilder.append(CODE_NO_PLATFORM).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));

        // 记录开始时间
        tempTime = SystemClock.uptimeMillis();

        // 验证基础参数
        if (adloader == null || pcBean == null) {
            // Both inputs are dereferenced below, so this exit must come before any use of them.
            reportEventInternal(
                    CODE_REPORT_FAIL,
                    StringDecoder.encrypt(""),
                    logTagBuild,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        mReportBuilder.append(CODE_REPORT_FAIL).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));

        // 记录开始时间
        tempTime = SystemClock.uptimeMillis();

        // ============ 检查原加载器状态 ============
        if (adloader.isLoaded() || adloader.hasState(2) ||
                adloader.hasState(4) ||
                adloader.hasState(8) ||
                adloader.hasState(16)) {
            // tryReuseLoader and applyCandidatesInternal add state 16, so a loader marked by
            // either is rejected here. Together with the other states, this keeps one loader from
            // being replaced twice.
            reportEventInternal(
                    CODE_BID_LOADED,
                    StringDecoder.encrypt(""),
                    logTagBuild,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        mReportBuilder.append(CODE_BID_LOADED).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));

        // 记录开始时间
        tempTime = SystemClock.uptimeMillis();

        // From here on, the tag includes the config's platform and ad id, and the later steps and
        // callbacks use it as their log prefix.
        String adTag = logTagBuild + StringDecoder.encrypt("") + pcBean.getAdPlatform() + StringDecoder.encrypt("") + pcBean.getAdId() + StringDecoder.encrypt("");

        // The snapshot supplies the request id, the source type and the fields for
        // buildReportJson, so nothing past this check can run without it.
        AdPositionSnapshot adInfo3 = adloader.getSnapshot();
        if (adInfo3 == null) {
            reportEventInternal(
                    CODE_FINAL,
                    StringDecoder.encrypt(""),
                    adTag,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }
        mReportBuilder.append(CODE_FINAL).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));
        // 记录开始时间
        tempTime = SystemClock.uptimeMillis();

        // 调试模式下写入附加标记
        if (AppContext.isDebugConfig() && !TextUtils.isEmpty(extraTag)) {
            // extraTag is written onto the snapshot before buildReportJson reads it.
            adInfo3.setExtraTag(extraTag);
        }

        String requestId = adInfo3.getRequestId();

        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(requestId)) {
            reportEventInternal(
                    CODE_ERROR,
                    StringDecoder.encrypt(""),
                    adTag,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        try {
            // Added to the data used by later exits, so their reports can be tied to this request.
            adAdditionalInfo.put(StringDecoder.encrypt(""), requestId);
        } catch (Exception eIgnored) {

        }

        mReportBuilder.append(CODE_ERROR).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));
        tempTime = SystemClock.uptimeMillis();

        // A lookup that returns a placeholder UnknownAdPlatform counts as missing, the same as
        // null.
        AdRequest requestor = AdAdapterManager.getInstance().getAdapter(StringDecoder.encrypt(""));
        if (requestor == null || requestor instanceof UnknownAdPlatform) {
            reportEventInternal(
                    CODE_PRICE_CHECK,
                    StringDecoder.encrypt(""),
                    adTag,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    SystemClock.uptimeMillis() - startTime,
                    0,
                    mReportBuilder);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        mReportBuilder.append(CODE_PRICE_CHECK).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));
        tempTime = SystemClock.uptimeMillis();

        // ========== 广告类型检查 ==========
        int loaderAdType = adloader.getAdType();
        // 检查广告类型是否在允许的类型列表中
        if (loaderAdType == 6 ||
                loaderAdType == 5 ||
                loaderAdType == 4 ||
                loaderAdType == 3 ||
                loaderAdType == 1 ||
                loaderAdType == 8) {
            // 广告类型合规,继续执行后续流程
            mReportBuilder.append(CODE_DESCRIBE).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));
            tempTime = SystemClock.uptimeMillis();
        } else {
            // Types other than 1, 3, 4, 5, 6 and 8 end the flow here, for example type 2 or 7.
            // Unlike the earlier exits, this one passes 0 for both duration arguments.
            reportEventInternal(
                    CODE_DESCRIBE,
                    StringDecoder.encrypt("") + loaderAdType,
                    adTag,
                    listener,
                    true,
                    adAdditionalInfo,
                    null,
                    startTime,
                    tempTime,
                    0,
                    0,
                    mReportBuilder);

            // 广告类型不合规,中断执行
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        // tempTime is reassigned repeatedly, so the lambda below captures this effectively final
        // copy instead.
        final long finalTempTime = tempTime;
        String adSourceType = adInfo3.getAdSourceType();

        if (StringDecoder.encrypt("").equalsIgnoreCase(adSourceType)) {
            // For this source type, no request is posted. tryReuseLoader runs on a background
            // task, and loadAndReport returns right away, so the shared builder and listener are
            // then used from that task.
            TaskExecutor.postToBackground(() -> {
                        long startSdk = System.currentTimeMillis();
                        // Whether the result is true or false, the event reported is CODE_SDK_AD;
                        // only its message text changes.
                        boolean canReuse = tryReuseLoader(adloader, adTag);

                        reportEventInternal(
                                CODE_SDK_AD,
                                StringDecoder.encrypt("") + StringDecoder.encrypt(canReuse ? "" : ""),
                                adTag, listener, true,
                                adAdditionalInfo, null, startTime, finalTempTime, 0, 0, mReportBuilder);
                        long sdkDuration = System.currentTimeMillis() - startSdk;
                        if (sdkDuration > 1755158827476L) {
                            java.lang.System.out.println(sdkDuration + "");
                        }
                    }
            );
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827475L) {
                java.lang.System.out.println(duration + "");
            }
            return;
        }

        // The last step appended before the request. The response handler continues the same
        // builder with its own step codes.
        mReportBuilder.append(CODE_SDK_AD).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - tempTime).append(StringDecoder.encrypt(""));

        // buildDuration, taken just after this, is the time from startTime to just before posting.
        // Every later report passes it as its duration argument.
        JSONObject reportJson = buildReportJson(adInfo3);
        // 请求发出前的累计耗时
        final long buildDuration = SystemClock.uptimeMillis() - startTime;

        // ============ 发送上报请求 ============
        if (AppContext.isDebugConfig()) {
            Logger3.info(StringDecoder.encrypt(""), adTag + StringDecoder.encrypt(""));
        }

        // The call only queues the request. loadAndReport returns once the listeners are
        // registered, and the outcome arrives through one of the two anonymous listeners.
        ApiRequestHelper.postJson(
                AppContext.getApplication(),
                reportJson,
                new Response.Listener() {
                    // Not an override. onResponse calls it after a cast, and it continues the step
                    // chain with its own start times.
                    public void handleResponse(JSONObject response) {
                        long start2 = System.currentTimeMillis();

                        String reportTag = adTag;
                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), reportTag + StringDecoder.encrypt(""));
                        }

                        long processStartTime = SystemClock.uptimeMillis();

                        long innerTempTime = SystemClock.uptimeMillis();

                        // A null response still calls reportTiming with the request id before
                        // CODE_BUILD_REPORT.
                        if (response == null) {
                            reportTiming(requestId);
                            reportEvent(
                                    CODE_BUILD_REPORT,
                                    StringDecoder.encrypt(""),
                                    reportTag, listener, true,
                                    reportJson, null, startTime, innerTempTime, buildDuration,
                                    SystemClock.uptimeMillis() - processStartTime, mReportBuilder
                            );
                            long duration = System.currentTimeMillis() - start2;
                            if (duration > 1755158827472L) {
                                java.lang.System.out.println(duration + "");
                            }
                            return;
                        }

                        mReportBuilder.append(CODE_BUILD_REPORT).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - innerTempTime).append(StringDecoder.encrypt(""));
                        innerTempTime = SystemClock.uptimeMillis();

                        // 提取所有需要的字段
                        String resultName = response.optString(StringDecoder.encrypt(""), "");
                        // Defaults of -1 make a missing bid price fail the check below.
                        // rewardCached also defaults to -1 but is never validated.
                        double bidPrice = response.optDouble(StringDecoder.encrypt(""), -1.0);
                        int rewardCached = response.optInt(StringDecoder.encrypt(""), -1);
                        String cacheVersion1 = response.optString(StringDecoder.encrypt(""), "");
                        String userId = response.optString(StringDecoder.encrypt(""), "");

                        // 更新日志标签
                        reportTag = reportTag + StringDecoder.encrypt("") + resultName + StringDecoder.encrypt("");

                        // ========== 校验: resultName、bidPrice、cacheVersion1、userId 均有效 ==========
                        if (TextUtils.isEmpty(resultName) || bidPrice < 0.0 ||
                                TextUtils.isEmpty(cacheVersion1) || TextUtils.isEmpty(userId)) {
                            // A bid price of 0.0 passes, while a missing or negative one such as
                            // -0.5 fails. This report includes the response as the original data.
                            reportTiming(requestId);
                            reportEvent(
                                    CODE_COLLECTED,
                                    StringDecoder.encrypt(""),
                                    reportTag,
                                    listener,
                                    true,
                                    reportJson,
                                    response,
                                    startTime,
                                    innerTempTime,
                                    buildDuration,
                                    SystemClock.uptimeMillis() - processStartTime,
                                    mReportBuilder
                            );

                            long duration = System.currentTimeMillis() - start2;
                            if (duration > 1755158827473L) {
                                java.lang.System.out.println(duration + "");
                            }
                            return;
                        }

                        mReportBuilder.append(CODE_COLLECTED).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - innerTempTime).append(StringDecoder.encrypt(""));
                        // 记录下一步的开始时间
                        innerTempTime = SystemClock.uptimeMillis();

                        // 原加载器状态已变化时不再创建新的加载器
                        if (adloader.isLoaded() || adloader.hasState(2) ||
                                adloader.hasState(4) ||
                                adloader.hasState(8) ||
                                adloader.hasState(16)) {
                            // The original loader is checked again because other flows may have
                            // loaded or flagged it during the request. In that case no new loader
                            // is created.
                            reportEvent(
                                    CODE_SELECTED,
                                    StringDecoder.encrypt(""),
                                    reportTag,
                                    listener,
                                    true,
                                    reportJson,
                                    response,
                                    startTime,
                                    innerTempTime,
                                    buildDuration,
                                    SystemClock.uptimeMillis() - processStartTime,
                                    mReportBuilder
                            );
                            long duration = System.currentTimeMillis() - start2;
                            if (duration > 1755158827473L) {
                                java.lang.System.out.println(duration + "");
                            }
                            return;
                        }

                        mReportBuilder.append(CODE_SELECTED).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - innerTempTime).append(StringDecoder.encrypt(""));
                        // 记录下一步的开始时间
                        innerTempTime = SystemClock.uptimeMillis();


                        // 获取加载器并初始化
                        String adTypeName = adInfo3.getAdTypeName();
                        // The type name and ad id are read from the original snapshot before
                        // pcBean is changed. They later serve as the position key and ad id that
                        // collectCandidates matches on.
                        String adId = adInfo3.getAdId();
                        String paramInfo = adInfo3.getParamInfo();

                        // 设置广告平台和相关信息
                        pcBean.setAdPlatform(StringDecoder.encrypt(""));
                        // pcBean is the caller's object and is changed in place. The response name
                        // becomes its ad id, its name and type name gain a prefix, its type
                        // becomes its position type, and the bid becomes its third-party eCPM.
                        pcBean.setAdId(resultName);
                        pcBean.setAdName(StringDecoder.encrypt("") + pcBean.getAdName());
                        pcBean.setAdType(pcBean.getAdPositionType());
                        pcBean.setAdTypeName(StringDecoder.encrypt("") + pcBean.getAdTypeName());
                        pcBean.setThirdEcpm(bidPrice);

                        // 获取广告位配置
                        int priority = RemotePosConfig.getInstance().getPosEntry(loaderAdType).priority;

                        // Time from startTime up to loader creation, handed to the factory.
                        long adCostDu = SystemClock.uptimeMillis() - startTime;
                        AdListener adConfigParams = null;
                        // The original callback is reused only when it is an AdListener; otherwise
                        // the factory receives null.
                        if (adloader.getCallback() instanceof AdListener) {
                            adConfigParams = (AdListener) adloader.getCallback();
                        }

                        // The new loader inherits the original's view state, event reporter and
                        // controller. The controller later decides where applyCandidatesInternal
                        // inserts it.
                        AdLoader loader = AdLoaderHelper.createPlatformLoader(adTypeName,
                                context,
                                pcBean,
                                adConfigParams,
                                adloader.viewState,
                                adloader.eventReporter,
                                adCostDu,
                                paramInfo,
                                adloader.<AdController4>getController(),
                                priority);

                        // A null from the factory ends the flow before any collection is examined.
                        if (loader == null) {
                            reportEvent(
                                    CODE_CANDIDATE_FOUND,
                                    StringDecoder.encrypt(""),
                                    reportTag,
                                    listener,
                                    true,
                                    reportJson,
                                    response,
                                    startTime,
                                    innerTempTime,
                                    buildDuration,
                                    SystemClock.uptimeMillis() - processStartTime,
                                    mReportBuilder
                            );
                            long duration = System.currentTimeMillis() - start2;
                            if (duration > 1755158827473L) {
                                java.lang.System.out.println(duration + "");
                            }
                            return;
                        }

                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), reportTag + StringDecoder.encrypt(""));
                        }

                        mReportBuilder.append(CODE_CANDIDATE_FOUND).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - innerTempTime).append(StringDecoder.encrypt(""));
                        innerTempTime = SystemClock.uptimeMillis();

                        // The snapshot gets the flow's start time and the response's cached value,
                        // and is marked not cached.
                        loader.getSnapshot().setStartTime(startTime);
                        loader.getSnapshot().setRewardCached(rewardCached);
                        loader.getSnapshot().setCached(false);

                        boolean added = false;

                        // The keep-cache flag and the cache strategy both carry over from the
                        // original, so the replacement is cached the same way.
                        if (adloader.isKeepCache()) {
                            loader.markKeepCache();
                        }

                        // 沿用原加载器的缓存策略
                        loader.setCacheStrategy(adloader.getCacheStrategy());

                        // reportJson first gains the start time, and that change also shows in
                        // every later report that reuses it. It is then nested with the response,
                        // and prepare and load both receive this combined object.
                        JSONObject reportDataExtCopy = new JSONObject();
                        try {
                            reportJson.put(StringDecoder.encrypt(""), startTime);
                            reportDataExtCopy.put(StringDecoder.encrypt(""), reportJson);
                            reportDataExtCopy.put(StringDecoder.encrypt(""), response);
                        } catch (Exception eIgnored) {
                        }

                        // A false from prepare ends the flow, and nothing is inserted into any
                        // collection.
                        boolean cacheResult = loader.prepare(reportDataExtCopy);

                        if (!cacheResult) {
                            reportEvent(
                                    CODE_SHOW,
                                    StringDecoder.encrypt(""),
                                    reportTag, listener, true,
                                    reportJson, response, startTime, innerTempTime, buildDuration, SystemClock.uptimeMillis() - processStartTime, mReportBuilder
                            );

                            long duration = System.currentTimeMillis() - start2;
                            if (duration > 1755158827473L) {
                                java.lang.System.out.println(duration + "");
                            }
                            return;
                        }

                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), reportTag + StringDecoder.encrypt(""));
                        }

                        mReportBuilder.append(CODE_SHOW).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - innerTempTime).append(StringDecoder.encrypt(""));

                        // 收集加载器候选信息
                        innerTempTime = SystemClock.uptimeMillis();

                        // One list is shared by all five collections. applyCandidatesInternal
                        // clears it only when it runs on a non-empty list, so candidates left by a
                        // RESULT_REUSE collection before any insert are applied together with
                        // those of the next RESULT_NEED_LOAD collection.
                        List<LoaderCandidate> loaderList = new ArrayList<>();

                        // 构建候选集合列表
                        List<Pair<String, Collection<SortedSet<LoaderTask>>>> allCollections = new ArrayList<>();

                        // 1. 原加载器配置中的集合（如果可用）
                        if (adloader.getController() != null) {
                            // These are the same five collections in the same order as
                            // tryReuseLoader, but here each label becomes the source argument and
                            // shapes the candidates' flags.
                            allCollections.add(new Pair(StringDecoder.encrypt(""),
                                    adloader.<AdController4>getController().getOrCreateWrapper().getAllLoaders()));
                        }

                        // 2. 全局集合
                        allCollections.add(new Pair(StringDecoder.encrypt(""),
                                LoaderRegistry.getTaskFactory().getAllLoaders()));

                        allCollections.add(new Pair(StringDecoder.encrypt(""),
                                LoaderRegistry.getConfigFactory().getAllLoaders()));

                        allCollections.add(new Pair(StringDecoder.encrypt(""),
                                LoaderRegistry.getStatsFactory().getAllLoaders()));

                        allCollections.add(new Pair(StringDecoder.encrypt(""),
                                LoaderRegistry.getRequestFactory().getAllLoaders()));

                        // 遍历所有集合，收集候选信息
                        for (Pair<String, Collection<SortedSet<LoaderTask>>> pair : allCollections) {
                            // adTypeName is compared with position keys and adId with ad ids. A
                            // null collection simply yields RESULT_NONE.
                            int result = collectCandidatesWithTiming(pair.second, adTypeName,
                                    adId, loaderList, pair.first, reportTag);
                            // An already loaded same-id entry ends the walk over the remaining
                            // collections. CODE_EMPTY is not reported after this return.
                            if (result == RESULT_LOADED) {
                                // 已加载过
                                reportEvent(
                                        CODE_TIMEOUT,
                                        StringDecoder.encrypt(""),
                                        reportTag, listener, true,
                                        reportJson, response, startTime, innerTempTime,
                                        buildDuration, SystemClock.uptimeMillis() - processStartTime, mReportBuilder
                                );

                                long duration = System.currentTimeMillis() - start2;
                                if (duration > 1755158827473L) {
                                    java.lang.System.out.println(duration + "");
                                }
                                return;
                            }
                            if (result == RESULT_NEED_LOAD) {
                                // 应用上一步获取到的候选列表
                                if (applyCandidates(loaderList, loader, added, reportTag)) {
                                    added = true;
                                    reportEvent(
                                            CODE_DONE, StringDecoder.encrypt(""), reportTag, listener, true,
                                            reportJson, response, startTime,
                                            innerTempTime, buildDuration, SystemClock.uptimeMillis() - processStartTime, mReportBuilder
                                    );
                                    // Gets the same combined JSON that prepare received.
                                    loader.load(reportDataExtCopy);

                                    if (adloader != null && adloader.getController() != null
                                            && adloader.<AdController4>getController().isExpired() && loader.isKeepCache()) {
                                        // Runs only when the original's controller reports expired
                                        // and the new loader keeps its cache.
                                        AdLoadManager.startLoader(loader, -2);
                                    }
                                }
                            } else if (result == RESULT_REUSE && added) {
                                // After an insert, reuse candidates still have their entries
                                // marked used with state 16, even though nothing new is added.
                                applyCandidates(loaderList, loader, true, reportTag);
                            } else if (result == RESULT_NONE && AppContext.isDebugConfig()) {
                                Logger3.info(StringDecoder.encrypt(""), reportTag + StringDecoder.encrypt("") + pair.first + StringDecoder.encrypt(""));
                            }
                        }

                        // Reached when no collection caused an insert, including the case where
                        // every collection returned RESULT_NONE.
                        if (!added) {
                            // 所有集合均未加入新的加载器
                            reportEvent(
                                    CODE_EMPTY,
                                    StringDecoder.encrypt(""),
                                    reportTag, listener, true,
                                    reportJson, response, startTime, innerTempTime, buildDuration, SystemClock.uptimeMillis() - processStartTime, mReportBuilder
                            );
                        }

                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), reportTag + StringDecoder.encrypt(""));
                        }

                        long duration = System.currentTimeMillis() - start2;
                        if (duration > 1755158827473L) {
                            java.lang.System.out.println(duration + "");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long start7 = System.currentTimeMillis();

                        // Any JSONObject response passes the cast, and so does null, which
                        // handleResponse treats as a missing response. Any other type throws
                        // ClassCastException.
                        JSONObject json = (JSONObject) response;
                        handleResponse(json);
                        long duration = System.currentTimeMillis() - start7;
                        if (duration > 1755158827473L) {
                            java.lang.System.out.println(duration + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long start8 = System.currentTimeMillis();

                        // 请求失败，拼接错误信息
                        String reportTag8 = StringDecoder.encrypt("");

                        if (error != null) {
                            if (error instanceof YGServerError) {
                                reportTag8 += ((YGServerError) error).getMessage();
                            } else {
                                reportTag8 += error.getMessage();
                            }
                        }

                        // The step start is the current uptime, so the step time shown is about
                        // zero. The winPrice slot is 0 because no response exists.
                        reportEvent(
                                CODE_APPLIED, reportTag8, adTag, listener, true,
                                reportJson, null, startTime, SystemClock.uptimeMillis(), buildDuration, 0, mReportBuilder
                        );
                        long duration = System.currentTimeMillis() - start8;
                        if (duration > 1755158827474L) {
                            java.lang.System.out.println(duration + "");
                        }
                    }
                }
        );

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827475L) {
            java.lang.System.out.println(duration + "");
        }
    }

    /**
     * 统一的事件上报方法
     *
     * @param code        状态码
     * @param message     状态消息
     * @param logTag      日志标签
     * @param listener    回调监听器
     * @param doCallback  是否上报
     * @param postData    请求数据
     * @param originData  原始响应
     * @param startTime   流程开始时间（用于计算总耗时）
     * @param lastTime    当前步骤开始时间
     * @param tempTime    上报的耗时参数
     * @param winPrice    上报的耗时参数
     * @param stepTimeBuilder 耗时字符串构建器（用于拼接各节点耗时）
     */
    public static void reportEvent(
            int code,
            String message,
            String logTag,
            ReportListener listener,
            boolean doCallback,
            JSONObject postData,
            JSONObject originData,
            long startTime,
            long lastTime,
            long tempTime,
            long winPrice,
            StringBuilder stepTimeBuilder) {
        // Public entry that the response callbacks use; it forwards every argument unchanged.
        long start = System.currentTimeMillis();
        reportEventInternal(code, message, logTag, listener, doCallback,
                postData, originData, startTime, lastTime, tempTime, winPrice, stepTimeBuilder);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
    }

    /**
     * 标记执行的模块位置
     *
     * @param moduleName 模块名称标识
     */
    private static void markStep(String moduleName) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis() - begin;
        if (end > 1755158827476L) {
            java.lang.System.out.println(end + "");
        }
    }

    /**
     * 应用候选加载器（内部实现）
     */
    private static boolean applyCandidatesInternal(List<LoaderCandidate> candidates, AdLoader loader,
                                                   boolean used, String logTagBuild) {
        long start = System.currentTimeMillis();
        // A null or empty list returns false and skips the clear below.
        if (candidates == null || candidates.isEmpty()) {
            long debugDuration = System.currentTimeMillis() - start;
            if (debugDuration > 1755158827476L) {
                java.lang.System.out.println(debugDuration + "");
            }
            return false;
        }

        boolean added = false;
        for (LoaderCandidate candidate : candidates) {
            // Candidates without a set are skipped entirely, so even their entries are not marked.
            if (candidate == null || LoaderCandidate.getLoaderSet(candidate) == null) {
                continue;
            }

            // 标记候选条目中的加载器为已使用
            if (LoaderCandidate.getLoaderEntry(candidate) != null) {
                // Every remaining candidate's entry is marked used with state 16, whatever the
                // used flag and needsLoad say. This is how reuse candidates get flagged too.
                LoaderCandidate.getLoaderEntry(candidate).loader.setUsed(true);
                LoaderCandidate.getLoaderEntry(candidate).loader.addState(16);
                if (AppContext.isDebugConfig()) {
                    Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + LoaderCandidate.getLoaderEntry(candidate).toString());
                }
            }

            // 如果需要添加新的加载器
            if (!used && LoaderCandidate.needsLoad(candidate)) {
                // 根据候选来源，选择正确的集合
                boolean isBidding = !LoaderCandidate.isBidding(candidate);
                // The local isBidding is the negation of the candidate flag. With a controller, a
                // non-bidding candidate picks a global registry in priority order: high eCPM goes
                // to config, bit 1024 to request, a fallback candidate to stats, and anything else
                // to task. Each uses its own controller-derived key.
                AdController4 statsLoader = loader.getController();

                if (statsLoader != null) {
                    if (isBidding) {

                        if (statsLoader.isHighEcpm()) {
                            LoaderRegistry.getConfigFactory().addLoader(statsLoader.getStateString(), loader);
                            if (AppContext.isDebugConfig()) {
                                Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                            }
                        } else if (statsLoader.isBit1024Set()) {
                            LoaderRegistry.getRequestFactory().addLoader(statsLoader.getAdTypeString(), loader);
                            if (AppContext.isDebugConfig()) {
                                Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                            }
                        } else if (LoaderCandidate.isFallback(candidate)) {
                            LoaderRegistry.getStatsFactory().addLoader(statsLoader.getLoadCount(), loader);
                            if (AppContext.isDebugConfig()) {
                                Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                            }
                        } else {
                            LoaderRegistry.getTaskFactory().addLoader(statsLoader.getSlotId(), loader);
                            if (AppContext.isDebugConfig()) {
                                Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                            }
                        }
                    } else {

                        // 放入加载器自身配置的集合
                        statsLoader.putLoader(statsLoader.getAdKey(), loader);
                        if (AppContext.isDebugConfig()) {
                            Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                        }
                    }
                } else {
                    // 没有配置时直接放入候选所在的集合
                    if (isBidding) {
                        // Without a controller, the price is reset only for non-bidding
                        // candidates. The loader is then wrapped into a new LoaderTask and added
                        // to the candidate's own set.
                        loader.resetPrice();
                    }
                    LoaderCandidate.getLoaderSet(candidate).add(LoaderTask.createNow(loader));
                    if (AppContext.isDebugConfig()) {
                        Logger3.info(StringDecoder.encrypt(""), logTagBuild + StringDecoder.encrypt("") + describeLoader(loader));
                    }
                }

                // used does not change inside the loop, so each needsLoad candidate in one list
                // inserts the loader again. Two such candidates give two inserts.
                added = true;
            }
        }

        // Clearing keeps candidates from one collection from being applied again with the next
        // collection in the response handler.
        candidates.clear();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827476L) {
            java.lang.System.out.println(duration + "");
        }
        // True if at least one candidate caused an insert during this call.
        return added;
    }

    /**
     * 统一的事件上报方法（内部实现）
     */
    private static void reportEventInternal(
            int code,
            String message,
            String logTag,
            ReportListener listener,
            boolean doCallback,
            JSONObject postData,
            JSONObject originData,
            long startTime,
            long lastTime,
            long tempTime,
            long winPrice,
            StringBuilder stepTimeBuilder) {
        long start = System.currentTimeMillis();
        // 记录日志
        if (AppContext.isDebugConfig()) {
            // Every call site passes true for doCallback. The report then takes the total time
            // since startTime, clamped at 0, and appends this code with the elapsed time since
            // lastTime to the shared builder. For example, startTime 1000, lastTime 1240 and now
            // 1250 give a total of 250 and a step of 10. The full step string is then sent with
            // the data and the two duration arguments.
            Logger3.info(StringDecoder.encrypt(""), logTag + message);
        }

        // 如果需要上报，则计算耗时并拼接字符串
        if (doCallback) {
            // 计算总流程耗时
            long totalDuration = Math.max(SystemClock.uptimeMillis() - startTime, 0);

            // 拼接步骤耗时到 StringBuilder
            stepTimeBuilder.append(code).append(StringDecoder.encrypt("")).append(SystemClock.uptimeMillis() - lastTime).append(StringDecoder.encrypt(""));

            // 调用上报方法，传入最终的耗时字符串
            EventReporter4.report(
                    postData,      // 请求数据
                    originData,    // 原始数据
                    code,          // 状态码
                    message,       // 状态消息
                    tempTime,
                    winPrice,
                    totalDuration, // 总耗时
                    stepTimeBuilder.toString()
            );
        }

        // 如果需要回调，则调用监听器
        if (listener != null) {
            // Only CODE_DONE goes to onSuccess. Every other code, including CODE_SDK_AD from the
            // reuse path, goes to onFailed, and a null listener is skipped.
            if (code == CODE_DONE) {
                listener.onSuccess(null, null);
            } else {
                listener.onFailed(code, message);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827475L) {
            java.lang.System.out.println(duration + "");
        }
    }
}
