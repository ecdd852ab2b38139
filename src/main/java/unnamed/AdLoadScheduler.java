/*
 * Runs one ad slot's config request and the load that follows it. loadAds takes the bid prices of
 * the waterfall's finished loaders and reports the best one. It then posts a 5-second timeout and
 * sends the position-config request. The reply reaches onConfigLoaded, which applies a usable
 * config to the parent BasePositionAd, or reportError, which handles an empty config, a wrong
 * parent type or the timeout. Unless the scheduler is stopped or the controller is destroyed, both
 * paths cancel the timeout and end in dispatchLoad. dispatchLoad either resets the parent or marks
 * the manager's state done and schedules a show or another load. The methods share the
 * AdWaterfallManager's public fields and this class's stopped, beanReady and loadingFlag flags.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadScheduler implements AdLoadTask, AdCallback {
    /**
     * Milliseconds loadAds waits for a config reply before timeoutRunnable reports error 500 and
     * stops this scheduler.
     */
    public static final int RETRY_DELAY_MS = 5000;
    private final AdWaterfallManager config;
    private final String logTag;
    /**
     * Slot controller taken from the manager; reportError skips reporting when it is null or
     * destroyed.
     */
    private final AdController4 sourceConfig;
    /**
     * Set to the manager's placementId in isLoadAllowed and used only as a log prefix, so earlier
     * log lines print null.
     */
    private String requestId;
    /**
     * Guards loadAds so price collection and the config request run at most once per instance;
     * nothing here clears it.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Set only by onTimeout; once true, onConfigLoaded drops replies and reportError neither
     * reports nor dispatches.
     */
    private volatile boolean stopped;
    private long lastRequestTime;
    /**
     * True once a valid config has been applied, which makes dispatchLoad reset the parent instead
     * of scheduling.
     */
    private volatile boolean beanReady;
    /**
     * One shared instance, so removeCallbacks in reportError and onConfigLoaded cancels exactly
     * the runnable that loadAds posted.
     */
    private final Runnable timeoutRunnable = () -> onTimeout();

    public AdLoadScheduler(AdWaterfallManager controller) {
        this.config = controller;
        this.logTag = controller.logTag;
        this.sourceConfig = controller.slotConfig;
        this.loadingFlag = new AtomicBoolean(false);
        this.stopped = false;
    }

    private void runLoadTask() {
        long startTime = System.currentTimeMillis();
        // autoRefresh is set only on this runnable path; startAdLoad reaches loadAds without
        // setting it.
        config.autoRefresh = true;
        Logger3.info(logTag,
                requestId + StringCrypto.encrypt(""));
        loadAds();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        // reportError runs while stopped is still false, so the timeout is reported and
        // dispatchLoad proceeds; setting stopped afterwards makes a late onConfigLoaded return
        // without applying its config.
        reportError(500, StringCrypto.encrypt(""));
        stopped = true;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    private String mapToJson(Map<?, ?> params) {
        long startTime = System.currentTimeMillis();
        String result = "";
        // JSON is built only when logging is enabled; otherwise, and for null input, an empty
        // string comes back.
        if (params != null && Logger3.isLoggable()) {
            result = JSON.toJSONString(params);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827550L) {
                System.out.println(duration +"");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
        return result;
    }

    private void markAdStateDone() {
        long startTime = System.currentTimeMillis();
        // Sets both manager flags together; isLoadAllowed and dispatchLoad call this before
        // control goes back to the manager.
        config.configMissing = true;
        config.configReady = true;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    private boolean isBeanReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = beanReady;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
        return ready;
    }

    private void reportBidResult(double bidPrice, String adUnitName, String positionKey) {
        long startTime = System.currentTimeMillis();
        // A new facade around the slot controller is built for each report, and the price, unit
        // and key pass straight through.
        new AdController4.AdControllerFacade(sourceConfig).reportPrice(bidPrice, adUnitName, positionKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    // Keeps the highest price per source and reports the best one overall.
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader loader = config.head;
        String bestUnit = StringCrypto.encrypt("");
        double bestPrice = 0.0D;
        while (loader != null) {
            if (loader.isLoadSuccess() || loader.isLoadFailed()) {
                String unitName = loader.getSource().getSourceName();
                // Without a valid price or the ecpm flag the price is -1, which can be stored for
                // a source but never becomes the best, since bestPrice starts at 0.
                double price = (loader.isPriceValid() || loader.hasEcpm) ? loader.getEcpm() : -1;
                if (!prices.containsKey(unitName)) {
                    prices.put(unitName, price);
                } else {
                    Double existing = prices.get(unitName);
                    if (existing == null) existing = -1.0;
                    if (price > existing) {
                        prices.put(unitName, price);
                    }
                }
                // Strict comparison keeps the first of equal prices; loaders A 1.5, B unpriced, A
                // 3.0 give {A=3.0, B=-1.0} and report 3.0 for A, while no positive price reports
                // 0.0 with the default unit string.
                if (price > bestPrice) {
                    bestPrice = price;
                    bestUnit = unitName;
                }
            }
            loader = loader.getNextLoader();
        }
        reportBidResult(bestPrice, bestUnit, config.adKey);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
        return prices;
    }

    @Override
    public void reportError(int errCode, String msg) {
        long startTime = System.currentTimeMillis();
        Logger3.debug(logTag,
                requestId + StringCrypto.encrypt("") + errCode + StringCrypto.encrypt("") + msg);
        // Cancels the pending timeout so an early failure does not also trigger onTimeout; when
        // called from onTimeout this is harmless.
        config.loadHandler.removeCallbacks(timeoutRunnable);
        if (stopped || sourceConfig == null || sourceConfig.isDestroyedState()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827550L) {
                System.out.println(duration +"");
            }
            return;
        }
        // The report window runs from lastRequestTime to now, both in uptime milliseconds, so
        // wall-clock changes cannot skew it.
        long nowTime = SystemClock.uptimeMillis();
        AdPositionSnapshot report = new AdPositionSnapshot();
        report.setControllerHash(sourceConfig.hashCode());
        report.setPositionId(config.adKey);
        report.setSourceId(sourceConfig.getSourceId());
        report.setStartTime(lastRequestTime);
        report.setEndTime(nowTime);
        report.setEventType(StringCrypto.encrypt(""));
        report.setErrorCode(errCode);
        report.setErrorMessage(msg);
        report.setExtraInfo(StringCrypto.encrypt(""));
        report.setSessionId(sourceConfig.getSessionId());
        report.setResultType(4);
        AdErrorReporter.reportAdSource(report);
        // After reporting, a failure is handled like any finished config step, and dispatchLoad
        // decides whether to reset or reschedule.
        dispatchLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public boolean isLoadAllowed() {
        long startTime = System.currentTimeMillis();
        requestId = config.placementId;
        if (config.parent == null) {
            markAdStateDone();
        }
        Logger3.debug(logTag,
                requestId + StringCrypto.encrypt(""));
        // When the manager already has active loaders, no config request is made: state is marked
        // done, load is dispatched and false is returned.
        if (config.hasActiveLoaders()) {
            Logger3.info(logTag,
                    requestId + StringCrypto.encrypt(""));
            markAdStateDone();
            dispatchLoad();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827550L) {
                System.out.println(duration +"");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
        return true;
    }

    public void sendBidRequest(Map<String, Double> prices, AdCallback callback) {
        long startTime = System.currentTimeMillis();
        if (SdkManager.isDebugConfig()) {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt("") + mapToJson(prices));
        }
        ReportData2 request = ReportData2.builder()
                .setLabel(config.scene)
                .setIndex(config.type)
                .setTitle(config.adKey)
                .setDescription(config.placementId)
                .setScore(config.slotConfig.getBidPrice())
                .setCount(config.slotConfig.getStateCode())
                .setStatus(1)
                .setValues(prices)
                .setConfig(callback)
                .build();
        // Stamped before the request is issued, so the measured duration covers the whole round
        // trip even if the reply comes synchronously.
        lastRequestTime = SystemClock.uptimeMillis();
        AdConfigLoader.getInstance(config.context).loadPositionConfig(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public void dispatchLoad() {
        long startTime = System.currentTimeMillis();
        // The parent is reset only when it exists and a config has been applied; every other case
        // marks state done and schedules instead.
        if (config.parent != null && isBeanReady()) {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            config.parent.onReset();
        } else {
            if (!isBeanReady()) {
                Logger3.info(logTag,
                        requestId + StringCrypto.encrypt(""));
            } else {
                Logger3.info(logTag,
                        requestId + StringCrypto.encrypt(""));
            }
            // hasAd is cleared so the manager treats the slot as empty; a showing slot gets
            // scheduleShow, otherwise scheduleLoad.
            config.hasAd = false;
            markAdStateDone();
            if (config.showing) {
                config.scheduleShow();
            } else {
                config.scheduleLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public Runnable getLoadRunnable() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new runnable, but loadingFlag still limits the real work in loadAds
        // to one pass.
        Runnable runnable = () -> runLoadTask();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
        return runnable;
    }

    @Override
    public void updateLoaderState() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = config.getBestLoader();
        // With no best loader the manager is told loading finished with true; scheduleShow runs in
        // both cases.
        config.hasAd = loader != null;
        if (!config.hasAd) {
            config.notifyLoadFinished(true);
        }
        config.scheduleShow();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        // selected is a one-shot latch on the manager, so only the first call loads, on top of
        // loadAds' own guard.
        if (!config.selected) {
            config.selected = true;
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            loadAds();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        Logger3.debug(logTag,
                requestId + StringCrypto.encrypt(""));
        config.loadHandler.removeCallbacks(timeoutRunnable);
        // After the timeout has fired the reply is dropped, even if it holds a valid config.
        if (stopped) {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827550L) {
                System.out.println(duration +"");
            }
            return;
        }
        // A null bean, a null ad config list and an empty list all count as failure -500.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            reportError(-500, StringCrypto.encrypt(""));
        } else if (!(config.parent instanceof BasePositionAd)) {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            reportError(-500, StringCrypto.encrypt(""));
        } else {
            Logger3.debug(logTag,
                    requestId + StringCrypto.encrypt(""));
            // Set before dispatchLoad so that call takes the parent.onReset branch.
            beanReady = true;
            // Example: a request stamped at uptime 10000 and answered at 10350 records 350 ms as
            // the config load duration.
            long duration = SystemClock.uptimeMillis() - lastRequestTime;
            BasePositionAd position = (BasePositionAd) config.parent;
            position.setConfigLoadDuration(duration);
            position.applyPositionConfig(bean);
            dispatchLoad();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }

    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        if (!loadingFlag.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827550L) {
                System.out.println(duration +"");
            }
            return;
        }
        Map<String, Double> prices = collectPrices();
        AdController4.AdControllerFacade facade = new AdController4.AdControllerFacade(config.slotConfig);
        facade.resume();
        // The timeout is posted before the request so that even an immediate reply can remove it.
        config.loadHandler.postDelayed(timeoutRunnable, RETRY_DELAY_MS);
        sendBidRequest(prices, this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827550L) {
            System.out.println(duration +"");
        }
    }
}
