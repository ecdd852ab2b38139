/*
 * Runs the show step for one node of an ad loader chain and answers whether that node can load.
 * show hands the node to showAd, which takes the first available loader from the controller's
 * list, or one picked by AdLoaderSelector, and checks it. On a failed check it swaps in a
 * replacement and calls show again, or reports an error. A loader that passes may be traded for a
 * next or fallback loader, then either goes to reportError or is rewrapped and shown. With no
 * loader, the next chain node takes over, or the listener gets an error; canLoad follows the same
 * find, check, swap and retry order.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class PlainChainNode extends AdLoadController {

    /**
     * Passes the state to AdLoadController, then builds logTag from adKey, the state's key and
     * type, so the node's log lines carry those values.
     */
    public PlainChainNode(ConfigState state) {
        super(state);
        this.logTag = StringCrypto.encrypt("") + this.adKey + StringCrypto.encrypt("") + state.getKey() + StringCrypto.encrypt("") + this.type + StringCrypto.encrypt("");
    }

    /**
     * Static, so it works on any AdLoadController; i is only forwarded to the show calls. Paths
     * end in a recursive show after a swap, reportError or a rewrapped show, a delegated show on
     * next, or an error sent to the listener.
     */
    public static void showAd(AdLoadController adLoadController, Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
        // A null result here triggers the selector fallback below.
        AdLoader firstAvailableLoader = adLoadController.findAvailable(true);
        // Ranked from the list as it stands before any insert or removal, so it can be the same
        // object as the loader above; it is used only if that loader fails its checks.
        AdLoader selectBestLoader = selectBestLoader(adLoadController.loaders);
        // The title is set to cacheKey only when the list holds at least one loader.
        if (adLoadController.loaders.size() > 0) {
            adLoadController.getSlotConfig().setTitle(adLoadController.cacheKey);
        }
        if (firstAvailableLoader == null) {
            // Only element 0 of the selector's result is used, and an empty array leaves the
            // loader null. A found loader is inserted and changed is set to true.
            AdLoader[] selectWithBackup = AdLoaderSelector.selectWithBackup(adLoadController.adKey, adLoadController.slotConfig, null, true, false);
            if (selectWithBackup.length > 0) {
                firstAvailableLoader = selectWithBackup[0];
            }
            if (firstAvailableLoader != null) {
                adLoadController.changed = true;
                adLoadController.insertLoader(firstAvailableLoader);
            } else {
                Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
            }
        }
        AdLoader loader = firstAvailableLoader;
        if (loader != null) {
            loader.attachChain(adLoadController);
            Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
            boolean invalid = loader.isInvalid();
            boolean checkLoader = LoaderTask.checkLoader(loader);
            // tryShowWithToken runs only if the loader is not invalid, checkLoader returned false
            // and the position is enabled (the last argument is true only for index 0). If it
            // returns true, invalid is set, which sends the flow into the replacement branch
            // below; if false, the loader goes on as valid.
            if (!(invalid || checkLoader || !AdPreloadManager.isPositionEnabled(loader.getPositionId(), loader.getAdType(), loader.getIndex() == 0)) && adLoadController.tryShowWithToken(loader)) {
                invalid = true;
            }
            // Failure path: buildError turns the two flags into an error whose code and label feed
            // the log, onShowFailed and the listener. A replacement comes from the pre-ranked best
            // loader when one exists, otherwise from fetchLoader after the failed loader is
            // removed.
            if (invalid || checkLoader) {
                TimedValue buildError = adLoadController.buildError(loader, invalid, checkLoader);
                Logger3.info(adLoadController.logName, adLoadController.logTag + buildError.getLabel() + StringCrypto.encrypt("") + loader.getTag());
                if (selectBestLoader != null) {
                    // The best loader leaves the list here and is inserted again below as the
                    // replacement, while removeLoader drops the failed one.
                    adLoadController.loaders.remove(selectBestLoader);
                    Logger3.infoWithFlag(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("") + selectBestLoader.getTag(), adLoadController.expired);
                } else {
                    adLoadController.remove(loader);
                    // fetchLoader gets the failed loader's bidding flag; receiving the same loader
                    // back counts as no replacement, so the object that just failed is not
                    // retried.
                    selectBestLoader = adLoadController.fetchLoader(loader.isBidding(), true);
                    if (selectBestLoader == loader) {
                        selectBestLoader = null;
                    }
                    if (selectBestLoader != null) {
                        Logger3.infoWithFlag(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("") + selectBestLoader.getTag(), adLoadController.expired);
                    }
                }
                if (selectBestLoader != null) {
                    Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("") + selectBestLoader.getTag());
                    adLoadController.log.append(StringCrypto.encrypt(""));
                    adLoadController.removeLoader(loader, false);
                    adLoadController.insertLoader(selectBestLoader);
                    // Re-enters show on the controller, so the replacement runs the full check
                    // sequence again against the updated list.
                    adLoadController.show(activity, i);
                } else {
                    Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                    // The show-failure string joins the error's numeric code and label; the
                    // listener instead receives the TimedValue itself.
                    String code = buildError.getCode() + StringCrypto.encrypt("") + buildError.getLabel();
                    loader.onShowFailed(adLoadController.getSlotConfig(), code);
                    AdListener adListener = adLoadController.listener;
                    if (adListener != null) {
                        adListener.onError(buildError);
                    }
                }
                // Elapsed time is printed only past the fixed threshold; the check never changes
                // the flow, and the same pattern ends the other paths and methods.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827538L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("") + loader.getTag());
            // From here the loader passed its checks; the expired flag decides whether one next
            // loader (findNextLoader) or a next and backup pair (findLoaders) is sought.
            boolean canFallback = loader.canFallback();
            if (!adLoadController.expired) {
                // On a hit the current loader is swapped out of the list and, unless cached,
                // recorded under cacheKey before the title is refreshed; the next loader becomes
                // the one shown.
                AdLoader nextLoader = adLoadController.findNextLoader(loader, canFallback);
                if (nextLoader != null) {
                    adLoadController.log.append(StringCrypto.encrypt(""));
                    adLoadController.remove(loader);
                    adLoadController.insertLoader(nextLoader);
                    if (!loader.isCached()) {
                        adLoadController.recordLoader(adLoadController.cacheKey, loader);
                        adLoadController.getSlotConfig().setTitle(adLoadController.cacheKey);
                    }
                    Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("")
                            + nextLoader.getPriority() + StringCrypto.encrypt("")
                            + loader.getPriority()
                            + StringCrypto.encrypt(""));
                    loader = nextLoader;
                } else {
                    // With no next loader, a loader AdCheck marks as required ends the show with
                    // error -500 after reporting code 1 with its snapshot; a cached one is
                    // released, an uncached one removed and recorded under cacheKey, and changed
                    // is reset. Other loaders are kept and shown.
                    if (AdCheck.isRequired(loader)) {
                        StringCrypto.encrypt("");
                        Logger3.warn(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                        AdErrorReporter.reportWithCode(loader.getSnapshot(), 1);
                        if (!loader.isCached()) {
                            adLoadController.log.append(StringCrypto.encrypt(""));
                            adLoadController.remove(loader);
                            adLoadController.recordLoader(adLoadController.cacheKey, loader);
                            adLoadController.getSlotConfig().setTitle(adLoadController.cacheKey);
                        } else {
                            Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                            loader.release();
                        }
                        adLoadController.changed = false;
                        AdListener adListener = adLoadController.listener;
                        if (adListener != null) {
                            adListener.onError(new TimedValue(-500, StringCrypto.encrypt("")));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158827538L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                }
            } else {
                // findLoaders must return at least two slots: index 0 is the next loader and index
                // 1 a backup, and either may be null.
                AdLoader[] findLoaders = adLoadController.findLoaders(loader, canFallback);
                AdLoader nextLoader = findLoaders[0];
                AdLoader backupLoader = findLoaders[1];
                if (nextLoader != null) {
                    // A cached current loader is released before it is replaced; the later
                    // isCached test then decides whether it is recorded under cacheKey.
                    if (loader.isCached()) {
                        loader.release();
                    }
                    adLoadController.log.append(StringCrypto.encrypt(""));
                    adLoadController.remove(loader);
                    adLoadController.insertLoader(nextLoader);
                    if (!loader.isCached()) {
                        adLoadController.recordLoader(adLoadController.cacheKey, loader);
                        adLoadController.getSlotConfig().setTitle(adLoadController.cacheKey);
                    }
                    // Unlike the non-expired branch, a required loader here is only reported and
                    // does not stop the show, since a next loader exists.
                    if (AdCheck.isRequired(loader)) {
                        AdErrorReporter.reportWithCode(loader.getSnapshot(), 1);
                    }
                    Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt("")
                            + nextLoader.getPriority() + StringCrypto.encrypt("")
                            + loader.getPriority()
                            + StringCrypto.encrypt(""));
                } else {
                    if (AdCheck.isRequired(loader)) {
                        StringCrypto.encrypt("");
                        Logger3.warn(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                        AdErrorReporter.reportWithCode(loader.getSnapshot(), 1);
                        if (!loader.isCached()) {
                            adLoadController.log.append(StringCrypto.encrypt(""));
                            adLoadController.remove(loader);
                            adLoadController.recordLoader(adLoadController.cacheKey, loader);
                            adLoadController.getSlotConfig().setTitle(adLoadController.cacheKey);
                        } else {
                            Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                            loader.release();
                        }
                        adLoadController.changed = false;
                        AdListener adListener = adLoadController.listener;
                        if (adListener != null) {
                            adListener.onError(new TimedValue(-500, StringCrypto.encrypt("")));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158827538L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    Logger3.debug(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
                    // With no next loader and no required-loader stop, the current loader stands
                    // in as nextLoader, so the fallback call below receives it twice.
                    nextLoader = loader;
                }
                // When a slot config exists but refuses a direct show, the next, current and
                // backup loaders go to showAdWithFallback; the same test is repeated after this
                // branch to pick the final step.
                if (adLoadController.getSlotConfig() != null && !adLoadController.getSlotConfig().canShowDirectly(null, nextLoader)) {
                    AdShowHelper.showAdWithFallback(nextLoader, loader, backupLoader);
                }
                loader = nextLoader;
            }
            // A null slot config short-circuits to reportError before canShowDirectly is called.
            // Otherwise the loader is rewrapped with the activity, config, factory, slotId and
            // listener, and the wrapper gets the chain attached and is shown with i.
            if (adLoadController.getSlotConfig() == null || adLoadController.getSlotConfig().canShowDirectly(null, loader)) {
                adLoadController.reportError(loader);
            } else {
                AdLoader wrapper = loader.rewrap(activity, adLoadController.getSlotConfig(), adLoadController.factory, adLoadController.slotId, adLoadController.listener);
                wrapper.attachChain(adLoadController);
                wrapper.show(activity, i);
            }
        } else if (adLoadController.next != null) {
            Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
            adLoadController.next.show(activity, i);
        } else {
            Logger3.info(adLoadController.logName, adLoadController.logTag + StringCrypto.encrypt(""));
            adLoadController.changed = false;
            int code;
            String reason;
            // The code tells a slot that is still loading (509) apart from a node and chain with
            // nothing to show (500).
            if (adLoadController.getSlotConfig().isSlotLoading(adLoadController.slotId)) {
                code = 509;
                reason = StringCrypto.encrypt("");
            } else {
                code = 500;
                reason = StringCrypto.encrypt("");
            }
            AdListener adListener = adLoadController.listener;
            if (adListener != null) {
                adListener.onError(new TimedValue(code, reason));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827538L) {
            System.out.println(elapsed + "");
        }
    }

    // Picks the loader with the highest priority, then the highest index, then the highest weight.
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader next : list) {
            // Ties fall through to the next key, and strict < keeps the earlier loader on a full
            // tie. For example, priorities 2 and 2 with indexes 0 and 1 pick the index-1 loader,
            // while priority 3 beats priority 2 whatever the index or weight. An empty list
            // returns null.
            if (best == null || (best.getPriority() == next.getPriority() ? (best.getIndex() == next.getIndex() ? best.getWeight() < next.getWeight() : best.getIndex() < next.getIndex()) : best.getPriority() < next.getPriority())) {
                best = next;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827538L) {
            System.out.println(elapsed + "");
        }
        return best;
    }

    /**
     * May edit the list while answering. A candidate passes if it is not cached, shared or
     * bidding, or if it is not invalid and checkLoader returns false. A failing candidate is
     * swapped for getLoader's pick and the check reruns; with no candidate the next chain node
     * answers, else false.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader candidates = findAvailable(true);
        if (candidates != null) {
            // && binds before ||, so a loader that is not cached, shared or bidding passes without
            // the validity checks.
            if (!candidates.isCached() && !candidates.isShared() && !candidates.isBidding() || (!candidates.isInvalid() && !LoaderTask.checkLoader(candidates))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827538L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            // getLoader is asked with the candidate's bidding flag; after a swap the recursive
            // call runs findAvailable again on the updated list.
            AdLoader isLoaderIdle = getLoader(candidates.isBidding());
            if (isLoaderIdle != null) {
                Logger3.infoWithFlag(this.logName, this.logTag + StringCrypto.encrypt("") + isLoaderIdle.getTag(), this.expired);
                this.log.append(StringCrypto.encrypt(""));
                remove(candidates);
                insertLoader(isLoaderIdle);
                boolean canLoad = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827538L) {
                    System.out.println(elapsed + "");
                }
                return canLoad;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827538L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        AdChain adChain = this.next;
        if (adChain != null) {
            boolean canLoad = adChain.canLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827538L) {
                System.out.println(elapsed + "");
            }
            return canLoad;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827538L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Delegates to showAd with this node as the controller, so retries that call show on the
     * controller re-enter the same selection logic.
     */
    @Override
    public void show(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        showAd(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827538L) {
            System.out.println(elapsed + "");
        }
    }
}
