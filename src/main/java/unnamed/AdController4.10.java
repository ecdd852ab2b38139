package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// 广告位控制器；AdLoadCallback 在拿到广告位配置后为该控制器发起一次广告请求
public class AdController4 {
    private long loadStartTime;

    private static final int FLAG_1 = 1 << 0;

    private long createTimestamp;

    private long lastLoadTime;

    private int flags;

    private static final int BUFFER_SIZE = 2048;
    private static final int BUFFER_CHUNK = 32;
    private static final int FLAG_2 = 1 << 1;

    public volatile boolean released;
    private static final int FLAG_4 = 1 << 2;

    @Deprecated
    public static final String EMPTY_TEXT = StringCrypto.encrypt("");

    public static long timeoutMillis = 5000L;

    private static final AdStateStore STATE_STORE = new AdStateStore();

    public String adKey;
    private static final int FLAG_8 = 1 << 3;

    private Context context;
    private static final int FLAG_16 = 1 << 4;

    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private static final int FLAG_64 = 1 << 6;

    private static final int FLAG_128 = 1 << 7;

    private static final int FLAG_512 = 1 << 9;
    private static final int CHUNK_SIZE = 256;
    private final String positionId;
    private AdPositionController positionController;

    private final AtomicBoolean loading = new AtomicBoolean(false);

    public static class AdLoadCallback implements AdCallback {

        private final String adKey;
        private final AdController4 controller;

        AdLoadCallback(AdController4 controller, String adKey) {
            this.controller = controller;
            this.adKey = adKey;
        }

        /**
         * 请求广告
         */
        @Override
        public void onAdRequest(final PositionConfigBean config) {
            long t0 = System.currentTimeMillis();
            if (controller == null || controller.isDestroyedState()) {
                long cost = System.currentTimeMillis() - t0;
                if (cost > 1755158827674L) {
                    System.out.println(cost);
                }
                return;
            }

            if (AdController4.getEventSink(controller) != null) {
                AdController4.getEventSink(controller).onAdRequest(config);
            }
            final String posId = config.getVAdPosId();
            buildErrorMessage(controller, posId);
            AdController4.setLoadIndex(controller, config.getAdPositionType());
            AdController4.setAdPositionTypeName(controller, config.getAdPositionTypeName());
            AdController4.getEventDispatcher(controller).bindPositionConfig(config, adKey);
            if (controller.isHighEcpm() || controller.isBit1024Set()) {
                controller.adKey = String.valueOf(config.getAdPositionType());
            } else {
                controller.adKey = controller.getSlotId();
            }

            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger3.info(StatReporter3.logTag, controller.getPositionId2() + StringCrypto.encrypt(""));
                StrategySource.getInstance().forceEnable();
            }

            if (controller.isInitialized()) {
                // 同名广告位能排进已有加载时，由排队的加载处理本次请求
                if (!TextUtils.isEmpty(AdController4.getAdPosName(controller))) {
                    if (AdLoaderCache.getInstance().enqueue(AdController4.getAdPosName(controller), controller)) {
                        Logger3.verbose(AdController4.getAdSourceName(controller), StringCrypto.encrypt("") + AdController4.getAdUnitId(controller) + StringCrypto.encrypt("") + AdController4.getAdPosName(controller) + StringCrypto.encrypt(""));
                        long cost = System.currentTimeMillis() - t0;
                        if (cost > 1755158827674L) {
                            System.out.println(cost);
                        }
                        return;
                    } else {
                        Logger3.verbose(AdController4.getAdSourceName(controller), StringCrypto.encrypt("") + AdController4.getAdUnitId(controller) + StringCrypto.encrypt("") + AdController4.getAdPosName(controller) + StringCrypto.encrypt(""));
                    }
                }

                AdLoader loader = AdController4.createLoader(controller, config, false);
                if (loader != null) {
                    AdController4.invokeStartAdLoad(controller, config, loader, adKey);
                    long cost = System.currentTimeMillis() - t0;
                    if (cost > 1755158827674L) {
                        System.out.println(cost);
                    }
                    return;
                }
            }

            if (controller.isPendingShow() && AdController4.getLoader(controller) != null) {
                AdController4.attachLoader(controller, config, AdController4.getLoader(controller));
                Logger3.verbose(AdController4.getAdSourceName(controller), AdController4.getAdUnitId(controller) + " " + AdController4.getAdPosName(controller) + StringCrypto.encrypt(""));
                long cost = System.currentTimeMillis() - t0;
                if (cost > 1755158827674L) {
                    System.out.println(cost);
                }
                return;
            }

            if (controller.isDone()) {
                AdLoader loader = AdController4.createLoader(controller, config, true);
                if (loader != null) {
                    Logger3.debug(AdController4.getAdSourceName(controller), AdController4.getAdUnitId(controller) + " " + AdController4.getAdPosName(controller) + StringCrypto.encrypt(""));
                    AdController4.getEventDispatcher(controller).bindAutoStrategy(config);
                    if (AdController4.getAdListener(controller) != null) {
                        AdController4.getAdListener(controller).onAdLoaded();
                    }

                    long cost = System.currentTimeMillis() - t0;
                    if (cost > 1755158827674L) {
                        System.out.println(cost);
                    }
                    return;
                }
            }

            AdController4.getEventDispatcher(controller).bindStrategyOnly(config);

            int tempType = config.getAdPositionType();
            int priority = StrategySource.getInstance().getPosEntry(tempType).priority;

            CacheSettings settings = controller.getOrCreateStat(adKey);
            // 读取上一次的请求时间，随后才写入本次的时间
            long lastRequestTime = settings.getLastRequestTime();
            // 配置为空但带有策略 id：只上报，再到主线程回调
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                AdPositionSnapshot info = AdPositionSnapshot.fromPositionConfig(config);
                info.setRank(controller.hashCode());
                StatReporter3.applyPositionConfig(info, config);
                info.setAdKey(adKey);
                info.setAdUnitId(AdController4.getAdUnitId(controller));
                info.setTimestamp(SystemClock.uptimeMillis());

                if (controller.isAdCached()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else if (controller.isHighEcpm()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else if (controller.isBit1024Set()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else if (controller.isBannerAd()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else if (controller.isBusy()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else if (controller.isExpired()) {
                    info.setStrategyTag(StringCrypto.encrypt(""));
                } else {
                    info.setStrategyTag(config.isConfigFromCache() ? StringCrypto.encrypt("") : StringCrypto.encrypt(""));
                }
                info.setConnected(config.isConfigFromCache());
                if (controller.isHighEcpm()) {
                    info.setLastUpdate(AdController4.getLoadStartTime(controller));
                } else {
                    info.setLastUpdate(SystemClock.uptimeMillis());
                }
                info.setPriority2(0);
                info.setSequence(priority);
                info.setAdType(controller.getAdType());

                if (AdController4.getConfig(controller) != null) {
                    info.setExtras(AdController4.getConfig(controller).getExtras());
                }

                StatReporter3.reportAdSourceResult(info);

                Logger3.verbose(AdController4.getAdSourceName(controller), AdController4.getAdUnitId(controller) + " " + AdController4.getAdPosName(controller) + StringCrypto.encrypt(""));
                ThreadHelper.runOnMainThread(() -> controller.notifyFailureWithBean(config));

                long cost = System.currentTimeMillis() - t0;
                if (cost > 1755158827674L) {
                    System.out.println(cost);
                }
                return;
            }
            long time = SystemClock.uptimeMillis();
            settings.setSequence(time);

            AdPositionSnapshot info = AdPositionSnapshot.fromPositionConfig(config);
            info.setAdKey(adKey);
            info.setAdUnitId(AdController4.getAdUnitId(controller));
            info.setColorIndex(config.getFillAdTargetNum());
            info.setTimestamp(time);
            if (controller.isAdCached()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isHighEcpm()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBit1024Set()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBannerAd()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBusy()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isExpired()) {
                info.setStrategyTag(StringCrypto.encrypt(""));
            } else {
                info.setStrategyTag(config.isConfigFromCache() ? StringCrypto.encrypt("") : StringCrypto.encrypt(""));
            }
            info.setSequence(priority);
            info.setConnected(config.isConfigFromCache());
            info.setArchived(config.isUsePresetCache());
            info.setUseLocalReason(config.getUseLocalStgReason());
            info.setAdType(controller.getAdType());
            if (AdController4.getConfig(controller) != null) {
                info.setExtras(AdController4.getConfig(controller).getExtras());
            }
            info.setScore(controller.getBidPrice());

            StatReporter3.applyPositionConfig(info, config);
            settings.recordAdInfo(info);

            AdPositionSnapshot info2 = AdPositionSnapshot.fromPositionConfig(config);
            StatReporter3.applyPositionConfig(info2, config);
            info2.setAdKey(adKey);
            info2.setRank(controller.hashCode());
            info2.setAdUnitId(AdController4.getAdUnitId(controller));
            info2.setTimestamp(lastRequestTime);
            if (controller.isAdCached()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isHighEcpm()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBit1024Set()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBannerAd()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isBusy()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else if (controller.isExpired()) {
                info2.setStrategyTag(StringCrypto.encrypt(""));
            } else {
                info2.setStrategyTag(config.isConfigFromCache() ? StringCrypto.encrypt("") : StringCrypto.encrypt(""));
            }
            info2.setConnected(config.isConfigFromCache());
            info2.setUseLocalReason(config.getUseLocalStgReason());
            if (controller.isHighEcpm()) {
                info2.setLastUpdate(AdController4.getLoadStartTime(controller));
            } else {
                info2.setLastUpdate(SystemClock.uptimeMillis());
            }
            info2.setPriority2(0);
            info2.setSequence(priority);
            info2.setAdType(controller.getAdType());
            if (AdController4.getConfig(controller) != null) {
                info2.setExtras(AdController4.getConfig(controller).getExtras());
            }
            StatReporter3.reportAdSourceResult(info2);


            controller.appendLog(StringCrypto.encrypt("") + AdController4.getPositionId(controller));
            controller.appendLog(StringCrypto.encrypt("") + AdController4.getAdUnitId(controller));
            controller.appendLog(StringCrypto.encrypt("") + config.getCpAdPosId());
            controller.appendLog(StringCrypto.encrypt("") + config.getVAdPosId());
            controller.appendLog(StringCrypto.encrypt("") + config.getAdPosName());
            controller.appendLog(StringCrypto.encrypt("") + config.getStgId());
            Logger3.debug(AdController4.getAdSourceName(controller), StringCrypto.encrypt("") + AdController4.getPositionId(controller) + StringCrypto.encrypt("") + AdController4.getAdUnitId(controller) + StringCrypto.encrypt("") + config.getVAdPosId());

            AdController4.loadAd(controller, adKey, config, () -> controller.performLoad());
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1755158827675L) {
                System.out.println(cost);
            }
        }
    }
}
