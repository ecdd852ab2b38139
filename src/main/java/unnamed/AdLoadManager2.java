/*
 * Runs an ad waterfall, loading entries of a position-ordered queue in small ranges on a
 * background thread and deciding when a filled bidding entry ends the waterfall. startLoad claims
 * the loading flag and posts doLoad, which takes a position range from computeLoadRange (via
 * findNextPriority and findPendingItem) and starts each unused entry in it through its channel.
 * Each started entry gets a delayed timeout. A fill (setFilled, or completeLoader on timeout) goes
 * through addLoader, which posts MSG_LOAD to the main-thread handler; that handler either
 * re-enters startLoad through MSG_FINISH or, once stopped, calls retryLoad. The loading, needRetry
 * and stopped flags, loadedKeys and loadQueue are shared between the main thread and the
 * background load, and setWaterfall must supply the queue before any load starts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 implements AdLoaderCallback {
    /**
     * MSG_LOAD is posted by addLoader, MSG_FINISH re-enters startLoad, and MSG_TIMEOUT is posted
     * delayed by scheduleTimeout with the loader as obj, so removeTimeout can cancel it per
     * loader.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_FINISH = 3;
    private static final int MSG_TIMEOUT = 4;

    /**
     * Carried in arg1 of MSG_LOAD; only LOAD_TYPE_BIDDING makes the handler read arg2 as a
     * priority.
     */
    private static final int LOAD_TYPE_NORMAL = 1;
    private static final int LOAD_TYPE_BIDDING = 2;
    private static final int INVALID_INDEX = -1;
    private String logTagVerbose;
    private String logTag;
    private String logPrefix;
    private final AdLoadController config;
    public final Handler handler;
    /**
     * Set when startLoad is called while a load is running; doLoad clears it and posts a single
     * MSG_FINISH, so requests that arrive during one load collapse into one extra load.
     */
    public final AtomicBoolean needRetry = new AtomicBoolean(false);
    private final ChannelFactory channelFactory;
    private String requestId;
    /**
     * computeLoadRange takes the last entry's position as the upper bound, and canShow stops when
     * the position changes, so the list is read as sorted by ascending position.
     */
    public List<LoadItem> loadQueue;
    /**
     * True from startLoad's successful compareAndSet until doLoad's finally block, which keeps
     * doLoad calls from overlapping.
     */
    private final AtomicBoolean loading;
    /**
     * Set by onLoaded and when canShow finds a winner; after that doLoad returns at once and each
     * MSG_LOAD calls retryLoad instead of loading.
     */
    private final AtomicBoolean stopped;
    /**
     * Unique keys of loaders already passed to addLoader, so each loader reaches its channel and
     * posts MSG_LOAD once until cancel or destroy clears the set.
     */
    public final Set<String> loadedKeys;

    public AdLoadManager2(AdLoadController config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();

        // Bound to the main looper, so all three message kinds, including timeouts, are handled on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_LOAD) {
                    // Example: a bidding fill with loader.priority 4 arrives as arg1 2, arg2 4, so
                    // priority is 4; a normal fill gets -1 and later loads without a target
                    // position.
                    final boolean hasPriority = msg.arg1 == LOAD_TYPE_BIDDING;
                    final int priority = hasPriority ? msg.arg2 : INVALID_INDEX;
                    final String key = (String) msg.obj;
                    // After the waterfall has stopped, a fill does not start further loading; it
                    // asks the controller to re-check readiness instead.
                    if (stopped.get()) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(StringCrypto.encrypt(""));
                        sb.append(key);
                        sb.append(StringCrypto.encrypt(""));

                        sb.append(StringCrypto.encrypt(hasPriority ? "" : ""));

                        Logger3.info(logTag, logPrefix + sb.toString() + StringCrypto.encrypt(""));

                        retryLoad();
                    } else {
                        // Reposted as MSG_FINISH with the priority in arg1, so the destroyed check
                        // is done when that message is handled.
                        obtainMessage(MSG_FINISH, priority, 0, key).sendToTarget();

                    }

                } else if (msg.what == MSG_FINISH) {
                    // obj is null for the retry message doLoad posts and for nothing else in this
                    // class.
                    String key = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1;

                    // 当前Manager是否已被销毁
                    if (!config.destroyed) {
                        // 检查load 状态，尝试load
                        startLoad(key, priority);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // Reached only if setUsed did not remove this loader's timeout within
                    // config.lastTime.
                    final AdLoader loader = (AdLoader) msg.obj;
                    completeLoader(loader);
                }
            }
        };
        channelFactory = new ChannelFactory();
    }

    private boolean isDebugEnabled() {
        return Logger3.isLoggable();
    }

    /**
     * Runs on the background thread that startLoad posts to, with the loading flag already held.
     */
    private void doLoad(String key, int priority) {
        try {
            if (this.stopped.get()) {
                if (Logger3.isLoggable()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringCrypto.encrypt(""));
                    sb.append(key);
                    sb.append(StringCrypto.encrypt(""));
                    sb.append(StringCrypto.encrypt((priority > 0) ? "" : ""));
                    Logger3.info(logTag, logPrefix + sb.toString() + StringCrypto.encrypt(""));
                }
                return;
            }
            // A null range means no entry is pending; the finally block still releases the loading
            // flag.
            int[] range = computeLoadRange();
            if (range == null) {
                return;
            }

            final int startPriority = range[0];
            final int endPriority = range[1];

            loadInRange(startPriority, endPriority);

            Logger3.info(logTag, logPrefix + StringCrypto.encrypt("") + key + StringCrypto.encrypt(""));
        } finally {
            // Done in finally so that an early return or an exception cannot leave loading stuck
            // at true, which would turn every later startLoad into a needRetry mark only.
            this.loading.compareAndSet(true, false);
        }

        // 加载期间有新的加载请求时，重新触发一次加载
        if (this.needRetry.compareAndSet(true, false)) {
            if (stopped.get()) {
                return;
            }

            Logger3.info(logTag, logPrefix + StringCrypto.encrypt(""));

            // Priority -1 with a null key makes the next pass compute a fresh range without a
            // target position.
            handler.obtainMessage(MSG_FINISH, -1, 0, null).sendToTarget();
        }
    }

    /**
     * Returns the inclusive position range {first, last} for the next loadInRange pass, or null
     * when findPendingItem finds nothing.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        final int[] result = new int[2];
        // 优先处理竞价成功且未展示的广告位
        final int priority = findNextPriority();
        final LoadItem item = findPendingItem(priority);
        if (item == null) {
            if (Logger3.isLoggable()) {
                // With no priority the log falls back to the last queue position, which needs a
                // non-empty queue.
                final int priori = priority == INVALID_INDEX ? loadQueue.get(loadQueue.size() - 1).position : priority;
                final String msg = priority > 0
                        ? StringCrypto.encrypt("") + priori + StringCrypto.encrypt("")
                        : StringCrypto.encrypt("");
                Logger3.warn(logTag, logPrefix + msg + StringCrypto.encrypt(""));
            }
            return null;
        }

        // 有找到优先级时，当前请求需要响应优先级对应的级别
        if (priority > 0) {
            result[0] = item.position;
            result[1] = priority;
            return result;
        }

        // 非优先级时，按照请求次数加载（默认3次，requestLoadCount）
        final int first = item.position;
        final AdConfig config = AdConfigCache.loadShowCountData();
        // Falls back to 3 when no cached config is available.
        final int requestLoadCount = config != null ? config.loadCount : 3;
        // Example: first 2, loadCount 3, last queue position 7 gives last = min(7, 5) = 5, so
        // positions 2 to 5 inclusive are tried; with last queue position 4 the range is {2, 4}.
        int last = Math.min(loadQueue.get(loadQueue.size() - 1).position, first + requestLoadCount);

        if (Logger3.isLoggable()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringCrypto.encrypt(""));
            sb.append(item.loader.getKey());
            sb.append(StringCrypto.encrypt(""));
            sb.append(item.loader.isBidding());
            sb.append(StringCrypto.encrypt(""));
            sb.append(first);
            sb.append(StringCrypto.encrypt(""));
            sb.append(requestLoadCount);
            sb.append(StringCrypto.encrypt(""));
            sb.append(first);
            sb.append(StringCrypto.encrypt(""));
            sb.append(last);
            sb.append(StringCrypto.encrypt(""));
            Logger3.debug(logTag, logPrefix + sb.toString());
        }
        result[0] = first;
        result[1] = last;
        return result;
    }

    /**
     * Matches by the loader object that scheduleTimeout put in obj.
     */
    private void removeTimeout(AdLoader loader) {
        final Handler handler = getHandler();
        handler.removeMessages(MSG_TIMEOUT, loader);
    }

    private void scheduleTimeout(AdLoader loader) {
        final Handler handler = getHandler();
        // config.lastTime is the delay in milliseconds before completeLoader runs for this loader.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), this.config.lastTime);
    }

    /**
     * Releases the timed-out loader and passes it through addLoader with bid false, which does
     * nothing if its key is already in loadedKeys. It then lets canShow pick a winner before the
     * controller's fallback is tried.
     */
    private void completeLoader(AdLoader loader) {
        Logger3.warn(logTag, logPrefix + StringCrypto.encrypt("") + loader.getKey() + StringCrypto.encrypt(""));
        // 释放当前广告位
        loader.release();
        addLoader(loader, false);
        canShow(loader);
        Logger3.debug(logTag, logPrefix + StringCrypto.encrypt(""));
        config.tryShowFallback(loader);
    }

    /**
     * Returns the position of the first entry, in queue order, whose loader is bidding, loaded and
     * not shown, or INVALID_INDEX when none matches.
     */
    private int findNextPriority() {
        for (LoadItem item : loadQueue) {
            if (item.loader.isBidding && item.loader.isLoaded && !item.loader.isShown()) {
                Logger3.debug(logTag, logPrefix + StringCrypto.encrypt("") + item.loader.isBidding() + StringCrypto.encrypt("") + item.position + StringCrypto.encrypt(""));
                return item.position;
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Returns the first entry that is unused or not bidding, skipping used bidding entries. When
     * priority is positive, the scan ends at the first used bidding entry placed after that
     * position. Example: with priority 3, a used bidding entry at position 5 ends the search and
     * yields null.
     */
    public LoadItem findPendingItem(int priority) {
        for (LoadItem item : loadQueue) {
            if (!item.used.get()) {
                // 未使用时，无论是否是竞价广告位，都可以加载
                return item;
            }
            if (!item.loader.isBidding) {
                // 当前广告位不是竞价广告位
                return item;
            }

            // Only used bidding entries reach this check; the other kinds have already returned.
            if (priority > 0) {
                // 超过指定优先级时停止查找
                if (item.position > priority) {
                    Logger3.info(logTag, logPrefix + StringCrypto.encrypt(""));
                    break;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isPreferred(AdLoader loader1, AdLoader loader2) {
        if (loader1.priority == loader2.priority) {
            // 优先级相同时，比较两者在加载队列中的位置
            int index = 0;
            int index1 = 0;
            int index2 = 0;
            for (LoadItem item : loadQueue) {
                // Indices are counted from 1 so that 0 can mean not found.
                index = index + 1;

                if (item.loader == loader1) {
                    index1 = index;
                } else if (item.loader == loader2) {
                    index2 = index;
                }

                if (index1 > 0 && index2 > 0) {
                    break;
                }
            }

            return index1 > index2;
        }

        return loader1.priority > loader2.priority;
    }


    @Override
    public void destroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loadQueue = null;
    }

    @Override
    public void setFilled(AdLoader loader, boolean bid) {
        // Every fill goes through addLoader's key check, so a repeated fill of the same loader is
        // ignored.
        addLoader(loader, bid);
    }

    @Override
    public void setUsed(AdLoader loader, boolean filled) {
        // 移除超时操作
        removeTimeout(loader);
        canShow(loader);
    }

    @Override
    public void onFail(String requestId) {
        // Kept only so canShow can include it in the winner log.
        this.requestId = requestId;
    }

    @Override
    public void onLoaded() {
        // Stops the waterfall: doLoad and canShow both check this flag.
        this.stopped.set(true);
    }

    @Override
    public void notifyPrice(AdLoader loader, int cnt) {
        // Only logs the notification; loadQueue and the flags are left as they are.
        final boolean isBidding = loader.isBidding;
        Logger3.warn(logTag, logPrefix + StringCrypto.encrypt(""));
    }

    @Override
    public void clearCache() {
        // Same as a normal fill-triggered load, but with no key and no target position.
        startLoad(null, -1);
    }

    @Override
    public void cancel() {
        // Unlike destroy, this keeps loadQueue, so a later startLoad can still compute ranges.
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean canShow(AdLoader loader) {
        final String loaderKey = loader != null ? loader.getKey() : "";

        AdLoader multiLoader = null;

        if (isDebugEnabled()) {
            Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + loaderKey + StringCrypto.encrypt(""));
        }
        if (this.loadQueue == null || this.loadQueue.size() == 0 || stopped.get()) {
            if (isDebugEnabled()) {
                Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + loaderKey + StringCrypto.encrypt(""));
            }
            return true;
        }

        // 遇到未使用或非竞价的广告位后，只继续查找同一优先级的广告位
        boolean mayMultiAdPoint = false;
        int priority = INVALID_INDEX;
        for (LoadItem item : this.loadQueue) {
            final int position = item.position;
            if (mayMultiAdPoint) {
                if (isDebugEnabled()) {
                    Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + priority + StringCrypto.encrypt(""));
                }
                // priority holds the previous entry's position, so only entries sharing that
                // position are still examined.
                if (priority != position) {
                    if (isDebugEnabled()) {
                        Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + priority + StringCrypto.encrypt(""));
                    }
                    break;
                }
            }

            if (item.used.get()) {
                if (item.loader.isBidding) {
                    if (item.loader.isLoaded) {
                        // 竞价成功的广告位，直接跳出
                        if (isDebugEnabled()) {
                            final String logListingKey = getLoaderKey(item.loader);
                            Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + position + StringCrypto.encrypt("") + logListingKey + StringCrypto.encrypt(""));
                        }
                        multiLoader = item.loader;
                        break;
                    }
                    if (isDebugEnabled()) {
                        final String logListingKey = getLoaderKey(item.loader);
                        Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + position + StringCrypto.encrypt("") + logListingKey);
                    }
                } else {
                    if (isDebugEnabled()) {
                        Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + position + StringCrypto.encrypt(""));
                    }
                    mayMultiAdPoint = true;
                }
            } else {
                if (isDebugEnabled()) {
                    Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + position + StringCrypto.encrypt(""));
                }
                mayMultiAdPoint = true;
            }
            // A used bidding entry that has not loaded leaves mayMultiAdPoint unchanged, so the
            // scan continues to later positions.
            priority = position;
        }

        if (multiLoader != null) {
            final AdLoader currentLoader = multiLoader;

            // Set before pruning so that doLoad and MSG_LOAD handling stop starting new entries.
            stopped.set(true);

            Logger3.debug(logTag, logPrefix + this.requestId + StringCrypto.encrypt("") + currentLoader.getKey() + StringCrypto.encrypt("") + currentLoader.priority + StringCrypto.encrypt("") + currentLoader.isBidding() + StringCrypto.encrypt(""));
            // 移除尚未使用的广告位
            AdLoader head = config.head;
            // next is read before removeLoader is called, so the walk does not depend on head's
            // links after removal.
            AdLoader next = null;
            while (head != null) {
                next = head.getNextLoader();
                // Only loaders that never started are removed; started ones are left in the chain.
                if (!head.isUsed()) {
                    config.removeLoader(head, true);

                    if (isDebugEnabled()) {
                        Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + head.getKey() + StringCrypto.encrypt("") + head.priority + StringCrypto.encrypt(""));
                    }
                }
                head = next;
            }
        }

        return multiLoader != null;
    }

    @Override
    public void setWaterfall(List<LoadItem> loadItems) {
        // computeLoadRange, findNextPriority and loadInRange iterate this list without a null
        // check, so it must be set before the first load.
        this.loadQueue = loadItems;
    }

    public void startLoad(String key, int priority) {
        // Only one caller wins the flag and posts doLoad; any other caller only sets needRetry,
        // which doLoad handles after finishing.
        if (this.loading.compareAndSet(false, true)) {
            if (Logger3.isLoggable() && !TextUtils.isEmpty(key)) {
                final String orderMsg = priority > 0
                        ? StringCrypto.encrypt("") + priority + StringCrypto.encrypt("")
                        : StringCrypto.encrypt("");

                Logger3.info(logTag, logPrefix + StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + orderMsg);
            }
            // doLoad runs off the main thread and releases the loading flag itself.
            ThreadHelper.postToBackground(() -> doLoad(key, priority));

        } else {
            if (Logger3.isLoggable() && !TextUtils.isEmpty(key)) {
                final String orderMsg = priority > 0
                        ? StringCrypto.encrypt("") + priority + StringCrypto.encrypt("")
                        : StringCrypto.encrypt("");

                Logger3.info(logTag, logPrefix + StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + orderMsg);
            }

            this.needRetry.set(true);
        }
    }

    /**
     * Both bounds are inclusive. An entry is started once: used is set only after its channel
     * accepts it.
     */
    public void loadInRange(int first, int last) {
        for (LoadItem item : this.loadQueue) {
            final int position = item.position;
            // 判断是否需要处理当前广告位
            if (position < first || position > last) {
                // 1,优先级不包再请求列表内,跳过即可；
                continue;
            }

            if (item.used.get()) {
                // 1, 跳过以及使用过的广告位

                if (Logger3.isLoggable()) {
                    final String logListingKey = getLoaderKey(item.loader);
                    Logger3.debug(logTagVerbose, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + item.position + StringCrypto.encrypt("") + logListingKey + StringCrypto.encrypt(""));
                }
                continue;
            }

            final AdChannel channel = getChannel(item.loader);
            // If the channel refuses, the entry stays unused, so findPendingItem can return it
            // again in a later pass.
            final boolean tryLoad = channel.tryLoad(item.loader);
            if (tryLoad) {
                this.config.getSlotConfig().setType(this.config.slotId);
                // Marking it used keeps later passes, findPendingItem and canShow from treating it
                // as still pending.
                item.used.set(true);
                scheduleTimeout(item.loader);
                Logger3.info(logTag, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + item.position + StringCrypto.encrypt("") + channel.getChannelName() + StringCrypto.encrypt(""));
                continue;
            }

            Logger3.debug(logTag, logPrefix + StringCrypto.encrypt("") + item.loader.getKey() + StringCrypto.encrypt("") + item.position + StringCrypto.encrypt("") + channel.getChannelName() + StringCrypto.encrypt(""));

        }
    }

    /**
     * Deduplicates by unique key before handing the loader to its channel, then wakes the
     * main-thread handler.
     */
    public void addLoader(AdLoader loader, boolean bid) {
        boolean containsKey = containsLoader(loader);
        if (containsKey) {
            return;
        }

        this.loadedKeys.add(loader.getUniqueKey());
        final AdChannel channel = getChannel(loader);
        channel.addLoader(loader, bid);

        final int type = bid ? LOAD_TYPE_BIDDING : LOAD_TYPE_NORMAL;

        // arg2 carries loader.priority, which the handler reads only for bidding fills; the key
        // goes in obj for logging.
        this.handler.obtainMessage(MSG_LOAD, type, loader.priority, loader.getKey()).sendToTarget();
    }

    public boolean containsLoader(AdLoader loader) {
        return this.loadedKeys.contains(loader.getUniqueKey());
    }

    public AdChannel getChannel(AdLoader loader) {
        // Each call goes through the factory with the loader, so the channel used depends on that
        // loader.
        return this.channelFactory.createChannel(loader);
    }

    @Override
    public void reportEvent(String logTag, String logPrefix, String logTagVerbose) {
        this.logPrefix = logPrefix;
        this.logTagVerbose = logTagVerbose;
        this.logTag = logTag;
    }

    @Override
    public String getLoaderKey(AdLoader loader) {
        String keyMsg = loader.isShown() ? StringCrypto.encrypt("") : "";
        if (loader.isBidding) {
            if (loader.isLoaded) {
                keyMsg = keyMsg + StringCrypto.encrypt("");
            } else if (loader.isExpired()) {
                keyMsg = keyMsg + StringCrypto.encrypt("");
            } else {
                keyMsg = keyMsg + StringCrypto.encrypt("");
            }
        } else if (!loader.isUsed()) {
            keyMsg = keyMsg + StringCrypto.encrypt("");
        } else {
            keyMsg = keyMsg + StringCrypto.encrypt("");
        }

        return keyMsg;
    }

    private Handler getHandler() {
        return handler;
    }

    @Override
    public boolean isBusy() {
        return stopped.get();
    }

    public void retryLoad() {
        // A destroyed controller is not asked to re-check readiness.
        if (!config.destroyed) {
            Logger3.debug(logTag, logPrefix + StringCrypto.encrypt(""));
            config.checkReady();
        }
    }

    // the cache key of the position the waterfall loads for
    private String cacheKey;

    @Override
    public void setCacheKey(String cacheKey) {
        // Stored here only; no other method in this class reads it.
        this.cacheKey = cacheKey;
    }
}
