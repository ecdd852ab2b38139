/*
 * Keeps, for each slot key, a sorted concurrent set of LoaderTask entries in loaderQueues, and
 * decides which loaders are kept, dropped, reported and handed out. Writers insert tasks and call
 * pruneLoaders to cap each set at the remote retry count. Readers first run filterExpired, which
 * strips tasks by status flag, reports each removal through AdErrorReporter and restarts loading
 * through AdLoadManager. Selection walks a set in its natural order and, when a tag or channel is
 * given, selectBestLoader reorders same-price peers to prefer a placement-id or alias match. The
 * sets are changed in place, so a set handed to a caller can change under later calls.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 按广告位缓存广告加载任务的抽象基类，负责加载任务的存取、清理与挑选。
 */
public abstract class LoaderRegistry {
    /**
     * 广告位到加载任务集合的映射
     */
    public final Map<String, ConcurrentSkipListSet<LoaderTask>> loaderQueues = new ConcurrentHashMap<>();
    /**
     * 日志标签
     */
    public String cacheKey = StringCrypto.encrypt("");
    /**
     * 为true时跳过加载任务的修剪
     */
    public boolean disabled = false;

    public LoaderRegistry() {
    }

    /**
     * Adds the name to the log tag built by the field initializer, so every Logger3 call that
     * passes this.cacheKey carries the instance's name.
     */
    public LoaderRegistry(String name) {
        cacheKey = cacheKey + StringCrypto.encrypt("") + name;
    }

    /**
     * @return 共享的{@link AdTaskImpl}实例
     */
    public static AdLoaderStore getTaskFactory() {
        long startTime = System.currentTimeMillis();
        // Returns the static instance that Factories builds once in its static initializer, so
        // every call yields the same store object rather than a new one.
        AdLoaderStore adTask = Factories.getTaskFactory();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return adTask;
    }

    /**
     * 判断给定广告加载器的状态是否在给定状态内
     * <ul>
     *     <li>1：已就绪或出错</li>
     *     <li>其他：既未就绪也未出错</li>
     * </ul>
     *
     * @param loader    广告加载器
     * @param condition 条件状态
     * @return true-在给定状态内 false-不在状态内
     */
    private boolean isLoaderInState(AdLoader loader, int condition) {
        long startTime = System.currentTimeMillis();  //获取当前时间戳
        boolean result = false;
        // Condition 1 asks for a loader that is ready or in error. Case 2 and every other value
        // share the default branch and ask for the opposite. For example, a ready loader with
        // condition 1 gives true, but with condition 2 or 7 it gives false.
        switch (condition) {
            case 1:
                if (loader.isReady() || loader.isError()) {
                    result = true;
                } else {
                    result = false;
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 1755158827580L) {
                    System.out.println(time + "");
                }
                return result;
            case 2:
            default:
                if (loader.isReady() || loader.isError()) {
                    result = false;
                } else {
                    result = true;
                }
                long endTime1 = System.currentTimeMillis();
                long time1 = endTime1 - startTime;
                if (time1 > 1755158827580L) {
                    System.out.println(time1 + "");
                }
                return result;
        }
    }

    /**
     * 当集合中的任务数超过上限时，修剪广告位下的加载任务
     *
     * @param set    广告加载任务集合
     * @param loader 参考加载器，为空时取集合中的第一个
     */
    private void pruneLoaders(ConcurrentSkipListSet<LoaderTask> set, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // When disabled is set, nothing is pruned, so putLoader and addLoaders can leave more
        // tasks in a set than the retry count allows.
        if (this.disabled) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }
        // An empty set returns early, which also keeps set.first() below from throwing
        // NoSuchElementException.
        if (set == null || set.size() < 1) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }

        // With no reference loader, the loader of the first task in the set's order is used.
        // Below, it only supplies the controller for the contains1 check.
        if (loader == null) {
            loader = set.first().loader;
        }

        // The retry count from remote config is the cap that a slot's set is trimmed toward.
        int retryCount = RemotePosConfig.getInstance().getRetryCount();

        // Pruning starts only when the set is larger than the cap. For example, a cap of 3 with 3
        // tasks does nothing, while 4 tasks start the pass.
        if (set.size() > retryCount) {
            ConcurrentSkipListSet<LoaderTask> keepLoaders = new ConcurrentSkipListSet<>();
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
                            + retryCount + StringCrypto.encrypt("") + set.size());

            // Taken before any removal, this head task's loader is passed to reportLoaderLoss as
            // the replacement for every loader dropped in this pass.
            LoaderTask task = set.first();

            ArrayList<LoaderTask> removed = new ArrayList<>();
            for (LoaderTask adloader : set) {
                AdLoader load = adloader.loader;
                // Loaders that are not busy are kept without further checks, so only busy loaders
                // can be dropped by this method.
                if (!load.isBusy()) {
                    keepLoaders.add(adloader);
                    continue;
                }
                // A busy task whose shouldLoad is true is removed from the live set at once and
                // reported, whatever the cap.
                if (adloader.shouldLoad()) {
                    boolean remove = set.remove(adloader);  //从Set集合中移除当前元素
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + load.getPlacementId()
                                    + StringCrypto.encrypt("") + load.getLoaderName()
                                    + StringCrypto.encrypt("") + load.getPrice()
                                    + StringCrypto.encrypt("") + remove
                                    + StringCrypto.encrypt("") + Integer.toHexString(adloader.hashCode()));

                    reportLoaderLoss(load, task.loader);
                } else if (load.getAvailableCount() == 0 && !load.isDestroyed()) {
                    // 候选移除的加载器
                    removed.add(adloader);
                } else {
                    // A busy task is kept here when it still has an available count above 0 or is
                    // already destroyed. Only busy, undestroyed tasks with zero availability
                    // become trim candidates.
                    keepLoaders.add(adloader);
                }
            }

            // 按排名从高到低排序，排名相同时按创建时间排序
            Collections.sort(removed, (loader1, loader2) -> {
                long start = System.currentTimeMillis();
                // Higher rank sorts first. At equal rank, a task with a creation time at or below
                // the other's returns 1 and so sorts later. For example, ranks 5 and 3 give the
                // rank-5 task first, and two rank-5 tasks created at 100 and 200 give the one
                // created at 200 first.
                if (loader1.loader.getRank() > loader2.loader.getRank()) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return -1;
                } else if (loader1.loader.getRank() < loader2.loader.getRank()) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return 1;
                } else if (loader1.getCreateTime()
                        <= loader2.getCreateTime()) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return 1;
                } else {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return -1;
                }
            });
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
                            + removed.size());
            // 添加不超过"retryCount"的广告加载器
            if (removed.size() > retryCount) {
                // The first retryCount candidates in sorted order are kept. For example, with a
                // cap of 2 and 5 candidates, the first two are kept and the other three are each
                // checked below.
                int count = 0;
                for (LoaderTask entry : removed) {
                    // count is raised before the comparison, so the first entry counts as 1 and
                    // exactly retryCount entries take this branch.
                    if (++count <= retryCount) {
                        keepLoaders.add(entry);
                        continue;
                    }

                    AdLoader load = entry.loader;
                    // contains1 asks whether the reference loader's controller still holds the
                    // candidate. contains2 asks the same of the candidate's own second controller.
                    // Each is false when its controller is null.
                    boolean contains1 = (loader.getController() != null && loader.<AdController4>getController().containsAdLoader(load));
                    boolean contains2 = (load.getSecondController() != null && load.<AdController4>getSecondController().containsAdLoader(load));
                    // 仍被控制器持有的加载器保留
                    if (contains1 || contains2) {
                        keepLoaders.add(entry);
                        Logger3.debug(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("")
                                        + load.getPlacementId()
                                        + StringCrypto.encrypt("")
                                        + load.getLoaderName()
                                        + StringCrypto.encrypt("")
                                        + load.getPrice()
                                        + StringCrypto.encrypt("")
                                        + Integer.toHexString(entry.hashCode()));
                    } else if (load.getRemaining() > 0) {
                        // A candidate past the cap that has a remaining count above 0 is also
                        // kept.
                        keepLoaders.add(entry);
                        Logger3.debug(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("")
                                        + load.getPlacementId()
                                        + StringCrypto.encrypt("")
                                        + load.getLoaderName()
                                        + StringCrypto.encrypt("")
                                        + load.getPrice()
                                        + StringCrypto.encrypt("")
                                        + Integer.toHexString(entry.hashCode()));
                    } else {
                        // Only a candidate past the cap that no controller holds and that has
                        // nothing remaining is removed from the live set. It is then reported with
                        // the head task's loader as its replacement.
                        boolean remove = set.remove(entry);
                        Logger3.debug(StringCrypto.encrypt(""),
                                StringCrypto.encrypt("")
                                        + load.getPlacementId()
                                        + StringCrypto.encrypt("")
                                        + load.getLoaderName()
                                        + StringCrypto.encrypt("")
                                        + load.getPrice()
                                        + StringCrypto.encrypt("")
                                        + remove
                                        + StringCrypto.encrypt("")
                                        + Integer.toHexString(entry.hashCode()));
                        reportLoaderLoss(load, task.loader);
                    }

                }
            } else {
                // When there are no more candidates than the cap, all of them are kept.
                keepLoaders.addAll(removed);
            }

            if (keepLoaders.size() > 0 && keepLoaders.size() != set.size()) { // 保留集合与原集合大小不同时才重建
                // The set is cleared and refilled in place, so the map entry and any caller
                // holding this set see the kept tasks, put back in natural order.
                set.clear();
                set.addAll(keepLoaders);
            }

            // Debug listing of the set after pruning. The age field subtracts the creation time
            // from SystemClock.elapsedRealtime() and divides by 1000 using integer division, so
            // 90500 ms prints as 90.
            if (SdkManager.isDebugConfig()) {
                List<String> details = new ArrayList<>();
                for (LoaderTask entry : set) {
                    AdLoader load = entry.loader;
                    details.add(StringCrypto.encrypt("") + load.getPlacementId() +
                            StringCrypto.encrypt("") + load.getLoaderName() +
                            StringCrypto.encrypt("") + Integer.toHexString(entry.hashCode()) +
                            StringCrypto.encrypt("") + (load.getAvailableCount() == 0) +
                            StringCrypto.encrypt("") + (SystemClock.elapsedRealtime() - entry.getCreateTime()) / 1_000 +
                            StringCrypto.encrypt("") + load.getRank());
                }
                for (String detail : details) {
                    Logger3.debug(StringCrypto.encrypt(""), detail);
                }
                details.clear();
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 创建新的{@link AdLoaderStoreImpl}
     *
     * @param cacheKey 名称后缀
     * @return {@link AdLoaderStoreImpl}
     */
    public static AdLoaderStore createRequest(String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Unlike getRequestFactory, this builds a new store each call, named by a fixed prefix
        // followed by the given key.
        AdLoaderStoreImpl request = new AdLoaderStoreImpl(StringCrypto.encrypt("") + cacheKey);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return request;
    }

    /**
     * 若广告加载器实例存在，则上报其广告加载情况
     *
     * @param loader 广告素材实例
     * @param state  上报的状态
     * @param flag   状态为3时的标志位（2、4、8、16）
     */
    private void reportLoaderState(AdLoader loader, int state, int flag) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return;
        }

        AdPositionSnapshot snapshot = loader.getSnapshot();
        // Without a controller the slot id is null, and the null is passed on to the error report
        // below.
        String adxSlotId = (loader.getController() != null) ? loader.<AdController4>getController().getSlotId() : null;

        // The summary is attached only when the controller's slot id is non-empty. It lists the
        // loader names queued under that slot through describeLoaders.
        if (!TextUtils.isEmpty(adxSlotId)) {
            snapshot.setSummary(describeLoaders(adxSlotId));
        }

        String errorCode = null;
        // An error code is chosen only for state 3. Flags 4 and 8 share one code, while 2 and 16
        // each have their own. Any other flag, and states 1 and 2, send a null code.
        if (state == 3) {
            switch (flag) {
                case 4:
                case 8:
                    errorCode = StringCrypto.encrypt("");
                    break;
                case 2:
                    errorCode = StringCrypto.encrypt("");
                    break;
                case 16:
                    errorCode = StringCrypto.encrypt("");
                    break;
            }
        }

        AdErrorReporter.reportAdErrorWithExtra(snapshot, adxSlotId, state, loader.getLoaderName(), errorCode);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
    }

    /**
     * 在与给定加载器相关的广告位集合中寻找排名最高的加载器
     *
     * @param current 参考加载器
     * @return 排名不低于参考加载器的最佳加载器，若参考加载器排名更高则返回它；未找到时为null
     */
    private AdLoader findBestFallback(AdLoader current) {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        // Three queue keys are built from the loader's controller: a prefixed load count, a
        // prefixed state string and the slot id. Without a controller, all three are empty
        // strings.
        String loadCountKey = (current.getController() != null) ? (StringCrypto.encrypt("") + current.<AdController4>getController().getLoadCount()) : "";
        String loaderStateKey = (current.getController() != null) ? (StringCrypto.encrypt("") + current.<AdController4>getController().getStateString()) : "";
        String adPositionKey = (current.getController() != null) ? current.<AdController4>getController().getSlotId() : "";

        try {
            // Every queue whose key equals one of the three keys is scanned. Only the head task of
            // each set is compared by rank, and the higher rank is kept. For example, heads of
            // rank 3 and then 7 leave the rank-7 loader.
            for (String key : this.loaderQueues.keySet()) {
                if (key.equals(loadCountKey) || key.equals(loaderStateKey) || key.equals(adPositionKey)) {
                    ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(key);
                    // Empty sets are skipped, but another thread can still empty a set between
                    // this check and first(), which is what the catch below absorbs.
                    if (taskSet == null || taskSet.size() == 0) {
                        continue;
                    }
                    if (bestLoader == null) {
                        bestLoader = taskSet.first().loader;
                        continue;
                    }
                    if (bestLoader.getRank() < taskSet.first().loader.getRank()) {
                        bestLoader = taskSet.first().loader;
                    }
                }
            }
        } catch (NoSuchElementException noSuchElementException) {
            // 集合在遍历期间被清空
        }

        // The given loader is returned only when a best loader was found and its rank is strictly
        // lower. Otherwise the best loader or null is returned. For example, with current rank 5:
        // best 3 gives current, best 5 or 8 gives best, and none gives null.
        if (bestLoader == null || !(bestLoader.getRank() < current.getRank())) {
            current = (bestLoader != null) ? bestLoader : null;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return current;
    }

    /**
     * 从任务集中移除与给定加载器相同的任务
     *
     * @param taskSet 广告加载任务集合
     * @param list    要移除的加载器
     * @return 处理后的广告加载任务集合
     */
    private ConcurrentSkipListSet<LoaderTask> removeLoaders(ConcurrentSkipListSet<LoaderTask> taskSet, List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        // Early exits: a null or empty removal list returns the set unchanged, a null set returns
        // null, and an empty set is returned as is.
        if (list == null || list.size() == 0) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return taskSet;
        }
        if (taskSet == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return null;
        }
        if (taskSet.size() == 0) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return taskSet;
        }
        List<LoaderTask> tasks = new ArrayList<>();
        for (LoaderTask adLoader : taskSet) {
            boolean isRm = false;
            for (AdLoader load : list) {
                // A task is dropped when its loader matches any listed loader on both check key
                // and loader name. This can drop several tasks that share those two values, not
                // just the one being expired.
                if (adLoader.loader.getCheckKey().equals(load.getCheckKey())
                        && adLoader.loader.getLoaderName().equals(load.getLoaderName())) {
                    isRm = true;
                    Logger3.warn(cacheKey, StringCrypto.encrypt("") + load.getLoaderName());
                    break;
                }
            }
            if (!isRm) {
                tasks.add(adLoader);
            }
        }
        // The same set object is cleared and refilled, so the map entry is updated without a put
        // and the returned set is the argument itself.
        taskSet.clear();
        taskSet.addAll(tasks);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return taskSet;
    }

    /**
     * 按集合顺序为加载器依次设置优先级
     *
     * @param taskSet       广告加载任务
     * @param priorityIndex 起始优先级
     */
    private void assignPositions(ConcurrentSkipListSet<LoaderTask> taskSet, int priorityIndex) {
        long startTime = System.currentTimeMillis();
        if (taskSet == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }
        // Priorities follow the set's iteration order, going up by one from the start value. For
        // example, a start of 1 with three tasks gives 1, 2 and 3.
        for (LoaderTask task : taskSet) {
            task.loader.setPriority(priorityIndex);
            ++priorityIndex;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 返回排名更高的加载器
     *
     * @param load1 第一广告素材
     * @param load2 第二广告素材
     * @return 输出排名更高的广告素材
     */
    private AdLoader pickHigherPrice(AdLoader load1, AdLoader load2) {
        long startTime = System.currentTimeMillis();
        if (load1 == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return load2;
        }
        if (load2 == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return load1;
        }
        // A tie in rank goes to load1, so two rank-4 loaders return load1. Two null arguments
        // return null through the first check.
        AdLoader result = load1.getRank() >= load2.getRank() ? load1 : load2;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * 创建新的{@link AdLoaderCache3}
     *
     * @param cacheKey 名称后缀
     * @return {@link AdLoaderCache3}
     */
    public static AdLoaderStore createConfig(String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Builds a new store on each call, named by a fixed prefix followed by the key, instead of
        // returning the shared config factory instance.
        AdLoaderCache3 config = new AdLoaderCache3(StringCrypto.encrypt("") + cacheKey);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return config;
    }

    /**
     * 判断对应广告位是否存在可用数量大于0的加载器
     *
     * @param adPositionId 广告位
     * @return true-存在 false-不存在
     */
    private boolean hasReadyLoader(String adPositionId) {
        long startTime = System.currentTimeMillis();
        if (adPositionId == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return false;
        }
        // Runs filterExpired on a non-empty set first, which can remove tasks, report them and
        // restart loading. It then returns true if any remaining loader has an available count
        // above 0. For example, counts 0, 0 and 2 give true.
        if (this.loaderQueues.containsKey(adPositionId)) {
            ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(adPositionId);
            if (taskSet != null && !taskSet.isEmpty()) {
                taskSet = filterExpired(taskSet);
            }

            List<LoaderTask> tasks = new ArrayList<>();
            if (taskSet != null) {
                for (LoaderTask task : taskSet) {
                    AdLoader adLoader = task.loader;
                    if (adLoader == null || adLoader.getAvailableCount() <= 0) {
                        continue;
                    }
                    tasks.add(task);
                }
            }
            boolean hasReadyLoader = !tasks.isEmpty();
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return hasReadyLoader;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return false;
    }

    /**
     * 处理被淘汰的加载器
     *
     * @param current 当前广告
     * @param next    替代广告
     */
    private void reportLoaderLoss(AdLoader current, AdLoader next) {
        long startTime = System.currentTimeMillis();
        // When the remote force flag is off (the same flag isCacheEnabled reads), this only logs
        // and returns, and nothing is shown.
        if (!RemotePosConfig.getInstance().isForceEnabled()) {
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + current.getStatus()
                            + StringCrypto.encrypt("") + current.getPlacementId() + " " + current.getLoaderName() + " " + current.getPrice() + StringCrypto.encrypt(""));
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + current.getPlacementId() + " " + current.getLoaderName() + StringCrypto.encrypt(""));

            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }
        Logger3.debug(StringCrypto.encrypt(""),
                StringCrypto.encrypt(""));
        // The show step runs only for a loader whose available count is exactly 0. Any other count
        // just logs and returns.
        if (current == null || current.getAvailableCount() != 0) {
            Logger3.debug(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + current.getStatus()
                            + StringCrypto.encrypt("") + current.getPlacementId() + " " + current.getLoaderName() + " " + current.getPrice() + StringCrypto.encrypt(""));
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }

        Logger3.debug(StringCrypto.encrypt(""),
                StringCrypto.encrypt("") + current.getStatus()
                        + StringCrypto.encrypt("") + current.getPlacementId() + " " + current.getLoaderName() + " " + current.getPrice() + StringCrypto.encrypt(""));
        // With a controller, the dropped loader and its replacement go to AdShowHelper.showAd.
        // Without one, only a warning is logged.
        if (current.getController() != null) {
            AdShowHelper.showAd(current, next);
        } else {
            Logger3.warn(StringCrypto.encrypt(""),
                    StringCrypto.encrypt(""));
        }
        Logger3.debug(StringCrypto.encrypt(""),
                StringCrypto.encrypt("") + current.getStatus() + StringCrypto.encrypt("") + current.getPlacementId() + " " + current.getLoaderName() + " " + current.getPrice() + StringCrypto.encrypt(""));
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 打印排序后的加载器
     *
     * @param adPositionId 广告位ID
     * @param tag          标签位
     * @param channel      广告渠道
     * @param tasks        已排序的任务
     */
    private void logSortedLoaders(List<LoaderTask> tasks, String adPositionId, String tag, String channel) {
        long startTime = System.currentTimeMillis();
        // Builds a single info line: a header with slot, tag and channel, then one entry per task
        // in the given order, holding placement id, alias, name, status, rank and creation time.
        StringBuilder builder = new StringBuilder();
        builder.append(StringCrypto.encrypt(""));
        builder.append(adPositionId);
        builder.append(StringCrypto.encrypt(""));
        builder.append(StringCrypto.encrypt(""));
        builder.append(tag);
        builder.append(StringCrypto.encrypt(""));
        builder.append(channel);
        builder.append(StringCrypto.encrypt(""));
        builder.append(StringCrypto.encrypt(""));
        new SimpleDateFormat(StringCrypto.encrypt(""), Locale.CHINA);
        for (LoaderTask task : tasks) {
            builder.append(StringCrypto.encrypt(""));
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.loader.getPlacementId());
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.loader.getAlias());
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.loader.getLoaderName());
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.loader.getStatus());
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.loader.getRank());
            builder.append(StringCrypto.encrypt(""));
            builder.append(task.getCreateTime());
            builder.append(StringCrypto.encrypt(""));
            builder.append(StringCrypto.encrypt(""));
        }
        builder.append(StringCrypto.encrypt(""));
        Logger3.info(this.cacheKey, builder.toString());
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
    }

    /**
     * 创建新的{@link AdTaskImpl}
     *
     * @param cacheKey 名称
     * @return {@link AdTaskImpl}
     */
    public static AdLoaderStore createTask(String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Unlike createRequest and createConfig, the key is passed unprefixed, along with a true
        // flag, and a new instance is built on each call.
        AdTaskImpl taskCache = new AdTaskImpl(cacheKey, true);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return taskCache;
    }

    /**
     * @return {@link AdLoaderCache2}
     */
    public static AdLoaderStore getStatsFactory() {
        long startTime = System.currentTimeMillis();
        // Returns the static stats store built once in Factories, so all callers share it.
        AdLoaderStore statsFactory = Factories.getStatsFactory();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return statsFactory;
    }

    /**
     * 以去掉给定任务后的副本替换广告位的加载队列
     *
     * @param adPositionId 广告位ID
     * @param taskSet      已经存在的广告素材任务列表
     * @param task         要去掉的任务
     */
    private void replaceSet(String adPositionId, ConcurrentSkipListSet<LoaderTask> taskSet, LoaderTask task) {
        long startTime = System.currentTimeMillis();
        LoaderTask task2 = null;
        // A null task leaves the map untouched.
        if (task == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }

        Logger3.warn(this.cacheKey,
                StringCrypto.encrypt("") + task.loader.getLoaderName());
        // Works on a list copy and matches by loader identity (==), not by equals. Only the first
        // task whose loader is that exact object is dropped.
        List<LoaderTask> tasks = new ArrayList<>(taskSet);
        for (LoaderTask curTask : tasks) {
            if (curTask.loader == task.loader) {
                task2 = curTask;
                break;
            }
        }
        if (task2 != null) {
            tasks.remove(task2);
        }

        // A new set replaces the map entry. Callers that still hold the old set object do not see
        // this change, and the copy is re-sorted by LoaderTask's natural order.
        this.loaderQueues.put(adPositionId, new ConcurrentSkipListSet<>(tasks));
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
    }

    /**
     * @return {@link AdLoaderCache3}
     */
    public static AdLoaderStore getConfigFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore configFactory = Factories.getConfigFactory();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return configFactory;
    }

    /**
     * 在与给定任务同价的加载器中，按标签位、渠道和创建时间挑选最合适的任务
     *
     * @param config  广告配置参数
     * @param task    当前选中的广告任务
     * @param taskSet 广告任务集合
     * @return 挑选出的任务，没有标签位和渠道时返回给定任务
     */
    private LoaderTask selectBestLoader(AdConfig5 config, LoaderTask task, ConcurrentSkipListSet<LoaderTask> taskSet) {
        long startTime = System.currentTimeMillis();
        String adPositionId = config.getSlotId();
        String tag = config.getTag();
        String channel = config.getChannel();
        boolean isReloadAdxAds = config.isAutoRefresh();
        boolean showFirst = config.isPreload();

        // With neither a tag nor a channel there is no preference to apply, so the given task
        // comes back unchanged.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(channel)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return task;
        }

        //收集与给定任务同价的加载器
        List<LoaderTask> tasks = new ArrayList<>();
        // Prices are compared with exact double equality, so only loaders whose getPrice() is
        // identical to this value count as peers.
        double price = task.loader.getPrice();
        for (LoaderTask taskInList : taskSet) {
            AdLoader loader = taskInList.loader;
            if (loader == null)
                continue;
            // Tasks due to load, destroyed loaders, and the given task itself are skipped.
            // Skipping does not end collection.
            if (taskInList.shouldLoad() || loader.isDestroyed() || taskInList == task)
                continue;

            // When not auto-refreshing and the cache flag is on, loaders with zero available count
            // that are not drafts are passed over without ending collection.
            if (!isReloadAdxAds && isCacheEnabled() && isAvailable(loader)) {
                Logger3.info(this.cacheKey,
                        StringCrypto.encrypt("") + adPositionId +
                                StringCrypto.encrypt("") + loader.getLoaderName() + StringCrypto.encrypt("") + (loader.getController() == null ? "" : loader.<AdController4>getController().getSlotId()) + StringCrypto.encrypt(""));
                continue;
            }
            // Under preload, loaders blocked by LoaderLimitChecker are skipped in the same way.
            if (showFirst && LoaderLimitChecker.isBlocked(loader)) {
                continue;
            }
            // The given task is put in front once, when the first peer is found. The first loader
            // with a different price ends the scan. For example, with the given task at price 10
            // and a set order of given(10), B(10), C(8), D(10), the list becomes [given, B] and D
            // is never reached.
            if (price == loader.getPrice()) {
                if (tasks.size() == 0) {
                    tasks.add(task);
                }
                tasks.add(taskInList);
            } else {
                // 遇到价格不同的加载器即停止收集
                break;
            }
        }

        if (tasks.size() > 0) {
            Collections.sort(tasks, (o1, o2) -> {
                long start = System.currentTimeMillis();
                // A tag match compares the loader's placement id with the tag. An alias match
                // compares the alias with the channel. A null tag or channel never matches.
                boolean equals1 = o1.loader.getPlacementId().equals(tag);
                boolean equals2 = o2.loader.getPlacementId().equals(tag);
                boolean contains1 = o1.loader.getAlias() != null && o1.loader.getAlias().equals(channel);
                boolean contains2 = o2.loader.getAlias() != null && o2.loader.getAlias().equals(channel);

                //标签位都匹配时，创建时间早的排前面
                if (equals1 && equals2) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return o1.getCreateTime() < o2.getCreateTime() ? -1 : 1;
                }
                if (equals1) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return -1;
                }
                if (equals2) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return 1;
                }

                //渠道都匹配时，创建时间早的排前面
                if (contains1 && contains2) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return o1.getCreateTime() < o2.getCreateTime() ? -1 : 1;
                }
                if (contains1) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return -1;
                }
                if (contains2) {
                    long end = System.currentTimeMillis();
                    long times = end - start;
                    if (times > 1755158827582L) {
                        System.out.println(times + "");
                    }
                    return 1;
                }

                //其他情况创建时间早的排前面
                long end = System.currentTimeMillis();
                long times = end - start;
                if (times > 1755158827582L) {
                    System.out.println(times + "");
                }
                return o1.getCreateTime() < o2.getCreateTime() ? -1 : 1;
            });
            //打印信息
            logSortedLoaders(tasks, adPositionId, tag, channel);
            // The head after sorting wins, and it can be the given task itself, since that task is
            // in the list.
            task = tasks.get(0);
            Logger3.info(this.cacheKey,
                    StringCrypto.encrypt("") + adPositionId +
                            StringCrypto.encrypt("") + task.loader.getPlacementId() +
                            StringCrypto.encrypt("") + task.loader.getLoaderName());
        } else {
            // No same-price peer was gathered, so the given task is kept and only logged.
            Logger3.info(this.cacheKey,
                    StringCrypto.encrypt("") + adPositionId +
                            StringCrypto.encrypt("") + task.loader.getLoaderName());
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return task;
    }

    /**
     * @return {@link AdLoaderStoreImpl}
     */
    public static AdLoaderStore getRequestFactory() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore requestFactory = Factories.getRequestFactory();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return requestFactory;
    }

    /**
     * 统计广告位下清理后的加载任务数量
     *
     * @param cacheKey  广告位
     * @param showFirst 为false时不计入{@link #isAvailable}为true的任务
     * @return 加载数量
     */
    public int countLoaders(String cacheKey, boolean showFirst) {
        long startTime = System.currentTimeMillis();
        if (cacheKey == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return 0;
        }
        // Counts after the same filterExpired cleanup used by the other readers, so counting can
        // remove tasks and restart loading.
        if (this.loaderQueues.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(cacheKey);
            if (taskSet != null && !taskSet.isEmpty()) {
                taskSet = filterExpired(taskSet);
            }

            List<LoaderTask> tasks = new ArrayList<>();
            if (taskSet != null) {
                for (LoaderTask task : taskSet) {
                    AdLoader adLoader = task.loader;
                    if (adLoader == null)
                        continue;
                    // With showFirst, every task with a loader counts. Without it, loaders for
                    // which isAvailable is true are left out. For example, four tasks of which one
                    // has zero count and is not a draft give 4 or 3.
                    if (showFirst) {
                        tasks.add(task);
                    } else if (isAvailable(adLoader)) {
                        continue;
                    } else {
                        tasks.add(task);
                    }
                }
            }
            int size = tasks.size();
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return size;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return 0;
    }

    /**
     * 所有广告位下的所有广告加载任务集合
     *
     * @return 广告加载任务集合
     */
    public Collection<? extends SortedSet<LoaderTask>> getAllSets() {
        long startTime = System.currentTimeMillis();  //记录开始时间
        // Returns the map's live values view, so sets added or replaced later show up through it.
        Collection<ConcurrentSkipListSet<LoaderTask>> allSets = this.loaderQueues.values();
        long endTime = System.currentTimeMillis();  //记录结束时间
        long time = endTime - startTime;  //计算使用的时间
        if (time > 1755158827582L) {  //检查使用的时间是否超过阀值
            System.out.println(time + "");  //输出使用的时间
        }
        return allSets;
    }

    /**
     * 判断加载器的可用数量是否为0且不是草稿
     *
     * @param loader 广告素材
     * @return 条件成立时为true
     */
    public boolean isAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();  // 记录开始时间
        // True only for a non-null loader whose available count is exactly 0 and that is not a
        // draft. getLoader, selectBestLoader, countLoaders and hasLoaders use a true result to
        // pass the loader over.
        boolean isAvailable = loader != null
                && loader.getAvailableCount() == 0
                && !loader.isDraft();
        long endTime = System.currentTimeMillis();  // 记录结束时间
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return isAvailable;
    }

    /**
     * 在广告位下查找广告单元ID相同且处于给定状态的加载器
     *
     * @param cacheKey    广告位
     * @param placementId 广告单元ID
     * @param param       1表示已就绪或出错，其他值表示两者皆否
     * @return 找到的加载器，未找到时为null
     */
    public AdLoader findLoader(String cacheKey, String placementId, int param) {
        long startTime = System.currentTimeMillis();  //记录开始时间
        if (placementId == null) {
            long endTime = System.currentTimeMillis();  //记录结束时间
            long time = endTime - startTime;  //计算执行时间
            if (time > 1755158827580L) {  //判断执行时间是否超过阈值
                System.out.println(time + "");  //打印时间
            }
            return null;  //返回空对象
        }

        // Unlike the other lookups, this one does not check cacheKey for null first. It reads the
        // set without running filterExpired.
        if (!this.loaderQueues.containsKey(cacheKey)) {  //缓存key中无加载器
            long endTime = System.currentTimeMillis();  //记录结束时间
            long time = endTime - startTime;  //计算执行时间
            if (time > 1755158827580L) {  //判断执行时间是否超过阈值
                System.out.println(time + "");  //打印时间
            }
            return null;  //返回空对象
        }

        ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(cacheKey);
        if (taskSet == null) {
            long endTime = System.currentTimeMillis();  //记录结束时间
            long time = endTime - startTime;  //计算执行时间
            if (time > 1755158827580L) {  //判断执行时间是否超过阈值
                System.out.println(time + "");  //打印时间
            }
            return null;  //返回空对象
        }

        // Returns the first loader in set order that is not due to load, is not destroyed, has a
        // unit id equal to placementId, and passes isLoaderInState for param.
        for (LoaderTask task : taskSet) {
            if (!task.shouldLoad()) {
                AdLoader loader = task.loader;
                //检查加载器
                if (loader != null) {
                    //加载器是否销毁
                    if (!loader.isDestroyed()) {
                        //广告单元ID是否相同
                        String adUnitId = loader.getUnitId();
                        if (placementId.equals(adUnitId)) {
                            //加载器是否在状态内
                            if (isLoaderInState(loader, param)) {
                                long endTime = System.currentTimeMillis();  //记录结束时间
                                long time = endTime - startTime;  //计算执行时间
                                if (time > 1755158827580L) {  //判断执行时间是否超过阈值
                                    System.out.println(time + "");  //打印时间
                                }
                                return loader;
                            }
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();  //记录结束时间
        long time = endTime - startTime;  //计算执行时间
        if (time > 1755158827580L) {  //判断执行时间是否超过阈值
            System.out.println(time + "");  //打印时间
        }
        return null;
    }

    /**
     * 从广告位的加载队列中挑选至多两个加载器
     *
     * @param adConfig 广告配置参数
     * @return 长度为2的加载器数组，未填充的位置为null
     */
    public AdLoader[] pickLoaders(AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        String adPositionId = adConfig.getSlotId();
        boolean isSilent = adConfig.isSilent();

        String tag = adConfig.getTag();
        String channel = adConfig.getChannel();
        AdLoader adLoader = adConfig.getLoader();
        boolean showFirst = adConfig.isPreload();  //预加载

        // A fixed two-slot result. Slots that are never filled stay null, and an unknown slot
        // returns both as null.
        AdLoader[] loaders = new AdLoader[2];

        if (!this.loaderQueues.containsKey(adPositionId)) {
            long endTime = System.currentTimeMillis(); // 记录结束时间
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + ""); // 输出耗时
            }
            return loaders;
        }

        ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(adPositionId);
        LoaderTask task = null;
        int count = 0;
        if (taskSet != null && !taskSet.isEmpty()) {
            // Cleanup can remove tasks and restart loading. If it leaves the set empty, the empty
            // pair is returned.
            taskSet = filterExpired(taskSet);
            if (taskSet.isEmpty()) {
                long endTime = System.currentTimeMillis(); // 记录结束时间
                long time = endTime - startTime;
                if (time > 1755158827580L) {
                    System.out.println(time + ""); // 输出耗时
                }
                return loaders;
            }
            Iterator<LoaderTask> all = taskSet.iterator();
            Logger3.info(this.cacheKey, StringCrypto.encrypt(""));
            // Filtering by tag applies only when the slot id starts with a fixed prefix and remote
            // config allows the tag. Then a loader must have a placement id equal to the tag or an
            // alias equal to the channel. Otherwise every loader is a candidate.
            boolean isDVacg = adPositionId.startsWith(StringCrypto.encrypt("")) && RemotePosConfig.getInstance().isAllowed(tag);
            // Iteration stops once both slots are filled or the set runs out.
            while (all.hasNext() && count < loaders.length) {
                Logger3.info(this.cacheKey, StringCrypto.encrypt("") + count);
                LoaderTask current = all.next();
                AdLoader loader = current.loader;
                if (!isDVacg
                        || (!TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(tag))
                        || (!TextUtils.isEmpty(loader.getAlias()) && loader.getAlias().equals(channel))) {

                    if (showFirst && LoaderLimitChecker.isBlocked(loader)) {
                        Logger3.debug(this.cacheKey,
                                StringCrypto.encrypt("") + adPositionId
                                        + StringCrypto.encrypt("") + loader.getLoaderName()
                                        + StringCrypto.encrypt("") + loader.getPriority()
                                        + StringCrypto.encrypt("") + loader.getUnitId() + StringCrypto.encrypt(""));
                        // A blocked loader that is the config's own loader is only logged. Any
                        // other blocked loader is reported with code 1. Both are skipped.
                        if (adLoader != null && loader == adLoader) {
                            Logger3.debug(StringCrypto.encrypt(""),
                                    StringCrypto.encrypt("") + loader.getPlacementId()
                                            + StringCrypto.encrypt("") + loader.getLoaderName() + StringCrypto.encrypt(""));
                        } else {
                            AdErrorReporter.reportWithCode(loader.getSnapshot(), 1);
                        }
                        continue;
                    }

                    if (SdkManager.isDebugConfig()) {
                        if (isSilent) {
                            Logger3.info(this.cacheKey,
                                    StringCrypto.encrypt("") + adPositionId +
                                            StringCrypto.encrypt("") + loader.getLoaderName() +
                                            StringCrypto.encrypt("") + (loader.getController() == null ? "" : loader.<AdController4>getController().getSlotId()) +
                                            StringCrypto.encrypt(""));
                        } else {
                            Logger3.info(this.cacheKey,
                                    StringCrypto.encrypt("") + adPositionId +
                                            StringCrypto.encrypt("") + loader.getLoaderName() +
                                            StringCrypto.encrypt("") + (loader.getController() == null ? "" : loader.<AdController4>getController().getSlotId()) +
                                            StringCrypto.encrypt(""));
                        }
                    }
                    if (SdkManager.isDebugConfig()) {
                        Logger3.info(this.cacheKey,
                                StringCrypto.encrypt("") + adPositionId +
                                        StringCrypto.encrypt("") + taskSet.toString());
                    }

                    // A loader is taken only if AdLoadManager does not treat it as a duplicate of
                    // slot 0. Its weight is set to -1, and task records the last taken entry for
                    // the reselection below.
                    if (!AdLoadManager.isLoaderDuplicate(this.cacheKey, loaders[0], loader)) {
                        loader.getSnapshot().setWeight(-1.0);
                        loaders[count++] = loader;
                        task = current;
                    }
                }
            }
        }

        // When a tag or channel is present, selectBestLoader starts from the last taken task and
        // may return a same-price peer that fits better.
        if (count > 0 && (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(channel))) {
            LoaderTask selectLoader = selectBestLoader(adConfig, task, taskSet);
            AdLoader loader = selectLoader.loader;
            if (count == 2) {
                AdLoader loader1 = loaders[0], loader2 = loaders[1];
                // If two were taken and the reselected loader X is neither of them, equal prices
                // give [X, A] and unequal prices give [A, X].
                if (loader != loader1 && loader != loader2) {
                    if (loader1.getPrice() == loader2.getPrice()) {
                        loaders[0] = loader;
                        loaders[1] = loader1;
                    } else {
                        loaders[1] = loader;
                    }
                } else {
                    // If X is the second loader and both prices are equal, the two slots swap,
                    // giving [B, A]. In every other case the pair is left as is.
                    if (loader1.getPrice() == loader2.getPrice() && loader2 == loader) {
                        //交换顺序
                        loaders[0] = loaders[1];
                        loaders[1] = loader1;
                    }
                }
            } else {
                // With one loader taken, slot 0 is replaced by the reselected one, which can be
                // the same loader.
                loaders[0] = loader;
            }
        }

        // Each chosen loader is prepared only for non-silent requests.
        if (!isSilent) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    loader.prepare();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return loaders;
    }

    /**
     * 清理后广告位的加载任务集合为空时调用，默认不做处理
     *
     * @param adLoaderPriority 最后一个加载器的优先级
     */
    public void logEmptyQueue(int adLoaderPriority) {
        // filterExpired calls this when cleanup leaves a set empty, passing the priority of the
        // last loader it examined. This class does nothing here, and subclasses can override it.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 输出键带有特定前缀的广告位队列
     *
     * @return 队列描述
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        // Lists only queues whose key starts with the fixed prefix: the key, a separator and the
        // set's text, then a blank line. dumpNonPrefixed covers the other keys.
        StringBuffer buffer = new StringBuffer(StringCrypto.encrypt(""));
        for (String adPositionId : this.loaderQueues.keySet()) {
            if (adPositionId.startsWith(StringCrypto.encrypt(""))) {
                ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(adPositionId);
                if (taskSet != null) {
                    buffer.append(adPositionId);
                    buffer.append(StringCrypto.encrypt(""));
                    buffer.append(taskSet.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * 将一组加载任务加入指定广告位的队列，跳过已销毁的任务，修剪后触发加载
     *
     * @param cacheKey    广告位
     * @param preLoaders  待加入的加载任务，处理后被清空
     * @param destroyList 收集已销毁任务的集合
     */
    public void addLoaders(String cacheKey, Set<LoaderTask> preLoaders, Set<LoaderTask> destroyList) {
        long startTime = System.currentTimeMillis();
        Logger3.info(this.cacheKey,
                StringCrypto.encrypt("") + cacheKey
                        + StringCrypto.encrypt(""));
        // A null or empty input only logs and returns, so nothing is added, pruned or loaded.
        if (preLoaders == null || preLoaders.isEmpty()) {
            Logger3.infoIfLoggable(this.cacheKey,
                    StringCrypto.encrypt("") + cacheKey
                            + StringCrypto.encrypt(""), 2);
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return;
        }
        //收集已销毁的任务
        for (LoaderTask loaderTask : preLoaders) {
            if (loaderTask != null && loaderTask.loader.isDestroyed()) {
                destroyList.add(loaderTask);
            }
        }

        Logger3.info(this.cacheKey,
                StringCrypto.encrypt("") + cacheKey
                        + StringCrypto.encrypt("") + preLoaders.toString());

        //尝试获取广告素材集合，不存在则新建
        ConcurrentSkipListSet<LoaderTask> loaderSet = this.loaderQueues.get(cacheKey);
        // The queue for a new key is created and registered before tasks are added.
        if (loaderSet == null) {
            loaderSet = new ConcurrentSkipListSet<>();
            this.loaderQueues.put(cacheKey, loaderSet);
        }

        // Tasks found in destroyList are left out with a warning. These include destroyed tasks
        // collected just above and any entries the caller already put in that set.
        if (destroyList == null || destroyList.size() == 0) {
            loaderSet.addAll(preLoaders);
        } else {
            for (LoaderTask loader : preLoaders) {
                if (!destroyList.contains(loader)) {
                    loaderSet.add(loader);
                } else {
                    Logger3.warn(this.cacheKey,
                            StringCrypto.encrypt("") + cacheKey
                                    + StringCrypto.encrypt("") + loader.loader.getLoaderName() + StringCrypto.encrypt(""));
                }
            }
        }

        // The first task in the caller's set supplies the reference loader. This must happen
        // before preLoaders is cleared below, since next() on an empty set would throw.
        pruneLoaders(loaderSet, preLoaders.iterator().next().loader);
        if (Logger3.isLoggable()) {
            Logger3.info(this.cacheKey,
                    StringCrypto.encrypt("") + cacheKey
                            + StringCrypto.encrypt("") + loaderSet.toString());
        }
        // The caller's set is emptied after its tasks have been moved into the queue.
        preLoaders.clear();
        if (Logger3.isLoggable()) {
            Logger3.info(this.cacheKey,
                    StringCrypto.encrypt("") + cacheKey
                            + StringCrypto.encrypt("") + preLoaders.toString());
        }
        // Loading is restarted with true here, while filterExpired and removeLoader pass false.
        AdLoadManager.loadAds(loaderSet, true);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 判断广告位下是否有可用的加载器
     *
     * @param cacheKey 广告位
     * @return true-有 false-没有
     */
    public boolean canShow(String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Passes !isCacheEnabled() as preLoadIn. With the cache flag on, loaders with zero
        // available count that are not drafts stop counting as showable.
        boolean isHasLoaders = hasLoaders(cacheKey, null, null, !isCacheEnabled());
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return isHasLoaders;
    }

    /**
     * 将加载器的副本加入广告位的队列，按控制器状态决定是否修剪，并重新设置优先级
     *
     * @param cacheKey 广告位
     * @param loader   广告素材
     */
    public void putLoader(String cacheKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }

        // Loaders that are not cacheable, and destroyed ones, are ignored apart from a debug log.
        if (!loader.isCacheable()) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(this.cacheKey,
                        StringCrypto.encrypt("") + cacheKey +
                                StringCrypto.encrypt("") + loader.getLoaderName() +
                                StringCrypto.encrypt("") + (loader.getController() != null ? loader.<AdController4>getController().getSlotId() : "") +
                                StringCrypto.encrypt(""));
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }
        if (loader.isDestroyed()) {
            if (SdkManager.isDebugConfig()) {
                Logger3.info(this.cacheKey,
                        StringCrypto.encrypt("") + cacheKey +
                                StringCrypto.encrypt("") + loader.getLoaderName() +
                                StringCrypto.encrypt("") + (loader.getController() != null ? loader.<AdController4>getController().getSlotId() : "") +
                                StringCrypto.encrypt(""));
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }

        boolean needSort = true;
        AdController4 controller = loader.getController();
        // The controller state decides pruning. Failed or dismissed resets the loader and prunes.
        // High eCPM clears pending and skips pruning. Without the bit the set is pruned, and with
        // it display is enabled and pruning is skipped. No controller prunes.
        if (controller != null) {
            if (controller.isFailed() || controller.isDismissed()) {
                loader.resetState();
            } else {
                if (controller.isHighEcpm()) {
                    loader.clearPending();
                    needSort = false;
                } else if (!controller.isBit1024Set()) {
                    needSort = true;
                } else {
                    loader.enableDisplay();
                    needSort = false;
                }
            }
        }

        // What goes into the queue wraps getResultLoader()'s result, not the argument. Prune and
        // priority checks below still use the argument and its controller.
        AdLoader copy = loader.getResultLoader();
        LoaderTask task = LoaderTask.createNow(copy);

        ConcurrentSkipListSet<LoaderTask> taskSet;
        if (this.loaderQueues.containsKey(cacheKey)) {
            taskSet = this.loaderQueues.get(cacheKey);
            // A null from get here leaves a new set that is registered only by the put after
            // pruning.
            if (taskSet == null) {
                taskSet = new ConcurrentSkipListSet<>();
            }
        } else {
            taskSet = new ConcurrentSkipListSet<>();
            this.loaderQueues.put(cacheKey, taskSet);
        }

        taskSet.add(task);

        if (SdkManager.isDebugConfig()) {
            Logger3.infoIfLoggable(this.cacheKey,
                    StringCrypto.encrypt("") + cacheKey +
                            StringCrypto.encrypt("") + copy.getLoaderName() +
                            StringCrypto.encrypt("") + copy.getPrice() +
                            StringCrypto.encrypt("") + (copy.getController() == null ? "" : copy.<AdController4>getController().getSlotId()) +
                            StringCrypto.encrypt(""), 2);
        }
        if (needSort) {
            pruneLoaders(taskSet, loader);
        }
        // Priorities start at 1 when the controller is initialized and the loader has a load tag,
        // and at 0 otherwise. For example, three tasks become 1, 2 and 3, or 0, 1 and 2.
        assignPositions(taskSet, (controller != null && controller.isInitialized() && loader.getLoadTag() != null) ? 1 : 0);
        // The put registers a set created in the null branch. For a set that was already in the
        // map, it stores the same object again.
        this.loaderQueues.put(cacheKey, taskSet);
        if (SdkManager.isDebugConfig()) {
            Logger3.infoIfLoggable(this.cacheKey,
                    StringCrypto.encrypt("") + cacheKey + StringCrypto.encrypt("") + taskSet.toString(), 2);
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * @return true-开启缓存 false-关闭缓存
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        // The flag is read from remote config on every call, so a change takes effect at once for
        // all callers.
        boolean forceEnabled = RemotePosConfig.getInstance().isForceEnabled();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return forceEnabled;
    }

    /**
     * 输出键不带特定前缀的广告位队列
     *
     * @return 队列描述
     */
    public String dumpNonPrefixed() {
        long startTime = System.currentTimeMillis();
        // The complement of dumpPrefixed: only keys that do not start with the fixed prefix are
        // listed, in the same format.
        StringBuffer buffer = new StringBuffer(StringCrypto.encrypt(""));
        for (String key : this.loaderQueues.keySet()) {
            if (!key.startsWith(StringCrypto.encrypt(""))) {
                ConcurrentSkipListSet<LoaderTask> set = this.loaderQueues.get(key);
                if (set != null) {
                    buffer.append(key);
                    buffer.append(StringCrypto.encrypt(""));
                    buffer.append(set.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String result = buffer.toString();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * 从加载队列中返回最优加载器给外部
     *
     * @param adConfig 广告配置参数
     * @return 最优加载器，空则未获取
     */
    public AdLoader getLoader(AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        String adPositionId = adConfig.getSlotId();
        boolean isSilent = adConfig.isSilent();

        String tag = adConfig.getTag();
        String channel = adConfig.getChannel();
        AdLoader loader = adConfig.getLoader();
        boolean showFirst = adConfig.isPreload(); //预加载
        boolean isReloadAdxAds = adConfig.isAutoRefresh();

        // 如果不包含该广告位，没有广告素材数据
        if (!this.loaderQueues.containsKey(adPositionId)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return null;
        }
        // 获取该广告位下所有广告素材
        ConcurrentSkipListSet<LoaderTask> set = this.loaderQueues.get(adPositionId);
        if (set == null || set.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return null;
        }
        // 过滤过期广告
        set = filterExpired(set);
        // Cleanup may remove tasks and restart loading. An empty result returns null.
        if (set == null || set.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return null;
        }
        boolean isDVacg = adPositionId.startsWith(StringCrypto.encrypt("")) && RemotePosConfig.getInstance().isAllowed(tag);

        int count = 0;
        // The first task that passes the tag filter, the exhaustion check and the block check ends
        // the method. selectBestLoader may swap it for a same-price peer that matches the tag or
        // channel better.
        for (LoaderTask task : set) {
            AdLoader loaderItem = task.loader;
            int priority = loaderItem.getPriority();
            if (isDVacg) {
                boolean result = (!TextUtils.isEmpty(loaderItem.getPlacementId()) && loaderItem.getPlacementId().equals(tag))
                        || (!TextUtils.isEmpty(loaderItem.getAlias()) && loaderItem.getAlias().equals(channel));
                if (!result) {
                    continue;
                }
            }
            Logger3.infoIfLoggable(this.cacheKey,
                    StringCrypto.encrypt("") + tag +
                            StringCrypto.encrypt("") + channel, 2);
            // When not auto-refreshing and the cache flag is on, loaders with zero count that are
            // not drafts are passed over.
            if (!isReloadAdxAds && isCacheEnabled() && isAvailable(loaderItem)) {
                Logger3.info(this.cacheKey,
                        StringCrypto.encrypt("") + adPositionId +
                                StringCrypto.encrypt("") + loaderItem.getLoaderName() +
                                StringCrypto.encrypt("") + loaderItem.getPrice() +
                                StringCrypto.encrypt("") + (loaderItem.getController() == null ? "" : loaderItem.<AdController4>getController().getSlotId()) +
                                StringCrypto.encrypt(""));
                continue;
            }
            LoaderTask selectLoader = selectBestLoader(adConfig, task, set);
            AdLoader loader1 = selectLoader.loader;
            if (showFirst && LoaderLimitChecker.isBlocked(loader1)) {
                Logger3.debug(this.cacheKey,
                        StringCrypto.encrypt("") + adPositionId
                                + StringCrypto.encrypt("") + loader1.getLoaderName()
                                + StringCrypto.encrypt("") + priority
                                + StringCrypto.encrypt("") + loader1.getUnitId()
                                + StringCrypto.encrypt(""));
                // If the blocked loader is the config's own loader, count is set to 1 and the next
                // task is tried. Any other blocked loader is reported with code 1.
                if (loader != null && loader1 == loader) {
                    count = 1;
                    continue;
                } else {
                    AdErrorReporter.reportWithCode(loader1.getSnapshot(), 1);
                    continue;
                }
            }

            // After the config's own loader was blocked, returning a different loader reports the
            // config's loader with code 1. For example, if own loader A is blocked and B is then
            // chosen, A is reported.
            if (count != 0 && loader1 != loader) {
                AdErrorReporter.reportWithCode(loader.getSnapshot(), 1);
            }
            if (SdkManager.isDebugConfig()) {
                if (isSilent) {
                    Logger3.info(this.cacheKey,
                            StringCrypto.encrypt("") + adPositionId +
                                    StringCrypto.encrypt("") + loader1.getLoaderName() +
                                    StringCrypto.encrypt("") + (loader1.getController() == null ? "" : loader1.<AdController4>getController().getSlotId()) +
                                    StringCrypto.encrypt(""));
                } else {
                    Logger3.info(this.cacheKey,
                            StringCrypto.encrypt("") + adPositionId +
                                    StringCrypto.encrypt("") + loader1.getLoaderName() +
                                    StringCrypto.encrypt("") + (loader1.getController() == null ? "" : loader1.<AdController4>getController().getSlotId()) +
                                    StringCrypto.encrypt(""));
                }
            }
            if (SdkManager.isDebugConfig()) {
                Logger3.info(this.cacheKey,
                        StringCrypto.encrypt("") + adPositionId +
                                StringCrypto.encrypt("") + set.toString());
            }
            // Silent requests skip prepare, but the loader is still marked below and returned.
            if (!isSilent) {
                loader1.prepare();
            }

            // 被取出的加载器权重设为-1
            loader1.getSnapshot().setWeight(-1.0);
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return loader1;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return null;
    }

    /**
     * 将一组加载任务加入指定广告位的队列
     *
     * @param cacheKey 广告位
     * @param set      广告加载任务
     */
    public void addLoaderSet(String cacheKey, Set<LoaderTask> set) {
        long startTime = System.currentTimeMillis();
        // Adds tasks with no destroy list. Inside addLoaders, the null list takes the add-all
        // branch.
        addLoaders(cacheKey, set, null);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
    }

    /**
     * 描述指定广告位下的加载器名称
     *
     * @param preLoaderName 广告位
     * @return 描述文本
     */
    public String describeLoaders(String preLoaderName) {
        long startTime = System.currentTimeMillis();
        // Looks up the key as is, without running filterExpired. An unknown key gives only the
        // fixed header text.
        StringBuilder info = new StringBuilder(StringCrypto.encrypt(""));
        ConcurrentSkipListSet<LoaderTask> loaderSet = this.loaderQueues.get(preLoaderName);
        if (loaderSet != null) {
            info.append(StringCrypto.encrypt(""));
            info.append(preLoaderName);
            info.append(StringCrypto.encrypt(""));
            for (LoaderTask loader : loaderSet) {
                info.append(loader.loader.getLoaderName());
                info.append(StringCrypto.encrypt(""));
            }
        }
        String result = info.toString();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * 移除过期或失效的加载任务，并在有变化时触发加载
     *
     * @param set 广告加载任务集合
     * @return 清理后的集合
     */
    public ConcurrentSkipListSet<LoaderTask> filterExpired(ConcurrentSkipListSet<LoaderTask> set) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827580L) {
                System.out.println(time + "");
            }
            return null;
        }
        // priority ends up holding the last examined loader's priority, and logEmptyQueue receives
        // it if the set empties.
        int priority = -1;
        boolean changed = false;
        List<AdLoader> expired = new ArrayList<>();
        for (LoaderTask task : set) {
            AdLoader loader = task.loader;
            // clearing records a zero available count before any removal. The destroyed branch
            // resets it, so destroyed loaders get no loss report.
            boolean clearing = loader.getAvailableCount() == 0;
            priority = loader.getPriority();
            boolean removed = false;
            // Checks run in a fixed order: shouldLoad gives state 1, then flags 4, 8 and 2 give
            // state 3 with that flag. With flag 2 clear, flag 16 gives state 3 with 16, else
            // destroyed gives state 2. A loader with both 2 and 16 is reported under 2.
            if (task.shouldLoad()) {
                reportLoaderState(loader, 1, 0);
                removed = set.remove(task);
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + loader.getPlacementId()
                                + StringCrypto.encrypt("") + loader.getLoaderName()
                                + StringCrypto.encrypt("") + loader.getPrice()
                                + StringCrypto.encrypt("") + removed);
                changed = true;
            } else if (loader.hasStatusFlag(4)) {
                reportLoaderState(loader, 3, 4);
                removed = set.remove(task);
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + loader.getPlacementId()
                                + StringCrypto.encrypt("") + loader.getLoaderName()
                                + StringCrypto.encrypt("") + loader.getPrice()
                                + StringCrypto.encrypt(""));
                changed = true;
            } else if (loader.hasStatusFlag(8)) {
                reportLoaderState(loader, 3, 8);
                removed = set.remove(task);
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + loader.getPlacementId()
                                + StringCrypto.encrypt("") + loader.getLoaderName()
                                + StringCrypto.encrypt("") + loader.getPrice()
                                + StringCrypto.encrypt(""));
                changed = true;
            } else if (!loader.hasStatusFlag(2)) {
                if (loader.hasStatusFlag(16)) {
                    reportLoaderState(loader, 3, 16);
                    // 移除结果不记录，该加载器随后交给removeLoaders处理
                    set.remove(task);
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + loader.getPlacementId()
                                    + StringCrypto.encrypt("") + loader.getLoaderName()
                                    + StringCrypto.encrypt("") + loader.getPrice()
                                    + StringCrypto.encrypt(""));
                    changed = true;
                } else if (loader.isDestroyed()) {
                    reportLoaderState(loader, 2, 0);
                    removed = set.remove(task);
                    Logger3.debug(StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + loader.getPlacementId()
                                    + StringCrypto.encrypt("") + loader.getLoaderName()
                                    + StringCrypto.encrypt("") + loader.getPrice()
                                    + StringCrypto.encrypt(""));
                    clearing = false;
                    changed = true;
                }
            } else {
                reportLoaderState(loader, 3, 2);
                removed = set.remove(task);
                Logger3.debug(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + loader.getPlacementId()
                                + StringCrypto.encrypt("") + loader.getLoaderName()
                                + StringCrypto.encrypt("") + loader.getPrice()
                                + StringCrypto.encrypt(""));
                changed = true;
            }
            // changed stays true for the rest of the loop once any task has been removed. Later
            // tasks, even untouched ones, then pass this block: a zero count triggers a fallback
            // search and a loss report, and the loader is queued for removeLoaders.
            if (changed) {
                if (clearing) {
                    AdLoader loader2 = findBestFallback(loader);
                    reportLoaderLoss(task.loader, loader2);
                }
                if (!removed) {
                    expired.add(loader);
                }
            }
        }

        // Loaders whose removal returned false are removed again by check key and name through
        // removeLoaders, which rewrites the set in place.
        if (expired.size() != 0) {
            set = removeLoaders(set, expired);
            expired.clear();
        }

        // Loading restarts only after a change. logEmptyQueue runs first when nothing is left.
        if (changed) {
            if (set == null || set.size() == 0) {
                logEmptyQueue(priority);
            }
            AdLoadManager.loadAds(set, false);
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827580L) {
            System.out.println(time + "");
        }
        return set;
    }

    /**
     * 清空指定广告位下所有的加载器
     *
     * @param adPositionId 广告位
     */
    public void clearLoaders(String adPositionId) {
        long startTime = System.currentTimeMillis();
        if (adPositionId == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }
        Logger3.info(this.cacheKey,
                StringCrypto.encrypt("") + adPositionId + StringCrypto.encrypt(""));
        // The set is emptied in place and the map keeps its key, so later lookups find an empty
        // queue rather than none.
        if (this.loaderQueues.containsKey(adPositionId)) {
            ConcurrentSkipListSet<LoaderTask> loaderSet = this.loaderQueues.get(adPositionId);
            if (loaderSet != null) {
                loaderSet.clear();
                if (SdkManager.isDebugConfig()) {
                    Logger3.info(this.cacheKey,
                            StringCrypto.encrypt("") + adPositionId +
                                    StringCrypto.encrypt("") + loaderSet.toString());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
    }

    /**
     * 按标签位和渠道判断广告位下是否有可用的加载器
     *
     * @param unitId   广告位
     * @param tag      标签位
     * @param channerl 媒体渠道ID
     * @return true-有 false-没有
     */
    public boolean canShowWithKeys(String unitId, String tag, String channerl) {
        long startTime = System.currentTimeMillis();
        // Same rule as canShow, but filtered by tag and channel through hasLoaders.
        boolean hasLoaders = hasLoaders(unitId, tag, channerl, !isCacheEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827581L) {
            System.out.println(elapsed + "");
        }
        return hasLoaders;
    }

    /**
     * 移除指定加载器；未能直接移除时以去掉该加载器的副本替换整个队列
     *
     * @param unitId 广告位ID
     * @param loader 广告加载器
     */
    public void removeLoader(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger3.infoIfLoggable(this.cacheKey,
                StringCrypto.encrypt("") + unitId, 2);
        if (unitId == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return;
        }
        if (this.loaderQueues.containsKey(unitId)) {
            ConcurrentSkipListSet<LoaderTask> loaderSet = this.loaderQueues.get(unitId);
            if (SdkManager.isDebugConfig()) {
                Logger3.infoIfLoggable(this.cacheKey,
                        StringCrypto.encrypt("") + unitId +
                                StringCrypto.encrypt("") + loaderSet.toString(), 2);
            }
            if (!loaderSet.isEmpty()) {
                // A new task wrapping the loader is used for the remove. The skip list finds it by
                // LoaderTask's ordering, so a task that orders differently from the queued one is
                // not matched.
                LoaderTask fakeTask = LoaderTask.createNow(loader);
                boolean removed = loaderSet.remove(fakeTask);
                Logger3.infoIfLoggable(this.cacheKey,
                        StringCrypto.encrypt("") + removed, 2);
                if (removed) {
                    Logger3.info(this.cacheKey,
                            StringCrypto.encrypt("") + unitId +
                                    StringCrypto.encrypt("") + loader.getLoaderName()
                                    + StringCrypto.encrypt("") + (loader.getController() == null ? "" : loader.<AdController4>getController().getSlotId()) +
                                    StringCrypto.encrypt(""));
                    if (SdkManager.isDebugConfig()) {
                        Logger3.infoIfLoggable(this.cacheKey,
                                StringCrypto.encrypt("") + unitId +
                                        StringCrypto.encrypt("") + loaderSet.toString(), 2);
                    }
                } else {
                    // The fallback drops the task with the identical loader object from a copy and
                    // puts a new set object into the map.
                    replaceSet(unitId, loaderSet, fakeTask);
                    if (SdkManager.isDebugConfig()) {
                        Logger3.infoIfLoggable(this.cacheKey,
                                StringCrypto.encrypt("") + unitId +
                                        StringCrypto.encrypt("") + this.loaderQueues.get(unitId).toString(), 2);
                    }
                }
                // Loading restarts on loaderSet, the set read at the start. After the fallback
                // branch, the map holds a different set object.
                AdLoadManager.loadAds(loaderSet, false);
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
    }

    /**
     * 获取广告位对应的加载任务集合，不做清理
     *
     * @param cacheKey 广告位
     * @return 加载任务集合，不存在时为null
     */
    public Set<LoaderTask> getLoaders(final String cacheKey) {
        long startTime = System.currentTimeMillis();
        // Passes false, so the live set comes back without cleanup, loss reports or restarted
        // loading.
        Set<LoaderTask> loaderTasks = peekLoaders(cacheKey, false);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return loaderTasks;
    }

    /**
     * 判断广告位下清理后是否存在符合条件的加载器
     *
     * @param cacheKey  广告位
     * @param tag       标签位
     * @param channel   广告渠道
     * @param preLoadIn 为true时不按{@link #isAvailable}过滤
     * @return true-存在 false-不存在
     */
    public boolean hasLoaders(String cacheKey, String tag, String channel, boolean preLoadIn) {
        long startTime = System.currentTimeMillis();
        if (cacheKey == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827581L) {
                System.out.println(time + "");
            }
            return false;
        }
        //获取到广告任务集合，清洗无效任务
        if (this.loaderQueues.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderTask> taskSet = this.loaderQueues.get(cacheKey);
            if (taskSet != null && !taskSet.isEmpty()) {
                taskSet = filterExpired(taskSet);
            }

            if (taskSet != null && !taskSet.isEmpty()) {
                // Under tag filtering, the result is true when any loader matches the tag or
                // channel and either preLoadIn is set or isAvailable is false for it.
                boolean isDVacg = cacheKey.startsWith(StringCrypto.encrypt("")) && RemotePosConfig.getInstance().isAllowed(tag);
                if (isDVacg) {
                    for (LoaderTask task : taskSet) {
                        AdLoader adLoader = task.loader;
                        if ((preLoadIn || !isAvailable(adLoader)) && ((!TextUtils.isEmpty(adLoader.getPlacementId()) && adLoader.getPlacementId().equals(tag))
                                || (!TextUtils.isEmpty(adLoader.getAlias()) && adLoader.getAlias().equals(channel)))) {
                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1755158827581L) {
                                System.out.println(time + "");
                            }
                            return true;
                        }
                    }
                } else {
                    // Without tag filtering, preLoadIn makes any non-empty cleaned set enough.
                    // Otherwise at least one loader needs an available count above 0. For example,
                    // counts 0 and 0 give false unless preLoadIn is set.
                    if (preLoadIn) {
                        long endTime = System.currentTimeMillis();
                        long time = endTime - startTime;
                        if (time > 1755158827581L) {
                            System.out.println(time + "");
                        }
                        return true;
                    }
                    for (LoaderTask task : taskSet) {
                        if (task.loader.getAvailableCount() > 0) {
                            long endTime = System.currentTimeMillis();
                            long time = endTime - startTime;
                            if (time > 1755158827581L) {
                                System.out.println(time + "");
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return false;
    }

    /**
     * 不按标签位和渠道判断广告位下是否存在加载器
     *
     * @param cacheKey  广告位
     * @param preLoadIn 为true时不按{@link #isAvailable}过滤
     * @return true-存在 false-不存在
     */
    public boolean hasLoadersFor(String cacheKey, boolean preLoadIn) {
        long startTime = System.currentTimeMillis();
        // Passes null tag and channel, so only the slot-prefix and preLoadIn rules decide the
        // result.
        boolean hasLoaders = hasLoaders(cacheKey, null, null, preLoadIn);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827581L) {
            System.out.println(time + "");
        }
        return hasLoaders;
    }

    /**
     * 获取广告位对应的加载任务集合
     *
     * @param adPositionId 广告位ID
     * @param isInitialize 是否先清理过期任务
     * @return 加载任务集合，不存在时为null
     */
    public Set<LoaderTask> peekLoaders(String adPositionId, boolean isInitialize) {
        long startTime = System.currentTimeMillis();
        if (adPositionId == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return null;
        }
        if (!this.loaderQueues.containsKey(adPositionId)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1755158827582L) {
                System.out.println(time + "");
            }
            return null;
        }

        ConcurrentSkipListSet<LoaderTask> tasks = this.loaderQueues.get(adPositionId);
        // With isInitialize set, cleanup runs first, and it can remove tasks, report them and
        // restart loading. The live set is returned either way.
        if (isInitialize && tasks != null && tasks.size() > 0) {
            tasks = filterExpired(tasks);
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1755158827582L) {
            System.out.println(time + "");
        }
        return tasks;
    }

    /**
     * Holds four shared stores created once, when the class is first initialized. The getters
     * return the same instances on every call.
     */
    public static class Factories {
        private static final AdLoaderStore taskFactory;
        private static final AdLoaderStore statsFactory;
        private static final AdLoaderStore requestFactory;
        private static final AdLoaderStore configFactory;

        static {
            taskFactory = new AdTaskImpl();
            statsFactory = new AdLoaderCache2();
            requestFactory = new AdLoaderStoreImpl();
            configFactory = new AdLoaderCache3();
        }

        private Factories() {
        }

        public static AdLoaderStore getTaskFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore task = taskFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827579L) {
                System.out.println(elapsed + "");
            }
            return task;
        }

        public static AdLoaderStore getStatsFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore stats = statsFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827579L) {
                System.out.println(elapsed + "");
            }
            return stats;
        }

        public static AdLoaderStore getConfigFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore config = configFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827579L) {
                System.out.println(elapsed + "");
            }
            return config;
        }

        public static AdLoaderStore getRequestFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore request = requestFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827579L) {
                System.out.println(elapsed + "");
            }
            return request;
        }
    }
}
