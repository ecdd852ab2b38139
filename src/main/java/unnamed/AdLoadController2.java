/*
 * Drives ad loading for one AdWaterfallManager by setting its flags and calling its scheduling
 * methods; it keeps no state of its own. Most paths branch on the manager's showing flag: when it
 * is set they call scheduleShow, otherwise scheduleLoad. isLoadAllowed resets the parent chain, or
 * marks the config as missing when there is none, then refuses and re-dispatches while loaders are
 * still active. getLoadRunnable hands out loadAd so it can run later.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 implements AdLoadTask {
    /**
     * Shared manager whose fields this controller reads and overwrites; it is the only state the
     * class uses.
     */
    private final AdWaterfallManager state;

    public AdLoadController2(AdWaterfallManager state) {
        this.state = state;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Set on every run, so any later check of autoRefresh sees true once this runnable has
        // run.
        state.autoRefresh = true;
        Logger3.infoWithFlag(state.logTag, state.logName + StringCrypto.encrypt("") + state.lastTime, state.expired);
        if (state.showing) {
            AdLoader adHandler = state.getBestLoader();
            state.hasAd = adHandler != null;
            state.scheduleShow();
        } else {
            state.hasAd = state.hasLoader();
            state.scheduleLoad();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isLoadAllowed() {
        long startTime = System.currentTimeMillis();
        AdChain chainHandler = state.parent;
        // With no parent chain both config flags become true, marking the config as ready yet
        // missing.
        if (chainHandler != null) {
            chainHandler.onReset();
        } else {
            state.configMissing = true;
            state.configReady = true;
        }
        // Active loaders mean a load is already in progress, so the load is dispatched again and
        // false tells the caller not to start one.
        if (state.hasActiveLoaders()) {
            dispatchLoad();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158827552L) {
                System.out.println(duration + "");
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
        return true;
    }

    @Override
    public void dispatchLoad() {
        long startTime = System.currentTimeMillis();
        // hasAd is cleared before scheduling, so the scheduled step starts from "no ad" instead of
        // a result left from an earlier run.
        state.hasAd = false;
        if (state.showing) {
            state.scheduleShow();
        } else {
            state.scheduleLoad();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public Runnable getLoadRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
        return runnable;
    }

    @Override
    public void updateLoaderState() {
        long startTime = System.currentTimeMillis();
        // The loaders are cleared first, so the dispatch that follows schedules against an empty
        // loader set.
        state.clearLoaders(true);
        dispatchLoad();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        // The selected flag lets this run once; after it is set, later calls do nothing until
        // something else clears it. It also waits for every active loader to finish.
        if (!state.selected && !state.hasActiveLoaders()) {
            state.selected = true;
            Logger3.debugWithLevel(state.logTag, state.logName + StringCrypto.encrypt(""), 2);
            state.scheduleShow();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158827552L) {
            System.out.println(duration + "");
        }
    }
}
