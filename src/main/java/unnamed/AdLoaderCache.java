/*
 * Merges duplicate ad loads per position ID through one process-wide instance. The first
 * controller to enqueue for a position becomes the leader and loads; later controllers are queued
 * as Waiters in that position's list. A callback registered on the leader fires when its load
 * succeeds or fails. It takes out the leader's own entry and passes the leader's AdLoader, or the
 * failure message, to every queued controller. It then drops the position's map entry. failAll
 * runs the same failure fan-out on demand, and isAvailable reports whether a controller's own
 * loader is idle.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 positionId 合并重复的广告请求：首个请求负责加载，其余请求作为 Waiter 排队，
 * 首个请求结束后统一回调所有等待者。
 */
public class AdLoaderCache {

    /**
     * Maps position ID to its waiting list, and the leader's Waiter is always the first one added.
     * ConcurrentHashMap rejects null values, and CopyOnWriteArrayList lets the callbacks iterate
     * while other threads add or remove Waiters.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> cache = new ConcurrentHashMap<>();

    /**
     * Static entry point to removeAndGetWaiters, so the anonymous callback can reach it through an
     * explicit instance.
     */
    public static List getWaiters(AdLoaderCache loaderCache, AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        List<Waiter> waiters = loaderCache.removeAndGetWaiters(controller);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return waiters;
    }

    /**
     * Returns null when the controller has no position ID, the position has no entry, or its list
     * is empty. Otherwise it removes the controller's own Waiter and returns the live list stored
     * in the map, not a copy.
     */
    private List<Waiter> removeAndGetWaiters(AdController4 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = controller.getPositionId();
        if (positionId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return null; // 无法区分是否重复
        }
        if (!cache.containsKey(positionId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        CopyOnWriteArrayList<Waiter> waiters = cache.get(positionId);
        // Emptiness is checked before removal, so a list holding only the leader comes back as an
        // empty list rather than null, and the caller still reaches its map cleanup.
        if (waiters == null || waiters.isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        Waiter curr = new Waiter();
        Waiter.setRequest(curr, controller);
        // A fresh Waiter wrapping the same controller finds the stored one, because Waiter
        // equality delegates to the request's equals.
        waiters.remove(curr);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return waiters;
    }

    /**
     * Returns the single instance created by InstanceHolder.
     */
    public static AdLoaderCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Hands out the internal map itself, so removals made through it affect the shared state.
     */
    public static Map getCache(AdLoaderCache loaderCache) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Waiter>> map = loaderCache.cache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * Holder idiom: the instance is built when this nested class is first initialized, and the JVM
     * runs that initialization once.
     */
    public static class InstanceHolder {
        private static final AdLoaderCache instance = new AdLoaderCache();

        private InstanceHolder() {
        }

        public static AdLoaderCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache cache = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return cache;
        }
    }

    /**
     * Returns true only when curr was appended behind an existing leader and will be served by the
     * leader's callback. Returns false when positionId is empty, when curr becomes the leader and
     * must load itself, or when curr is already listed or duplicates a loading leader.
     */
    public boolean enqueue(String positionId, AdController4 curr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        CopyOnWriteArrayList<Waiter> waiters;
        if (cache.containsKey(positionId)) { // 已经存在
            waiters = cache.get(positionId);
            if (waiters == null) {
                waiters = new CopyOnWriteArrayList<>();
            }
        } else {
            // Storing the new list makes the next enqueue for this position see a non-empty list
            // once the leader is added.
            waiters = new CopyOnWriteArrayList<>();
            cache.put(positionId, waiters);
        }
        Waiter create = new Waiter();
        Waiter.setRequest(create, curr);
        // An empty list means nobody is loading this position, so curr becomes the leader and is
        // flagged as loading.
        if (waiters.isEmpty()) { // 等待列表为空，由当前请求负责加载
            Waiter.setLoading(create, true);
            // 加载结束后取出并通知等待的watcher
            curr.addListener(new LoaderCallback(curr) {
                // Failure path: followers receive the same message on their close listener, which
                // is cast to AdListener2.
                @Override
                public void onAdFailed(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The leader is removed from the list first, so only followers are notified.
                    // Null means nothing is queued, and the map entry is left as it is.
                    List<Waiter> replace = getWaiters(AdLoaderCache.this, request);
                    if (replace == null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1755158827668L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    // Iteration walks a snapshot of the CopyOnWriteArrayList, so Waiters added
                    // during the loop are not notified.
                    for (Waiter watcher : replace) {
                        AdController4 receiver = Waiter.getRequest(watcher);
                        ((AdListener2) receiver.getCloseListener()).onAdFailed(message);
                    }
                    // 当前请求已结束，移除该广告位的等待队列
                    getCache(AdLoaderCache.this).remove(request.getPositionId());
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158827668L) {
                        System.out.println(elapsed + "");
                    }
                }
                // Success path: the leader's single loader is shared with every follower.
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    List<Waiter> replace = getWaiters(AdLoaderCache.this, request);
                    if (replace == null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1755158827668L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    // A missing loader is routed to onAdFailed. That calls getWaiters again on the
                    // already-trimmed list; if only the leader had been queued, that list is now
                    // empty, the call returns null, and the entry is not removed there.
                    AdLoader loader = request.getLoader();
                    if (loader == null) {
                        onAdFailed(StringCrypto.encrypt(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1755158827668L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    // The loader is marked loaded once, then bindWaiter runs once per follower.
                    // With three followers, bindWaiter runs three times and all three get the same
                    // loader as pending.
                    loader.markLoaded();
                    for (Waiter waiter : replace) {
                        loader.bindWaiter();
                        Waiter.getRequest(waiter).setPendingLoader(loader);
                    }
                    // 当前请求已结束，移除该广告位的等待队列
                    getCache(AdLoaderCache.this).remove(request.getPositionId());
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158827668L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // Runs after the listener is attached and before the leader is added to the list.
            curr.clearPending();
            // 添加至列表，开启等待
            waiters.add(create);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            // False here tells the leader's caller to perform the load itself.
            return false;
        }
        // contains and indexOf match by request equality, so an equal but distinct controller also
        // matches.
        if (waiters.contains(create)) { // 当前在列表中
            Waiter waiter = waiters.get(waiters.indexOf(create));
            // The very same controller enqueued twice is ignored.
            if (Waiter.getRequest(waiter) == curr) { // 同一个请求，不处理
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1755158827670L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                // A different controller equal to the loading leader is logged and not queued.
                if (Waiter.isLoading(waiter)) { // 前面的请求正在加载中
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158827670L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }
            }
        }
        // Reached when no equal Waiter exists, or when the equal one is not loading; in the second
        // case a second equal entry is appended.
        waiters.add(create);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * True when the controller has no position ID, or its loader is absent or released; false
     * while that loader is loading or showing.
     */
    public boolean isAvailable(AdController4 self) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = self == null ? null : self.getPositionId();
        if (positionId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        AdLoader loader = self.getLoader();
        if (loader == null || loader.isReleased()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (loader.isLoading()) { // 加载中
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (loader.isShowing()) { // 展示中
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827670L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /** 通知所有等待者失败并移除该广告位的等待队列 */
    public void failAll(final AdController4 curr) {
        // removeAndGetWaiters excludes curr itself, so only the other queued controllers receive
        // the failure.
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = curr == null ? null : curr.getPositionId();
        if (positionId != null) {
            List<Waiter> waiters = removeAndGetWaiters(curr);
            if (waiters != null) {
                for (Waiter waiter : waiters) {
                    AdController4 watcher = Waiter.getRequest(waiter);
                    ((AdListener2) watcher.getCloseListener()).onAdFailed(StringCrypto.encrypt(""));
                }
            }
            // The entry is dropped even when there were no waiters to notify.
            cache.remove(positionId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827670L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 抽象后的Waiter请求，通过equals去重
     */
    public static class Waiter {
        /**
         * Set to true only on the leader's Waiter, inside enqueue.
         */
        private boolean loading;
        /**
         * The controller this Waiter stands for; equals and hashCode both read it.
         */
        private AdController4 request;

        private Waiter(){ }

        /**
         * Static accessors for the private fields, used by the outer class and the callback.
         */
        public static boolean isLoading(Waiter waiter) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean loading = waiter.loading;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return loading;
        }

        public static boolean setLoading(Waiter waiter, boolean loading) {
            long currentTimeMillis = System.currentTimeMillis();
            waiter.loading = loading;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return loading;
        }

        public static AdController4 setRequest(Waiter waiter, AdController4 request) {
            long currentTimeMillis = System.currentTimeMillis();
            waiter.request = request;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public static AdController4 getRequest(Waiter waiter) {
            long currentTimeMillis = System.currentTimeMillis();
            AdController4 request = waiter.request;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        /**
         * Ignores the loading flag, so a leader and a follower with equal requests compare equal.
         */
        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1755158827669L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            if (!(o instanceof Waiter)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1755158827669L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            Waiter waiter = (Waiter) o;
            boolean equals = request.equals(waiter.request);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return equals;
        }

        /**
         * Mirrors equals by hashing only the request.
         */
        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int hashCode = request.hashCode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158827669L) {
                System.out.println(elapsed + "");
            }
            return hashCode;
        }
    }

    /**
     * A listener that keeps the controller it was attached to, so the enqueue callback can look up
     * that controller's waiters and loader.
     */
    public static class LoaderCallback extends NoOpAdListener implements AdListener3 {
        public final AdController4 request;

        public LoaderCallback (AdController4 request) {
            this.request = request;
        }
    }
}
