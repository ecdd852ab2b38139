/*
 * Runs one node of a chained ad-loading waterfall for a slot. It either hands each decision to
 * registered observers as AdEvent messages, or acts directly by polling loaders, dispatching them
 * and posting success or failure callbacks on the main thread. Loader results come in through
 * onLoad or onAdLoaded and go to handleLoadedAd. That method queues the loader while bidding,
 * dispatches it, or keeps it as a backup, and evaluateLoader then decides whether loadAds runs
 * again. loadAds resets the next node, whose onReset may call loadAds in turn, or at the tail node
 * starts loading. The flags changed, bidding and fallbackShown, the backupLoader, the candidates
 * pair and the request counter and index are shared across these methods.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Node of the loader chain that runs the waterfall for one slot and reports
 * its results to the registered observers.
 */
public abstract class AdLoadController extends AdChain {

    /**
     * Successful loader held back instead of dispatched; handleLoadedAd sets or replaces it,
     * tryShowFallback dispatches it, and buildCandidateChain uses it as the preferred secondary
     * candidate.
     */
    public AdLoader backupLoader;
    /**
     * Once true, the immediate-dispatch branch of handleLoadedAd and the backup dispatch in
     * tryShowFallback are skipped; this class only ever sets it to true.
     */
    public boolean fallbackShown;
    /**
     * Null until addObserver runs; while it holds observers, dispatchLoader, startLoading,
     * checkReady and loadAds send AdEvent messages instead of doing the work themselves.
     */
    public ObserverList observable;
    /**
     * Primary and secondary loaders filled by buildCandidateChain and onReset; getCandidates
     * returns this pair when no downstream controller has a primary loader.
     */
    public final AdLoaderPair candidates = new AdLoaderPair();
    /**
     * Main-looper handler that carries the delayed tryLoadAd; removeCallbacksAndMessages(null) on
     * it cancels that pending load once a loader is accepted, a fallback starts, or the node is
     * destroyed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Negative means no price known, so loadAds sends no price event; processLoader and onReset
     * set it from the last loader in the head chain.
     */
    public double bidPrice = -1.0;
    public volatile boolean loadStarted = false;

    /**
     * Passes the loader configuration straight to the AdChain base, which owns the inherited state
     * used throughout.
     */
    public AdLoadController(ConfigState loaderConfig) {
        super(loaderConfig);
    }

    /**
     * True only when the request index lies in 1..type; with type 3, index 2 gives true, while
     * index 0 or 4 gives false and makes onReset schedule a delayed tryLoadAd.
     */
    private boolean isWithinTimeout() {
        long start = System.currentTimeMillis();
        boolean result = request.getIndex() > 0 && request.getIndex() <= type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Posted to the main thread by dispatchLoader when there are no observers; it writes the
     * polled loader's details to the slot log, then makes the best loader current and tells the
     * listener.
     */
    private void onLoadFinished() {
        long start = System.currentTimeMillis();
        if (slotConfig != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                slotConfig.appendLog(StringDecoder.decrypt("")
                        + loader.getPositionId());
                slotConfig.appendLog(StringDecoder.decrypt("")
                        + type);
                slotConfig.appendLog(StringDecoder.decrypt("")
                        + loader.getPriority());
                slotConfig.appendLog(StringDecoder.decrypt("")
                        + slotConfig.isLoaded());
                slotConfig.appendLog(StringDecoder.decrypt("") + loader.getName());
            }
        }
        // pollLoader is called again rather than reusing the loader above, so the loader made
        // current is whatever this second call returns, possibly null.
        AdLoader bestLoader = pollLoader();
        // An empty name keeps the log line from dereferencing a null loader.
        String loaderName = bestLoader != null ? bestLoader.getName() : "";
        Logger3.info(
                logName,
                logTag + StringDecoder.decrypt("") + loaderName +
                        StringDecoder.decrypt("")
        );
        // Runs even when no loader was polled, so the current loader can be set to null before the
        // listener still receives onAdLoaded.
        setAsCurrent(bestLoader);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delayed step posted by scheduleLoad. It switches into bidding mode, picks one loader to
     * dispatch from this node or, at the tail, from the whole slot chain, and then may continue
     * the waterfall through loadAds.
     */
    private void tryLoadAd() {
        long start = System.currentTimeMillis();
        // With bidding set, later successes in handleLoadedAd go to addToQueue instead of being
        // dispatched; changed is cleared so only a dispatch below marks progress.
        bidding = true;
        changed = false;
        AdLoader firstLoader = findLoader(slotId, 0);
        AdLoader pendingLoader = slotConfig.getPendingLoader();
        // A pending loader from the slot config replaces the findLoader result, but only when its
        // slot id equals this node's adKey.
        if (pendingLoader != null && pendingLoader.getSlotId().equals(adKey)) {
            Logger3.infoWithFlag(
                    logName,
                    logTag + StringDecoder.decrypt(""),
                    expired
            );
            firstLoader = pendingLoader;
        }
        if (firstLoader != null) {
            Logger3.infoWithFlag(
                    logName,
                    logTag + StringDecoder.decrypt("") + firstLoader.getName(),
                    expired
            );
            insertLoader(firstLoader);
            changed = true;
            dispatchLoader(firstLoader);
            Logger3.debug(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            checkReady();
        } else {
            Logger3.infoWithFlag(
                    logName,
                    logTag + StringDecoder.decrypt(""),
                    expired
            );
            // Only the tail node searches other nodes; a middle node with nothing to dispatch
            // leaves the work to loadAds below, which resets the next node.
            if (next == null) {
                AdChain activeNode = getSlotConfig().getAdChain();
                while (activeNode != null) {
                    // Walks the slot's chain from its start and takes selectBest from the first
                    // node whose loaders list is non-empty.
                    if (activeNode.loaders.size() > 0) {
                        AdLoader selectedLoader = selectBest(activeNode.loaders);
                        if (selectedLoader != null) {
                            Logger3.infoWithFlag(
                                    logName,
                                    logTag + StringDecoder.decrypt("") + selectedLoader.getName(),
                                    expired
                            );
                            insertLoader(selectedLoader);
                            changed = true;
                            // Clears this node's own loaders list even when the selected loader
                            // came from another node.
                            loaders.clear();
                            dispatchLoader(selectedLoader);
                            // Stops at the first node that yields a loader, so at most one loader
                            // is dispatched by this search.
                            break;
                        }
                    }
                    activeNode = activeNode.getNext();
                }
                Logger3.debug(
                        logName,
                        logTag + StringDecoder.decrypt("")
                );
                checkReady();
            }
        }
        // Continues when nothing was dispatched, or when successes are below the limit; with
        // maxLoads 2 and counter 1 loadAds runs, with counter 2 it does not.
        if (!changed || request.getCounter() < maxLoads) {
            loadAds();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827501L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by startLoading when no loader could be polled; it records the failure in the slot
     * log and reports it to the listener if one is set.
     */
    private void notifyLoadFailed() {
        long start = System.currentTimeMillis();
        if (slotConfig != null) {
            slotConfig.appendLog(StringDecoder.decrypt(""));
        }
        Logger3.info(logName, logTag + StringDecoder.decrypt(""));
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted to mainHandler by onReset when main-thread posting is configured; it starts the
     * per-loader walk at head.
     */
    private void reportCurrentLoader() {
        long startTime = System.currentTimeMillis();
        processLoader(head);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827501L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Posted by startLoading with the polled loader, so the listener's onAdLoaded runs on the main
     * thread.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger3.info(
                logName,
                logTag + StringDecoder.decrypt("")
                        + adLoader.getName()
                        + StringDecoder.decrypt("")
        );
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Target of the post in processLoader, so each later loader in the chain is handled in its own
     * main-thread message.
     */
    private void reportLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        processLoader(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827501L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Marks one loader selected and sets the slot type to adKey, then posts the next loader in the
     * chain. This is the same work as the inline loop in onReset, spread over one main-thread
     * message per loader.
     */
    private void processLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger3.info(
                logName,
                logTag + StringDecoder.decrypt("") + adLoader.getSourceName()
                        + StringDecoder.decrypt("") + adLoader.getName() + StringDecoder.decrypt("")
                        + adLoader.getPositionId() + StringDecoder.decrypt("")
        );
        log.append(StringDecoder.decrypt("")).append(getType()).append(StringDecoder.decrypt(""));
        adLoader.markSelected();
        getSlotConfig().setType(adKey);
        AdLoader nextLoader = adLoader.getNext();
        // When paused and another loader follows, the walk stops here and bidPrice is left
        // unchanged.
        if (nextLoader != null && !paused) {
            mainHandler.post(() -> reportLoader(nextLoader));
        } else if (nextLoader == null) {
            // Only the last loader of the chain sets bidPrice, which loadAds later sends to
            // observers.
            bidPrice = adLoader.getBidPrice();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Routes one loader result. An empty node only records success. While bidding, a success is
     * queued. A success is kept as backup while the index is pending, dispatched at once if
     * reachable before any fallback, or otherwise compared as a backup. A failure may fall back to
     * the backup.
     */
    public void handleLoadedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // When isEmpty() holds, a successful loader that is not consumed is moved from this node
        // into the slot's record and cached if the slot is enabled; nothing is dispatched and no
        // further load is started.
        if (isEmpty()) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            if (adLoader.success && !adLoader.isConsumed()) {
                remove(adLoader);
                recordLoader(slotId, adLoader);
                if (isSlotEnabled()) {
                    slotConfig.cacheLoader(slotId);
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827500L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // Runs before routing, so the candidate pair reflects the head chain as it was before this
        // loader is inserted.
        buildCandidateChain();
        log.append(StringDecoder.decrypt(""));
        log.append(adLoader.getName());
        log.append(StringDecoder.decrypt(""));
        log.append(adLoader.getPriority());
        log.append(StringDecoder.decrypt(""));
        if (adLoader.success) {
            tryShow(adLoader);
            // Counts successes; evaluateLoader and tryLoadAd compare this counter against
            // maxLoads.
            request.increment();
            // In bidding mode a success is only queued; evaluateLoader is not called, so no
            // further load starts from here.
            if (bidding) {
                addToQueue(adLoader);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827500L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
            // While the index is set and differs from type, the success is inserted and kept as
            // backup without dispatch, and any scheduled tryLoadAd is cancelled.
            if (hasPendingLoaders()) {
                if (maxLoads > 1) {
                    Logger3.info(
                            logName,
                            logTag + StringDecoder.decrypt("") + maxLoads +
                                    StringDecoder.decrypt("") + request.getCounter()
                    );
                }
                handler.removeCallbacksAndMessages(null);
                changed = true;
                remove(adLoader);
                recordLoader(slotId, adLoader);
                insertLoader(adLoader);
                backupLoader = adLoader;
                if (isSlotEnabled()) {
                    slotConfig.cacheLoader(slotId);
                }
            } else if (!fallbackShown && canReach(adLoader)) {
                handler.removeCallbacksAndMessages(null);
                changed = true;
                log.append(StringDecoder.decrypt(""));
                remove(adLoader);
                recordLoader(slotId, adLoader);
                insertLoader(adLoader);
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("") + adLoader.getSourceName() +
                                StringDecoder.decrypt("") + adLoader.getName() + StringDecoder.decrypt("") +
                                adLoader.getName()
                );
                backupLoader = adLoader;
                dispatchLoader(adLoader);
                fallbackShown = true;
                request.setIndex(type);
            } else {
                // isHigherPrice compares priority numbers, so the backup is replaced when its
                // priority value is larger; with a backup at 3, a new loader at 1 replaces it
                // while one at 5 does not.
                if (backupLoader == null || isHigherPrice(backupLoader, adLoader)) {
                    backupLoader = adLoader;
                }
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("")
                                + adLoader.getSourceName() + StringDecoder.decrypt("")
                                + adLoader.getName() + StringDecoder.decrypt("")
                                + adLoader.getName()
                );
                log.append(StringDecoder.decrypt(""));
                remove(adLoader);
                recordLoader(slotId, adLoader);
            }
            // Every non-bidding success path ends here, where the counter and chain state decide
            // whether loadAds runs again.
            evaluateLoader(adLoader);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827500L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // Failure path: the failed loader is only logged, and any fallback comes from
        // backupLoader.
        Logger3.info(
                logName,
                logTag + StringDecoder.decrypt("") + adLoader.getSourceName()
                        + StringDecoder.decrypt("") + adLoader.getName() + StringDecoder.decrypt("")
                        + adLoader.getName()
        );
        if (maxLoads > 1) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("") + maxLoads +
                            StringDecoder.decrypt("") + adLoader.getName() + StringDecoder.decrypt("") +
                            request.getCounter()
            );
        }
        // While bidding, a failure ends here; the queue and checkReady decide what is shown.
        if (bidding) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827500L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // May dispatch the stored backup, or restart loading when the queue is ready and no backup
        // exists.
        tryShowFallback(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * False both when observable was never created and when all observers were removed; this
     * choice switches the class between event mode and direct handling.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Empty hook that tryShowFallback calls before clearing loaders; subclasses can override it.
     */
    public void onIdle() {
        long timestamp = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Entry for a loader result that also logs its bid price. After handleLoadedAd, and only
     * outside bidding, it notifies observers when head is empty or otherwise runs checkReady.
     */
    @Override
    public void onLoad(AdLoader result) {
        long startTime = System.currentTimeMillis();

        Logger3.infoIfLoggable(
                logName,
                logTag + StringDecoder.decrypt("")
                        + result.getSourceName() + StringDecoder.decrypt("") +
                        result.getName() + StringDecoder.decrypt("") +
                        result.getBidPrice(),
                2
        );

        log.append(StringDecoder.decrypt(""))
                .append(result.getAdType())
                .append(StringDecoder.decrypt(""));
        log.append(StringDecoder.decrypt(""))
                .append(result.getName())
                .append(StringDecoder.decrypt(""))
                .append(result.getPriority())
                .append(StringDecoder.decrypt(""));

        handleLoadedAd(result);

        if (!bidding) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent controlMessage = new AdEvent(StringDecoder.decrypt(""));
                    observable.notifyObservers(controlMessage);
                }
            } else {
                checkReady();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * With observers, sends an event carrying this node as details and leaves the dispatch to
     * them. Without observers, it cancels the polled loader, passes it to tryLoadNext, posts
     * onLoadFinished and caches the slot's loader. afterDispatch runs in both cases.
     */
    public void dispatchLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (hasObservers()) {
            if (maxLoads > 1) {
                Logger3.debug(
                        logName,
                        logTag + StringDecoder.decrypt("") + maxLoads +
                                StringDecoder.decrypt("") + request.getCounter()
                );
            }
            AdEvent message = new AdEvent(StringDecoder.decrypt(""));
            message.details = this;
            observable.notifyObservers(message);
        } else {
            AdLoader previousLoader = pollLoader();
            if (previousLoader != null) {
                // The polled loader is cancelled before tryLoadNext receives it.
                previousLoader.cancel();
            }
            tryLoadNext(previousLoader);
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            ThreadUtils.runOnMainThread(this::onLoadFinished);
            if (slotConfig != null) {
                slotConfig.cacheLoader(slotId);
            }
        }

        afterDispatch();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Recurses down the chain through AdLoadController nodes and returns the first downstream pair
     * that has a primary loader; with A to B to C where only C has one, A returns C's pair,
     * otherwise its own.
     */
    public AdLoaderPair getCandidates() {
        long startTime = System.currentTimeMillis();
        AdChain nextNode = this.next;
        if (nextNode != null && nextNode instanceof AdLoadController) {
            AdLoaderPair nextCandidates = ((AdLoadController) nextNode).getCandidates();
            if (nextCandidates.primaryLoader != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827500L) {
                    System.out.println(elapsedTime + "");
                }
                return nextCandidates;
            }
        }
        AdLoaderPair result = candidates;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Advances the waterfall. With observers and a known price it sends the price first; then it
     * either clears the log and resets the next node, or at the tail starts loading and marks the
     * fallback as used.
     */
    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();

        if (hasObservers() && bidPrice >= 0.0) {
            AdEvent msg = new AdEvent(StringDecoder.decrypt(""));
            msg.ratio = bidPrice;
            observable.notifyObservers(msg);
        }

        if (next != null) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            log.setLength(0);
            // The next node's onReset may call loadAds again when it is empty, so one call can
            // walk several nodes.
            next.onReset();
        } else {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("")
            );
            startLoading();
            // Set after startLoading, so later successes in this cycle are no longer dispatched by
            // handleLoadedAd.
            fallbackShown = true;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * True while an index has been set but not yet moved to type; with type 3, index 2 gives true,
     * while index 3 or 0 gives false.
     */
    public boolean hasPendingLoaders() {
        long startTime = System.currentTimeMillis();
        boolean result = request.getIndex() > 0 && request.getIndex() != type;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Statistics are the candidate pair found by getCandidates, so they may come from a downstream
     * node.
     */
    @Override
    public AdLoaderPair getStats() {
        long startTime = System.currentTimeMillis();

        AdLoaderPair stats = getCandidates();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
        return stats;
    }

    /**
     * Looks for a ready loader on this node first, then asks each following node in turn; it
     * returns null when the end of the chain is reached without one.
     */
    @Override
    public AdLoader findAvailable(boolean createNew) {
        long startTime = System.currentTimeMillis();

        AdLoader result = getReadyLoader(createNew);
        if (result != null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827499L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        AdChain nextNode = this.next;
        if (nextNode != null) {
            AdLoader nextResult = nextNode.findAvailable(createNew);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827499L) {
                System.out.println(elapsedTime + "");
            }
            return nextResult;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827499L) {
            System.out.println(elapsedTime + "");
        }
        return null;
    }

    /**
     * Empty hook run after every dispatchLoader and startLoading; subclasses can override it.
     */
    public void afterDispatch() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Same flow as onLoad, except the log line omits the bid price.
     */
    @Override
    public void onAdLoaded(AdLoader result) {
        long startTime = System.currentTimeMillis();
        Logger3.infoIfLoggable(
                logName,
                logTag + StringDecoder.decrypt("")
                        + result.getSourceName() + StringDecoder.decrypt("") +
                        result.getName() + StringDecoder.decrypt(""),
                2
        );
        log.append(StringDecoder.decrypt(""))
                .append(result.getAdType())
                .append(StringDecoder.decrypt(""));
        log.append(StringDecoder.decrypt(""))
                .append(result.getName())
                .append(StringDecoder.decrypt(""))
                .append(result.getPriority())
                .append(StringDecoder.decrypt(""));
        handleLoadedAd(result);
        if (!bidding) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent msg = new AdEvent(StringDecoder.decrypt(""));
                    observable.notifyObservers(msg);
                }
            } else {
                checkReady();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Delays tryLoadAd by lastTime milliseconds on the main-looper handler;
     * removeCallbacksAndMessages in handleLoadedAd, tryShowFallback and destroy can cancel it.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        handler.postDelayed(this::tryLoadAd, lastTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Tail-end loading step called from loadAds. With observers it only sends an event. Otherwise
     * it lets tryLoadNext add loaders, polls the best one, and posts either notifyAdLoaded or
     * notifyLoadFailed on the main thread.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent controlMessage = new AdEvent(StringDecoder.decrypt(""));
            observable.notifyObservers(controlMessage);
        } else {
            // A true result from tryLoadNext counts as progress even if nothing is polled
            // afterwards.
            if (tryLoadNext(null)) {
                changed = true;
            }
            AdLoader bestLoader = pollLoader();
            if (bestLoader != null) {
                loading = true;
                changed = true;
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("")
                );
                ThreadUtils.runOnMainThread(() -> notifyAdLoaded(bestLoader));
            } else {
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("")
                );
                ThreadUtils.runOnMainThread(this::notifyLoadFailed);
            }
            // The slot's loader is cached whether loading succeeded or failed.
            if (slotConfig != null) {
                slotConfig.cacheLoader(slotId);
            }
        }
        afterDispatch();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live log buffer itself, so callers see later appends and the clearing done by
     * loadAds.
     */
    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer result = log;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Called after a failure. It dispatches the stored backup once when reachable; otherwise, when
     * the queue is ready and no backup exists, it resets the node and restarts loading outside
     * bidding.
     */
    public void tryShowFallback(AdLoader source) {
        long start = System.currentTimeMillis();
        if (backupLoader != null && !fallbackShown && canReach(backupLoader)) {
            handler.removeCallbacksAndMessages(null);
            changed = true;
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("") +
                            backupLoader.getSourceName() + StringDecoder.decrypt("") +
                            backupLoader.getName() + StringDecoder.decrypt("") +
                            backupLoader.getName()
            );
            insertLoader(backupLoader);
            dispatchLoader(backupLoader);
            fallbackShown = true;
            // Moving the index to type makes hasPendingLoaders false, so later successes are not
            // stored as pending backups.
            request.setIndex(type);
            evaluateLoader(source);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827500L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // With no backup to fall back to, the scheduled load is cancelled, changed is cleared and
        // the loaders are cleared before loadAds restarts the waterfall.
        if (isQueueReady() && backupLoader == null) {
            handler.removeCallbacksAndMessages(null);
            changed = false;
            onIdle();
            clearLoaders(true);
            if (!bidding) {
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("")
                );
                loadAds();
            }
        }
        // Reached by every path except the backup dispatch above, which returns early.
        ensureNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Yields something only when changed is set. It returns the loader after head rather than head
     * itself. With no head and autoLoad set, it fetches a loader, inserts it and calls itself
     * again; that call returns head.getNext() if the insert gave the node a head.
     */
    public AdLoader getReadyLoader(boolean autoLoad) {
        long start = System.currentTimeMillis();
        if (changed) {
            if (head != null) {
                AdLoader child = head.getNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827499L) {
                    System.out.println(elapsed + "");
                }
                return child;
            }

            if (!autoLoad) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827499L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }

            AdLoader loader = getLoader(false);
            if (loader != null) {
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("")
                                + loader.getName()
                );
                changed = true;
                insertLoader(loader);
                AdLoader found = getReadyLoader(autoLoad);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827499L) {
                    System.out.println(elapsed + "");
                }
                return found;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827499L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Compares priority values, not bid prices; true when curr's priority number is larger than
     * the candidate's.
     */
    public boolean isHigherPrice(AdLoader curr, AdLoader candidate) {
        long start = System.currentTimeMillis();
        boolean result = curr.getPriority() > candidate.getPriority();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827500L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Picks the primary candidate from the expired loaders at the start of the head chain. An
     * unsuccessful primary is replaced by a later loader that is not cancelled. For example, with
     * L1 expired and failed, L2 expired and L3 not expired, the primary becomes L2 and the
     * secondary falls back to L3 when no backup exists.
     */
    public void buildCandidateChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null && current.expired) {
            // The pair is not cleared here, so a successful primary left from an earlier call is
            // kept.
            if (candidates.primaryLoader != null) {
                if (!candidates.primaryLoader.success && !current.isCancelled()) {
                    candidates.primaryLoader = current;
                }
            } else {
                candidates.primaryLoader = current;
            }
            current = current.getNext();
        }
        // Secondary preference order: the backup, then the primary's next loader, then the head of
        // the next node.
        if (candidates.primaryLoader != null) {
            if (backupLoader != null) {
                candidates.secondaryLoader = backupLoader;
            } else if (candidates.primaryLoader.getNext() != null) {
                candidates.secondaryLoader = candidates.primaryLoader.getNext();
            } else {
                AdChain next = this.next;
                if (next != null && next.head != null) {
                    candidates.secondaryLoader = next.head;
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Creates the observer list on first use, which switches the class into event mode.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (observable == null) {
            observable = new ObserverList();
        }
        observable.addObserver(observer);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827499L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Cancels any pending tryLoadAd and drops all observers before the base class releases its own
     * state.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Called from the previous node's loadAds. An empty node passes the reset on by calling
     * loadAds. Otherwise each loader in the head chain is marked selected, a delayed load is
     * scheduled when needed, and head becomes the secondary candidate.
     */
    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            loadAds();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827499L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // When main-thread posting is configured, the walk runs as one main-thread message per
        // loader through reportCurrentLoader; otherwise the loop below runs it inline.
        if (SdkManager.getConfig().isMainThreadPost()) {
            mainHandler.post(this::reportCurrentLoader);
        } else {
            AdLoader nextLoader;
            for (AdLoader loader = head; loader != null; loader = nextLoader) {
                Logger3.info(
                        logName,
                        logTag + StringDecoder.decrypt("") + loader.getSourceName()
                                + StringDecoder.decrypt("") + loader.getName() + StringDecoder.decrypt("")
                                + loader.getPositionId() + StringDecoder.decrypt("")
                );
                log.append(StringDecoder.decrypt("")).append(getType()).append(StringDecoder.decrypt(""));
                loader.markSelected();
                getSlotConfig().setType(adKey);
                nextLoader = loader.getNext();
                if (nextLoader == null) {
                    bidPrice = loader.getBidPrice();
                }
            }
        }

        // With index 0, meaning nothing has been dispatched yet, isWithinTimeout is false and
        // tryLoadAd is scheduled.
        if (!isWithinTimeout()) {
            scheduleLoad();
        }
        candidates.secondaryLoader = head;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * With observers it only sends an event. Otherwise it calls the slot's showDebugToast when the
     * queue is ready at the tail, when the chain is valid and unchanged at the tail, when bidding
     * has a pollable loader or sits at the tail, or when the chain is valid.
     */
    @Override
    public void checkReady() {
        long startTime = System.currentTimeMillis();

        if (hasObservers()) {
            AdEvent controlMessage = new AdEvent(StringDecoder.decrypt(""));
            observable.notifyObservers(controlMessage);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1755158827500L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        if (isQueueReady()) {
            if (next == null) {
                getSlotConfig().showDebugToast(adKey);
            }
        } else {
            // A valid chain with no change returns here, so the bidding checks below run only
            // after progress or on an invalid chain.
            if (isChainValid() && !changed) {
                if (next == null) {
                    getSlotConfig().showDebugToast(adKey);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827500L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
            if (bidding) {
                if (pollLoader() != null) {
                    getSlotConfig().showDebugToast(adKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158827500L) {
                        System.out.println(elapsedTime + "");
                    }
                    return;
                }
                if (next == null) {
                    getSlotConfig().showDebugToast(adKey);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1755158827500L) {
                        System.out.println(elapsedTime + "");
                    }
                    return;
                }
            }
            if (isChainValid()) {
                getSlotConfig().showDebugToast(adKey);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1755158827500L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Continues the waterfall only while successes are below maxLoads and the chain is valid; with
     * maxLoads 3, counter 1 triggers loadAds, while counter 3 only logs that the limit was
     * reached.
     */
    public void evaluateLoader(AdLoader source) {
        long timestamp = System.currentTimeMillis();

        boolean shouldContinue = request.getCounter() < maxLoads && isChainValid();
        if (shouldContinue) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("") +
                            request.getCounter() + StringDecoder.decrypt("") +
                            maxLoads + StringDecoder.decrypt("")
            );
            loadAds();
        } else if (isChainValid() && maxLoads > 1 && request.getCounter() >= maxLoads) {
            Logger3.info(
                    logName,
                    logTag + StringDecoder.decrypt("") +
                            request.getCounter() + StringDecoder.decrypt("") +
                            maxLoads + StringDecoder.decrypt("")
            );
        } else {
            isChainValid();
        }

        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Moves a successful loader from this node into the slot's record, adds it back to this node's
     * chain and its loaders list, and marks changed so getReadyLoader and checkReady see progress.
     */
    public void addToQueue(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        if (adLoader != null) {
            Logger3.infoWithFlag(
                    logName,
                    logTag + StringDecoder.decrypt("")
                            + adLoader.getSourceName() +
                            StringDecoder.decrypt("") + adLoader.getName() +
                            StringDecoder.decrypt("") + adLoader.getName(),
                    expired
            );
            log.append(StringDecoder.decrypt(""));
            remove(adLoader);
            recordLoader(slotId, adLoader);
            log.append(StringDecoder.decrypt(""));
            addLoader(adLoader);
            changed = true;
            loaders.add(adLoader);
            if (isSlotEnabled()) {
                slotConfig.cacheLoader(slotId);
            }
        } else {
            Logger3.infoWithFlag(
                    logName,
                    logTag + StringDecoder.decrypt(""),
                    expired
            );
        }

        // Runs for both a real loader and a null one.
        ensureNext();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1755158827500L) {
            System.out.println(elapsedTime + "");
        }
    }
}
