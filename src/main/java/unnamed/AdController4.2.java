package unnamed;
import android.content.Context;
import android.util.Log;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告控制器，统一处理广告加载和展示
 */
public class AdController4 {

    private static final AdCache LOCK = new AdCache();

    @SuppressWarnings("unused")
    private static final int FLAG_BIT_1024 = 1024;

    /**
     * 广告位ID
     */
    private final String positionId;

    /**
     * 状态监听器
     */
    private ViewState listener;

    /**
     * 是否启用竞价
     */
    private boolean enableBidding;

    /**
     * 是否正在加载
     */
    private boolean isLoading;

    private String adPositionTypeName;

    /**
     * 缓存key
     */
    private String cacheKey;

    public String adKey;
    /**
     * 是否完成
     */
    private final AtomicBoolean isFinished;


    private boolean autoLoad = false;

    private String logTag;
    private Context context;


    private AdLoader[] selectBestLoaders() {
        long startTime = System.currentTimeMillis();

        AdLoader slotLoader;
        AdLoader secondLoader;

        AdLoader[] loaderArray = AdLoaderSelector.selectWithBackup(positionId, this, null, true, false);
        // 打印查找结果详情
        if (loaderArray != null && loaderArray[0] != null) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + loaderArray[0].getSourceName() + StringCrypto.encrypt("") + loaderArray[0].getLoaderId() + StringCrypto.encrypt("") + loaderArray[0].getStatus() + StringCrypto.encrypt("") + loaderArray[0].getRequestTime() + StringCrypto.encrypt("") + loaderArray[0].getPrice() + StringCrypto.encrypt("") + loaderArray[0].getAdType() + StringCrypto.encrypt("") + loaderArray[0].getErrorMessage() + StringCrypto.encrypt("") + cacheKey);

        }
        if (loaderArray != null && loaderArray[1] != null) {
            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + loaderArray[1].getSourceName() + StringCrypto.encrypt("") + loaderArray[1].getLoaderId() + StringCrypto.encrypt("") + loaderArray[1].getStatus() + StringCrypto.encrypt("") + loaderArray[1].getRequestTime() + StringCrypto.encrypt("") + loaderArray[1].getPrice() + StringCrypto.encrypt("") + loaderArray[1].getAdType() + StringCrypto.encrypt("") + loaderArray[1].getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
        }

        // 按槽位创建两个备用加载器
        String findSlotId;
        findSlotId = getSlotCacheId();
        if (findSlotId != null) {
            slotLoader = createLoader(findSlotId, cacheKey, 0);
            if (slotLoader != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + slotLoader.getSourceName() + StringCrypto.encrypt("") + slotLoader.getLoaderId() + StringCrypto.encrypt("") + slotLoader.getStatus() + StringCrypto.encrypt("") + slotLoader.getRequestTime() + StringCrypto.encrypt("") + slotLoader.getPrice() + StringCrypto.encrypt("") + slotLoader.getAdType() + StringCrypto.encrypt("") + slotLoader.getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
            }
            secondLoader = createLoader(findSlotId, cacheKey, 1);
            if (secondLoader != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + secondLoader.getSourceName() + StringCrypto.encrypt("") + secondLoader.getLoaderId() + StringCrypto.encrypt("") + secondLoader.getStatus() + StringCrypto.encrypt("") + secondLoader.getRequestTime() + StringCrypto.encrypt("") + secondLoader.getPrice() + StringCrypto.encrypt("") + secondLoader.getAdType() + StringCrypto.encrypt("") + secondLoader.getErrorMessage() + StringCrypto.encrypt("") + cacheKey);
            }
        } else {
            slotLoader = null;
            secondLoader = null;
        }

        // 将备用加载器按价格并入前两名
        AdLoader[] result = {loaderArray[0], loaderArray[1]};
        if (result[0] != null) {
            if (slotLoader != null) {
                if (slotLoader.getPrice() >= result[0].getPrice()) {
                    result[1] = result[0];
                    result[0] = slotLoader;
                } else if (result[1] == null || slotLoader.getPrice() >= result[1].getPrice()) {
                    result[1] = slotLoader;
                }
            }
        } else {
            result[0] = slotLoader;
        }

        if (result[0] != null) {
            if (secondLoader != null) {
                if (secondLoader.getPrice() >= result[0].getPrice()) {
                    result[1] = result[0];
                    result[0] = secondLoader;
                } else if (result[1] == null || secondLoader.getPrice() >= result[1].getPrice()) {
                    result[1] = secondLoader;
                }
            }
        } else {
            result[0] = secondLoader;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
        return result;
    }


    /**
     * 从各加载器缓存中查找可用的最高价加载器
     *
     * @param config              广告位配置
     * @param cleanupAfterRequest 为false时对选中的加载器调用cancel
     * @return 选中的加载器，没有则返回null
     */
    private AdLoader request(PositionConfigBean config, boolean cleanupAfterRequest) {
        long start = System.currentTimeMillis();
        AdLoader bestLoader;
        AdLoader slotLoader;
        AdLoader secondLoader;
        String slotId = null;
        String listener = null;
        slotId = this.getSlotId();
        listener = this.getStateString();
        String loadKey = this.getLoadCount();
        // 如果监听器已消耗，则不进行请求
        boolean requestDisabled = this.getListener() != null && this.getListener().getConsumed();
        if (!requestDisabled && AdPreloadManager2.getInstance().checkPositionAllowed(positionId, config)) {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            bestLoader = LoaderCache.getConfigFactory().findLoader(listener, false);
            // 打印查找结果详情
            if (bestLoader != null) {
                Logger3.info(logTag, StringCrypto.encrypt("") + bestLoader.getLoaderId());
                Logger3.info(logTag, StringCrypto.encrypt("") + bestLoader.getPrice());
            } else {
                Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
                AdPreloadManager2.getInstance().loadPositionIfNeeded(listener);
            }
        } else {
            if (requestDisabled) {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            } else {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }
            bestLoader = null;
        }

        boolean b;
        slotLoader = LoaderCache.getStatsFactory().findLoaderByPosition(loadKey, getPositionId2(), getPositionId(), false);
        b = LoaderCache.getStatsFactory().hasCachedLoader(slotId, loadKey);
        // 打印查找结果详情
        if (slotLoader != null) {
            Logger3.info(logTag, StringCrypto.encrypt("") + slotLoader.getLoaderId());
            Logger3.info(logTag, StringCrypto.encrypt("") + slotLoader.getPrice());
        } else {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
        }

        // 启用缓存时从任务缓存中查找
        if (config.isEnableCache()) {
            Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            secondLoader = LoaderCache.getTaskFactory().findCachedLoader(slotId);
            if (secondLoader != null) {
                Logger3.info(logTag, StringCrypto.encrypt("") + secondLoader.getLoaderId());
                Logger3.info(logTag, StringCrypto.encrypt("") + secondLoader.getPrice());
            } else {
                Logger3.infoIfLoggable(logTag, StringCrypto.encrypt(""), Log.VERBOSE);
            }
        } else {
            Logger3.info(logTag, StringCrypto.encrypt(""));
            secondLoader = null;
        }
        // 三者中选出优先的加载器
        AdLoader resultLoader = pickHigherPriority(secondLoader, pickHigherPriority(bestLoader, slotLoader));

        // 没有可用的加载器
        if (bestLoader == null && secondLoader == null && !b) {
            Logger3.debug(logTag, StringCrypto.encrypt(""));
            resultLoader = null;
        }

        if (resultLoader != null) {
            if (bestLoader != null) {
                if (resultLoader != bestLoader) {
                    // 设置最小的价格范围
                    bestLoader.getBidInfo().setLowPrice(bestLoader.getPrice());
                    // 设置最大的价格范围
                    bestLoader.getBidInfo().setHighPrice(resultLoader.getPrice());
                }
            }
            Logger3.info(logTag, StringCrypto.encrypt("") + resultLoader.getLoaderId());
            if (!(cleanupAfterRequest)) {
                resultLoader.cancel();
            }
            if (resultLoader.isPrimary() == true) {
                adKey = listener;
            }
            if (resultLoader.isBackup() == true) {
                adKey = loadKey;
            }
            adKey = slotId;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1755158827678L) {
                System.out.println(duration + "");
            }
            return resultLoader;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827678L) {
            System.out.println(duration + "");
        }
        return null;
    }

    private static void markRequested(AdController4 adController4, String cacheKey) {
        long start = System.currentTimeMillis();
        adController4.reportChainStatus(cacheKey);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
    }

    public static boolean setLoading(AdController4 adController4, boolean isloading) {
        long start = System.currentTimeMillis();
        adController4.enableBidding = isloading;
       
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return isloading;
    }

    /**
     * 获取缓存
     */
    public static AdCache getCache() {
        long start = System.currentTimeMillis();
        AdCache result = LOCK;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 将key记录到缓存
     */
    public static void recordRequest(String key) {
        long start = System.currentTimeMillis();
        LOCK.recordKey(key);
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取上下文
     */
    public static Context getContext(AdController4 adController4) {
        long start = System.currentTimeMillis();
        Context result = adController4.context;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827681L) {
            System.out.println(duration + "");
        }
        return result;
    }


    public static boolean setLoadingFlag(AdController4 adController4, boolean set) {
        long start = System.currentTimeMillis();
        adController4.isLoading = set;
        
        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
        return set;
    }

    /**
     * 读取广告位配置后异步启动加载
     */
    private void applyConfigAsync() {
        long start = System.currentTimeMillis();
        final PositionConfigBean temConfig = AdConfigCache.getAnyPositionConfig(positionId);

        final String temSessionId = StatReporter3.getSessionId();
        ThreadHelper.runOnMainThread(() -> {
            this.loadAdTimed(temConfig, temSessionId);
        });

        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 运行会话任务
     */
    private void runSessionTask(Runnable runnable, AdChain chain) {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> this.runInSession(chain, runnable), false);

        // 测量执行时间
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158827680L) {
            System.out.println(duration + "");
        }
    }

}
