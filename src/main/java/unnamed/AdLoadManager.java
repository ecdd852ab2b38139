/*
 * Decides which queued ad loaders to start, based on a load stage and two ad quotas (primary and
 * secondary) held in static state, and adjusts the final price of bidding loaders against
 * competing candidates. Callers set the quotas with setQuotas and the stage with setStage; loadAds
 * and handleLoaderResult then read that state to decide whether to start loaders. Starting is
 * gated in startLoader by comparing each loader's source name with a fixed name produced by
 * StringCrypto. adjustLoaderPrice gathers candidates from AdLoaderSelector and from the
 * controller's wrapper, and caps the primary loader's final price at the best candidate's ecpm
 * plus 1. Most methods log only when SdkManager reports a debug config.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadManager {
    private static final String TAG = StringCrypto.encrypt("");

    /**
     * STAGE_DONE, STAGE_NONE and STAGE_IDLE all hold 0, so none of them can tell those states
     * apart; isActive treats any stage above 0 as active.
     */
    public static final int STAGE_DONE = 0;
    private static final int STAGE_NONE = 0;
    public static final int STAGE_IDLE = 0;
    /**
     * isUnlimited tests the literal -1 itself rather than this constant.
     */
    private static final int QUOTA_UNLIMITED = -1;

    //当前加载的阶段
    private static AtomicInteger currentStage =null;
    /**
     * Both quotas start at 0, so isExhausted is true, and loadAds and handleLoaderResult start
     * nothing, until setQuotas stores a nonzero value in each.
     */
    private static final AtomicInteger primaryQuota = new AtomicInteger(0);
    private static final AtomicInteger secondaryQuota = new AtomicInteger(0);

    static {
        // 设置该日志来源的级别
        LogSourceLevels.setSourceLevel(StringCrypto.encrypt(""), 2);
    }

    /**
     * Sets both quotas at once. Passing -1 for both makes isUnlimited true, and 0 for either makes
     * isExhausted true; both cases stop loadAds before it starts anything.
     */
    public static void setQuotas(int primary, int secondary) {
        long start = System.currentTimeMillis();
        primaryQuota.set(primary);
        secondaryQuota.set(secondary);

        if (SdkManager.isDebugConfig()) {
            Logger3.info(TAG, StringCrypto.encrypt("") + primaryQuota.get() + StringCrypto.encrypt("") + secondaryQuota.get());
        }
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827570L) {
            System.out.println(exeTime + "");
        }
    }
    /**
     * Until the first call, currentStage is null, and isSecondStage and isActive return false.
     */
    public static void setStage(int stage) {
        long start = System.currentTimeMillis();
        //避免后面重复初始化
        if(currentStage==null) {
            // The first call creates the counter already holding the stage, so the set below only
            // rewrites the same value; later calls reuse the existing counter.
            currentStage = new AtomicInteger(stage);
        }
        currentStage.set(stage);

        if (SdkManager.isDebugConfig()) {
            Logger3.info(TAG, StringCrypto.encrypt("")+(stage));
        }
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
    }
    /**
     * True only once a stage has been set and that stage equals 2.
     */
    public static boolean isSecondStage(){
        long start = System.currentTimeMillis();
        boolean flag = (currentStage!=null && currentStage.get()==2);
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
        return flag;
    }

    /**
     * isLoaderDuplicate depends on this: while it is false, that method always returns false.
     */
    public static boolean isActive(){
        long start = System.currentTimeMillis();
        boolean flag =  (currentStage!=null && currentStage.get()>STAGE_NONE);
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
        return flag;
    }


    /**
     * 加载广告的主方法，根据配额与类型进行广告加载
     * @param loadQueue 广告加载任务队列
     * @param isMainAd 是否为主广告加载
     */
    public static void loadAds(Set<LoaderTask> loadQueue, boolean isMainAd) {
        // loadAds stops before touching the queue in three cases: the queue is null or empty; both
        // quotas are -1 or either quota is 0; or the quota chosen by isMainAd is below 1. The
        // third case catches, for example, primary -1 with secondary 3 when isMainAd is true.
        long start = System.currentTimeMillis();
        // 检查加载队列是否为空
        if (loadQueue == null || loadQueue.size() < 1) {
            Logger3.info(TAG, StringCrypto.encrypt(""));
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827570L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 调试日志输出
        if (SdkManager.isDebugConfig()) {
            Logger3.info(TAG, StringCrypto.encrypt("") + loadQueue.toString());
        }

        // 检查是否无限制或已达上限
        if (isUnlimited() || isExhausted()) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt("") + primaryQuota.get() + StringCrypto.encrypt("") + secondaryQuota.get());
            }
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827570L) {
                System.out.println(exeTime + "");
            }
            return;
        }
        // 获取配额数
        int quota = (isMainAd ? primaryQuota : secondaryQuota).get();
        // 输出配额信息日志
        if (SdkManager.isDebugConfig()) {
            Logger3.info(TAG, StringCrypto.encrypt("") + quota + StringCrypto.encrypt("") + (isMainAd ? StringCrypto.encrypt("") : StringCrypto.encrypt("")));
        }
        // 检查配额是否大于0
        if (quota < 1) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt("") + quota + StringCrypto.encrypt("") + (isMainAd ? StringCrypto.encrypt("") : StringCrypto.encrypt("")));
            }
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827570L) {
                System.out.println(exeTime + "");
            }
            return;
        }
        // 遍历加载队列
        int loadIndex = 0;
        // Goes through the set in its own iteration order and stops once loadIndex reaches the
        // quota. For example, with quota 2 and four tasks where the first task's loader has
        // already started: that task is skipped, the next two are started with indexes 0 and 1,
        // and the fourth is never reached.
        for (LoaderTask task : loadQueue) {
            // 检查任务是否为空或是否需跳过
            if (task == null || task.shouldLoad()) {
                if (SdkManager.isDebugConfig()) {
                    Logger3.info(TAG, StringCrypto.encrypt("") + loadIndex + StringCrypto.encrypt("") + (task != null ? task.toString() : StringCrypto.encrypt("")));
                }
                continue;
            }

            // Tasks that are null or whose shouldLoad returns true were skipped above without
            // using quota. A null loader or one already started is also skipped here without
            // counting.
            AdLoader loader = task.loader;
            // 检查加载器是否为空或已开始加载
            if (loader == null || loader.isLoadStarted()) {
                if (SdkManager.isDebugConfig()) {
                    Logger3.info(TAG, StringCrypto.encrypt("") + loadIndex + StringCrypto.encrypt(""));
                }
                continue;
            }
            // 输出加载器日志
            if(SdkManager.isDebugConfig() ){
                logLoader(StringCrypto.encrypt(""), loader,loader.getLoadKey());
            }

            // 启动加载
            startLoader(loader,loadIndex);
             // The counter goes up even when startLoader returns without starting the loader
             // (missing source config or a different source name), so such loaders still use up
             // quota.
             loadIndex++;
            // 检查是否达到配额限制
            if (loadIndex < quota) {
                continue;
            }
            // 达到封顶值后停止加载
            if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt(""));
            }

            // Reached when loadIndex equals the quota; any remaining tasks stay unstarted until a
            // later call.
            break;
        }
        //完成了配额加载
        if (SdkManager.isDebugConfig()) {
            Logger3.info(TAG, StringCrypto.encrypt(""));
        }
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827570L) {
            System.out.println(exeTime + "");
        }

    }


    /**
     * True when either quota is 0, so a zero secondary quota also blocks loading for the primary
     * side and the reverse.
     */
    public static boolean isExhausted() {
        long start = System.currentTimeMillis();
        boolean flag = primaryQuota.get() == 0 || secondaryQuota.get() == 0;
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827570L) {
            System.out.println(exeTime + "");
        }
        return flag;
    }

    /**
     * Both quotas must be -1; a single -1 is not enough, and loadAds then rejects that side
     * because its quota is below 1.
     */
    public static boolean isUnlimited() {
        long start = System.currentTimeMillis();
        boolean flag = primaryQuota.get() == -1 && secondaryQuota.get() == -1;
        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827570L) {
            System.out.println(exeTime + "");
        }
        return flag;
    }

    /**
     * Starts a loader only if it is not null, has not started, has a source config, and that
     * config's source name equals the fixed StringCrypto name; all other loaders return quietly.
     * quotaIndex is used only in log text, and handleLoaderResult passes -1 for it.
     */
    public static void startLoader(AdLoader loader,int quotaIndex) {
        long start = System.currentTimeMillis();
        // 检查加载器是否为空，是否正在加载或已经加载过
        if (loader == null || loader.isLoadStarted() || loader.getSourceConfig() == null) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt("") + quotaIndex + StringCrypto.encrypt(""));
            }
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827570L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 检查加载器是否支持广告类型
        if (!StringCrypto.encrypt("").equals(loader.getSourceConfig().getSourceName())) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt("") + quotaIndex + StringCrypto.encrypt("") + loader.getSourceConfig().getSourceName());
            }
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827570L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 启动加载器
        if (SdkManager.isDebugConfig()) {
                Logger3.info(TAG, StringCrypto.encrypt("") + quotaIndex + StringCrypto.encrypt(""));
        }

        // Reached only after all of the checks above pass.
        loader.startLoad();

        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827570L) {
            System.out.println(exeTime + "");
        }
    }

    /**
     * Acts only on a primary loader whose source name matches the fixed name. When the controller
     * is initialized, a bidding loader's final price is adjusted first, and a non-bidding one is
     * only logged. An uninitialized controller is only logged, and a null controller skips this
     * step; the quota checks and the start attempt below run in all three cases.
     */
    public static void handleLoaderResult(AdController4 controller, AdLoader primaryLoader) {
        long start = System.currentTimeMillis();
        // 检查 loader 是否为空，广告类型是否匹配
        if (primaryLoader == null || primaryLoader.getSourceConfig() == null || !StringCrypto.encrypt("").equals(primaryLoader.getSourceConfig().getSourceName())) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 处理 controller
        if (controller != null) {
            if (!controller.isInitialized()) {
                if (SdkManager.isDebugConfig()) {
                    Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + controller.isInitialized());
                }
            } else {
                // adjustLoaderPrice is called only here, and it sets the final price only when it
                // does not return early.
                if (primaryLoader.isBidding()) {
                    adjustLoaderPrice(controller,  primaryLoader);
                } else {
                    logLoader(StringCrypto.encrypt(""), primaryLoader, "");
                }
            }
        }

        // 检查配额状态
        if (isUnlimited() || isExhausted()) {
            // Same quota rule as in loadAds. When neither case holds, the code goes on to
            // startLoader, which does nothing if the loader has already started.
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 开始新的加载任务
        startLoader(primaryLoader, -1);

        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
    }

    /**
     * Chooses the strongest competing loader from two sources and caps the primary loader's final
     * price against it. It returns without setting a final price when reporting is skipped, or
     * when either source's top candidate bids higher than the primary loader.
     */
    private static void adjustLoaderPrice(AdController4 controller, AdLoader primaryLoader) {
        long start = System.currentTimeMillis();
        // 检查 controller 是否为空
        if (controller == null) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 检查是否需要跳过上报
        if (primaryLoader.shouldSkipReport()) {
            // This path does not call setFinalPrice, so the primary loader keeps whatever final
            // price it already had.
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return;
        }

        // 获取 positionId 和 cacheKey
        String positionId = controller.getPositionId2();
        String cacheKey = controller.getCacheKey();

        logLoader(StringCrypto.encrypt(""), primaryLoader, cacheKey);

        // 尝试选择备用加载器
        AdLoader backupLoader=null;
        // The returned array is read at indexes 0 and 1 whenever it is non-null and its first
        // entry is non-null.
        AdLoader[] backupLoaders = AdLoaderSelector.selectWithBackup(positionId, controller, null, true, true);
        if (backupLoaders != null && backupLoaders[0] != null) {
            backupLoader=backupLoaders[0];
            logLoader(StringCrypto.encrypt(""), backupLoaders[0], cacheKey);
            logLoader(StringCrypto.encrypt(""), backupLoaders[1] ,cacheKey);

            //如果出价大于主加载器的出价
            if (backupLoader.getBidPrice() > primaryLoader.getBidPrice()) {
                // A higher bid from the selector's first candidate ends the adjustment, leaving
                // the final price unset by this call.
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                long exeTime = System.currentTimeMillis() - start;
                if (exeTime > 1755158827569L) {
                    System.out.println(exeTime + "");
                }
                return;
            }

            // Index 1 is used in place of index 0 when the first candidate is the primary loader
            // itself or isLoaderDuplicate reports that both have the matching source type; index 1
            // may be null.
            if (backupLoaders[0].equals(primaryLoader) || isLoaderDuplicate(StringCrypto.encrypt(""), primaryLoader, backupLoaders[0])) {
                backupLoader = backupLoaders[1];
            } else {
                backupLoader = backupLoaders[0];
            }
            logLoader(StringCrypto.encrypt(""), backupLoaders[1] ,cacheKey);
        }

        // 尝试从 AdProvider 获取备用加载器
        if (controller.getOrCreateWrapper() instanceof AdLoaderStore) {
            // Only wrappers of type AdLoaderStore supply a second set of candidates; otherwise the
            // choice made from the selector stands.
            AdLoader[] providerLoaders = controller.getOrCreateWrapper().buildLoaders(controller.getPositionId2(), null, true);
            if (providerLoaders != null && providerLoaders[0] != null) {
                logLoader(StringCrypto.encrypt(""), providerLoaders[0] ,cacheKey);
                logLoader(StringCrypto.encrypt(""), providerLoaders[1] ,cacheKey);

                // Same early exit as for the selector's candidates: a higher bid from the
                // provider's first candidate leaves the price unadjusted.
                if (providerLoaders[0].getBidPrice() > primaryLoader.getBidPrice()) {
                    Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                    long exeTime = System.currentTimeMillis() - start;
                    if (exeTime > 1755158827569L) {
                        System.out.println(exeTime + "");
                    }
                    return;
                }

                // The provider's candidate replaces the current choice when there is no choice yet
                // or its bid is higher. Bids are compared here, but the cap below uses ecpm.
                if (!providerLoaders[0].equals(primaryLoader)) {
                    if (backupLoader == null || (backupLoader.getBidPrice() < providerLoaders[0].getBidPrice())) {
                        backupLoader = isLoaderDuplicate(StringCrypto.encrypt(""), primaryLoader, providerLoaders[0]) ? providerLoaders[1] : providerLoaders[0];
                    }
                } else {
                    // The provider's first candidate is the primary loader itself, so only its
                    // second one is considered, under the same higher-bid rule.
                    if (providerLoaders[1] != null && (backupLoader == null || backupLoader.getBidPrice() < providerLoaders[1].getBidPrice())) {
                        backupLoader = providerLoaders[1];
                    }
                }
            }
        }

        logLoader(StringCrypto.encrypt(""), backupLoader,cacheKey);

        // 调整价格
        if (backupLoader == null) {
            // With no competitor, the final price is simply the loader's own bid.
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + primaryLoader.getBidPrice());
            primaryLoader.setFinalPrice(primaryLoader.getBidPrice());
        } else {
            // BigDecimal.valueOf works from the double's decimal string, so adding 1.0 does not
            // pick up binary rounding error before converting back.
            double backupPrice = BigDecimal.valueOf(backupLoader.getEcpm())
                    .add(BigDecimal.valueOf(1.0))
                    .doubleValue();
            // For example, a bid of 10.0 against a backup ecpm of 7.5 gives a cap of 8.5 and a
            // final price of 8.5; with an ecpm of 12.0 the cap is 13.0 and the final price stays
            // at 10.0.
            double adjustedPrice = Math.min(primaryLoader.getBidPrice(), backupPrice);
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + adjustedPrice);
            primaryLoader.setFinalPrice(adjustedPrice);
        }

        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
    }

    /**
     * Accepts a null loader, so callers can pass array slots and a possibly null backup without
     * checking them first.
     */
    private static void logLoader(String logTag, AdLoader loader, String cacheKey) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return;
        }
        // Tolerates a missing source config by logging a fixed fallback string in its place.
        if (SdkManager.isDebugConfig()) {
            Logger3.info(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + logTag + StringCrypto.encrypt("")
                            + (loader.getSourceConfig() != null ? loader.getSourceConfig().getSourceName() : StringCrypto.encrypt(""))
                            + StringCrypto.encrypt("") + loader.getBidPrice() + StringCrypto.encrypt("") + loader.getAdPositionId()+ StringCrypto.encrypt("") + loader.getPriority()+ StringCrypto.encrypt("") + loader.getWeight()+ StringCrypto.encrypt("") + loader.getLoadStatus()+ StringCrypto.encrypt("") + loader.isCached()+ StringCrypto.encrypt("") + loader.getLoadKey()+ StringCrypto.encrypt("") + cacheKey
            );
        }

        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
    }
    /**
     * Despite its name, this does not compare the two loaders with each other. It returns true
     * only when a stage is active, both loaders have a source config whose name equals the fixed
     * StringCrypto name, and neither one's shouldSkipReport is true. tag is used only for logging.
     */
    public static boolean isLoaderDuplicate(String tag,AdLoader primaryLoader, AdLoader backupLoader) {
        long start = System.currentTimeMillis();
        if (!isActive() || primaryLoader == null || primaryLoader.getSourceConfig() == null) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return false;
        }

        String primaryAdType = primaryLoader.getSourceConfig().getSourceName();
        // A primary loader of another source type, or one that skips reporting, returns false
        // without logging, unlike the backup case below.
        if (!StringCrypto.encrypt("").equals(primaryAdType) || primaryLoader.shouldSkipReport()) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return false;
        }

        if (backupLoader == null || backupLoader.getSourceConfig() == null) {
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return false;
        }

        String backupAdType = backupLoader.getSourceConfig().getSourceName();
        if (!StringCrypto.encrypt("").equals(backupAdType) || backupLoader.shouldSkipReport()) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(tag, StringCrypto.encrypt("") + backupAdType);
            }
            long exeTime = System.currentTimeMillis() - start;
            if (exeTime > 1755158827569L) {
                System.out.println(exeTime + "");
            }
            return false;
        }

        if (SdkManager.isDebugConfig()) {
            Logger3.info(tag, StringCrypto.encrypt(""));
        }

        long exeTime = System.currentTimeMillis() - start;
        if (exeTime > 1755158827569L) {
            System.out.println(exeTime + "");
        }
        // Every check passed: adjustLoaderPrice then moves to the other candidate in the same
        // array.
        return true;
    }}
