/*
 * Drives a single-slot ad chain built on AdChain. create binds one starting loader as both head
 * and tail. Load results arrive through onLoad or onAdLoaded and go to dispatchLoad, which sets
 * the shared loading flag and posts the loaded or failed callback to the main thread. canLoad and
 * findAvailable inspect the polled head and swap in substitutes from getLoader. show walks the
 * same head, drops or replaces loaders that fail its checks, then either rewraps the chosen loader
 * to display it or reports the failure to the listener. show only proceeds while loading is true,
 * so a successful dispatchLoad has to come first.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class CascadeAdLoader extends AdChain {
    /**
     * Shared tail of onLoad and onAdLoaded: the loader's loaded flag alone decides the outcome,
     * and the loading flag set here is what show and findAvailable test before doing anything.
     */
    private void dispatchLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An empty chain ignores the result entirely: loading keeps its previous value and no
        // listener is called.
        if (isEmpty()) {
            long end = System.currentTimeMillis();
            // Only the elapsed time is compared against a fixed threshold and printed when above
            // it; the same check recurs at method exits throughout the class and never affects a
            // return value or any state.
            if (end - start > 1755158827534L) {
                System.out.println((end - start) + "");
                return;
            }
            return;
        }
        if (loader.loaded) {
            // Set before the callback is posted, so a show call made from the listener's
            // onAdLoaded already sees loading as true.
            this.loading = true;
            // The polled head is read only to log its source, id and readiness; a null head leaves
            // nextInfo at its initial value.
            AdLoader pollLoader = pollLoader();
            String nextInfo = "";
            if (pollLoader != null) {
                nextInfo = StringDecoder.decode("") + pollLoader.getSourceName()
                        + StringDecoder.decode("") + pollLoader.getAdId()
                        + StringDecoder.decode("") + pollLoader.isReady()
                        + StringDecoder.decode("");
            }
            String loaderInfo = StringDecoder.decode("") + loader.getName()
                    + StringDecoder.decode("") + loader.getAdId()
                    + StringDecoder.decode("") + loader.getAdId();
            Logger3.infoWithFlag(this.logName, this.logTag + loaderInfo, this.expired);
            Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode("") + nextInfo, this.expired);
            // Listener callbacks are posted to the main thread, so listener code runs there
            // regardless of which thread delivered the load result.
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CascadeAdLoader.this.notifyLoaded();
                }
            });
        } else {
            // A failed load clears loading, which makes a later show report code -500 instead of
            // trying to display anything.
            this.loading = false;
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CascadeAdLoader.this.notifyFailed();
                }
            });
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Runs on the main thread via dispatchLoad; with no listener attached the failure is dropped
     * without any other effect.
     */
    private void notifyFailed() {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdFailed(StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode(""), this.expired);
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Replays the current head through onLoad, so the head's existing loaded flag is dispatched
     * again and no new request is made here; a null head makes onLoad return at once.
     */
    private void retryCurrent() {
        long start = System.currentTimeMillis();
        onLoad(this.head);
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Makes the given loader the whole chain. If it isn't already attached to a CascadeAdLoader,
     * it is first detached with removeLoader, which may change head and tail, so both are assigned
     * again before attachChain points the loader back at this chain.
     */
    private void bindLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        this.head = adLoader;
        this.tail = adLoader;
        if (adLoader.getChain() == null || !(adLoader.<AdChain>getChain() instanceof CascadeAdLoader)) {
            this.log.append(StringDecoder.decode(""));
            removeLoader(adLoader, false);
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.attachChain(this);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns true when the polled head passes the gate below. Otherwise it tries to substitute a
     * loader from getLoader and re-checks recursively, ending either at a passing head (true) or
     * when no substitute exists (false). An empty chain returns false.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader();
        if (pollLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        // The head counts as loadable if it is neither bidding, started nor able to fall back, or
        // if both isReadyToShow and LoaderTask.checkLoader are false. Example: a bidding loader
        // with isReadyToShow true fails both halves and gets replaced.
        if ((!pollLoader.isBidding() && !pollLoader.isStarted() && !pollLoader.canFallback()) || (!pollLoader.isReadyToShow() && !LoaderTask.checkLoader(pollLoader))) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return true;
        }
        // The substitute is requested with the head's own fallback capability. The old head is
        // removed before the substitute is inserted, and canLoad then re-evaluates whatever
        // pollLoader returns.
        AdLoader loader = getLoader(pollLoader.canFallback());
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode("") + loader.getAdId(), this.expired);
        this.log.append(StringDecoder.decode(""));
        remove(pollLoader);
        insertLoader(loader);
        boolean canLoad = canLoad();
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
        return canLoad;
    }

    /**
     * Returns null whenever no load has succeeded (loading false). With a head present it returns
     * the loader after the head, not the head itself, and that may be null. Only an empty chain
     * with allowCreate true asks getLoader(false) for a new loader, inserts it and returns the
     * polled loader.
     */
    @Override
    public AdLoader findAvailable(boolean allowCreate) {
        long start = System.currentTimeMillis();
        if (!this.loading) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        AdLoader adLoader = this.head;
        if (adLoader != null) {
            AdLoader next = adLoader.getNext();
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return next;
        }
        if (!allowCreate) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        AdLoader loader = getLoader(false);
        if (loader != null) {
            Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode("") + loader.getAdId(), this.expired);
            insertLoader(loader);
            AdLoader pollLoader = pollLoader();
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
            }
            return pollLoader;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
        return null;
    }

    /**
     * Performs no work in this chain; only the elapsed-time check runs.
     */
    @Override
    public void checkReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * A null loader is ignored; otherwise the result is logged and passed to dispatchLoad, the
     * same path onAdLoaded takes.
     */
    @Override
    public void onLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827534L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        Logger3.infoWithFlag(this.logName,
                this.logTag + StringDecoder.decode("") + loader.getName()
                + StringDecoder.decode("") + loader.getAdId()
                + StringDecoder.decode(""), this.expired);
        dispatchLoad(loader);
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Does nothing on an empty chain. Otherwise it schedules retryCurrent on the main thread,
     * which re-dispatches the head's current loaded state. The head is dereferenced for logging,
     * so a non-empty chain is assumed to have a non-null head.
     */
    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158827533L) {
                System.out.println((end - start) + "");
                return;
            }
            return;
        }
        Logger3.info(this.logName, this.logTag + StringDecoder.decode("") + this.head.getAdId());
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CascadeAdLoader.this.retryCurrent();
            }
        }, false);
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Constructs the chain and binds adLoader as its single starting loader in one call.
     */
    public static CascadeAdLoader create(ConfigState configState, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        CascadeAdLoader cascadeAdLoader = new CascadeAdLoader(configState);
        cascadeAdLoader.bindLoader(adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
        return cascadeAdLoader;
    }

    /**
     * Starts no loading here; loads are driven from outside through onLoad and onAdLoaded.
     */
    @Override
    public void loadAds() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1755158827533L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Precondition: adLoader must be non-null, since getName is called on it before anything else,
     * unlike onLoad which checks for null.
     */
    @Override
    public void onAdLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        Logger3.infoWithFlag(this.logName,
                this.logTag + StringDecoder.decode("") + adLoader.getName()
                + StringDecoder.decode("") + adLoader.getAdId()
                + StringDecoder.decode(""), this.expired);
        dispatchLoad(adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Shows the head loader once the chain has loaded. Loaders judged unusable are replaced and
     * show recurses, a better candidate may be swapped in before display, and failure paths report
     * a TimedValue code (506, 509, -500 or the built error) to the listener.
     */
    @Override
    public void show(Activity activity, int index) {
        long start = System.currentTimeMillis();
        Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode(""), this.expired);
        // Without a successful dispatchLoad the else branch reports code -500.
        if (this.loading) {
            AdLoader loader = pollLoader();
            if (loader == null) {
                // Pending-show slots report 506 directly to the listener. If the slot isn't
                // pending or no listener is set, the flow falls through to notifyListener with
                // 509.
                if (getSlotConfig() != null && getSlotConfig().isPendingShow()) {
                    AdListener callback = this.listener;
                    if (callback != null) {
                        callback.onAdShowFailed(new TimedValue(506, StringDecoder.decode("")));
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158827533L) {
                            System.out.println((end - start) + "");
                        }
                        return;
                    }
                }
                Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode(""),
                        this.expired);
                notifyListener(new TimedValue(509, StringDecoder.decode("")));
                long end = System.currentTimeMillis();
                if (end - start > 1755158827533L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
            // The polled loader is re-attached to this chain before it is checked.
            loader.attachChain(this);
            Logger3.infoWithFlag(this.logName,
                    this.logTag + StringDecoder.decode(""),
                    this.expired);
            boolean readyToShow = loader.isReadyToShow();
            boolean checked = LoaderTask.checkLoader(loader);
            // An expired cached loader is forced onto the replace path by setting readyToShow,
            // unless it keeps its cache. The expiry check only runs when both isReadyToShow and
            // checkLoader are false.
            if (!readyToShow && !checked
                    && CacheExpiry.isExpired(loader.getAdSource().getSourceType(), loader.getLoadTime(), loader.getCacheType() == 0)
                    && shouldExpire(loader)) {
                readyToShow = true;
            }
            // Either flag being true sends the loader down the replace-or-fail path; buildError
            // turns the two flags into the error reported if no replacement exists.
            if (readyToShow || checked) {
                AdLoader replacement = null;
                TimedValue error = buildError(loader, readyToShow, checked);
                Logger3.infoWithFlag(this.logName,
                        this.logTag + error.getLabel() + StringDecoder.decode("") + loader.getAdId(),
                        this.expired);
                remove(loader);
                // The loader is removed first so fetchLoader can return another one. A result
                // identical to the loader itself counts as no replacement, so the recursive show
                // is never entered with the same loader.
                AdLoader candidate = fetchLoader(loader.canFallback(), true);
                if (candidate != loader) {
                    replacement = candidate;
                }
                if (replacement != null) {
                    Logger3.infoWithFlag(this.logName,
                            this.logTag + StringDecoder.decode("")
                            + replacement.getAdId(), this.expired);
                    this.log.append(StringDecoder.decode(""));
                    removeLoader(loader, false);
                    insertLoader(replacement);
                    // The recursive call polls again, so show repeats until a loader passes its
                    // checks or fetchLoader has nothing new.
                    show(activity, index);
                } else {
                    Logger3.infoWithFlag(this.logName,
                            this.logTag
                            + StringDecoder.decode(""),
                            this.expired);
                    // The reason string joins the error code and label and goes to the loader
                    // itself, while the listener receives the TimedValue.
                    String reason = error.getCode() + StringDecoder.decode("") + error.getLabel();
                    loader.onShowFailed(getSlotConfig(), reason);
                    notifyListener(error);
                }
                long end = System.currentTimeMillis();
                if (end - start > 1755158827534L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
            Logger3.debug(this.logName,
                    this.logTag
                    + StringDecoder.decode("")
                    + loader.getAdId());
            // Past this point the loader passed its checks; allowsReplace's result is passed to
            // the lookup for a better loader in both modes.
            boolean replaceable = LoaderRules.allowsReplace(loader);
            AdLoader target;
            // compareMode comes from configState.isLocked() in the constructor. The default mode
            // looks up one alternative, while compare mode asks findLoaders for a best and
            // runner-up pair.
            if (!this.compareMode) {
                target = findNextLoader(loader, replaceable);
                // A found alternative takes the loader's place in the chain; a non-bidding loader
                // it displaced is recorded in showRecord and reported to the slot config.
                if (target != null) {
                    this.log.append(StringDecoder.decode(""));
                    remove(loader);
                    insertLoader(target);
                    if (!loader.isBidding()) {
                        fillShowRecord(this.showRecord, loader);
                        getSlotConfig().onShowRecordUpdated(this.showRecord);
                    }
                    Logger3.debug(this.logName,
                            this.logTag + StringDecoder.decode("")
                            + target.getEcpm() + StringDecoder.decode("")
                            + loader.getEcpm()
                            + StringDecoder.decode(""));
                } else {
                    // With no alternative, a single-show loader is not displayed: its bid is
                    // cancelled if bidding, its position's show count goes up by one, loading is
                    // cleared and the listener gets -500. Other loaders fall back to showing
                    // themselves.
                    if (LoaderRules.isSingleShow(loader)) {
                        StringDecoder.decode("");
                        Logger3.error(this.logName,
                                this.logTag
                                + StringDecoder.decode(""));
                        if (loader.isBidding()) {
                            Logger3.debug(this.logName,
                                    this.logTag + StringDecoder.decode(""));
                            loader.cancelBid();
                        }
                        ShowCounter.add(loader.getPositionId(), 1);
                        this.loading = false;
                        AdListener callback = this.listener;
                        if (callback != null) {
                            callback.onAdShowFailed(new TimedValue(-500,
                                    StringDecoder.decode("")));
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158827534L) {
                            System.out.println((end - start) + "");
                        }
                        return;
                    }
                    Logger3.debug(this.logName,
                            this.logTag
                            + StringDecoder.decode(""));
                    target = loader;
                }
            } else {
                // findLoaders must return an array of at least two entries: index 0 is the loader
                // to show, index 1 a runner-up used only for showAdWithFallback.
                AdLoader[] candidates = findLoaders(loader, replaceable);
                target = candidates[0];
                AdLoader runnerUp = candidates[1];
                if (target != null) {
                    // In compare mode a bidding loader's bid is cancelled before the swap, and a
                    // single-show loader counts toward ShowCounter even when it is replaced.
                    if (loader.isBidding()) {
                        loader.cancelBid();
                    }
                    this.log.append(StringDecoder.decode(""));
                    remove(loader);
                    insertLoader(target);
                    if (!loader.isBidding()) {
                        fillShowRecord(this.showRecord, loader);
                        getSlotConfig().onShowRecordUpdated(this.showRecord);
                    }
                    if (LoaderRules.isSingleShow(loader)) {
                        ShowCounter.add(loader.getPositionId(), 1);
                    }
                    Logger3.debug(this.logName,
                            this.logTag + StringDecoder.decode("")
                            + target.getEcpm() + StringDecoder.decode("")
                            + loader.getEcpm()
                            + StringDecoder.decode(""));
                } else {
                    if (LoaderRules.isSingleShow(loader)) {
                        StringDecoder.decode("");
                        Logger3.error(this.logName,
                                this.logTag
                                + StringDecoder.decode(""));
                        if (loader.isBidding()) {
                            Logger3.debug(this.logName,
                                    this.logTag + StringDecoder.decode(""));
                            loader.cancelBid();
                        }
                        ShowCounter.add(loader.getPositionId(), 1);
                        this.loading = false;
                        AdListener callback = this.listener;
                        if (callback != null) {
                            callback.onAdShowFailed(new TimedValue(-500,
                                    StringDecoder.decode("")));
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158827534L) {
                            System.out.println((end - start) + "");
                        }
                        return;
                    }
                    Logger3.debug(this.logName,
                            this.logTag
                            + StringDecoder.decode(""));
                    target = loader;
                }
                // When the controller refuses direct display, AdShowHelper receives the chosen
                // loader, the original and the runner-up.
                AdController4 interceptor = this.slotConfig;
                if (interceptor != null && !interceptor.canShowDirectly(null, target)) {
                    AdShowHelper.showAdWithFallback(target, loader, runnerUp);
                }
            }
            // Shared by both modes. If the controller refuses direct display, a rewrapped copy
            // bound to this chain, factory, slot id and listener is shown. With no controller, or
            // one that allows direct display, reportError receives the target.
            AdController4 interceptor = this.slotConfig;
            if (interceptor != null && !interceptor.canShowDirectly(null, target)) {
                AdLoader copy = target.rewrap(activity, getSlotConfig(), this.factory,
                        this.slotId, this.listener);
                copy.attachChain(this);
                copy.show(activity, index);
            } else {
                reportError(target);
            }
        } else {
            Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.decode(""), this.expired);
            notifyListener(new TimedValue(-500, StringDecoder.decode("")));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158827534L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * slotConfig is dereferenced right after super, so the superclass constructor must have set
     * it. The tag built here is prepended to every log line this chain writes.
     */
    public CascadeAdLoader(ConfigState configState) {
        super(configState);
        String suffix = StringDecoder.decode("");
        if (this.slotConfig.isPendingShow()) {
            suffix = StringDecoder.decode("");
        }
        this.logTag = StringDecoder.decode("") + this.adKey
                + StringDecoder.decode("") + configState.getKey()
                + StringDecoder.decode("") + this.type + StringDecoder.decode("")
                + suffix + StringDecoder.decode("");
        this.compareMode = configState.isLocked();
    }

    // a price-strategy position compares the candidates (best and runner-up) before it shows one
    private boolean compareMode;
    // the record of the last loader passed over for a better one, handed to the controller
    private final AdPositionSnapshot showRecord = new AdPositionSnapshot();

    /**
     * The single showRecord instance is overwritten in place for each displaced loader, so
     * onShowRecordUpdated sees only the latest position, source and session ids.
     */
    private static void fillShowRecord(AdPositionSnapshot record, AdLoader loader) {
        record.setPositionId(loader.getPositionId());
        record.setSourceId(loader.getSourceId());
        record.setSessionId(loader.getSessionId());
    }

    // a cached ad that has outlived its time is not shown, unless the cache keeps it
    private boolean shouldExpire(AdLoader loader) {
        return !loader.isKeepCache();
    }
}
