/*
 * Drives a parallel ad load over a list of load items and hands the bookkeeping for each loader to
 * an AdLoadManager2 built around this controller. onReset cancels the manager through prepareLoad.
 * It then either falls back to loadAds when isBlocked is true, or asks listStore for items, whose
 * result goes through handleLoadedList into the manager's waterfall and then startLoading2.
 * startLoading2 again falls back to loadAds when no items are held; otherwise it clears the
 * manager cache and points the candidate set at the chain head. Load callbacks flag each loader as
 * used and filled around the inherited handling, and destroy releases the manager and the item
 * list.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class BaseAdController extends AdLoadController {
    /**
     * Shared log target returned by getLogDirectory, used by checkReady's chain dump and by
     * prepareLoad for reporting and for tagging listStore.
     */
    public static final String logDirectory = StringCrypto.encrypt("");
    /**
     * Items from the last listStore result; null before the first result and after destroy, and
     * isEmpty treats null and an empty list alike.
     */
    public List<LoadItem> adItems;
    public final AdLoaderCallback loaderManager;
    /**
     * Key written to the load log in startLoading2 and into the reset and blocked messages.
     */
    public String cacheKey2;
    /**
     * Source of load items; it must be assigned before onReset or prepareLoad runs, since both
     * call it without a null check.
     */
    public LoadItemSource listStore;

    public BaseAdController(ConfigState config, PositionConfigBean positionConfig) {
        super(config);
        this.parallel = true;
        // Created once per controller and kept for its whole life; destroy releases it but nothing
        // replaces it.
        this.loaderManager = new AdLoadManager2(this);
    }

    private void handleLoadedList(List list) {
        long start = System.currentTimeMillis();
        // Stored before startLoading2 runs, so that the isEmpty check inside it sees the new list.
        adItems = list;
        this.loaderManager.setWaterfall(list);
        startLoading2();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827508L) {
            System.out.println(elapsed + "");
        }
    }

    public void onLoadFinished2() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean canUse(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader that fails the inherited test still counts as usable when isCached reports
        // true.
        boolean result = super.canUse(loader) || loader.isCached();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // The null test comes before size(), so a null list yields true without being
        // dereferenced.
        boolean result = (super.isEmpty() || this.adItems == null) || this.adItems.size() == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void onIdle() {
        long start = System.currentTimeMillis();
        this.loaderManager.onLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The used flag is set before the inherited handling and the filled flag after it, so the
        // manager has each state in place on its side of super.onLoad; onAdLoaded follows the same
        // order with false.
        this.loaderManager.setUsed(loader, true);
        super.onLoad(loader);
        this.loaderManager.setFilled(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    public abstract boolean isBlocked();

    public abstract boolean hasCapacity();

    @Override
    public boolean canReach(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Whether a loader can be reached is decided entirely by the manager's canShow.
        boolean result = this.loaderManager.canShow(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean hasPendingRequest() {
        long start = System.currentTimeMillis();
        // False here, so onReset only stops right after prepareLoad in a subclass that overrides
        // this.
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean clear) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean hasPendingLoaders() {
        long start = System.currentTimeMillis();
        // A busy manager counts as pending only when maxLoads is above 1; with maxLoads of 1 this
        // is false even while the manager is busy.
        boolean result = this.loaderManager.isBusy() && this.maxLoads > 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void startLoading2() {
        long start = System.currentTimeMillis();
        // A load already under way is left alone and nothing is cleared.
        if (this.loading) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827507L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The inherited loader list is emptied on both of the paths below.
        this.loaders.clear();
        // With no items (super empty, a null list or an empty list) the inherited loadAds path is
        // used instead of the waterfall.
        if (this.isEmpty()) {
            Logger3.debug(logName, this.logTag + StringCrypto.encrypt(""));
            this.loadAds();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827507L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.log.append(this.cacheKey2).append(StringCrypto.encrypt(""));
        // Non-empty case: the manager cache is cleared and the chain head becomes the primary
        // candidate.
        this.loaderManager.clearCache();
        this.candidates.primaryLoader = this.head;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.loaderManager.setUsed(loader, false);
        super.onAdLoaded(loader);
        this.loaderManager.setFilled(loader, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    public String getLogDirectory() {
        long start = System.currentTimeMillis();
        String logDirectory = BaseAdController.logDirectory;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return logDirectory;
    }

    @Override
    public boolean isHigherPrice(AdLoader loader, AdLoader loader1) {
        long start = System.currentTimeMillis();
        // Price ordering between the two loaders is decided by the manager's isPreferred.
        boolean result = this.loaderManager.isPreferred(loader, loader1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Inherited teardown runs before the manager is destroyed; clearing adItems afterwards
        // makes isEmpty return true.
        super.destroy();
        this.loaderManager.destroy();
        this.adItems = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean result = Logger3.isLoggable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        // Every reset is logged first, and prepareLoad then cancels the manager's current run
        // before either path below.
        Logger3.debug(logName, this.logTag + StringCrypto.encrypt("") + this.cacheKey2 + StringCrypto.encrypt(""));
        this.prepareLoad();
        if (this.hasPendingRequest()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827507L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // When isBlocked is true, no items are requested; onLoadFinished2 and the inherited
        // loadAds run instead.
        if (this.isBlocked()) {
            Logger3.warn(logName, this.cacheKey2 + StringCrypto.encrypt(""));
            this.onLoadFinished2();
            this.loadAds();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827507L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The list reaches handleLoadedList through this callback; whether that happens before
        // requestItems returns depends on listStore.
        listStore.requestItems(list -> handleLoadedList(list)
        );

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void checkReady() {
        long start = System.currentTimeMillis();
        // The chain dump runs only when logging is on, so loader keys are not computed otherwise;
        // super.checkReady runs in every case.
        if (isLogEnabled()) {
            Logger3.debug(getLogDirectory(), this.logTag + StringCrypto.encrypt(""));
            // Walks the loader chain from head through getNext and logs each loader's ad id,
            // priority and manager key.
            for (AdLoader loader = this.head; loader != null; loader = loader.getNext()) {
                String key = this.loaderManager.getLoaderKey(loader);
                Logger3.debug(getLogDirectory(), this.logTag + StringCrypto.encrypt("") + loader.getAdId() + StringCrypto.encrypt("") + loader.priority + StringCrypto.encrypt("") + key);
            }
            // The backup loader is logged on its own, with its price, and only when one is set.
            if (this.backupLoader != null) {
                Logger3.info(getLogDirectory(), this.logTag + StringCrypto.encrypt("") + this.backupLoader.getAdId() + StringCrypto.encrypt("") + this.backupLoader.priority + StringCrypto.encrypt("") + this.backupLoader.getPrice() + StringCrypto.encrypt(""));
            }
            Logger3.debug(getLogDirectory(), this.logTag + StringCrypto.encrypt(""));
        }
        super.checkReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void evaluateLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The branches are tested in order, and every branch needs a valid chain. With maxLoads 3,
        // a size of 2 takes the first branch and the manager is notified with 2, while a size of 3
        // only logs in the second branch. With maxLoads 1, a size of 0 still takes the first
        // branch and a size of 1 falls to the third. An invalid chain does nothing.
        if (this.loaders.size() < this.maxLoads && this.isChainValid()) {
            Logger3.info(logName, this.logTag + StringCrypto.encrypt("") + this.loaders.size() + StringCrypto.encrypt("") + this.maxLoads + StringCrypto.encrypt(""));
            this.loaderManager.notifyPrice(loader, this.loaders.size());
        } else if (this.isChainValid() && this.maxLoads > 1 && this.loaders.size() >= this.maxLoads) {
            Logger3.info(logName, this.logTag + StringCrypto.encrypt("") + this.loaders.size() + StringCrypto.encrypt("") + this.maxLoads + StringCrypto.encrypt(""));
        } else if (this.isChainValid() && this.maxLoads <= 1) {
            Logger3.info(logName, this.logTag + StringCrypto.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }

    public void prepareLoad() {
        long start = System.currentTimeMillis();
        // Cancel comes first, so the previous run is stopped before the event is reported and
        // listStore is retagged.
        this.loaderManager.cancel();
        this.loaderManager.reportEvent(logName, this.logTag, getLogDirectory());
        listStore.setLogTags(getLogDirectory(), this.logTag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827507L) {
            System.out.println(elapsed + "");
        }
    }
}
