/*
 * Filters ad loaders by price for a waterfall manager. The constructor builds a PriceStrategy from
 * the bid type, bid price and bid limit eCPM, and composes logTag from the strategy kind.
 * isPriceEligible decides, per strategy, whether a loader's price falls under the threshold.
 * recordLoader and releaseSlot skip ready loaders that qualify, and onBestChanged removes a
 * qualifying previous best while re-recording and re-inserting any other. canLoad and tryLoadNext
 * always return false.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 按价格条件过滤加载器的管理器
 */
public class PriceCompareLoader extends AdWaterfallManager {

    private final PriceStrategy strategy;

    public PriceCompareLoader(ConfigState item) {
        super(item);
        // bidType, slotConfig, adKey and type come from the superclass after super(item) runs, so
        // this must follow it.
        strategy = new PriceStrategy(bidType, slotConfig.getBidPrice(), slotConfig.getBidLimitEcpm());

        String prefix = StringCrypto.encrypt("");
        String strategyName;
        // Checks run in this order, so the first matching strategy kind names the tag. Only the
        // bidding kind also replaces the prefix, and no match gives an empty name.
        if (strategy.isNormalStrategy()) {
            strategyName = StringCrypto.encrypt("");
        } else if (strategy.isFloatUpStrategy()) {
            strategyName = StringCrypto.encrypt("");
        } else if (strategy.isPriorityStrategy()) {
            strategyName = StringCrypto.encrypt("");
        } else if (strategy.isBiddingStrategy()) {
            strategyName = StringCrypto.encrypt("");
            prefix = StringCrypto.encrypt("");
        } else {
            strategyName = "";
        }
                logTag = prefix + StringCrypto.encrypt("")
                + adKey + StringCrypto.encrypt("") + item.getKey() + StringCrypto.encrypt("") +
                type + StringCrypto.encrypt("") + strategyName + StringCrypto.encrypt("");
    }

    @Override
    public boolean canLoad() {
        return false;
    }


    /**
     * 检查加载管理器是否准备就绪
     *
     * @param loaderManager 加载管理器
     * @return true：准备就绪，false：未准备就绪
     */
    private boolean isLoaderReady(AdLoader loaderManager) {
        // A null loader counts as not ready; otherwise being loaded or cached is enough.
        boolean bool = loaderManager != null && (loaderManager.isLoaded() || loaderManager.isCached());
        return bool;
    }

    /**
     * 检查加载管理器的价格是否满足条件
     *
     * @param loaderManager 加载管理器
     * @return 是否满足条件
     */
    private boolean isPriceEligible(AdLoader loaderManager) {
        double price = loaderManager.getPrice(); // 获取当前广告加载器的价格
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + price);

                if (strategy.isFloatUpStrategy()) {
                    // A null float-up threshold counts as 0.0, so price 1.5 fails while 0.0
                    // passes. Equal prices qualify here because the test is <=.
                    double threshold = (strategy.getFloatUpThreshold() != null) ? strategy.getFloatUpThreshold() : 0.0;
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + threshold);
                    // 检查价格是否满足条件
                    return price <= threshold;

                } else if (strategy.isBiddingStrategy()) {
                    Double priceThreshold = strategy.getBidPriceThreshold();
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + priceThreshold);
                    // 检查价格是否满足条件
                    if (priceThreshold == null) {
                        return false;
                    }
                    return price < priceThreshold;
                } else{
                    // Other strategy kinds never qualify.
                    return false;
                }
    }

    @Override
    public boolean tryLoadNext(AdLoader loader) {
        return false;
    }

    @Override
    public void show(Activity activity, int parentLayoutId) {
    }

    /**
     * 价格满足条件的Loader被移除，否则移除后重新记录并放回加载队列
     *
     * @param oldBest 待检查的Loader，可能为null
     * @param newBest 未使用
     */
    @Override
    public void onBestChanged(AdLoader oldBest, AdLoader newBest) {
        if (oldBest == null) {
            return;
        }
        // Read once, for the bidding log message.
        double price = oldBest.getPrice();
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                if (isPriceEligible(oldBest)) {
                    if (strategy.isFloatUpStrategy()) {
                        log.append(StringCrypto.encrypt(""));
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));

                    } else if (strategy.isBiddingStrategy()) {
                        log.append(StringCrypto.encrypt(""));
                        Logger3.info(logName, logTag + StringCrypto.encrypt("") + oldBest.loaderName + StringCrypto.encrypt("") + price + StringCrypto.encrypt(""));

                    }
                    // A qualifying loader is dropped, whatever the strategy.
                    remove(oldBest);
                } else {
                    // 放回加载队列
                    log.append(StringCrypto.encrypt(""));
                    // The loader is removed first, then recorded under cacheKey and inserted
                    // again.
                    remove(oldBest);
                    recordLoader(cacheKey, oldBest);
                    insertLoader(oldBest);
                }

    }

    /**
     * 记录加载器，已就绪且价格满足条件的加载器不记录
     *
     * @param cacheKey 缓存Key
     * @param loader   加载器
     */
    @Override
    public void recordLoader(String cacheKey, AdLoader loader) {
        Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
                // Not-ready loaders are always passed to the superclass. A ready loader is passed
                // only when its price fails isPriceEligible.
                if (isLoaderReady(loader)) {
                    if (isPriceEligible(loader)){
                        Logger3.warn(logName, logTag + StringCrypto.encrypt("") + loader.getSourceName() + StringCrypto.encrypt("") + loader.getSourceAdId() + StringCrypto.encrypt("") + loader.getPrice() + StringCrypto.encrypt(""));
                        return;
                    }else {
                        super.recordLoader(cacheKey, loader);
                    }
                }else {
                    super.recordLoader(cacheKey, loader);
                }
    }

    @Override
    public void releaseSlot(AdLoader loader) {
        Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
                // Same test as recordLoader: a ready loader with an eligible price returns early
                // and is not passed to super.releaseSlot. All others fall through to it.
                if (isLoaderReady(loader)) {
                    if (isPriceEligible(loader)){
                        Logger3.warn(logName, logTag + StringCrypto.encrypt("") + loader.getSourceName() + StringCrypto.encrypt("") + loader.getSourceAdId() + StringCrypto.encrypt("") + loader.getPrice() + StringCrypto.encrypt(""));
                        return;
                    }
                }

        super.releaseSlot(loader);
    }

}
