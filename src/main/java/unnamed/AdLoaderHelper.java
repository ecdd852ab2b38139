/*
 * Builds the chain of ad loaders for one ad position and passes its entry point to a callback.
 * loadAd first turns the position's bidding configs into loaders grouped under one head node. It
 * then walks the regular configs and groups consecutive configs of equal priority into linked
 * waterfall nodes whose parent is that head. The auto-strategy and bid flags and multi-load mode
 * decide which node classes and scheduler are used. createPlatformLoader resolves a platform
 * adapter and builds a configured loader through createLoader's chain of factories, while
 * prepareLoader applies the per-config checks loadAd uses when neither strategy is on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Has no fields; each method works from its arguments and from singletons it looks up, such as
 * AdAdapterManager, RemotePosConfig and AdStatistics.
 */
public class AdLoaderHelper {

    /**
     * Calls resultCallback exactly once with the chain's entry point. That is the bidding head
     * node of the current mode when one was created; otherwise it is the first waterfall node,
     * which is null if no node was built.
     */
    @WorkerThread
    public static void loadAd(RequestParams params, ResultCallback4<AdChain> resultCallback) {

        long startTimeMillis = System.currentTimeMillis();

        String sceneId = params.sceneId;
        boolean loadPath = params.isMultiLoad;
        Context context = params.context;
        PositionConfigBean popConfig = params.positionConfig;
        AdController4 adSettings = params.requestInfo;
        String positionId = adSettings.getPositionId2();
        String requestId = params.requestId;
        AdListener callback = adSettings.getCloseListener();
        ViewState source = adSettings.getAdConfig();
        EventReporter eventTrackingInfo = params.trackingInfo;
        long startTime = params.startTime;
        int positionType = popConfig.getAutoStrategyType();
        boolean isAutoStrategy = popConfig.isAutoStrategy();
        boolean isPriceStrategy = popConfig.isBidStrategy();
        boolean bidEnabled = false;

        // Bidding runs only when the position asks for it, has at least one bid config, and its
        // config did not come from cache. A cached config with bid configs falls back to the
        // non-bid path.
        if (isPriceStrategy && popConfig.getBidConfigs() != null && popConfig.getBidConfigs().size() > 0 && !popConfig.isConfigFromCache()) {
            bidEnabled = true;
        }

        // 检查竞价配置（条件）
        if (Logger3.isLoggable()) {
            // Explains why a bid-strategy position will not bid, with one message for a cached
            // config and another for missing bid configs.
            if (isPriceStrategy && !bidEnabled) {
                if (popConfig.isConfigFromCache()) {
                    Logger3.warn(StringDecoder.decode(""),
                            StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                } else {
                    Logger3.warn(StringDecoder.decode(""),
                            StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                }
            }
        }

        String useGoodPerformerGuarantee = popConfig.getAutoStrategyId();
        AdLoaderCollector adLoader = new AdLoaderCollector(positionId);
        int adSceneId = popConfig.getAdPositionType();
        // Prefetch count, log level and expiry time all come from this remote per-type entry; the
        // expiry time is later used as each loader's cache minutes.
        AdConfig.PositionAdType positionAdType = RemotePosConfig.getInstance().getPosEntry(adSceneId);
        int prefetchNum = positionAdType.prefetchNum;
        int logLevel = positionAdType.level;
        // A null bid list becomes empty, so the bidding loop below does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidAdConfig = popConfig.getBidConfigs() != null ? popConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adItemConfig = popConfig.getAdConfig();

        // With bidding on, the regular configs are replaced by one blank item. The waterfall loop
        // then runs exactly once and creates a single bid node that holds no loaders of its own.
        if (bidEnabled) {
            adItemConfig = new ArrayList<>();
            PositionConfigBean.PositionConfigItem bidItemConfig = new PositionConfigBean.PositionConfigItem();
            adItemConfig.add(bidItemConfig);
        }

        // skipAdPlatform records whether the debug filter dropped any config and leads to one
        // toast at the end. headNode and headSecNode are the bidding heads for single-load and
        // multi-load mode, created on the first bidding loader that fits.
        boolean skipAdPlatform = false;
        ChainHeadNode headNode = null;
        PriceCompareLoader headSecNode = null;
        AdWaterfallManager parentNode;
        AdFilter recentVisited = null;

        // The config filter exists only under debug config; otherwise no config is filtered out.
        if (SdkManager.isDebugConfig()) {
            recentVisited = new AdFilterImpl();
        }

        // This one version object, carrying the event reporter and start time, is attached to
        // every ConfigState built in both loops.
        ConfigState.Version configBuilder = new ConfigState.Version();
        configBuilder.setHandle(eventTrackingInfo);
        configBuilder.setTimestamp(startTime);

        for (PositionConfigBean.PositionConfigItem config : bidAdConfig) {
            // A filtered bid config produces no loader and only marks that a toast is due.
            if (recentVisited != null && recentVisited.accept(config)) {
                skipAdPlatform = true;
                continue;
            }

            AdListener loadCallback;
            loadCallback = callback;

            String sceneName = sceneId;
            Context loadContext;
            loadContext = context;

            // Null means the platform has no adapter or no factory built a real loader;
            // createPlatformLoader has already reported either case.
            AdLoader adLoadTask = createPlatformLoader(sceneId, context, config, callback, source, eventTrackingInfo, startTime, positionId, adSettings, prefetchNum);

            if (adLoadTask != null) {
                adLoadTask.setPositionConfig(popConfig);
                // The expiry time is narrowed to int for the loader's cache minutes.
                adLoadTask.cacheMinutes = (int) positionAdType.expireTime;

                // Loaders that are not bidding loaders are dropped here even after being
                // configured; only bidding loaders join a head node.
                if (!adLoadTask.isBiddingLoader()) {
                    continue;
                }

                // A ConfigState is built for each bidding loader, but the head node is constructed
                // from the one built for the first loader it accepts. Size is 0 here, whereas
                // waterfall nodes use their priority.
                ConfigState loaderConfig = new ConfigState();
                loaderConfig.setSettings(adSettings);
                loaderConfig.setSize(0);
                loaderConfig.setPath(positionId);
                loaderConfig.setLabel(requestId);
                loaderConfig.setCallback(loadCallback);
                loaderConfig.setContext(loadContext);
                loaderConfig.setSource(source);
                loaderConfig.setKey(popConfig.getStgId());
                loaderConfig.setCapacity(adSceneId);
                loaderConfig.setName(sceneName);
                loaderConfig.setOffset(popConfig.getFillAdTargetNum());
                loaderConfig.setVersion(configBuilder);
                loaderConfig.setEnabled(isAutoStrategy);
                loaderConfig.setCount(positionType);
                loaderConfig.setTitle(useGoodPerformerGuarantee);
                loaderConfig.setLocked(isPriceStrategy);

                // Single-load mode puts every bidding loader into one ChainHeadNode. Its scheduler
                // comes from createStrategyChain, and each loader's snapshot takes the head's
                // level.
                if (!loadPath) {
                    if (headNode == null) {
                        headNode = new ChainHeadNode(loaderConfig);
                        headNode.setLevel(logLevel);
                        AdLoadTask task = createStrategyChain(headNode, isAutoStrategy, bidEnabled);
                        headNode.setStatsListener(task);
                    }

                    headNode.addLoader(adLoadTask);
                    adLoadTask.getSnapshot().setLevel(headNode.getLevel());

                } else {
                    // Multi-load mode keeps only loaders that support it, under a
                    // PriceCompareLoader head. Others are marked unavailable, reported with code
                    // 508 and skipped.
                    if (adLoadTask.isSupportMultiLoad()) {
                        if (headSecNode == null) {
                            headSecNode = new PriceCompareLoader(loaderConfig);
                            headSecNode.setLevel(logLevel);
                            AdLoadTask task = createStrategyChain(headSecNode, isAutoStrategy, bidEnabled);
                            headSecNode.setStatsListener(task);
                        }

                        headSecNode.addLoader(adLoadTask);
                        adLoadTask.getSnapshot().setLevel(headSecNode.getLevel());

                    } else {
                        adLoadTask.setAvailable(false);
                        AdErrorReporter.reportAdWithCheck(adLoadTask.getSnapshot(), 508, StringDecoder.decode(""));
                        String message = StringDecoder.decode("") + config.getAdPlatform();
                        Logger3.error(null, message);
                        continue;
                    }
                }

            } else {
                // No loader could be made for this bid config, so it is logged and skipped.
                String adApi = config.getAdPlatform();
                String message = StringDecoder.decode("") + adApi;
                Logger3.error(null, message);
                message = adApi + StringDecoder.decode("");
                Logger3.error(null, message);
            }
        }

        // lastNode is the tail of the waterfall list being built and latestNode its first node,
        // the one handed out. priority is the tail's priority and starts at -1 so that a first
        // config with an ordinary priority opens a node.
        AdChain lastNode = null;
        AdChain latestNode = null;
        int priority = -1;

        for (PositionConfigBean.PositionConfigItem config : adItemConfig) {
            // 是否启用自动策略和价格策略
            boolean enableAutoAndPrice = isAutoStrategy || bidEnabled;

            AdLoader adLoadTask = null;
            AdChain currentNode;
            AdWaterfallManager parent;

            // 不启用“自动策略”和“价格策略”
            // 根据广告在config列表的优先级，依次创建loader
            if (!enableAutoAndPrice) {
                // prepareLoader returns no loader both when the filter drops the config and when
                // it rejects it for price, platform, multi-load or show-count reasons. Only the
                // filter case sets skipped.
                LoaderResult result = prepareLoader(params, config, positionAdType, recentVisited);
                skipAdPlatform |= result.skipped;
                adLoadTask = result.loader;

                if (adLoadTask == null) {
                    continue;
                }

                // Every accepted waterfall loader is also registered with the collector, which
                // later receives the head node.
                adLoader.collect(adLoadTask);
            }

            // Consecutive configs with the same priority share one node, and a change starts a new
            // node linked after the tail. Priorities 1, 1, 2 give node(1) with two loaders and
            // then node(2) with one. Priorities 1, 2, 1 give three nodes, since only the tail's
            // priority is compared.
            int nextPriority = config.getPriorityS();

            // Under auto or bid strategy every config gets priority 1. They all fall into the
            // single node created for the first one, and no loader is added to it here.
            if (enableAutoAndPrice) {
                nextPriority = 1;
            }

            if (nextPriority != priority) {
                // Each new node gets its own ConfigState, whose size is the node's priority.
                ConfigState loaderConfig = new ConfigState();
                loaderConfig.setSettings(adSettings);

                loaderConfig.setSize(nextPriority);
                loaderConfig.setPath(positionId);
                loaderConfig.setLabel(requestId);
                loaderConfig.setCallback(callback);
                loaderConfig.setContext(context);
                loaderConfig.setSource(source);
                loaderConfig.setKey(popConfig.getStgId());
                loaderConfig.setName(sceneId);
                loaderConfig.setVersion(configBuilder);
                loaderConfig.setCapacity(adSceneId);
                loaderConfig.setOffset(popConfig.getFillAdTargetNum());
                loaderConfig.setVersion(configBuilder);
                loaderConfig.setEnabled(isAutoStrategy);
                loaderConfig.setCount(positionType);
                loaderConfig.setTitle(useGoodPerformerGuarantee);
                loaderConfig.setLocked(isPriceStrategy);

                // Auto strategy takes precedence over bidding in choosing the node class, and
                // multi-load mode picks the cached variant of each.
                if (isAutoStrategy) {
                    if (loadPath) {
                        currentNode = new AutoStrategyChainNodeCached(loaderConfig, popConfig);
                    } else {
                        currentNode = new AutoStrategyChainNode(loaderConfig, popConfig);
                    }

                } else if (bidEnabled) {
                    if (loadPath) {
                        currentNode = new BidChainNodeCached(loaderConfig, popConfig);
                    } else {
                        currentNode = new AdRequestLoader(loaderConfig, popConfig);
                    }

                } else if (loadPath) {
                    currentNode = new PlainChainNodeCached(loaderConfig);
                } else {
                    currentNode = new PlainChainNode(loaderConfig);
                }

                // The bidding head of the current mode, when it exists, becomes each waterfall
                // node's parent.
                if (loadPath) {
                    parent = headSecNode;
                } else {
                    parent = headNode;
                }

                if (parent != null) {
                    currentNode.setParent(parent);
                }
                currentNode.setLevel(logLevel);

                // The first node becomes the chain's entry; later ones are appended to the current
                // tail.
                if (latestNode == null) {
                    latestNode = currentNode;
                } else {
                    lastNode.setNext(currentNode);
                }

                priority = nextPriority;

            } else {
                // Same priority as the tail, so the tail node is reused.
                currentNode = lastNode;
            }

            if (!enableAutoAndPrice && adLoadTask != null) {
                currentNode.addLoader(adLoadTask);
            }

            lastNode = currentNode;
        }

        // At most one toast is shown, however many configs the filter dropped.
        if (skipAdPlatform) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }

        if (loadPath) {
            parentNode = headSecNode;
        } else {
            parentNode = headNode;
        }

        // Without auto strategy, the collector receives the current mode's head together with the
        // position id. That head is null when no bidding loader was added.
        if (!isAutoStrategy) {
            adLoader.addLoaderContainer(parentNode, positionId);
        }

        // When a bidding head exists it becomes the entry point and gets the first waterfall node
        // as its parent. Otherwise the first waterfall node is handed out directly.
        if (parentNode != null) {
            if (latestNode != null) {
                parentNode.setParent(latestNode);
            }

            resultCallback.onResult(parentNode);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        resultCallback.onResult(latestNode);
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTime > 1755158827536L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Looks up the adapter for the config's platform, builds a loader through createLoader and
     * fills in reporter, start time, controller, scene and prefetch count. Returns null when there
     * is no adapter or when only the fallback AdPositionTask could be built.
     */
    public static AdLoader createPlatformLoader(String sceneId, Context context, PositionConfigBean.PositionConfigItem config, AdListener callback, ViewState source, EventReporter eventTrackingInfo, long startTime, String positionId, AdController4 adSettings, int prefetchNum) {
        long startTimeMillis = System.currentTimeMillis();
        String appApi = config.getAdPlatform();
        AdAdapterManager adPlatformRegistry = AdAdapterManager.getInstance();
        AdRequest registryAdapter = adPlatformRegistry.getAdapter(appApi);
        AdRequest adRequest = registryAdapter;

        // Unknown platform: an AdPositionTask wrapping an UnknownAdPlatform is built only to get a
        // snapshot for reporting code 501.
        if (adRequest == null) {
            String message = StringDecoder.decode("") + appApi;
            Logger3.error(null, message);
            UnknownAdPlatform unknown = new UnknownAdPlatform(appApi);
            AdPositionTask adPositionTask = new AdPositionTask(context, unknown, config, callback, source, positionId);
            AdErrorReporter.reportAdWithCheck(adPositionTask.getSnapshot(), 501, StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return null;
        }


        // createLoader does not return null. When no factory succeeds it returns an
        // AdPositionTask, which is turned into null below after reporting code 502.
        AdLoader adLoader = createLoader(context, adRequest, config, callback, source, positionId);
        adLoader.setEventReporter(eventTrackingInfo);
        adLoader.setStartTime(startTime);

        adLoader.setAdController(adSettings, sceneId);
        adLoader.setSceneId(sceneId);
        adLoader.setPrefetchNum(prefetchNum);
        // The scene id is set on both the loader and its snapshot, so reports from the snapshot
        // carry it too.
        adLoader.getSnapshot().setSceneId(sceneId);

        if (adLoader instanceof AdPositionTask) {
            AdErrorReporter.reportAdWithCheck(adLoader.getSnapshot(), 502, StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return null;

        } else {
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return adLoader;
        }
    }

    /**
     * Picks the scheduler that drives a head node, and auto strategy wins when both flags are set.
     * For example, (true, true) yields AdLoadScheduler, (false, true) yields AutoStrategyChain and
     * (false, false) yields AdLoadController2.
     */
    private static AdLoadTask createStrategyChain(AdWaterfallManager chain, boolean enableAutoStrategy, boolean enableBidStrategy) {
        long startTimeMillis = System.currentTimeMillis();
        AdLoadTask autoStrategyChain;

        if (enableAutoStrategy) {
            autoStrategyChain = new AdLoadScheduler(chain);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return autoStrategyChain;

        } else if (enableBidStrategy) {
            autoStrategyChain = new AutoStrategyChain(chain);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return autoStrategyChain;

        } else {
            autoStrategyChain = new AdLoadController2(chain);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return autoStrategyChain;
        }
    }

    /**
     * Tries three factories in order and returns the first non-null loader. The first two get the
     * listener converted by AdLoader.toListener3; the provider gets it unconverted. When all three
     * return null it falls back to an AdPositionTask, so callers test for that type rather than
     * for null, as createPlatformLoader does.
     */
    public static AdLoader createLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem config, AdListener2 callback, ViewState source, String positionId) {
        long startTimeMillis = System.currentTimeMillis();
        AdLoader loaderMgr = AdLoaderFactory.createLoader(context, request, config, AdLoader.toListener3(callback), source, positionId);
        if (loaderMgr != null) {
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return loaderMgr;

        } else {
            loaderMgr = AdLoaderFactory2.createAdLoader(context, request, config, AdLoader.toListener3(callback), source, positionId);
            if (loaderMgr != null) {
                long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                if (elapsedTime > 1755158827536L) {
                    System.out.println(elapsedTime + "");
                }
                return loaderMgr;

            } else {
                loaderMgr = new AdLoaderProvider().createLoader(context, request, config, callback, source, positionId);
                if (loaderMgr != null) {
                    long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                    if (elapsedTime > 1755158827536L) {
                        System.out.println(elapsedTime + "");
                    }
                    return loaderMgr;

                } else {
                    AdPositionTask task = new AdPositionTask(context, request, config, callback, source, positionId);
                    long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                    if (elapsedTime > 1755158827536L) {
                        System.out.println(elapsedTime + "");
                    }
                    return task;
                }
            }
        }
    }

    /**
     * Decides whether one waterfall config yields a loader. Checks run in order: debug filter,
     * cached bid price, loader creation, multi-load support and show-count cap. The first check
     * that rejects returns a result with a null loader and a message. An accepted loader leaves
     * with its snapshot level and cache minutes set from positionAdType.
     */
    public static LoaderResult prepareLoader(RequestParams params, PositionConfigBean.PositionConfigItem config, AdConfig.PositionAdType positionAdType, @Nullable AdFilter filter) {
        long startTimeMillis = System.currentTimeMillis();
        LoaderResult result = new LoaderResult();

        String sceneId = params.sceneId;
        boolean loadPath = params.isMultiLoad;
        Context context = params.context;
        PositionConfigBean popConfig = params.positionConfig;
        AdController4 adSettings = params.requestInfo;
        String positionId = adSettings.getPositionId2();
        AdListener callback = adSettings.getCloseListener();
        ViewState source = adSettings.getAdConfig();
        EventReporter eventTrackingInfo = params.trackingInfo;
        long startTime = params.startTime;
        int prefetchNum = positionAdType.prefetchNum;
        int logLevel = positionAdType.level;

        // This is the only rejection that sets skipped, which makes loadAd show its toast.
        if (filter != null && filter.accept(config)) {
            result.skipped = true;
            result.message = StringDecoder.decode("");

            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        // 缓存的价格不低于该广告，不用重新请求
        Double threeEcpm = config.getThirdEcpm();
        // An already cached ad whose bid price is at least this config's eCPM makes a new request
        // pointless. For example, a cached bid of 12.0 against eCPM 10.0 rejects the config, while
        // eCPM 15.0 lets it continue. A missing bid price or eCPM skips this check.
        if (adSettings.isAdCached() && adSettings.getBidPrice() != null && threeEcpm != null && adSettings.getBidPrice() >= threeEcpm) {
            String message = StringDecoder.decode("") + config.getAdId()
                    + StringDecoder.decode("") + threeEcpm
                    + StringDecoder.decode("") + adSettings.getBidPrice()
                    + StringDecoder.decode("");

            result.message = message;
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        // 创建具体平台的任务类，失败：记录错误
        AdLoader adLoadTask = createPlatformLoader(sceneId, context, config, callback, source, eventTrackingInfo, startTime, positionId, adSettings, prefetchNum);
        if (adLoadTask == null) {
            String message = StringDecoder.decode("") + config.getAdPlatform();
            result.message = message;
            Logger3.error(null, message);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }


        // The position config is set before the multi-load check, so even a rejected loader
        // carries it when it is reported.
        adLoadTask.setPositionConfig(popConfig);
        // 多加载模式下只保留支持该模式的loader
        if (loadPath && !adLoadTask.isSupportMultiLoad()) {
            // Marked unavailable and reported with code 508, as in loadAd's bidding loop.
            adLoadTask.setAvailable(false);
            AdErrorReporter.reportAdWithCheck(adLoadTask.getSnapshot(), 508, StringDecoder.decode(""));
            String message = StringDecoder.decode("") + config.getAdPlatform();
            result.message = message;
            Logger3.error(null, message);
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTime > 1755158827536L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        // Show counting stays off unless the cap check below applies.
        adLoadTask.setRecordShowCount(false);

        // 展现次数达到上限时不加载该广告
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // The cap applies only when the config has a count key, the position's eCPM limit is not
        // Integer.MAX_VALUE, and the config's eCPM is known and at least that limit. With limit
        // 50, eCPM 60 and maximum 3, three recorded shows reject the config, while two keep it
        // with show recording on. An eCPM of 40 is neither capped nor recorded.
        String keyCount = config.getRecordShowCountKey();

        if (keyCount == null) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));

        } else {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + keyCount);
            int ecpmLimit = popConfig.getEcpmLimit();
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);

            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));

            } else {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + threeEcpm);

                if (threeEcpm != null) {
                    if (threeEcpm >= ecpmLimit) {
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        int maxShowCount = config.getMaxShowCount();
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                        // The current count for this key comes from the shared AdStatistics
                        // singleton.
                        int showCount = AdStatistics.getInstance().getStringCount(keyCount);
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + showCount);
                        adLoadTask.setRecordShowCount(true);

                        // Reaching the maximum rejects the config and reports code 4 on its
                        // snapshot.
                        if (showCount >= maxShowCount) {

                            AdErrorReporter.reportAdCode(adLoadTask.getSnapshot(), 4);

                            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            result.message = StringDecoder.decode("");

                            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                            if (elapsedTime > 1755158827536L) {
                                System.out.println(elapsedTime + "");
                            }
                            return result;
                        }
                    } else {
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }

        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));

        // Accepted loaders take the position type's log level and its expiry time, narrowed to
        // int, as cache minutes.
        adLoadTask.getSnapshot().setLevel(logLevel);
        adLoadTask.cacheMinutes = (int) positionAdType.expireTime;

        result.loader = adLoadTask;

        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTime > 1755158827536L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    /**
     * Inputs of one load request, read by loadAd and prepareLoader. positionConfig and requestInfo
     * are dereferenced without null checks, so they must be set.
     */
    public static final class RequestParams {
        public String sceneId;
        /**
         * Selects multi-load mode: the PriceCompareLoader head, the cached node variants, and
         * rejection of loaders that do not support it.
         */
        public boolean isMultiLoad;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdController4 requestInfo;
        public String requestId;
        public EventReporter trackingInfo;
        public long startTime;
    }

    /**
     * Outcome of prepareLoader. loader is non-null only on success and message then stays null.
     * skipped is true only when the debug filter removed the config.
     */
    public static final class LoaderResult {
        public AdLoader loader;
        public String message;
        public boolean skipped;
    }
}
