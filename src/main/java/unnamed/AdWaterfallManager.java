/*
 * Runs a waterfall of ad loaders kept in the inherited linked chain (head, getNext) and decides,
 * after config and after each load result, which loader goes to the front and when the listener
 * hears of success or failure. The load callbacks onLoad, onAdLoaded and retryLoader send each
 * result to handleLoaderFailed when expired is set, and to onLoaderSucceeded otherwise. Those
 * handlers post doShowAd or tryShowAd to the main thread through scheduleLoad and scheduleShow.
 * The Observer update path delivers config, which sets configReady, configMissing and bestLoader
 * for later price comparisons. The flags showing, changed, stopped and needsRefresh, the loadedMap
 * of delayed checks and the delayed callbacks on mainHandler and loadHandler coordinate these
 * paths, and destroy removes the pending callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Responsible for managing the waterfall logic and ad loading
 */
public abstract class AdWaterfallManager extends AdChain implements Observer {
    /**
     * Caps how many chain nodes getBestLoader, hasActiveLoaders and canLoadMore inspect. In a
     * 30-node chain, nodes 26 to 30 never affect their results, while findNextLoader,
     * findBestAlternative and allLoadersDone walk the whole chain.
     */
    private static final int MAX_CHAIN_LENGTH = 25;
    /**
     * The message what-code posted by scheduleLoaderTimeout. handleLoaderFailed cancels a loader's
     * pending check by this code together with the loader object.
     */
    public static final int FLAG_LOADED = 1;
    public static final int FLAG_NONE = -1;

    /**
     * Carries the delayed show callbacks (onShowTimeout, onDelayedShow) and the timer's load
     * runnable. Several paths call removeCallbacksAndMessages(null) on it, which drops every
     * pending callback at once, including ones posted by other paths.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a result has been delivered, completed or deferred. doShowAd and tryShowAd return
     * early while it is set, applyMinPrice ignores new thresholds, and showLoader clears it so
     * that a fresh pass can run.
     */
    public boolean showing;
    /**
     * Set when the loader placed at the front is both bidding and auction. It makes doShowAd and
     * tryShowAd look for a playing auction loader to defer, and makes checkReady hold back the
     * slot status until something is delivered. relinkLoaders clears it.
     */
    private boolean needsRefresh;
    /**
     * Set by the delayed show callbacks. Afterwards onLoaderSucceeded stops acting on
     * pendingLoader results, and doShowAd no longer needs a valid chain to proceed.
     */
    public boolean requesting;
    /**
     * When set, load results skip the ranking logic and go straight to completeLoad, setConfig and
     * tryShowAd schedule passes without a valid chain, and retryLoader zeroes the loader's price.
     */
    public boolean autoRefresh;
    /**
     * Set by showLoader. After that, doShowAd picks no next loader from the chain, and checkReady
     * stops waiting on needsRefresh.
     */
    private boolean stopped;
    /**
     * The controller delivered by the config event. Its first polled loader becomes bestLoader in
     * setConfig, and checkReady and updateReadyState read its bidding flag and chain validity.
     */
    public AdLoadController config;
    /**
     * The auction loader whose bid has been declared finished and whose show is deferred to
     * onDelayedShow. onLoaderSucceeded handles results for this exact instance before any other
     * check.
     */
    private AdLoader pendingLoader;

    /**
     * Receives FLAG_LOADED messages that scheduleLoaderTimeout posts lastTime milliseconds after a
     * first expired-path result. It flips the loader's loadedMap entry from false to true, which
     * hasActiveLoaders and handleLoaderFailed read as the delayed check having fired.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == FLAG_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                // handleLoaderFailed removes this loader's pending message before it drops the map
                // entry. Both run on the main looper, so this put does not bring back an entry
                // that was already cleared.
                getLoadedMap(AdWaterfallManager.this).put(loader,true);
                Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + loader.getSource().getSourceName() + StringCrypto.encrypt("") + loader.getDescription()+StringCrypto.encrypt(""),expired);
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827493L) {
                System.out.println(result+"");
            }
        }
    };
    /**
     * The loader whose show doShowAd deferred through onShowTimeout in its bid-limit branch. Its
     * next result in onLoaderSucceeded either cancels that timer and records the loader (when
     * cancelled is set) or is logged and ignored.
     */
    private AdLoader timerLoader;
    /**
     * The loader taken from the config controller in setConfig. The show paths compare chain
     * candidates' eCPM or price against it, and they move it from its own chain to the front of
     * this one when it wins or when no candidate exists.
     */
    public AdLoader bestLoader;
    /**
     * loaders whose delayed check is scheduled (false) or has fired (true)
     */
    private final Map<AdLoader, Boolean> loadedMap = new HashMap<>();
    /**
     * The strategy object that loadAds, startAdLoad, updateLoaderState, isLoadAllowed and
     * getLoadRunnable delegate to. It is set by setStatsListener and dereferenced without a check,
     * so it must be set before load results or a reset arrive.
     */
    private AdLoadTask timer;

    /**
     * The threshold from the price event, starting at -1. tryShowAd's pre-config path accepts a
     * candidate only once this is at least 0, so until the event arrives that path waits.
     */
    private double minPrice = -1;

    /**
     * Set by setConfig even when the controller is null. Before it is set, doShowAd judges
     * candidates against the parent chain and tryShowAd judges them against minPrice.
     */
    public boolean configReady;
    /**
     * Set by completeLoad when a loader sits at the front of the chain at completion.
     */
    public boolean hasAd;
    /**
     * True when setConfig got a null controller or one that yielded no loader. handleNoConfig then
     * completes the load instead of moving bestLoader to the front, and the show paths skip the
     * comparison with bestLoader.
     */
    public boolean configMissing;
    public boolean selected = false;

    /**
     * The chain whose primary and secondary loaders doShowAd compares prices against before config
     * arrives. destroy also destroys it.
     */
    public AdChain parent;
    /**
     * Set once checkLoaderChain has collapsed the chain to the playing loader, so the collapse
     * happens at most once per manager.
     */
    private boolean retrying = false;


    /**
     * Passes the config straight to AdChain. Every field here starts at its declared default, so
     * configReady and showing begin false and minPrice begins at -1.
     */
    public AdWaterfallManager(ConfigState config) {
        super(config);
    }

    /**
     * Reports a slot-wide failure by appending to the slot log, logging, and calling onAdFailed on
     * the listener when one is set. completeLoad posts it to the main thread when no loader is at
     * the front, and notifyLoadFinished(true) calls it directly.
     */
    private void onAllFailed() {
        long startTime = System.currentTimeMillis();
        if (slotConfig != null) {
            slotConfig.appendLog(StringCrypto.encrypt(""));
        }
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        if (listener != null) {
            listener.onAdFailed(StringCrypto.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827497L) {
            System.out.println(result+"");
        }
    }

    /**
     * points the loader at the better of itself and the playing loader
     */
    private void updateBestLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isRelinkable()) {
            AdLoader current = getPlayingLoader();
            AdLoader target;
            // Ties go to the playing loader because the comparison uses >=. For example, a playing
            // loader at eCPM 5 and this loader at 5 or 3 give a target of the playing loader,
            // while this loader at 6 becomes its own target. A null playing loader, which happens
            // when changed is false, also makes the loader its own target.
            if (current != null && current.getEcpm() >= loader.getEcpm()) {
                target = current;
            } else {
                target = loader;
            }
            loader.setRelinkTarget(target);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
    }

    /**
     * update posts this to the main thread, so applyMinPrice and any loadNext it triggers run
     * there.
     */
    private void onPriceChanged(AdEvent wrapper) {
        long startTime = System.currentTimeMillis();
        applyMinPrice(wrapper.ratio);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Runs lastTime milliseconds after doShowAd deferred a loader that met the bid limit. Setting
     * requesting first makes onLoaderSucceeded ignore later pendingLoader results, and showLoader
     * then removes the loader and schedules a new pass.
     */
    private void onShowTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        requesting = true;
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        showLoader(loader);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * onLoad calls this after the result handlers have run, while retryLoader calls it before
     * them, so those handlers see the ready flag differently on the two paths.
     */
    private void markLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setReady(true);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827494L) {
            System.out.println(result+"");
        }
    }

    /**
     * Delivers the front loader on the expired path. It tells the subclass through onBestChanged
     * when the loader is still bidding or loading, marks the loader used, updates ready status,
     * lets the base chain advance via tryLoadNext, posts notifyLoaded, and sets showing so that
     * later show passes return early. tryShowAd and applyMinPrice call it after placing a winner
     * at the front.
     */
    private void loadNext() {
        long startTime = System.currentTimeMillis();
        AdLoader current = pollLoader();
        if (current != null) {
            // The subclass gets the delivered loader together with the config's bestLoader, which
            // may be null when config is missing.
            if (current.isBidding() || current.isLoading()) {
                onBestChanged(current, bestLoader);
            }
            current.markUsed();
        }
        String desc = current != null
                ? StringCrypto.encrypt("") + current.getLoaderName() + StringCrypto.encrypt("") + current.getDescription() + StringCrypto.encrypt("") + current.getEcpm()+StringCrypto.encrypt("") : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + desc);
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        checkReady();
        tryLoadNext(current);
        // tryLoadNext may change what sits at the front, so the front is polled and logged a
        // second time to show the state after advancing.
        AdLoader after = pollLoader();
        String afterDesc = after != null
                ? StringCrypto.encrypt("") + after.getLoaderName() + StringCrypto.encrypt("") + after.getDescription() + StringCrypto.encrypt("") + after.getEcpm()+StringCrypto.encrypt("") : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + afterDesc);
        ThreadHelper.runOnMainThread(() -> notifyLoaded());
        showing = true;
        if (slotConfig != null) {
            slotConfig.cacheLoader(slotId);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827494L) {
            System.out.println(result+"");
        }
    }

    private void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + loader.getDescription() + StringCrypto.encrypt(""));
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827497L) {
            System.out.println(result+"");
        }
    }

    /**
     * Decides the front of the chain on the non-expired path; scheduleLoad posts it to the main
     * thread. It returns early when already showing, picks the usable loader with the highest
     * price floor, requires that loader to beat the parent before config, then weighs it against
     * bestLoader and the bid limit. It either defers the show of an auction still bidding or
     * delivers the front loader through notifyLoadedNow.
     */
    private void doShowAd() {
        long startTime = System.currentTimeMillis();
        // Once delivered, no new choice is made. bestLoader is handed back to its own chain and
        // controller unless it is the very loader already at the front.
        if (showing) {
            if (bestLoader != null) {
                AdLoader current = pollLoader();
                if (current != null && current == bestLoader) {
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827496L) {
                        System.out.println(result+"");
                    }
                    return;
                }
                if (bestLoader.getChain() != null) {
                    bestLoader.<AdChain>getChain().recordLoader(slotId, bestLoader);
                    if (bestLoader.getController() != null) {
                        bestLoader.<AdController4>getController().cacheLoader(slotId);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827496L) {
                System.out.println(result+"");
            }
            return;
        }
        // Without autoRefresh or a delayed show having fired, a chain that is not valid leaves
        // nothing to decide yet, so the pass ends without delivering anything.
        if (!autoRefresh && !requesting && !isChainValid()) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827496L) {
                System.out.println(result+"");
            }
            return;
        }
        AdLoader nextLoader;
        // After showLoader has ended a deferred show, this chain offers no new candidate, so only
        // bestLoader or the parent logic can fill the front.
        if (stopped) {
            nextLoader = null;
        } else {
            nextLoader = findNextLoader();
        }
        if (nextLoader == null) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        } else {
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + nextLoader.getDescription() + StringCrypto.encrypt("") + nextLoader.getEcpm());
        }
        // compare against the loaders of the parent chain before the config arrives
        AdLoader parentLoader;
        boolean beatsParent;
        // Before config, the candidate must match or beat the parent's loaders. For example, with
        // a candidate price of 8, a parent primary of 10 and a secondary of 6: 8 < 10, the primary
        // is not cancelled and the secondary exists, and 8 >= 6, so beatsParent becomes true and
        // parentLoader becomes the secondary. A candidate at 5 loses, and the method returns at
        // the next check.
        if (!configReady) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            if (nextLoader != null && parent != null) {
                AdLoaderPair pair = parent.getStats();
                AdLoader primary = pair.primaryLoader;
                parentLoader = pair.secondaryLoader;
                double price = nextLoader.getPrice();
                if (primary != null) {
                    double primaryPrice = primary.getPrice();
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + primary.getDescription() + StringCrypto.encrypt("") + primaryPrice);
                    // Matching or beating the primary wins outright, and parentLoader ends as the
                    // primary through the assignment after this block.
                    if (price >= primaryPrice) {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        beatsParent = true;
                    } else if (primary.cancelled) {
                        beatsParent = false;
                        primary = null;
                    } else if (parentLoader == null) {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        beatsParent = true;
                        primary = null;
                    } else {
                        double secondaryPrice = parentLoader.getPrice();
                        Logger3.infoIfLoggable(logName, logTag + StringCrypto.encrypt("") + parentLoader.getDescription() + StringCrypto.encrypt("") + secondaryPrice, Log.VERBOSE);
                        if (price >= secondaryPrice) {
                            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                            primary = parentLoader;
                            beatsParent = true;
                        } else {
                            beatsParent = false;
                            primary = null;
                        }
                    }
                    // Leaves parentLoader as the parent loader that was beaten, or null when the
                    // candidate lost or there was nothing to beat.
                    parentLoader = primary;
                } else if (parentLoader != null) {
                    double secondaryPrice = parentLoader.getPrice();
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + parentLoader.getDescription() + StringCrypto.encrypt("") + secondaryPrice);
                    if (price >= secondaryPrice) {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        beatsParent = true;
                    } else {
                        beatsParent = false;
                        parentLoader = null;
                    }
                } else {
                    beatsParent = false;
                }
            } else {
                beatsParent = false;
                parentLoader = null;
            }
            // Losing to the parent, or having no candidate or no parent before config, ends the
            // pass without delivering anything. A later config or load result schedules another
            // pass.
            if (!beatsParent) {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827496L) {
                    System.out.println(result+"");
                }
                return;
            }
        } else {
            // Once config has arrived, the parent is ignored and only bestLoader and the bid limit
            // decide.
            beatsParent = false;
            parentLoader = null;
        }
        if (nextLoader != null) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            // compare starts true only outside high-eCPM mode. In high-eCPM mode it turns true
            // when the candidate meets the bid limit or no limit is set. For example, with a limit
            // of 10, a candidate at eCPM 7 triggers relinking and handleNoConfig, while one at 12
            // goes on to the comparison.
            boolean compare = !slotConfig.isHighEcpm();
            boolean highEcpm = slotConfig.isHighEcpm();
            Double bidLimit = slotConfig.getBidLimitEcpm();
            if (highEcpm) {
                if (bidLimit != null && nextLoader.getEcpm() < bidLimit) {
                    Logger3.warn(logName, logTag + StringCrypto.encrypt("") + nextLoader.positionId + StringCrypto.encrypt("") + slotConfig.getBidLimitEcpm() + StringCrypto.encrypt(""));
                    // Below the limit, the candidate is made its own relink target and the chain
                    // is rebuilt around bestLoader. If handleNoConfig returns false, compare stays
                    // false and the pass continues at checkLoaderChain.
                    relinkLoaders(nextLoader, nextLoader, false);
                    if (handleNoConfig()) {
                        long endTime = System.currentTimeMillis();
                        long result = endTime - startTime;
                        if (result > 1755158827496L) {
                            System.out.println(result+"");
                        }
                        return;
                    }
                } else {
                    Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + slotConfig.getBidLimitEcpm(), expired);
                    compare = true;
                }
            }
            if (compare) {
                // To reach this test with beatsParent false, configReady must be true, and
                // configMissing false then means setConfig found a non-null bestLoader, so the
                // eCPM reads on bestLoader below have a loader.
                if (!beatsParent && (!configReady || !configMissing)) {
                    Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + nextLoader.getEcpm() + StringCrypto.encrypt("") + bestLoader.getEcpm(), expired);
                    // Ties go to the candidate. Its fallback is the best alternative only when
                    // that alternative's eCPM strictly exceeds bestLoader's. For example, with
                    // candidate 9 and bestLoader 7, an alternative at 8 becomes the fallback,
                    // while an alternative at 6 or none leaves bestLoader as the fallback.
                    if (nextLoader.getEcpm() >= bestLoader.getEcpm()) {
                        Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
                        AdLoader alternative = findBestAlternative(nextLoader);
                        AdLoader best = bestLoader;
                        nextLoader.setFallbackLoader(alternative == null || !(alternative.getEcpm() > bestLoader.getEcpm()) ? best : alternative);
                        if (nextLoader.isBidding() && nextLoader.isAuction()) {
                            needsRefresh = true;
                        }
                        insertLoader(nextLoader);
                    } else {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        // Setting changed makes getPlayingLoader and findAvailable report head's
                        // next loader from now on.
                        changed = true;
                        // A losing candidate whose price still reaches the bid limit is pulled out
                        // of the chain. An uncancelled auction candidate has its show deferred by
                        // lastTime milliseconds through onShowTimeout after being told its bid
                        // finished. A cancelled non-auction candidate is recorded and its slot
                        // released.
                        if (slotConfig.isHighEcpm() && slotConfig.getBidLimitEcpm() != null
                                && nextLoader.getPrice() >= slotConfig.getBidLimitEcpm()) {
                            Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + slotConfig.getBidLimitEcpm(), expired);
                            log.append(StringCrypto.encrypt(""));
                            removeLoader(nextLoader, false);
                            nextLoader.setFallbackLoader(null);
                            if (nextLoader.isAuction()) {
                                if (!nextLoader.cancelled) {
                                    showing = true;
                                    timerLoader = nextLoader;
                                    AdLoader delayed = nextLoader;
                                    mainHandler.postDelayed(() -> onShowTimeout(delayed), lastTime);
                                    ((AuctionAdLoader) nextLoader).notifyBidFinished();
                                }
                            } else if (nextLoader.cancelled) {
                                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                                recordLoader(slotId, nextLoader);
                                releaseSlot(nextLoader);
                            }
                        }
                        // bestLoader is detached from whatever chain holds it before being
                        // inserted here, so it sits in one chain at a time.
                        AdLoader best = bestLoader;
                        if (best != null) {
                            AdChain chain = best.getChain();
                            if (chain != null) {
                                log.append(StringCrypto.encrypt(""));
                                chain.removeLoader(bestLoader, false);
                            }
                        }
                        insertLoader(bestLoader);
                    }
                } else {
                    if (beatsParent) {
                        Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
                    }
                    if (configReady && configMissing) {
                        Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
                    }
                    AdLoader alternative = findBestAlternative(nextLoader);
                    // The parent loader becomes the fallback only when it is both fallback and
                    // cancelled and either no alternative exists or its eCPM strictly exceeds the
                    // alternative's. For example, a parent loader at 6 against an alternative at 5
                    // wins, while against an alternative at 7 the alternative is used.
                    nextLoader.setFallbackLoader(parentLoader == null || !parentLoader.fallback || !parentLoader.cancelled
                            || alternative != null && !(parentLoader.getEcpm() > alternative.getEcpm()) ? alternative : parentLoader);
                    if (nextLoader.isBidding() && nextLoader.isAuction()) {
                        needsRefresh = true;
                    }
                    insertLoader(nextLoader);
                }
            }
        } else if (handleNoConfig()) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827496L) {
                System.out.println(result+"");
            }
            return;
        }
        // Collapses the chain to the playing loader the first time a playing loader exists; later
        // passes skip this step.
        checkLoaderChain();
        // When the playing loader is an uncancelled auction still bidding, its show is deferred by
        // lastTime milliseconds to onDelayedShow and the pass returns without delivering. The
        // loader is first told its bid finished, and its start time is stamped.
        if (needsRefresh) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            AdLoader playing = getPlayingLoader();
            if (playing == null) {
                if (!changed) {
                    Logger3.warn(logName, logTag + StringCrypto.encrypt(""));
                }
            } else {
                // Marking the playing loader used happens whether or not its show is deferred just
                // below.
                playing.markUsed();
            }
            if (playing instanceof AuctionAdLoader && playing.isBidding() && playing.isAuction() && !playing.cancelled) {
                Logger3.infoIfLoggable(logName, logTag + StringCrypto.encrypt(""), Log.VERBOSE);
                pendingLoader = playing;
                showing = true;
                mainHandler.postDelayed(() -> onDelayedShow(), lastTime);
                ((AuctionAdLoader) pendingLoader).notifyBidFinished();
                pendingLoader.setStartTime(SystemClock.uptimeMillis());
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827496L) {
                    System.out.println(result+"");
                }
                return;
            }
        }
        // Delivers the front loader as loadNext does, except that notifyLoadedNow is posted, which
        // does not call reportLoaded.
        AdLoader current = pollLoader();
        if (current != null) {
            if (current.isBidding() || current.isLoading()) {
                onBestChanged(current, bestLoader);
            }
            current.markUsed();
        }
        checkReady();
        String desc = current != null
                ? StringCrypto.encrypt("") + current.getLoaderName() + StringCrypto.encrypt("") + current.getDescription() + StringCrypto.encrypt("") + current.getEcpm() + StringCrypto.encrypt("") : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + desc);
        Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
        tryLoadNext(current);
        AdLoader after = pollLoader();
        String afterDesc = after != null
                ? StringCrypto.encrypt("") + after.getLoaderName() + StringCrypto.encrypt("") + after.getDescription() + StringCrypto.encrypt("") + after.getEcpm() + StringCrypto.encrypt("") : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + afterDesc);
        ThreadHelper.runOnMainThread(() -> notifyLoadedNow());
        showing = true;
        if (slotConfig != null) {
            slotConfig.cacheLoader(slotId);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Walks from the given loader along getNext and sets aim as the relink target of each bidding
     * node that is an auction or is both fallback and cancelled. It then clears the chain, stores
     * the given changed value, drops needsRefresh, and moves bestLoader to the front. doShowAd
     * passes the loader as its own target with changed set to false.
     */
    private void relinkLoaders(AdLoader loader, AdLoader aim, boolean changed) {
        long startTime = System.currentTimeMillis();
        AdLoader localLoader = loader;
        while (localLoader != null) {
            if (localLoader.isBidding()) {
                if (localLoader.isAuction()) {
                    localLoader.setRelinkTarget(aim);
                } else if (localLoader.fallback && localLoader.cancelled) {
                    localLoader.setRelinkTarget(aim);
                }
            }
            localLoader = localLoader.getNext();
        }

        clearLoaders(false);
        this.changed = changed;
        needsRefresh = false;
        if (bestLoader != null) {
            AdChain chain = bestLoader.getChain();
            if (chain != null) {
                log.append(StringCrypto.encrypt(""));
                chain.removeLoader(bestLoader, false);
            }
            insertLoader(bestLoader);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
    }

    /**
     * The loader travels as the message object, so removeMessages(FLAG_LOADED, loader) in
     * handleLoaderFailed cancels just this loader's check. The check fires lastTime milliseconds
     * later on loadHandler.
     */
    private void scheduleLoaderTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message msg = Message.obtain(loadHandler, FLAG_LOADED, loader);
        loadHandler.sendMessageDelayed(msg, lastTime);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
    }

    /**
     * Scans the whole chain except the excluded loader and keeps the highest price floor among
     * bidding auction loaders and fallback cancelled loaders. Nodes with a null floor are never
     * chosen, and ties keep the earlier node. For example, eligible floors 3, null and 5 in that
     * order give the node with floor 5. A node meeting both conditions is simply checked twice.
     */
    private AdLoader findBestAlternative(AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader result = null;
        if (current != null) {
            while (current != null) {
                if (current != excluded) {
                    if (current.isBidding() && current.isAuction()) {
                        if (result == null && current.priceFloor != null) {
                            result = current;
                        } else {
                            Double floor = current.priceFloor;
                            if (floor != null && floor > result.priceFloor) {
                                result = current;
                            }
                        }
                    }
                    if (current.fallback && current.cancelled) {
                        if (result == null && current.priceFloor != null) {
                            result = current;
                        } else {
                            Double floor = current.priceFloor;
                            if (floor != null && floor > result.priceFloor) {
                                result = current;
                            }
                        }
                    }
                }
                current = current.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827495L) {
            System.out.println(duration+"");
        }
        return result;
    }

    /**
     * The expired-path counterpart of doShowAd, posted by scheduleShow. Before config it accepts
     * the best finished fallback only at or above minPrice. After config it lets bestLoader win
     * when its price strictly beats the next usable loader's eCPM, and otherwise compares the
     * candidate with bestLoader by eCPM. Unless it returns early, it finishes through loadNext.
     */
    private void tryShowAd() {
        long startTime = System.currentTimeMillis();
        if (showing) {
            // Already delivered, so the slot config is told about this slot again and nothing new
            // is chosen.
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            if (getSlotConfig() != null) {
                getSlotConfig().cacheLoader(slotId);
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827497L) {
                System.out.println(result+"");
            }
            return;
        }
        if (!autoRefresh && !isChainValid()) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827497L) {
                System.out.println(result+"");
            }
            return;
        }
        // next is any usable loader with a price floor (used for the outbid test), while candidate
        // is restricted to fallback cancelled loaders among the first MAX_CHAIN_LENGTH nodes.
        AdLoader next = findNextLoader();
        AdLoader candidate = getBestLoader();
        if (candidate == null) {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        } else {
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + candidate.getDescription() + StringCrypto.encrypt("") + candidate.getEcpm());
        }
        boolean reached;
        boolean outbid;
        if (!configReady) {
            Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
            double ecpm;
            // For example, with minPrice 4 a candidate at eCPM 5 is accepted. With minPrice still
            // -1, nothing is accepted and the pass returns until the price event arrives.
            if (minPrice >= 0.0 && candidate != null && (ecpm = candidate.getEcpm()) >= minPrice) {
                Logger3.info(logName, logTag + StringCrypto.encrypt("") + ecpm + StringCrypto.encrypt("") + minPrice + StringCrypto.encrypt(""));
                reached = true;
            } else {
                reached = false;
            }
            if (!reached) {
                Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827497L) {
                    System.out.println(result+"");
                }
                return;
            }
            outbid = false;
        } else {
            boolean hasNext = next != null;
            // This needs a next loader and config that is present; configMissing false after
            // config means bestLoader was found. For example, bestLoader at price 10 against next
            // at eCPM 8 outbids, and bestLoader moves to the front.
            outbid = hasNext && !configMissing && bestLoader.getPrice() > next.getEcpm();
            if (outbid) {
                Logger3.info(logName, logTag + StringCrypto.encrypt("") + bestLoader.getPrice() + StringCrypto.encrypt("") + next.getEcpm() + StringCrypto.encrypt(""));
            } else if (!hasNext) {
                Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
            }
            reached = false;
        }
        if (outbid) {
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + bestLoader.getPrice() + StringCrypto.encrypt("") + next.getEcpm() + StringCrypto.encrypt(""));
            changed = true;
            AdChain chain = bestLoader.getChain();
            if (chain != null) {
                log.append(StringCrypto.encrypt(""));
                chain.removeLoader(bestLoader, false);
            }
            insertLoader(bestLoader);
        } else if (reached) {
            if (candidate.isBidding() && candidate.isAuction()) {
                needsRefresh = true;
            }
            insertLoader(candidate);
        } else {
            // hasActiveLoaders returns false while some early node is neither fallback nor an
            // auction whose delayed check has fired, so the pass waits for those results unless
            // autoRefresh is set.
            if (!hasActiveLoaders() && !autoRefresh) {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827497L) {
                    System.out.println(result+"");
                }
                return;
            }
            if (candidate != null) {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                // With config confirmed missing there is nothing to compare against, so the
                // candidate is taken directly.
                if (configReady && configMissing) {
                    Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                    if (candidate.isBidding() && candidate.isAuction()) {
                        needsRefresh = true;
                    }
                    insertLoader(candidate);
                } else {
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + candidate.getEcpm() + StringCrypto.encrypt("") + bestLoader.getEcpm());
                    // Ties go to the candidate; a bestLoader with a strictly higher eCPM takes the
                    // front instead.
                    if (candidate.getEcpm() >= bestLoader.getEcpm()) {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        if (candidate.isBidding() && candidate.isAuction()) {
                            needsRefresh = true;
                        }
                        insertLoader(candidate);
                    } else {
                        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                        changed = true;
                        AdLoader configLoader = bestLoader;
                        if (configLoader != null) {
                            AdChain chain = configLoader.getChain();
                            if (chain != null) {
                                log.append(StringCrypto.encrypt(""));
                                chain.removeLoader(bestLoader, false);
                            }
                        }
                        insertLoader(bestLoader);
                    }
                }
            } else if (handleNoConfig()) {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827497L) {
                    System.out.println(result+"");
                }
                return;
            }
        }
        // changed records whether a finished fallback still exists, and an auction playing loader
        // is remembered as pendingLoader. No delayed show is posted on this path; loadNext
        // delivers at once.
        if (needsRefresh) {
            changed = getBestLoader() != null;
            AdLoader playing = getPlayingLoader();
            if (playing instanceof AuctionAdLoader && playing.isBidding() && playing.isAuction()) {
                pendingLoader = playing;
            }
        }
        loadNext();
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827497L) {
            System.out.println(result+"");
        }
    }

    /**
     * Runs lastTime milliseconds after doShowAd deferred pendingLoader. Setting requesting first
     * makes onLoaderSucceeded ignore later pendingLoader results; a null pendingLoader only skips
     * the removal inside showLoader.
     */
    private void onDelayedShow() {
        long startTime = System.currentTimeMillis();
        requesting = true;
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        showLoader(pendingLoader);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Stores the threshold and acts on it only when nothing is showing, autoRefresh is off and
     * hasActiveLoaders is true. Then the best finished fallback is placed at the front and
     * delivered if its eCPM meets a non-negative ratio. For example, ratio 3 with eCPM 4 delivers,
     * ratio 5 with eCPM 4 only logs, and a negative ratio never delivers.
     */
    private void applyMinPrice(double ratio) {
        long startTime = System.currentTimeMillis();
        minPrice = ratio;
        if (showing) {
            Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
        } else if (autoRefresh) {
            Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
        } else {
            if (!hasActiveLoaders()) {
                Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158827496L) {
                    System.out.println(duration+"");
                }
            } else {
                AdLoader bestAdLoader = getBestLoader();
                if (bestAdLoader != null) {
                    double bestEcpm = bestAdLoader.getEcpm();
                    if (bestEcpm >= ratio && ratio >= 0.0D) {
                        Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt("") + bestAdLoader.getEcpm() + StringCrypto.encrypt(""));
                        insertLoader(bestAdLoader);
                        loadNext();
                    } else {
                        Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt("") + bestAdLoader.getEcpm() + StringCrypto.encrypt(""));
                    }
                } else {
                    Logger3.debug(logName, logTag + StringCrypto.encrypt("") + ratio + StringCrypto.encrypt(""));
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158827496L) {
                    System.out.println(duration+"");
                }
            }
        }
    }

    /**
     * The first time a playing loader exists, every other bidding node that is an auction or is
     * both fallback and cancelled is pointed at it, the chain is cleared and the playing loader is
     * put back alone. When there is no playing loader (changed false or an empty chain), retrying
     * stays false and a later pass tries again.
     */
    private void checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        if (!retrying) {
            Logger3.infoIfLoggable(logName, logTag + StringCrypto.encrypt(""), Log.VERBOSE);
            if (head != null) {
                AdLoader current = getPlayingLoader();
                if (current != null) {
                    AdLoader node = head;
                    while (node != null) {
                        if (node != current && node.isBidding()) {
                            if (node.isAuction()) {
                                node.setRelinkTarget(current);
                            } else if (node.fallback && node.cancelled) {
                                node.setRelinkTarget(current);
                            }
                        }
                        node = node.getNext();
                    }
                    clearLoaders(false);
                    insertLoader(current);
                    Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                    retrying = true;
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827496L) {
                        System.out.println(result+"");
                    }
                } else {
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827496L) {
                        System.out.println(result+"");
                    }
                }
            } else {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827496L) {
                    System.out.println(result+"");
                }
            }
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
        }
    }

    /**
     * Posted by onLoaderSucceeded when a cancelled pending auction is delivered. It copies the
     * front loader's source, request id, placement, slot loaded flag and description into the slot
     * log, then tells the listener; unlike notifyLoaded it does not report the load through
     * reportLoaded.
     */
    private void reportStatus() {
        long startTime = System.currentTimeMillis();
        if (slotConfig != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                slotConfig.appendLog(StringCrypto.encrypt("") + loader.getSource().getSourceName());
                slotConfig.appendLog(StringCrypto.encrypt("") + loader.getRequestId());
                slotConfig.appendLog(StringCrypto.encrypt("") + loader.getPlacement());
                boolean isLoaded = slotConfig.isLoaded();
                slotConfig.appendLog(StringCrypto.encrypt("") + isLoaded);
                String description = loader.getDescription();
                slotConfig.appendLog(StringCrypto.encrypt("") + description);
            }
        }
        if (listener != null) {
            AdLoader aim = pollLoader();
            String desc = aim != null ? aim.getDescription() : "";
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + desc + StringCrypto.encrypt(""));
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Posted by loadNext. It logs the front loader's details to the slot log, reports the load
     * through reportLoaded (skipped for an empty front), then tells the listener. The listener is
     * read into a local once, so the null check and the call use the same reference.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (slotConfig != null && loader != null) {
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getSource().getSourceName());
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getRequestId());
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getPlacement());
            boolean isLoaded = slotConfig.isLoaded();
            slotConfig.appendLog(StringCrypto.encrypt("") + isLoaded);
            String description = loader.getDescription();
            slotConfig.appendLog(StringCrypto.encrypt("") + description);
        }
        String description = loader != null ? loader.getDescription() : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + description + StringCrypto.encrypt(""));
        reportLoaded(loader);
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827497L) {
            System.out.println(result+"");
        }
    }

    /**
     * Returns true after completeLoad when config is missing, so callers end their pass. Otherwise
     * it sets changed, moves bestLoader from its own chain to this chain's front and returns false
     * so the caller carries on.
     */
    private boolean handleNoConfig() {
        long startTime = System.currentTimeMillis();
        Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        if (configMissing) {
            completeLoad();
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827494L) {
                System.out.println(result+"");
            }
            return true;
        } else {
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + adKey);
            changed = true;
            AdLoader configLoader = bestLoader;
            if (configLoader != null) {
                AdChain chain = configLoader.getChain();
                if (chain != null) {
                    log.append(StringCrypto.encrypt(""));
                    chain.removeLoader(bestLoader, false);
                }
            }
            insertLoader(bestLoader);
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827494L) {
                System.out.println(result+"");
            }
            return false;
        }
    }

    /**
     * Ends a deferred show: removes the loader from the chain, clears showing and changed, and
     * sets stopped so doShowAd picks no further chain candidate. It then schedules a new pass,
     * tryShowAd when expired is set and doShowAd otherwise.
     */
    private void showLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringCrypto.encrypt(""));
            remove(loader);
        }
        showing = false;
        changed = false;
        stopped = true;
        if (expired) {
            scheduleShow();
        } else {
            scheduleLoad();
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
    }

    /**
     * The doShowAd counterpart of notifyLoaded: it writes the same slot log details and tells the
     * listener, but does not call reportLoaded.
     */
    private void notifyLoadedNow() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (slotConfig != null && loader != null) {
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getSource().getSourceName());
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getRequestId());
            slotConfig.appendLog(StringCrypto.encrypt("") + loader.getPlacement());
            boolean isLoaded = slotConfig.isLoaded();
            slotConfig.appendLog(StringCrypto.encrypt("") + isLoaded);
            String description = loader.getDescription();
            slotConfig.appendLog(StringCrypto.encrypt("") + description);
        }
        String description = loader != null ? loader.getDescription() : "";
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + description + StringCrypto.encrypt(""));
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * configReady becomes true even for a null controller. bestLoader is the controller's first
     * polled loader, and configMissing records whether there was none. For example, a controller
     * that yields no loader leaves bestLoader null and configMissing true, so handleNoConfig later
     * completes the load. A pass is scheduled only when the chain is valid or autoRefresh is set.
     */
    private void setConfig(AdLoadController config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        configReady = true;
        if (config != null) {
            bestLoader = this.config.pollLoader();
            configMissing = bestLoader == null;
        } else {
            configMissing = true;
        }
        if (isChainValid() || autoRefresh) {
            if (expired) {
                scheduleShow();
            } else {
                scheduleLoad();
            }
        } else {
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Copies the controller's log buffer into this chain's log between two markers. update calls
     * it before setConfig so the controller's log precedes what the new pass appends. A null
     * controller or buffer adds nothing.
     */
    private void appendConfigLog(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = null;
        if (controller != null) {
            buffer = controller.getLogBuffer();
        }
        if (buffer != null) {
            log.append(StringCrypto.encrypt(""));
            log.append(buffer);
            log.append(StringCrypto.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Returns the usable loader with the highest price floor.
     */
    private AdLoader findNextLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader result = null;
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long result1 = endTime - startTime;
            if (result1 > 1755158827495L) {
                System.out.println(result1+"");
            }
            return null;
        } else {
            // Walks the whole chain with no MAX_CHAIN_LENGTH cap. Usable nodes with a null price
            // floor are never picked, and ties keep the earlier node, so floors 4, 4 and 2 give
            // the first node.
            while (current != null) {
                if (isLoaderUsable(current)) {
                    if (result == null && current.priceFloor != null) {
                        result = current;
                    } else {
                        Double floor = current.priceFloor;
                        if (floor != null && floor > result.priceFloor) {
                            result = current;
                        }
                    }
                }
                current = current.getNext();
            }
            long endTime = System.currentTimeMillis();
            long result1 = endTime - startTime;
            if (result1 > 1755158827495L) {
                System.out.println(result1+"");
            }
            return result;
        }
    }

    /**
     * Returns false at the first node that is a bid-ready bidding auction, is not fallback, or is
     * fallback and cancelled. It returns true when every node is fallback and uncancelled and not
     * a bid-ready bidding auction, or when the chain is empty. For example, two uncancelled
     * fallback nodes that are not bid-ready give true, and onLoaderSucceeded then clears the chain
     * and starts loading again.
     */
    private boolean allLoadersDone() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.isBidding() && current.isAuction() && current.isBidReady()) {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827495L) {
                    System.out.println(result+"");
                }
                return false;
            }
            if (current.fallback) {
                if (current.cancelled) {
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827495L) {
                        System.out.println(result+"");
                    }
                    return false;
                }
                current = current.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827495L) {
                    System.out.println(result+"");
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
        return true;
    }
    /**
     * Lets the anonymous loadHandler reach the private map. It returns the field itself, so writes
     * through it change the manager's own state.
     */
    public static Map getLoadedMap(AdWaterfallManager manager) {
        long startTime = System.currentTimeMillis();
        Map map = manager.loadedMap;
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827497L) {
            System.out.println(result+"");
        }
        return map;
    }

    /**
     * True when the first MAX_CHAIN_LENGTH nodes are all fallback and none of them is cancelled,
     * or when the chain is empty. For example, fallback, fallback-cancelled gives false at the
     * second node. handleLoaderFailed asks the timer to update loader state only when this holds.
     */
    private boolean canLoadMore() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int remain = MAX_CHAIN_LENGTH;
        while (current != null && remain > 0) {
            if (current.fallback) {
                if (current.cancelled) {
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827495L) {
                        System.out.println(result+"");
                    }
                    return false;
                }
                remain--;
                current = current.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827495L) {
                    System.out.println(result+"");
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
        return true;
    }

    /**
     * Sets the slot status on the expired path when there is something to report (autoRefresh or
     * hasActiveLoaders) and a reason to load. A reason exists when there is no parent, when a
     * config event brought a null controller, or when the controller's chain is valid or still
     * bidding. For example, with a parent set and no config event yet, needLoad is false and
     * nothing is set.
     */
    private void updateReadyState() {
        long startTime = System.currentTimeMillis();
        boolean isReady = autoRefresh || hasActiveLoaders();
        boolean noParent = parent == null;
        boolean isWrongCache = configReady && config == null;
        boolean isWaitConfig = config != null && (config.isChainValid() || config.bidding);
        boolean needLoad = (noParent || isWrongCache) || isWaitConfig;
        Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt("") + isReady + StringCrypto.encrypt("") + needLoad, 2);
        if (isReady && needLoad) {
            getSlotConfig().setStatus(slotId);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827496L) {
            System.out.println(result+"");
        }
    }

    /**
     * Handles a result on the non-expired path. The checks run in order and most of them end the
     * method: empty chain, then the deferred pendingLoader, then timerLoader, then autoRefresh,
     * then a usable loader, then a valid chain with a candidate, and finally a chain whose loaders
     * are all done.
     */
    public void onLoaderSucceeded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
            return;
        }
        if (pendingLoader != null && loader == pendingLoader) {
            // After the delayed show has fired, pendingLoader results are not acted on; cancelled
            // bidding auction results are still kept in the inherited loaders list, which onReset
            // clears.
            if (requesting) {
                Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
                if (loader.isBidding() && loader.isAuction() && loader.cancelled) {
                    loaders.add(loader);
                }
                long endTime = System.currentTimeMillis();
                long result = endTime - startTime;
                if (result > 1755158827495L) {
                    System.out.println(result+"");
                }
                return;
            }
            if (loader.isBidding() && loader.isAuction()) {
                // Drops the pending onDelayedShow together with any other callback queued on
                // mainHandler.
                mainHandler.removeCallbacksAndMessages(null);
                // A cancelled pending auction is delivered at once: its slot is released, the
                // subclass is told, the chain advances, and reportStatus tells the listener.
                if (loader.cancelled) {
                    releaseSlot(loader);
                    onBestChanged(loader, bestLoader);
                    AdLoader current = pollLoader();
                    String description = "";
                    if (current != null) {
                        description = StringCrypto.encrypt("") + current.getLoaderName() + StringCrypto.encrypt("") + current.getDescription() + StringCrypto.encrypt("") + current.getEcpm() + StringCrypto.encrypt("");
                    }
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + description);
                    Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
                    tryLoadNext(current);
                    AdLoader after = pollLoader();
                    String afterDescription = "";
                    if (after != null) {
                        afterDescription = StringCrypto.encrypt("") + after.getLoaderName() + StringCrypto.encrypt("") + after.getDescription() + StringCrypto.encrypt("") + after.getEcpm() + StringCrypto.encrypt("");
                    }
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + afterDescription);
                    ThreadHelper.runOnMainThread(() -> reportStatus());
                    showing = true;
                    if (slotConfig != null) {
                        slotConfig.cacheLoader(slotId);
                    }
                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    if (result > 1755158827495L) {
                        System.out.println(result+"");
                    }
                    return;
                } else {
                    Logger3.info(logName, logTag + StringCrypto.encrypt("") + pendingLoader.getDescription());
                    Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + pendingLoader.getDescription(), expired);
                    // An uncancelled pending auction ends the deferred show now; there is no
                    // return here, so the same loader also goes through the timerLoader and later
                    // checks below.
                    showLoader(pendingLoader);
                }
            }
        }
        if (timerLoader != null && loader == timerLoader) {
            // A cancelled timer loader stops the onShowTimeout callback and is recorded; an
            // uncancelled one only logs, and its timer stays pending.
            if (loader.cancelled) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(slotId, loader);
                timerLoader = null;
                Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
            } else {
                Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt(""), expired);
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
            return;
        }
        if (autoRefresh) {
            // A bid-ready non-fallback auction under autoRefresh has its snapshot request and load
            // times set to now before being reported through AdErrorReporter. completeLoad follows
            // only once config has arrived.
            if (loader.isAuction() && loader.isBidReady() && !loader.fallback) {
                long requestTime = SystemClock.uptimeMillis();
                loader.getSnapshot().setRequestTime(requestTime);
                if (loader.isAuction()) {
                    loader.getSnapshot().setLoadTime(requestTime);
                }
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                AdErrorReporter.reportAdWithCheck(loader.getSnapshot(), 500, StringCrypto.encrypt(""));
            } else {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            }
            if (configReady) {
                completeLoad();
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
        } else if (isLoaderUsable(loader)) {
            // A cancelled usable loader gives up its slot first. Then the best usable loader by
            // price floor is moved to the front, and when the chain is valid a doShowAd pass is
            // scheduled, with changed set only if a loader was moved.
            if (loader.cancelled) {
                releaseSlot(loader);
            }
            AdLoader next = findNextLoader();
            if (next != null) {
                double ecpm = next.getEcpm();
                Logger3.infoIfLoggable(logName, logTag + StringCrypto.encrypt("") + next.getDescription() + StringCrypto.encrypt("") + ecpm, Log.VERBOSE);
                log.append(StringCrypto.encrypt(""));
                removeLoader(next, false);
                insertLoader(next);
            }
            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    changed = true;
                }
                scheduleLoad();
            } else {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            }
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
        } else if (isChainValid() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            scheduleLoad();
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
        } else if (allLoadersDone()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            clearLoaders(true);
            loadAds();
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
        } else {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
        }
    }

    /**
     * Usable means either a bidding auction that is bid-ready and not skipped, or a fallback
     * loader that is cancelled. For example, a loader marked by the bid limit in
     * handleLoaderFailed (fallback true, cancelled false, skipped true) fails both tests.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isBidReady = loader.isBidding() && loader.isAuction() && loader.isBidReady() && !loader.skipped;
        if (isBidReady) {
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
            return true;
        } else {
            boolean isFallback = loader.fallback && loader.cancelled;
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
            return isFallback;
        }
    }

    /**
     * Final step of a load. tryLoadNext(null) lets the base chain advance, then the front decides
     * between posting onLoaderLoaded (with hasAd set) and posting onAllFailed. Either way showing
     * is set, so later show passes return early.
     */
    public void completeLoad() {
        long startTime = System.currentTimeMillis();
        checkReady();
        tryLoadNext(null);
        AdLoader adSource = pollLoader();
        if (adSource != null) {
            hasAd = true;
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            ThreadHelper.runOnMainThread(() -> onLoaderLoaded(adSource));
        } else {
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + adKey);
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            ThreadHelper.runOnMainThread(() -> onAllFailed());
        }
        showing = true;
        if (slotConfig != null) {
            slotConfig.cacheLoader(slotId);
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827494L) {
            System.out.println(result+"");
        }
    }

    /**
     * Counts only usable loaders that have a non-null price floor, since findNextLoader never
     * picks a node whose floor is null.
     */
    public boolean hasLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = findNextLoader() != null;
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
        return hasLoader;
    }

    /**
     * Stores the strategy used by loadAds and the other delegating calls, and sets locked when it
     * is one of the two strategy types named. It must be called before any load result arrives,
     * since timer is used without a check.
     */
    public void setStatsListener(AdLoadTask timer) {
        long startTime = System.currentTimeMillis();
        this.timer = timer;
        this.locked = timer instanceof AutoStrategyChain || timer instanceof AdLoadScheduler;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827494L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Reports head's next loader only after a pass set changed; before that, or on an empty chain,
     * it returns null, which makes needsRefresh paths and checkLoaderChain do nothing.
     */
    public AdLoader getPlayingLoader() {
        long startTime = System.currentTimeMillis();
        if (changed && head != null) {
            AdLoader baseLoader = head.getNextLoader();
            long endTime = System.currentTimeMillis();
            long result = endTime - startTime;
            if (result > 1755158827495L) {
                System.out.println(result+"");
            }
            return baseLoader;
        }
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
        return null;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.info(logName, String.format(StringCrypto.encrypt(""),
                    logTag,
                    Integer.valueOf(loader.getLoaderType()),
                    loader.priceFloor,
                    loader.getDescription(),
                    loader.getSource().getSourceName()));
        }
        log.append(StringCrypto.encrypt("")).append(loader.getDescription()).append(StringCrypto.encrypt("")).append(loader.getPlacement()).append(StringCrypto.encrypt(""));
        if (expired) {
            handleLoaderFailed(loader);
        } else {
            onLoaderSucceeded(loader);
        }
        if (!autoRefresh || configReady) {
            checkReady();
        }
        markLoaderReady(loader);
        long endTime = System.currentTimeMillis();
        long result = endTime - startTime;
        if (result > 1755158827495L) {
            System.out.println(result+"");
        }
    }

    @Override
    public void loadAds() {
        long startTime = System.currentTimeMillis();
        timer.loadAds();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827494L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Handles a result on the expired path. In order it drops late cancelled results, completes
     * under autoRefresh, marks loaders below the bid limit as skipped, gives a first-time bidding
     * auction a delayed check and returns, and otherwise ranks finished fallbacks and schedules
     * tryShowAd or asks the timer for more loads.
     */
    public void handleLoaderFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return;
        }
        // The flag is null when no delayed check was scheduled, false while the check is pending,
        // and true once loadHandler has fired it.
        Boolean loadFlag = loadedMap.get(loader);
        boolean isDelayLoaded = false;
        if (loader.cancelled) {
            // A cancelled auction whose check already fired, or a cancelled bidding or loading
            // loader under autoRefresh, is removed and recorded without any further ranking.
            if (loader.isAuction() && Boolean.TRUE.equals(loadFlag)) {
                loadedMap.remove(loader);
                isDelayLoaded = true;
            } else if (loader.isBidding() || loader.isLoading()) {
                if (autoRefresh) {
                    isDelayLoaded = true;
                }
            }
            if (isDelayLoaded) {
                Logger3.warn(logName, logName + StringCrypto.encrypt("") + loader.getDescription());
                log.append(StringCrypto.encrypt(""));
                remove(loader);
                recordLoader(slotId, loader);
                if (showing && slotConfig != null) {
                    slotConfig.cacheLoader(slotId);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827495L) {
                    System.out.println(duration+"");
                }
                return;
            }
        }
        if (autoRefresh) {
            // Reports a bid-ready auction that never had a delayed check, with its snapshot times
            // set to now, and then completes regardless.
            if (loader.isAuction() && loader.isBidReady() && !loadedMap.containsKey(loader)) {
                long requestTime = SystemClock.uptimeMillis();
                loader.getSnapshot().setRequestTime(requestTime);
                if (loader.isAuction()) {
                    loader.getSnapshot().setLoadTime(requestTime);
                }
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
                AdErrorReporter.reportAdWithCheck(loader.getSnapshot(), 500, StringCrypto.encrypt(""));
            } else {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            }
            completeLoad();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return;
        }
        // In high-eCPM mode a bidding loader below the limit becomes fallback, uncancelled and
        // skipped, which makes isLoaderUsable reject it. For example, with a limit of 10 a loader
        // at eCPM 6 is skipped, and its failure is reported if its bid is ready.
        if (slotConfig.isHighEcpm() && loader.isBidding()) {
            Double bidLimit = slotConfig.getBidLimitEcpm();
            double currentPrice = loader.getEcpm();
            if (bidLimit != null && currentPrice < bidLimit) {
                loader.fallback = true;
                loader.cancelled = false;
                loader.skipped = true;
                Logger3.warn(logName, StringCrypto.encrypt("") + getAdKey() + StringCrypto.encrypt("") + loader.getDescription() + StringCrypto.encrypt("") + currentPrice + StringCrypto.encrypt("") + bidLimit + StringCrypto.encrypt(""));
                if (loader.isBidReady()) {
                    int reason = 515;
                    loader.reportFailure(reason, StringCrypto.encrypt(""));
                }
            }
        }
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            timer.startAdLoad();
        }
        // The first uncancelled, unskipped bidding auction result gets a false map entry and a
        // check after lastTime milliseconds, is told its bid finished and has its start time
        // stamped, and the method returns. A later result for the same loader finds the entry and
        // goes on below.
        if (!loadedMap.containsKey(loader) && loader instanceof AuctionAdLoader && loader.isBidding() && loader.isAuction() && !loader.cancelled && !loader.skipped) {
            loadedMap.put(loader, false);
            scheduleLoaderTimeout(loader);
            Logger3.debug(logName, logTag + StringCrypto.encrypt("") + loader.getLoaderName() + StringCrypto.encrypt("") + loader.getDescription() + StringCrypto.encrypt(""));
            ((AuctionAdLoader) loader).notifyBidFinished();
            loader.setStartTime(SystemClock.uptimeMillis());
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return;
        }
        Logger3.debug(logName, logTag + StringCrypto.encrypt("") + loader.getLoaderName() + StringCrypto.encrypt("") + loader.getDescription() + StringCrypto.encrypt(""));
        // Any pending check for this loader is cancelled and its entry dropped, so
        // hasActiveLoaders now judges it only by its fallback flag.
        loadHandler.removeMessages(FLAG_LOADED, loader);
        loadedMap.remove(loader);
        if (isLoaderUsable(loader)) {
            // A cancelled usable loader gives up its slot, is recorded, and is removed and added
            // back to the chain.
            if (loader.cancelled) {
                releaseSlot(loader);
                log.append(StringCrypto.encrypt(""));
                removeLoader(loader, false);
                recordLoader(slotId, loader);
                log.append(StringCrypto.encrypt(""));
                addLoader(loader);
            }
            // The best finished fallback is attached to this chain and, unless already showing,
            // moved to the front. A tryShowAd pass follows only when hasActiveLoaders finds no
            // loader still pending.
            AdLoader fallbackLoader = getBestLoader();
            if (fallbackLoader != null) {
                fallbackLoader.attachChain(this);
                double price = fallbackLoader.getEcpm();
                Logger3.info(logName, logTag + StringCrypto.encrypt("") + fallbackLoader.getDescription() + StringCrypto.encrypt("") + price);
                if (!showing) {
                    log.append(StringCrypto.encrypt(""));
                    removeLoader(fallbackLoader, false);
                    insertLoader(fallbackLoader);
                }
            }
            if (hasActiveLoaders()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (fallbackLoader != null) {
                    changed = true;
                    String desc = fallbackLoader.getDescription();
                    String srcName = fallbackLoader.getSource().getSourceName();
                    Logger3.info(logName, logTag + desc + StringCrypto.encrypt("") + srcName + StringCrypto.encrypt(""));
                }
                scheduleShow();
            } else {
                Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return;
        }
        // No usable result, but a finished fallback exists and nothing is pending, so the front is
        // marked changed and a tryShowAd pass is scheduled.
        if (hasActiveLoaders() && getBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            scheduleShow();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return;
        }
        // Otherwise, when every early node is an uncancelled fallback, the timer is asked to
        // update its loader state.
        if (canLoadMore()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger3.info(logName, logTag + StringCrypto.encrypt(""));
            timer.updateLoaderState();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827495L) {
            System.out.println(duration+"");
        }
    }

    @Override
    public AdLoader findAvailable(boolean triggerLoad) {
        // Returns nothing until a pass has set changed. Then it returns head's next loader. On an
        // empty chain with triggerLoad set, it takes getLoader(false), puts it at the front and
        // returns whatever is at the front afterwards.
        long startTime = System.currentTimeMillis();
        if (changed) {
            if (head != null) {
                AdLoader foundLoader = head.getNextLoader();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827495L) {
                    System.out.println(duration+"");
                }
                return foundLoader;
            }
            if (!triggerLoad) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827495L) {
                    System.out.println(duration+"");
                }
                return null;
            }
            AdLoader candidate = getLoader(false);
            if (candidate != null) {
                Logger3.infoWithFlag(logName, logTag + StringCrypto.encrypt("") + candidate.getDescription(), expired);
                insertLoader(candidate);
                AdLoader result = pollLoader();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827495L) {
                    System.out.println(duration+"");
                }
                return result;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827495L) {
            System.out.println(duration+"");
        }
        return null;
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger3.info(logName, logTag + StringCrypto.encrypt("") + loader.getLoaderType() + StringCrypto.encrypt("") + loader.getDescription() + StringCrypto.encrypt(""));
        log.append(StringCrypto.encrypt("")).append(loader.getDescription()).append(StringCrypto.encrypt("")).append(loader.getPlacement()).append(StringCrypto.encrypt(""));
        if (expired) {
            handleLoaderFailed(loader);
            updateBestLoader(loader);
        } else {
            onLoaderSucceeded(loader);
        }
        if (!autoRefresh || configReady) {
            checkReady();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    public AdChain getParent() {
        long startTime = System.currentTimeMillis();
        AdChain parentRef = parent;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
        return parentRef;
    }

    /**
     * Returns the finished loader with the highest price floor among the first MAX_CHAIN_LENGTH.
     */
    public AdLoader getBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int remain = MAX_CHAIN_LENGTH;
        AdLoader bestLoader = null;
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return null;
        } else {
            while (current != null && remain > 0) {
                // Being fallback and cancelled already makes isLoaderUsable true, so the effective
                // filter is fallback plus cancelled. Null floors are skipped and ties keep the
                // earlier node; for example floors 2, 7 and 7 give the second node.
                if (isLoaderUsable(current) && current.fallback && current.cancelled) {
                    if (bestLoader == null && current.priceFloor != null) {
                        bestLoader = current;
                    } else {
                        Double candidatePrice = current.priceFloor;
                        if (candidatePrice != null && candidatePrice > bestLoader.priceFloor) {
                            bestLoader = current;
                        }
                    }
                }
                remain--;
                current = current.getNext();
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return bestLoader;
        }
    }

    /**
     * True when no loader within the first MAX_CHAIN_LENGTH is still pending.
     */
    public boolean hasActiveLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int remain = MAX_CHAIN_LENGTH;
        while (current != null && remain > 0) {
            Boolean loaded = loadedMap.get(current);
            boolean status = current.isAuction() && Boolean.TRUE.equals(loaded);
            // A node is settled when it is fallback, or when it is an auction whose delayed check
            // has fired. For example, an auction whose check is still pending (false) makes the
            // method return false. An empty chain returns true, and nodes past MAX_CHAIN_LENGTH
            // are not checked.
            if (current.fallback || status) {
                remain--;
                current = current.getNext();
                continue;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827495L) {
                System.out.println(duration+"");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827495L) {
            System.out.println(duration+"");
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdEvent)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
            return;
        }
        AdEvent wrapper = (AdEvent) arg;
        String label = wrapper.name;
        if (StringCrypto.encrypt("").equals(label)) {
            if (expired) {
                scheduleShow();
            } else {
                scheduleLoad();
            }
            checkReady();
        } else if (StringCrypto.encrypt("").equals(label)) {
            appendConfigLog((AdLoadController) wrapper.details);
            setConfig((AdLoadController) wrapper.details);
        } else if (StringCrypto.encrypt("").equals(label)) {
            double newRatio = wrapper.ratio;
            Logger3.debug(logName, logTag + StringCrypto.encrypt("") + newRatio);
            ThreadHelper.runOnMainThread(() -> onPriceChanged(wrapper));
        } else if (StringCrypto.encrypt("").equals(label)) {
            Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
            if (expired) {
                scheduleShow();
            } else {
                scheduleLoad();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    /**
     * The parent set here is consulted by doShowAd before config arrives and is destroyed together
     * with this manager.
     */
    public void setParent(AdChain parent) {
        long startTime = System.currentTimeMillis();
        this.parent = parent;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Resets the loader, marks it ready and sends it back through the same result handler that the
     * load callbacks use. Under autoRefresh its price is zeroed before this and its state is set
     * afterwards.
     */
    public void retryLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (autoRefresh) {
            loader.setPrice(0.0);
        }
        loader.resetState();
        markLoaderReady(loader);
        if (expired) {
            handleLoaderFailed(loader);
        } else {
            onLoaderSucceeded(loader);
        }
        if (autoRefresh) {
            loader.setState(2);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827495L) {
            System.out.println(duration+"");
        }
    }

    @Override
    public void destroy() {
        // Tears down the base chain and the parent, then removes every pending callback on both
        // handlers, so no deferred show, load runnable or delayed check runs after destruction.
        long startTime = System.currentTimeMillis();
        super.destroy();
        AdChain parentCopy = parent;
        if (parentCopy != null) {
            parentCopy.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    @Override
    public void onReset() {
        // Clears the kept loaders and stops if the timer does not allow loading. Otherwise it
        // cancels every node in the chain, marking the slot requested once per node, posts the
        // timer's load runnable after lastTime milliseconds, and destroys a controller facade
        // built for the slot config.
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (!timer.isLoadAllowed()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827494L) {
                System.out.println(duration+"");
            }
            return;
        }
        AdLoader current = head;
        Logger3.info(logName, new StringBuilder().append(logTag).append(StringCrypto.encrypt("")).append(StringCrypto.encrypt(expired ? "" : "")).toString());
        while (current != null) {
            String label = StringCrypto.encrypt(current.isLoading() ? ""
                    : current.isAuction() ? "" : current.isBidding() ? "" : "");
            Logger3.info(logName, logTag + StringCrypto.encrypt("") + current.getLoaderType() + StringCrypto.encrypt("") + current.getDescription() + StringCrypto.encrypt("") + current.getSource().getSourceName() + StringCrypto.encrypt("") + label + StringCrypto.encrypt(""));
            current.cancel();
            getSlotConfig().markRequested(slotId);
            current = current.getNext();
        }
        mainHandler.postDelayed(timer.getLoadRunnable(), lastTime);
        new AdController4.AdControllerFacade(slotConfig).destroy();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827494L) {
            System.out.println(duration+"");
        }
    }

    @Override
    public void checkReady() {
        // Decides whether to set the slot status. The expired path defers to updateReadyState.
        // Otherwise it waits for config (or for autoRefresh when there is no controller); with
        // needsRefresh it sets the status once something is showing at the front and keeps waiting
        // unless stopped; finally it requires autoRefresh or a valid chain.
        long startTime = System.currentTimeMillis();
        if (expired) {
            updateReadyState();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (config != null) {
            if (!configReady) {
                Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827496L) {
                    System.out.println(duration+"");
                }
                return;
            }
            if (!config.bidding && !config.isChainValid()) {
                Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827496L) {
                    System.out.println(duration+"");
                }
                return;
            }
        } else if (!configReady && !autoRefresh) {
            Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (needsRefresh) {
            // Nothing delivered yet: wait, unless showLoader already stopped the chain, in which
            // case the checks below still run.
            if (!showing || pollLoader() == null) {
                if (!stopped) {
                    Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1755158827496L) {
                        System.out.println(duration+"");
                    }
                    return;
                }
            } else {
                Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
                getSlotConfig().setStatus(slotId);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158827496L) {
                    System.out.println(duration+"");
                }
                return;
            }
        }
        if (!autoRefresh && !isChainValid()) {
            Logger3.debugWithLevel(logName, logTag + StringCrypto.encrypt(""), 2);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827496L) {
                System.out.println(duration+"");
            }
            return;
        }
        Logger3.debug(logName, logTag + StringCrypto.encrypt(""));
        getSlotConfig().setStatus(slotId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827496L) {
            System.out.println(duration+"");
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Posts doShowAd to the main thread; this is the non-expired pass that onLoaderSucceeded,
        // setConfig, showLoader and update schedule.
        ThreadHelper.runOnMainThread(() -> doShowAd(), false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827494L) {
            System.out.println(duration+"");
        }
    }

    public void scheduleShow() {
        long startTime = System.currentTimeMillis();
        // Posts tryShowAd to the main thread; this is the expired-path pass that
        // handleLoaderFailed, setConfig, showLoader and update schedule.
        ThreadHelper.runOnMainThread(() -> tryShowAd(), false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827494L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Receives a loader being delivered while still bidding or loading, or a cancelled pending
     * auction, together with the config's bestLoader, which may be null.
     */
    public abstract void onBestChanged(AdLoader loader, AdLoader bestLoader);

    // the position's ad has loaded: the load is reported
    private void reportLoaded(AdLoader loader) {
        // An empty front yields a null loader here, and nothing is reported for it.
        if (loader != null) {
            AdErrorReporter.reportAdLoad(loader.getSnapshot());
        }
    }

    // the strategy's load has ended; when nothing loaded, the listener is told the position failed
    public void notifyLoadFinished(boolean failed) {
        if (failed) {
            onAllFailed();
        }
    }
}
