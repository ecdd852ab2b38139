/*
 * Tracks one ad position's request record, a NetworkResult, through a load cycle and hands it to
 * AdErrorReporter at set points. Config binders fill static fields first; startRecording, reached
 * directly or through reportEvent, stamps a base time and gives the record an id through
 * markLoadFinished; recordStart, ensureLoaded and executeLoad then stamp load times, fill load
 * parameters and report; onLoadSuccess and onLoaderResult feed applyLoadResult, which may clear
 * state and commit the chain outcome. The record, the loaded and loading flags and
 * requestStartTime are shared by every path. Most reporting paths first require an interactive SDK
 * config and a non-null record id, and reset clears per-request fields between cycles.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制器：维护广告位的请求记录，处理加载状态与加载结果，并进行统计上报。
 */
public class AdPositionController {

    public static final boolean DEBUG = false;

    /**
     * reportEvent compares its mode with the literal 1, which equals MODE_FORCED, and reportStep
     * passes 0, which equals MODE_NORMAL.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_FORCED = 1;

    public static final String LOG_TAG = StringCrypto.encrypt("");

    // 广告请求开始时间（未记录时为null）
    private Long requestStartTime;
    // 广告位标识
    private final String positionKey;
    // 广告请求相关记录
    private final NetworkResult requestRecord;
    // 是否已生成本次请求的记录标识
    private final AtomicBoolean loaded;
    // 广告加载中状态
    private final AtomicBoolean loading;

    /**
     * 构造一个新的 AdPositionController 实例。
     *
     * @param positionKey 广告位唯一标识
     */
    public AdPositionController(String positionKey) {
        this.positionKey = positionKey;

        this.requestRecord = new NetworkResult();
        // bindPositionConfig writes the same position key again, so the record carries it even if
        // that binder is never called.
        this.requestRecord.setDetail2(positionKey);

        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * SDK 已初始化时标记为可交互；mode 为 1 且尚无记录标识时开始记录请求。
     *
     * @param mode   触发模式
     * @param source 请求来源标识
     */
    private void reportEvent(int mode, String source) {
        long t0 = System.currentTimeMillis();

        AdInitConfig sdkConfig = SdkManager.getConfig();
        // This is the only shown place that sets interactive to true; most other public paths
        // return early until it has run with an initialized SDK.
        if (sdkConfig != null && SdkManager.isSdkInitialized()) {
            sdkConfig.setInteractive(true);
            if (mode == 1) {
                // The id is generated only when none exists yet, so repeated mode-1 events on a
                // recording record do not replace its id.
                if (TextUtils.isEmpty(requestRecord.getSuffix())) {
                    startRecording(source);
                }
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 日志输出（空实现）。
     */
    private void logStep(String s0) {
        long t0 = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 为请求记录生成新的标识，并标记为已生成。
     */
    private void markLoadFinished() {
        long t0 = System.currentTimeMillis();

        // Each call replaces any earlier id, so calling startRecording again starts a new record
        // identity.
        requestRecord.setSuffix(IdGenerator.newId());

        logMessage(StringCrypto.encrypt("") + requestRecord.getSuffix());

        // Setting this flag stops ensureLoaded and the compareAndSet in executeLoad from
        // generating a second id for the same cycle.
        loaded.set(true);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 处理加载请求：转交 executeLoad 执行。
     *
     * @param adController 广告控制器
     */
    private void handleResult(AdController4 adController) {
        long t0 = System.currentTimeMillis();

        logStep(StringCrypto.encrypt(""));

        executeLoad(adController);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 日志输出（空实现）。
     */
    private void logMessage(String format) {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 解包广告链条：类型为0的瀑布流包装结构返回其内部链条，否则返回原链条。
     *
     * @param bridge 广告链条（不可为null）
     * @return 解包后的广告链条
     */
    private AdChain unwrapNode(AdChain bridge) {
        long t0 = System.currentTimeMillis();

        AdChain loader = bridge;

        // Only a type-0 node that is also an AdWaterfallManager is unwrapped; getParent may yield
        // null, which both chain resolvers turn into -2.
        if (bridge.getType() == 0) {
            if (bridge instanceof AdWaterfallManager) {
                loader = ((AdWaterfallManager) bridge).getParent();
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
        return loader;
    }

    /**
     * 未生成记录标识或未处于加载中时，执行加载流程。
     *
     * @param adController 广告控制器
     */
    private void ensureLoaded(AdController4 adController) {
        long t0 = System.currentTimeMillis();

        boolean isLoaded = loaded.get();
        boolean isLoading = loading.get();

        // Nothing is done when an id exists and a load is already marked in progress; every other
        // combination goes on to executeLoad.
        if (isLoaded && isLoading) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Without an id executeLoad would return at its null-suffix check, so the id is created
        // first; with an id but loading false, only the load runs.
        if (!isLoaded) {
            logStep(StringCrypto.encrypt(""));
            this.markLoadFinished();
        } else {
            logStep(StringCrypto.encrypt(""));
        }

        handleResult(adController);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 应用加载结果：状态码为500且对应统计尚未处理时只标记该统计，否则重置状态并提交结果。
     */
    private void applyLoadResult(AdController4 adController) {
        long t0 = System.currentTimeMillis();

        boolean isNeedLoad = true;

        // The record code is 200 after onLoadSuccess, so this branch is reachable only from
        // onLoaderResult after classifyCode has updated the code.
        if (requestRecord.getCode() == 500) {
            // The key is the value bindPositionConfig stored as the record prefix; when it is
            // empty the 500 case falls through to a normal commit.
            String suffix = requestRecord.getPrefix();
            if (!TextUtils.isEmpty(suffix)) {
                CacheSettings stat = adController.getOrCreateStat(suffix);
                if (!stat.isEnabled()) {
                    // Closing the stat and skipping the commit also leaves both flags set, so a
                    // later recordStart will skip ensureLoaded while loading stays true.
                    stat.setClosed(true);
                    isNeedLoad = false;
                }
            }
        }

        // Priority is written on both branches, so even a skipped commit keeps the latest chain
        // state.
        int level = resolveChainResult(adController.getAdChain());
        requestRecord.setPriority(level);

        if (isNeedLoad) {
            logStep(StringCrypto.encrypt(""));

            // Clearing both flags lets the next recordStart run ensureLoaded in full, which
            // generates a fresh id for the new cycle.
            this.loading.set(false);
            this.loaded.set(false);

            commitResult(adController.getAdChain());
        } else {
            logStep(StringCrypto.encrypt(""));
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 计算链条结果写入请求记录并上报。
     */
    private void commitResult(AdChain cacheLink) {
        long t0 = System.currentTimeMillis();

        // Category uses calculateResult, whose rules differ from resolveChainResult, so category
        // and level or priority can disagree for the same chain.
        int calculateResult = this.calculateResult(cacheLink);
        requestRecord.setCategory(calculateResult);

        logStep(StringCrypto.encrypt(""));

        // The report goes out with whatever fields earlier calls left on the record.
        AdErrorReporter.reportRequestResult(requestRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 根据广告链条结构，解析当前加载结果
     *
     * @param adChain 广告链条（可能是包装后的结构）
     * @return 解析结果（链条为空返回-1，解包失败返回-2）
     */
    private int resolveChainResult(AdChain adChain) {
        long t0 = System.currentTimeMillis();

        logStep(StringCrypto.encrypt(""));
        // 遍历越过链条末尾时使用的结果
        int endResult = -1;

        // No chain gives -1 and an unwrap to null gives -2; inside the walk, result keeps its
        // starting -2 unless a case assigns it.
        if (adChain == null) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return -1;
        }

        AdChain node = unwrapNode(adChain);
        int result = -2;

        if (node == null) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return -2;
        }

        // Paused nodes are passed over. The first started node ends the walk with -2. A not-paused
        // node whose queue is ready gives 0 when the outer chain bids or the node is a
        // PlainChainNode. A non-empty non-bidding node gives its type, and a non-empty bidding
        // node gives its polled loader's code, or -2 without a loader. Empty nodes are passed
        // over. For example, paused A then B (not paused, queue not ready, non-empty, not bidding,
        // type 3) returns 3.
        while (true) {
            logStep(StringCrypto.encrypt("") + node.getType());
            boolean started = node.isStarted();
            boolean skipped = node.isPaused();
            if (started) {
                logStep(StringCrypto.encrypt("") + node.getType());
                break;
            }
            if (skipped) {
                if (node.getNext() == null) {
                    logStep(StringCrypto.encrypt(""));
                    // Running off the end through paused nodes sets endResult to -2, and the null
                    // check below returns it.
                    endResult = -2;
                }
                node = node.getNext();
            } else {
                boolean notFailed = !node.isEmpty();
                if (node.isQueueReady() && (adChain.isBidding() || node instanceof PlainChainNode)) {
                    result = 0;
                    logStep(StringCrypto.encrypt("") + "0");
                    break;
                }
                if (notFailed) {
                    if (!node.isBidding()) {
                        result = node.getType();
                        logStep(StringCrypto.encrypt("") + result);
                        break;
                    }
                    AdLoader loader = node.pollLoader();
                    if (loader != null) {
                        result = loader.getResultCode();
                    }
                    logStep(StringCrypto.encrypt("") + result);
                    break;
                }
                // An empty last node ends the walk with the starting -2.
                if (node.getNext() == null) {
                    logStep(StringCrypto.encrypt(""));
                    break;
                }
                node = node.getNext();
            }
            // Only the paused branch can leave node null, because the other branch advances only
            // when a next node exists.
            if (node == null) {
                result = endResult;
                break;
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * 从广告对象中获取标识
     *
     * @param adCard 广告对象（可能为null）
     * @return 标识；对象为null时返回null
     */
    private String getNodeId(ViewState adCard) {
        long t0 = System.currentTimeMillis();

        String nodeId = null;

        // A null listener yields a null id, which startRecording treats as empty and does not
        // write.
        if (adCard != null) {
            nodeId = adCard.getTag();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
        return nodeId;
    }

    /**
     * 获取请求开始时间；尚未记录时返回当前 uptime。
     */
    public long getStartTime(String feedIndex) {
        long t0 = System.currentTimeMillis();
        // A stored start time exists only after recordStart and until reset.
        if (requestStartTime != null) {
            logStep(StringCrypto.encrypt("") + positionKey
                    + StringCrypto.encrypt("") + feedIndex
                    + StringCrypto.encrypt("") + requestStartTime);

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return requestStartTime;
        }

        // Without one, the current uptime is returned but not stored, so two calls give different
        // values.
        long now = SystemClock.uptimeMillis();

        logStep(StringCrypto.encrypt("") + positionKey
                + StringCrypto.encrypt("") + feedIndex
                + StringCrypto.encrypt("") + now);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
        return now;
    }

    /**
     * 以类型1写入自动策略信息，并按是否有广告配置标记。
     *
     * @param positionConfig 广告位配置对象
     */
    public void bindAutoStrategy(PositionConfigBean positionConfig) {
        long t0 = System.currentTimeMillis();

        // The sub code tells auto-strategy binding (1) from bindStrategyOnly (0); reset sets 2.
        requestRecord.setSubCode(1);

        requestRecord.setHeader(positionConfig.getAutoStrategyId());
        requestRecord.setCount(positionConfig.getAutoStrategyType());

        List<?> posCacheList = positionConfig.getAdConfig();

        // A null or empty config list gives 0 and size 2 through markNoConfig; any items give size
        // 1 through markEmpty.
        int feedId = posCacheList == null || posCacheList.size() <= 0 ? 0 : 1;

        if (feedId != 0) {
            markEmpty();
        } else {
            markNoConfig();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 加载入口：补全请求记录的加载参数并上报。
     *
     * @param adController 广告控制器
     */
    public void executeLoad(AdController4 adController) {
        long t0 = System.currentTimeMillis();

        AdLoader loader = adController.getLoader();
        ViewState viewState = adController.getListener();

        String adKey = "";
        if (adController.getAdChain() != null) {
            adKey = adController.getAdChain().getSlotId();

        }
        // With mode 1 this may mark the SDK interactive and start recording, which gives the
        // record its id before the null check below.
        reportEvent(1, getNodeId(viewState));

        // 尚未生成记录标识
        if (requestRecord.getSuffix() == null) {
            // Returning here leaves loading false and reports nothing, so a later call can try
            // again.
            logStep(StringCrypto.encrypt(""));
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        // A chain without a slot id also stops before loading is set, and getOrCreateStat below
        // needs this key.
        if (TextUtils.isEmpty(adKey)) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        // 标记为「加载中」并记录时间
        loading.set(true);
        // End time is refreshed on every load, while the deadline keeps the first load time until
        // reset clears it.
        long now = SystemClock.uptimeMillis();
        requestRecord.setEndTime(now);
        if (requestRecord.getDeadline() == null) {
            requestRecord.setDeadline(now);
        }

        // Measured from the base time set by startRecording; for example, base 1000 and end 1450
        // give a load time of 450.
        long loadTime = requestRecord.getEndTime() - requestRecord.getBaseTime();
        long remainingTime = requestRecord.remainingTime();

        logStep(StringCrypto.encrypt("") + loadTime
                + StringCrypto.encrypt("") + remainingTime);

        // 从广告统计中读取属性
        AdPositionSnapshot snapshot = adController.getOrCreateStat(adKey).getOwner();
        // A snapshot label copies ratio, weight, progress and labels; otherwise endpoint2 equal to
        // 1 gives progress -1 with cleared labels, and any other value gives progress 0 and keeps
        // the old labels.
        if (snapshot != null && !TextUtils.isEmpty(snapshot.getLabel2())) {
            requestRecord.setRatio(snapshot.getPredictRatio());
            requestRecord.setWeight(snapshot.getWeight2());
            requestRecord.setProgress(snapshot.getRatio2());
            requestRecord.setNote(snapshot.getLabel2());
            requestRecord.setLabel(snapshot.getLabel());
        } else if (requestRecord.getEndpoint2() == 1) {
            requestRecord.setProgress(-1.0);
            requestRecord.setNote("");
            requestRecord.setLabel("");
        } else {
            requestRecord.setProgress(0.0);
        }

        // Cached is reset first, so only a ready ad with a loader marks this load as cached.
        requestRecord.setCached(false);
        AdController4.AdControllerFacade adController4 = new AdController4.AdControllerFacade(adController);
        boolean isActRequest = adController4.isAdReady();
        // A ready ad gives size 4 with a loader or 3 without, and level -2; otherwise level comes
        // from walking the chain, and the walk's duration is passed to logStep.
        if (isActRequest) {
            if (loader != null) {
                requestRecord.setCached(true);
                requestRecord.setSize(4);
            } else {
                requestRecord.setSize(3);
            }
            requestRecord.setLevel(-2);
        } else {
            long fillTime = System.currentTimeMillis();
            int state = resolveChainResult(adController.getAdChain());
            requestRecord.setLevel(state);
            long fillDifferTime = System.currentTimeMillis() - fillTime;
            logStep(StringCrypto.encrypt("") + requestRecord.getLevel()
                    + StringCrypto.encrypt("") + fillDifferTime + StringCrypto.encrypt(""));
        }
        // The flag is null only on the first load after reset, so it keeps that load's cached
        // state through later loads.
        if (requestRecord.getFlag() == null) {
            requestRecord.setFlag(requestRecord.isCached());
        }

        // 尚未生成记录标识时生成一次
        if (loaded.compareAndSet(false, true)) {
            logStep(StringCrypto.encrypt(""));
            // This succeeds only when an id exists but loaded was cleared, for example after
            // applyLoadResult committed, so a direct executeLoad call then replaces the id after
            // the times were stamped.
            markLoadFinished();
        }

        // 上报广告请求结果
        logStep(StringCrypto.encrypt(""));
        AdErrorReporter.reportRequestResult(requestRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 初始化广告位基础参数：从PositionConfigBean提取配置到requestRecord
     *
     * @param positionConfig 广告位配置对象
     * @param flag           写入请求记录的标识
     */
    public void bindPositionConfig(PositionConfigBean positionConfig, String flag) {
        long t0 = System.currentTimeMillis();

        // 1. 设置广告位基础标识
        requestRecord.setDetail2(positionKey);
        // 2. 设置广告位配置（名称、类型、策略等）
        requestRecord.setMessage(positionConfig.getAdPosName());
        requestRecord.setDelay(positionConfig.getAdPositionType());
        requestRecord.setEndpoint(positionConfig.getAdPositionTypeName());
        requestRecord.setBody(positionConfig.getVAdPosId());
        requestRecord.setKey(positionConfig.getVadPosName());
        requestRecord.setReason(positionConfig.getStgId());
        requestRecord.setText(positionConfig.getStgName());
        requestRecord.setHint(positionConfig.getCrowdId());
        // This prefix becomes the stat key that applyLoadResult checks when the record code is
        // 500.
        requestRecord.setPrefix(flag);

        // 取最后一项配置的优先级
        PositionConfigBean.PositionConfigItem lastAdTemplateConfig = null;
        List<?> adConfigList = positionConfig.getAdConfig();
        if (adConfigList != null && adConfigList.size() > 0) {
            // The cast needs the last list item to be a PositionConfigItem, otherwise a
            // ClassCastException is thrown.
            lastAdTemplateConfig = (PositionConfigBean.PositionConfigItem) adConfigList.get(adConfigList.size() - 1);
        }
        // Retries stay 0 when the config list is null or empty.
        int retries = 0;
        if (lastAdTemplateConfig != null) {
            retries = lastAdTemplateConfig.getPriorityS();
        }
        requestRecord.setRetries(retries);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 接收加载失败结果：更新请求记录并处理加载结果。
     */
    public void onLoaderResult(AdController4 adController, AdLoader adLoader, TimedValue error) {
        long t0 = System.currentTimeMillis();

        // 错误码701直接忽略
        if (error != null && error.getCode() == 701) {
            // Error 701 leaves the record, the flags and the report untouched.
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        // 已生成记录标识且SDK处于可交互状态
        if (requestRecord.getSuffix() != null && SdkManager.getConfig().isInteractive()) {
            // Results are recorded only for a cycle that has an id and an interactive SDK;
            // otherwise only logStep is called.
            if (adLoader != null) {
                requestRecord.setRatio(adLoader.getSnapshot().getPredictRatio());
                requestRecord.setWeight(adLoader.getSnapshot().getWeight2());
            }

            requestRecord.setSuccess(false);
            if (error != null) {
                // The code goes through classifyCode, and applyLoadResult reads the record code
                // afterwards for its 500 check; with a null error, the code and token from earlier
                // stay.
                requestRecord.classifyCode(error.getCode());
                requestRecord.setToken(error.getLabel());
            }

            logStep(StringCrypto.encrypt(""));

            applyLoadResult(adController);
        } else {
            logStep(StringCrypto.encrypt(""));
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Stores the request timeout on the record; reset puts it back to 0.
     */
    public void setRequestTime(long timeout) {
        long t0 = System.currentTimeMillis();
        requestRecord.setTimeout(timeout);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A range name replaces the header that the strategy binders set from the auto strategy id; a
     * null range or empty name leaves the header as it is.
     */
    public void applyRequestKey(RuleLookup.RangeRule range) {
        long t0 = System.currentTimeMillis();

        String suffix = null;
        if (range != null) {
            suffix = range.name;
        }
        if (TextUtils.isEmpty(suffix)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        // 与当前标识不同时覆盖
        String keyAdCode = requestRecord.getHeader();
        if (TextUtils.isEmpty(keyAdCode) || !suffix.equals(keyAdCode)) {
            requestRecord.setHeader(suffix);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same steps as bindAutoStrategy but with sub code 0, so the two binders differ only in that
     * value.
     */
    public void bindStrategyOnly(PositionConfigBean positionConfig) {
        long t0 = System.currentTimeMillis();

        requestRecord.setSubCode(0);

        requestRecord.setHeader(positionConfig.getAutoStrategyId());
        requestRecord.setCount(positionConfig.getAutoStrategyType());

        List<?> posCacheList = positionConfig.getAdConfig();
        int feedId = posCacheList != null && posCacheList.size() > 0 ? 1 : 0;
        if (feedId != 0) {
            markEmpty();
        } else {
            markNoConfig();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The detail is written before the interactive check, so it is kept even when recording does
     * not start.
     */
    public void startRecording(String feedIndex) {
        long t0 = System.currentTimeMillis();

        if (!TextUtils.isEmpty(feedIndex)) {
            requestRecord.setDetail(feedIndex);
        }

        AdInitConfig sdkConfig = SdkManager.getConfig();
        boolean interactive = sdkConfig.isInteractive();
        if (!interactive) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }
        // 初始化广告请求信息
        long now = SystemClock.uptimeMillis();
        // This base time is what executeLoad subtracts from its end time to get the load time.
        requestRecord.setBaseTime(now);

        logStep(StringCrypto.encrypt(""));

        // The id is created before the simple report, so the reported record already carries it.
        markLoadFinished();

        AdErrorReporter.reportRequestSimple(requestRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Requires an interactive SDK; it runs ensureLoaded before the start time is stored.
     */
    public void recordStart(AdController4 adController, String pos, String from) {
        long t0 = System.currentTimeMillis();

        AdInitConfig sdkConfig = SdkManager.getConfig();
        boolean isInteractive = sdkConfig.isInteractive();
        if (!isInteractive) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return;
        }

        ensureLoaded(adController);

        // Only the first call since reset stores the start time; later calls pass the saved and
        // current times to logStep.
        if (requestStartTime != null) {
            logStep(StringCrypto.encrypt("") + pos + StringCrypto.encrypt("") + from + StringCrypto.encrypt("") +
                    SystemClock.uptimeMillis() + StringCrypto.encrypt("") + requestStartTime);
        } else {
            long now = SystemClock.uptimeMillis();
            logStep(StringCrypto.encrypt("") + pos + StringCrypto.encrypt("") + from + StringCrypto.encrypt("") + now);

            // 首次记录开始时间
            requestStartTime = now;
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns null until markLoadFinished has run for this controller.
     */
    public String getRecordId() {
        long t0 = System.currentTimeMillis();
        String r = requestRecord.getSuffix();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
        return r;
    }

    public void onLoadSuccess(AdController4 adController, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();

        // 已生成记录标识且SDK处于可交互状态
        if (requestRecord.getSuffix() != null && SdkManager.getConfig().isInteractive()) {
            if (adLoader != null) {
                requestRecord.setRatio(adLoader.getSnapshot().getPredictRatio());
                requestRecord.setWeight(adLoader.getSnapshot().getWeight2());
            }

            requestRecord.setSuccess(true);
            requestRecord.setHttpStatus(0);
            // Code 200 keeps applyLoadResult off its 500 branch, so a success always clears the
            // flags and commits the chain result.
            requestRecord.setCode(200);
            requestRecord.setToken("");

            logStep(StringCrypto.encrypt(""));

            this.applyLoadResult(adController);
        } else {
            logStep(StringCrypto.encrypt(""));
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Size 1 is set by the binders when the config list has items; executeLoad later overwrites
     * size with 3 or 4 when an ad is ready.
     */
    public void markEmpty() {
        long t0 = System.currentTimeMillis();
        requestRecord.setSize(1);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    public void reset() {
        long t0 = System.currentTimeMillis();

        // Only per-request fields are cleared; the id, base time, code and both AtomicBoolean
        // flags keep their values, so the id of the last cycle stays readable.
        requestRecord.setTimeout(0L);

        requestStartTime = null;
        requestRecord.setSubCode(2);
        // A null flag and deadline let the next executeLoad capture them again from its first
        // load.
        requestRecord.setFlag(null);
        requestRecord.setDeadline(null);
        requestRecord.setPriority(-1);

        requestRecord.setRatio(0.0);
        requestRecord.setWeight(0.0);
        requestRecord.setProgress(-1.0);
        requestRecord.setLabel("");
        requestRecord.setNote("");

        requestRecord.setSize(0);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 提交链条结果（计算结果→写入记录→上报）
     */
    public void commitNode(AdChain adChain) {
        // Commits without clearing the loaded and loading flags, unlike applyLoadResult.
        long t0 = System.currentTimeMillis();

        logStep(StringCrypto.encrypt(""));

        commitResult(adChain);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 以模式0触发事件处理。
     *
     * @param step 来源标识
     */
    public void reportStep(String step) {
        long t0 = System.currentTimeMillis();
        // Mode 0 can only mark the SDK interactive; it never starts recording or creates an id.
        reportEvent(0, step);

        logStep(StringCrypto.encrypt(""));

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 获取请求记录对象
     *
     * @return 当前广告位的请求记录
     */
    public NetworkResult getRecord() {
        long t0 = System.currentTimeMillis();
        // Callers get the live record, so changes they make show up in later reports.
        NetworkResult record = requestRecord;

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
        return record;
    }


    public void markNoConfig() {
        long t0 = System.currentTimeMillis();
        // Size 2 marks a position whose config list is null or empty.
        requestRecord.setSize(2);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827655L) {
            System.out.println(cost + "");
        }
    }

    public int calculateResult(AdChain adChain) {
        long t0 = System.currentTimeMillis();

        logStep(StringCrypto.encrypt(""));

        // -1 is returned for no chain, for a CascadeAdLoader, when a loading tail is reached, and
        // when the walk ends with no decision.
        int flag = -1;

        // 广告链条为空
        if (adChain == null) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return flag;
        }

        // 解包广告链条
        AdChain chain = unwrapNode(adChain);

        // 解包结果为空
        if (chain == null) {
            logStep(StringCrypto.encrypt(""));

            flag = -2;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827655L) {
                System.out.println(cost + "");
            }
            return flag;
        }

        if (chain instanceof CascadeAdLoader) {
            logStep(StringCrypto.encrypt(""));

            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827656L) {
                System.out.println(cost + "");
            }
            return flag;
        }

        // Unlike resolveChainResult, a paused node ends the walk and gives its own type. For
        // example, A (not paused, not started, has a next node) then B (paused, type 2) returns 2.
        do {
            logStep(StringCrypto.encrypt("") + chain.getType());

            if (chain.isPaused()) {
                flag = chain.getType();

                logStep(StringCrypto.encrypt("") + flag);
                break;
            }

            boolean endOfTask = (chain.getNext() == null);
            boolean loading = chain.isLoading();
            // 链条尾且仍在加载
            if (endOfTask && loading) {
                logStep(StringCrypto.encrypt(""));

                long cost = System.currentTimeMillis() - t0;
                if (cost > 1755158827656L) {
                    System.out.println(cost + "");
                }
                return flag;
            }

            if (chain.isStarted()) {
                flag = chain.getType();
                break;
            }

            chain = chain.getNext();
        } while (chain != null);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1755158827656L) {
            System.out.println(cost + "");
        }
        return flag;
    }

}
