package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdController4 {

    private static final int STATE_FLAG_2 = 2;
    private static final int BUFFER_CHUNK = 32;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_4 = 4;
    private static final int STATE_FLAG_8 = 8;

    public String adKey;
    private AdCallback eventSink;
    private boolean loaded;
    private AdChain adChain;
    private AdRequestSession adListener2;
    private AdLoader currentLoader;
    private boolean biddingEnabled;
    private final AdPositionController eventDispatcher;
    private final String positionId;
    private final Handler mainHandler;
    private String logTag;
    public static long TIMEOUT_MILLIS = 0x1388L;
    @Deprecated
    public static final String LEGACY_NAME = StringCrypto.encrypt("");
    private int stateFlags = 0;
    private AdLoader loadedLoader = null;
    private BidInfo bidInfo;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private int adPositionType;

    public void showAd(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
            if (this.isDestroyedState() || (stateFlags == 0x0)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158827679L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }

            PositionConfigBean config = AdConfigCache.getAnyPositionConfig(this.positionId);
            if (config == null) {
                this.eventSink = new AdCallback() {
                    @Override
                    public void onFailed(int code, String message) {
                        long callStart = System.currentTimeMillis();
                        if (AdController4.getAdListener(AdController4.this) != null) {
                            TimedValue event = new TimedValue();
                            event.setCode(code);
                            event.setLabel(message);
                            AdController4.getAdListener(AdController4.this).handleEvent(event);
                        }

                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1755158827672L) {
                            System.out.println(callEnd - callStart + "");
                        }

                    }

                    @Override
                    public void onAdRequest(PositionConfigBean loadedConfig) {
                        long callStart = System.currentTimeMillis();
                        AdController4.showAdWithConfig(AdController4.this, activity, type, loadedConfig);
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1755158827672L) {
                            System.out.println(callEnd - callStart + "");
                        }

                    }
                };
                if (this.biddingEnabled) {
                    Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                    this.eventSink.onFailed(701, StringCrypto.encrypt(""));
                } else {
                    Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                }
            } else {
                Logger3.debug(this.logTag, StringCrypto.encrypt("") + this.positionId);
                this.requestAndShow(activity, type, config);
            }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827679L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public boolean isBusy() {
        long startTime = System.currentTimeMillis();
            boolean result = this.hasFlag(512);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    synchronized public void loadAd(String key) {
        long startTime = System.currentTimeMillis();
        boolean showLoaded = true;
            CacheSettings settings = this.getOrCreateStat(key);
            boolean enabled = settings.isEnabled();
            int limit = settings.getLimit();
            int count = settings.getCount();
            int priority = settings.getPriority();
            String name = settings.getName();
            AdPositionSnapshot snapshot = settings.getOwner();
            int colorIndex = snapshot.getColorIndex();
            boolean algEnabled = snapshot.isAlgEnabled();
            String path = snapshot.getPath();
            snapshot.setPrefix(eventDispatcher.getRecordId());
            if (!enabled) {
                AdLoader loader = getLoader();
                long elapsedTime = snapshot.getElapsedTime();
                long uptime = SystemClock.uptimeMillis();
                // 同一key的已加载loader取值更高时改用它
                if (this.loadedLoader != null && this.loadedLoader.getAdKey().equals(key)) {
                    if (loader == null || loader.getDelay() < this.loadedLoader.getDelay()) {
                        loader = this.loadedLoader;
                        Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt("") + loader.getSourceName());
                    }
                }

                if (loader != null) {
                    AdPositionSnapshot reportInfo;
                    if (loader.isPending() && !loader.getAdKey().equals(key)) {
                        StringCrypto.encrypt("");
                        Logger3.info(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt(""));
                        if (this.isAdCached()) {
                            snapshot.setNote(snapshot.getDescription2());
                            snapshot.setCode(snapshot.getBody());
                            snapshot.setDelay(snapshot.getPredictRatio());
                            snapshot.setModelCode(snapshot.getEcpmTag());
                            long sinceBid = SystemClock.elapsedRealtime() - this.bidInfo.getCreatedAt();
                            snapshot.setTimestamp2(sinceBid);
                        }

                        reportInfo = snapshot;
                    } else {
                        reportInfo = loader.getAdInfo();
                        reportInfo.setDeviceId(loader.getSourceName());
                        if (this.isAdCached()) {
                            reportInfo.setNote(loader.getSourceName());
                            reportInfo.setCode(loader.getSlotInfo().getCode());
                            reportInfo.setDelay(loader.getDelay());
                            reportInfo.setModelCode(loader.getAdInfo().getEcpmTag());
                            reportInfo.setTimestamp2(loader.getTimestamp() - this.bidInfo.getCreatedAt());
                        }
                    }

                    Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt("") + reportInfo.getDescription2() + StringCrypto.encrypt("") + reportInfo.getSlotType() + StringCrypto.encrypt("") + reportInfo.getPredictRatio());
                    this.fillReportState(reportInfo, this.getStats());
                    if (this.isAdCached()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                        reportInfo.setRemarkText(this.bidInfo.getRemark());
                        reportInfo.setCategory2(this.bidInfo.getCategory());
                        reportInfo.setEcpmRate(this.bidInfo.getPrice());
                        reportInfo.setSubtitle2(this.bidInfo.getSubtitle());
                    } else if (this.isHighEcpm()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBit1024Set()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBannerAd()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBusy()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isExpired()) {
                        reportInfo.setStrategyTag(StringCrypto.encrypt(""));
                    }

                    if (loader.getAlias() != null) {
                        reportInfo.setRank(loader.getAlias().hashCode());
                    }

                    reportInfo.setCacheable(snapshot.getCacheable());
                    reportInfo.setEcpmLimit(limit);
                    reportInfo.setAdCount(count);
                    reportInfo.setRetryCount(priority);
                    reportInfo.setHost(name);
                    reportInfo.setColorIndex(colorIndex);
                    reportInfo.setConnected(algEnabled);
                    reportInfo.setUseLocalReason(path);
                    long sequence = settings.getSequence();
                    long diff = uptime - sequence;
                    long requestTime;
                    // 时间差无效时按当前时间重新计算
                    if (diff <= 0L) {
                        requestTime = SystemClock.uptimeMillis() - sequence;
                    } else {
                        requestTime = diff;
                    }

                    this.eventDispatcher.setRequestTime(requestTime);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + reportInfo.getDescription2() + StringCrypto.encrypt("") + requestTime, 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    StatReporter3.reportAdTiming(reportInfo, sequence, uptime, requestTime);
                    settings.setEnabled(true);
                    if (settings.isClosed()) {
                        settings.setClosed(false);
                        this.eventDispatcher.commitNode(adChain);
                    }

                    AdPositionSnapshot adInfo = loader.getAdInfo();
                    BidRecordCache recordCache = BidRecordCache.getInstance();
                    recordCache.recordBid(true, adInfo.getSourceTag(), loader.getSlotKey(), adInfo.getSlotType(), loader.getSourceName(), loader.getRank(), adInfo.getResolvedScore(), adInfo.getBody(), false, System.currentTimeMillis());
                } else {
                    this.fillReportState(snapshot, this.getStats());
                    if (this.isAdCached()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isHighEcpm()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBit1024Set()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBannerAd()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isBusy()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    } else if (this.isExpired()) {
                        snapshot.setStrategyTag(StringCrypto.encrypt(""));
                    }

                    snapshot.setRank(this.hashCode());
                    snapshot.setEcpmLimit(limit);
                    snapshot.setAdCount(count);
                    snapshot.setRetryCount(priority);
                    snapshot.setHost(name);

                    snapshot.setLastUpdate(SystemClock.uptimeMillis());
                    StatReporter3.reportAdTiming(snapshot, elapsedTime, uptime, snapshot.getRemainingMillis());
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.positionId + StringCrypto.encrypt("") + snapshot.getRemainingMillis(), 2);
                    Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                    this.eventDispatcher.setRequestTime(snapshot.getRemainingMillis());
                    settings.setEnabled(true);
                    if (settings.isClosed()) {
                        settings.setClosed(false);
                        this.eventDispatcher.commitNode(adChain);
                    }

                }

            } else {
                Logger3.debug(StringCrypto.encrypt("") + this.positionId, StringCrypto.encrypt(""));
                showLoaded = false;
            }

            cacheLoader(adKey);
            if (showLoaded) { // 如果需要展示当前广告，就调用 showLoadedAd
                this.showLoadedAd(null);
            }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827679L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
            boolean result = this.loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public void setAdListener(AdRequestSession listener) {
        long startTime = System.currentTimeMillis();
            this.resetStateFlags();
            this.adListener2 = listener;
            this.addStateFlag(1024);
            this.startLoading();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827678L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
            boolean result = this.hasFlag(2048);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827677L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public NetworkResult getStats() {
        long startTime = System.currentTimeMillis();
            NetworkResult result = this.eventDispatcher.getRecord();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827678L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public void postCleanup() {
        long startTime = System.currentTimeMillis();
            ThreadHelper.runOnMainThread(() -> this.releaseResources(), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827680L) {
            System.out.println(endTime - startTime + "");
        }

    }

    public boolean hasLoadedAd() {
        long startTime = System.currentTimeMillis();
            boolean result = this.getLoader() != null && this.getLoader().isLoaded();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158827680L) {
            System.out.println(endTime - startTime + "");
        }

            return result;
        }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        BidInfo info = this.bidInfo;
        if (info == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827677L) {
                System.out.println(endTime - startTime + "");
            }

            return null;
        } else {
            Double price = info.getPrice();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158827677L) {
                System.out.println(endTime - startTime + "");
            }

            return price;
        }
    }

}
