/*
 * Keeps one shared cache of ad loaders keyed by position id, each stamped with its load time, and
 * preloads them while capping in-flight loads at five. A load request is skipped if a fresh loader
 * is cached or the same position is already loading, queued if the cap is reached, and otherwise
 * started through an AdController4 whose listener stores the result. Both listener callbacks
 * release the position's slot, start the next queued token, and then try an idle refresh of
 * expired entries. Callers read loaders through getLoader or takeLoader, which treat anything
 * older than cacheDuration as absent.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager3 {
    private static final int MAX_PENDING_ADS = 5;
    private static volatile AdPreloadManager3 INSTANCE;
    private static final String LOG_TAG = StringCrypto.encrypt("");
    /**
     * Static, so setCacheDurationMinutes on any instance changes the lifetime for the whole
     * process; the default is 45 minutes (2,700,000 ms).
     */
    private static long cacheDuration = TimeUnit.MINUTES.toMillis(45);
    private volatile long lastCheckTime = 0;
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Positions whose load has started and not yet called back; guarded by lock, while the two
     * maps rely on their own concurrency.
     */
    private volatile Set<TokenWrapper> activeSlots = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Queue<TokenWrapper> waitingQueue = new LinkedBlockingQueue<>();

    private AdPreloadManager3() {
    }

    public static ConcurrentMap getLoaders(AdPreloadManager3 manager) {
        return manager.loaders;
    }

    private void enqueue(TokenWrapper token) {
        waitingQueue.add(token);
    }

    /**
     * Matches by the token's string value rather than by TokenWrapper identity, so a new wrapper
     * for a position already loading still counts as active.
     */
    private boolean isActive(TokenWrapper token) {
        lock.readLock().lock();
        try {
            for (TokenWrapper wrapper : activeSlots) {
                if (wrapper.getValue().equals(token.getValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A position with no timestamp counts as expired; with the 45-minute default, a loader stamped
     * at t expires exactly at t + 2,700,000 ms because the test uses >=.
     */
    private boolean isExpired(String positionId) {
        Long ts = loadTimes.get(positionId);
        return ts == null || System.currentTimeMillis() - ts >= cacheDuration;
    }

    private void addActive(TokenWrapper token) {
        lock.writeLock().lock();
        try {
            activeSlots.add(token);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static AdPreloadManager3 getInstance() {
        if (INSTANCE == null) {
            synchronized (AdPreloadManager3.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdPreloadManager3();
                }
            }
        }
        return INSTANCE;
    }

    // When idle, reload cached loaders that are missing or expired
    private void getAdContainer() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < cacheDuration || activeSlots.size()!= 0 || waitingQueue.size()!=0) return;
        Logger3.info(LOG_TAG, StringCrypto.encrypt(""));
        lastCheckTime = now;
        for (String key : loaders.keySet()) {
            // Only entries still present get reloaded, because the reload needs the cached
            // loader's own position token; loadAd then proceeds since the entry is expired.
            if (loaders.get(key) == null || isExpired(key)) {
                Activity activity = SdkManager.getTopActivity();
                if (activity != null) {
                    AdLoader loader = loaders.get(key);
                    if (loader != null) {
                        TokenWrapper tokenWrapper = loader.getPositionToken();
                        loadAd(activity, tokenWrapper);
                    }
                }
            }
        }
    }

    private void removeActiveById(String positionId) {
        lock.writeLock().lock();
        try {
            // Matches are gathered first and removed afterwards, because removing from the HashSet
            // while iterating it would throw ConcurrentModificationException.
            List<TokenWrapper> tmp = new ArrayList<>();
            for (TokenWrapper wrapper : activeSlots) {
                if (wrapper.getValue().equals(positionId)) {
                    tmp.add(wrapper);
                }
            }
            activeSlots.removeAll(tmp);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Static accessors like this one let the anonymous listener in doLoadAd reach private state
     * through the manager it is given.
     */
    public static void removeActiveFor(AdPreloadManager3 manager, String positionId) {
        manager.removeActiveById(positionId);
    }

    public static ConcurrentMap getLoadTimes(AdPreloadManager3 manager) {
        return manager.loadTimes;
    }

    public static void callLoadNext(AdPreloadManager3 manager) {
        manager.loadNextFromQueue();
    }

    /**
     * If no top activity exists, the queue is left untouched; a polled token with an empty value
     * is dropped without loading.
     */
    private void loadNextFromQueue() {
        Activity activity = SdkManager.getTopActivity();
        if (activity != null) {
            TokenWrapper next = waitingQueue.poll();
            if (next != null) {
                if (!TextUtils.isEmpty(next.getValue())) {
                    loadAd(activity, next);
                }
            }
        }
    }

    public static void refreshCache(AdPreloadManager3 manager) {
        manager.getAdContainer();
    }

    public AdLoader getLoader(String positionId) {
        AdLoader loader = loaders.get(positionId);
        if (loader != null && !isExpired(positionId)) {
            return loader;
        }
        return null;
    }

    /**
     * Removes the entry only when it is still fresh; an expired entry returns null and stays in
     * the map until a reload replaces it.
     */
    public AdLoader takeLoader(String positionId) {
        if (positionId == null) return null;
        AdLoader loader = getLoader(positionId);
        if (loader != null) {
            return loaders.remove(positionId);
        }
        return null;
    }


    /**
     * Compares by reference, so a loader that was replaced by a newer load for the same position
     * is not removed.
     */
    public void removeLoaderIfSame(String positionId, AdLoader expected) {
        if (loaders.get(positionId) == expected) {
            loaders.remove(positionId);
        }
    }



    public void setCacheDurationMinutes(int minutes) {
        cacheDuration = TimeUnit.MINUTES.toMillis(minutes);
    }

    public void loadAd(Activity activity, TokenWrapper token) {
        doLoadAd(activity, token, false);
    }

    /**
     * The hidden flag is passed into the ViewState given to the controller; loadAd always passes
     * false.
     */
    public void doLoadAd(Activity activity, TokenWrapper token, boolean hidden) {
        if (activity != null && activity.getApplicationContext() != null) {
            String positionId = token.getValue();
            if (loaders.get(positionId) != null && !isExpired(positionId)) {
                Logger3.verbose(LOG_TAG, StringCrypto.encrypt("")+ positionId);
                return;
            }
            if (isActive(token)) {
                Logger3.verbose(LOG_TAG, StringCrypto.encrypt("")+ positionId);
                return;
            }
            // Too many loads in flight: wait in the queue
            if (activeSlots.size() >= MAX_PENDING_ADS) {
                enqueue(token);
                Logger3.verbose(LOG_TAG, StringCrypto.encrypt("")+ positionId);
                return;
            }
            Logger3.verbose(LOG_TAG, StringCrypto.encrypt("")+ positionId);
            ViewState pendingViewImpl = new ViewState();
            pendingViewImpl.setReady(true);
            pendingViewImpl.setHidden(hidden);
            AdController4 controller = new AdController4(activity, token, pendingViewImpl);
            controller.initRequestor(new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    AdLoader loader = controller.getLoader();
                    if (loader != null) {
                        getLoaders(AdPreloadManager3.this).put(positionId, loader.getResultLoader());
                        getLoadTimes(AdPreloadManager3.this).put(positionId, System.currentTimeMillis());
                        Logger3.verbose(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("")+ positionId);
                    }
                    // The slot is released before the next queued token is loaded, so that load's
                    // cap check sees the freed slot.
                    removeActiveFor(AdPreloadManager3.this, positionId);
                    callLoadNext(AdPreloadManager3.this);
                    refreshCache(AdPreloadManager3.this);
                }
                @Override
                public void onAdFailed(String msg) {
                    removeActiveFor(AdPreloadManager3.this, positionId);
                    callLoadNext(AdPreloadManager3.this);
                    Logger3.error(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("")+ positionId);
                    refreshCache(AdPreloadManager3.this);
                }
            });
            // The token takes a slot only after the cached, active and cap checks pass, so skipped
            // or queued requests never occupy one.
            addActive(token);
            controller.reset();
            return;
        }
        // Without a usable activity the request is only logged, not queued.
        Logger3.warn(null, StringCrypto.encrypt(""));
    }

    /**
     * Each string is wrapped and sent through loadAd, so duplicates and the in-flight cap are
     * handled per entry.
     */
    public void preloadAds(Activity activity, List<String> tokens) {
        if (tokens == null || tokens.isEmpty()) return;
        for (String token : tokens) {
            loadAd(activity, new TokenWrapper(token));
        }
    }


}
