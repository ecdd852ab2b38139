/*
 * Keeps, for one ad slot, a doubly linked list of ad loaders between head and tail, and leaves the
 * work of loading, checking readiness and showing to subclasses through abstract hooks. The
 * constructor reads the slot settings once from a ConfigState. After that, loaders are appended,
 * moved to the front or unlinked, and each is attached to this chain and given its index. Loads
 * are posted to the main thread and passed to onLoad or onAdLoaded, and bidding loads are recorded
 * in BidRecordCache. resolveBidding turns a map of prices into range rules that are shared with
 * the chains that follow, and tryLoadNext can put a pooled loader in place of the slot's own
 * loader. Chains are linked through next, and destroy walks that link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * 表示一个广告位加载的链表配置。
 * 维护广告加载队列，处理报价、加载、展示逻辑。
 */
public abstract class AdChain {
    /**
     * Read from config.getSize(); it is passed as the priority argument to RuleLookup.lookupEntry
     * in resolveBidding and returned by getPriority.
     */
    private final int priority;
    /**
     * Read from config.getCapacity(); when it is 0, resolveBidding writes a range rule into every
     * loader in the list.
     */
    public final int type;
    /**
     * Passed to AdLoaderSelector by findLoaders and findNextLoader; resolveBidding registers the
     * servable chain's key with RemotePosConfig when no rule matches.
     */
    public final String adKey;
    public final String placementId;
    /**
     * Key under which tryLoadNext records, in slotConfig, the loader it removes from the chain.
     */
    public final String cacheKey;
    /**
     * Per-key rules from the last resolveBidding call; it is null when that call got an empty
     * price map, and the same map instance is given to every chain reached from the servable
     * chain.
     */
    public Map<String, RuleLookup.RangeRule> resultMap;
    @Nullable
    public AdListener listener;
    public final ViewState factory;
    /**
     * Ends of the list, linked through getNext and getPrev; a null head means the list is empty,
     * so isEmpty is true and size is 0.
     */
    public AdLoader head, tail;
    public final Context context;
    public ConfigState.Version request;
    public final AdController4 slotConfig;
    /**
     * Compared with loader.getPlacementId() in tryShow and used as the slot key for the
     * applyConfig, isSourceExpired, incrementShowCount and createLoader calls on slotConfig.
     */
    public String slotId;
    /**
     * Following chain, which setNext only accepts if it has the same concrete class; destroy goes
     * down this link.
     */
    public AdChain next;
    @Nullable
    public final String scene;
    /**
     * Bound to the main looper; destroy removes all of its pending callbacks and messages.
     */
    public final Handler mainHandler;
    /**
     * Passed to RuleLookup.lookupEntry as the first argument.
     */
    public final int bidType;
    public boolean loading;
    public boolean parallel;
    /**
     * Read from config.getOffset().
     */
    public int maxLoads;
    public boolean paused;
    public boolean started;
    public boolean locked;
    /**
     * 是否参与竞价
     */
    public boolean bidding;
    /**
     * Set by destroy and never cleared in this class.
     */
    public boolean destroyed;

    /**
     * Prefix for every Logger3 message; the constructor does not set it, so it stays null until it
     * is assigned.
     */
    public String logTag;

    /**
     * Tag passed to Logger3, built from the slot's log tag.
     */
    public String logName;
    public List<AdLoader> loaders;
    public boolean changed, autoShow;
    /**
     * Starts from RemotePosConfig's debug flag.
     */
    public boolean expired;
    /**
     * Trace of chain edits such as adds, inserts and removals; isChainValid sends it to
     * AdErrorReporter when it finds a cycle.
     */
    public StringBuffer log;
    public long lastTime;

    // 广告链处理构造函数
    public AdChain(ConfigState config) {

        // Every setting is read once here, so later changes to the ConfigState are not seen by
        // this chain.
        this.slotConfig = config.getSettings();
        this.slotId = config.getKey();
        this.type = config.getCapacity();
        this.adKey = config.getPath();
        this.placementId = config.getLabel();
        this.cacheKey = slotConfig.getCacheKey();
        this.listener = config.getCallback();
        this.factory = config.getSource();
        this.context = config.getContext();
        this.priority = config.getSize();
        this.request = config.getVersion();
        this.maxLoads = config.getOffset();
        loading = false;
        logName = slotConfig.getLogTag() + StringDecoder.decode("");
        loaders = new ArrayList<>();
        expired = RemotePosConfig.getInstance().isDebugEnabled();
        log = new StringBuffer();
        this.autoShow = config.isEnabled();
        this.parallel = config.isLocked();
        this.scene = config.getName();
        this.bidType = config.getCount();
        this.locked = false;
        // Tied to the main looper, so anything posted through it runs on the UI thread whichever
        // thread built the chain.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Hook that lets a subclass reset its own state.
     */
    public abstract void onReset();

    /**
     * Called by loadAdInternal right after the loader has started loading.
     */
    public abstract void onAdLoaded(AdLoader loader);

    /**
     * Called by loadAndReport right after the loader has started loading.
     */
    public abstract void onLoad(AdLoader loader);

    public abstract void checkReady();

    /**
     * No-op by default; ensureNext calls it when this is the last chain and its loaders pass
     * isChainValid.
     */
    public void onIdle() {
    }

    public abstract void loadAds();

    // 异步调用链中的广告加载器执行广告加载任务，并处理加载后的逻辑。
    private void loadAndReport(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        // The loadStarted flag makes repeated posts for the same loader harmless; only the first
        // call starts it and fires onLoad.
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827504L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The loader is started before it is flagged, and onLoad runs only after both, so the
        // subclass sees a loader that is already loading.
        loader.startLoad();
        loader.loadStarted = true;
        onLoad(loader);
        // For a bidding chain, each started load is recorded with its position, request, source,
        // type, eCPM and snapshot level as a string, stamped with the current time.
        if (bidding) {
            BidRecordCache.getInstance().recordBid(false,
                    loader.getPositionId(),
                    loader.getRequestId(),
                    loader.getSourceName(),
                    loader.getSourceId(),
                    loader.getAdType(),
                    loader.getEcpm(),
                    String.valueOf(loader.getSnapshot().getLevel()),
                    false, System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
    }

    // 从链中摘除加载器；加载器属于其他链时交由该链处理
    private void removeFromChain(AdLoader loader, boolean destroy) {
        long 當前時間戳 = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The loader's own chain reference decides which list is edited; a loader owned by another
        // chain is handed to that chain so that its head and tail stay correct.
        AdChain owner = loader.getChain();
        if (owner == this) {
            AdLoader current = head;
            // If the loader is not the head, the list is walked from the head; current ends as
            // null when the loader is not in this list.
            if (loader != current) {
                // 从头部向后查找该加载器
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == head) {
                    current = null;
                }
            }
            // Three cases: the head only moves head forward, the tail moves tail back and cuts the
            // old link, and a middle node joins its neighbours.
            if (current != null) {
                if (current == head) {
                    head = current.getNext();
                } else if (current == tail) {
                    tail = current.getPrev();
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(null);
                    }
                } else {
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrev(current.getPrev());
                    }
                }
                // The removed loader's links are cleared so that it no longer points into the
                // list.
                current.setPrev(null);
                current.setNext(null);
            }
            // The loader is destroyed whenever it claims this chain, even if the walk did not find
            // it in the list.
            if (destroy) {
                loader.destroy();
            }
        } else if (owner != null) {
            owner.removeFromChain(loader, destroy);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(""));
            log.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    // 返回链中第一个 valid 为 false 的加载器
    public AdLoader findFirstInvalid() {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = head;
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            // Returns the first loader whose valid flag is false, or null when the list is empty
            // or every loader is valid.
            if (!current.valid) {
                break;
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return current;
    }

    public boolean isLocked() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean result = locked;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * A loader counts as usable exactly when isReady() is true; isChainValid asks this for each
     * node.
     */
    public boolean canUse(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        boolean result = loader.isReady();
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 检查广告链队列是否为空。
    public boolean isEmpty() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean empty = head == null;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return empty;
    }

    /**
     * Only queues loadAndReport on the main thread, so the load has not started yet when this
     * returns.
     */
    public void postLoad(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> loadAndReport(loader), false);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 将从 start 到 end 的加载器依次写入日志。
     *
     * @param start 表示日志起始的广告加载器（AdLoader）
     * @param end   表示日志语句中结束的加载器
     */
    public void appendChainLog(AdLoader start, AdLoader end) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = start;
        while (current != null) {
            log.append(current.getSourceId());
            log.append(StringDecoder.decode(""));
            // Stops after writing end; if end is not reached, it writes every loader up to the end
            // of the list.
            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends error code 515 to the listener first, and then, only when a loader is given, reports
     * code 515 together with the loader's snapshot and the slot's report data.
     */
    public void reportError(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        TimedValue valueError = new TimedValue();
        valueError.setCode(515);
        valueError.setLabel(StringDecoder.decode(""));
        notifyListener(valueError);

        if (loader != null) {
            AdPositionSnapshot positionSnapshot = loader.getSnapshot();
            // slotConfig is final but can still be null if ConfigState returned null, so its
            // report data is read only when it exists.
            AdController4 controller = slotConfig;
            AdErrorReporter.reportAdFull(positionSnapshot, controller != null ? controller.getReportData() : null, 515,
                    StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when every loader is valid and none has loaded yet; an empty list returns
     * true, and a list holding [valid, valid and loaded] returns false at the second node.
     */
    public boolean isQueueReady() {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.valid) {
                if (current.loaded) {
                    long elapsed = System.currentTimeMillis() - 當前時間戳;
                    if (elapsed > 1755158827503L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }
            } else {
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            current = current.getNext();
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    public boolean isPaused() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean result = paused;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * dataResult maps keys to eCPM prices, where a negative price means the key gave no price. The
     * caller's map is changed, because an average entry is added to it.
     */
    public void resolveBidding(Map<String, Double> dataResult, AdChain servable) {
        long 當前時間戳 = System.currentTimeMillis();
        String name = StringDecoder.decode("");
        RuleLookup.RangeRule rangeRule = null;
        // maxECPM starts at 0, so if every price is negative, max and average stay 0 and name
        // keeps its default.
        double maxECPM = 0;
        double average = 0;
        Map<String, RuleLookup.RangeRule> objectHashMap = null;
        AdController4.AdControllerFacade adControllerFacade = new AdController4.AdControllerFacade(slotConfig);
        if (dataResult.size() > 0) {
            objectHashMap = new HashMap<>();
            maxECPM = 0;
            double totalECPM = 0;
            int count = 0;
            // Example: {a: 2.0, b: 4.0, c: -1.0} skips c and gives count 2, total 6.0, max 4.0 and
            // name "b".
            for (Map.Entry<String, Double> entry : dataResult.entrySet()) {
                double ecpm = entry.getValue();
                String keyIgnore = entry.getKey();
                if (ecpm < 0) {
                    continue;
                }
                count++;
                if (maxECPM < ecpm) {
                    maxECPM = ecpm;
                    name = keyIgnore;
                }
                totalECPM = totalECPM + ecpm;
            }
            // The average is taken only when the total is positive, which also avoids dividing by
            // a count of 0; with a and b above it is 6.0 / 2 = 3.0.
            if (totalECPM > 0) {
                average = totalECPM / count;
            }
            // The average is stored back in the map, so the second loop also looks up a rule for
            // it.
            dataResult.put(StringDecoder.decode(""), average);
            for (Map.Entry<String, Double> entry : dataResult.entrySet()) {
                String key = entry.getKey();
                String logKey = key;
                if (StringDecoder.decode("").equals(key)) {
                    logKey = StringDecoder.decode("");
                }
                RuleLookup.RangeRule objectAdRule;
                // With no servable chain, every key maps to null, rangeRule stays null, and the
                // default rule below is used.
                if (servable != null) {
                    boolean flag = false;
                    double value = entry.getValue();
                    double ecpm = value;
                    // A key without a price is looked up at the round's best price; in the
                    // example, c is looked up at 4.0.
                    if (value < 0) {
                        flag = true;
                        ecpm = maxECPM;
                    }
                    Logger3.info(logName, logTag + StringDecoder.decode("") +
                            scene + StringDecoder.decode("") + logKey + StringDecoder.decode("") +
                            ecpm + StringDecoder.decode(""));
                    objectAdRule = RuleLookup.lookupEntry(bidType, scene, priority, ecpm, key);
                    // The first entry seeds rangeRule, and the top bidder's rule replaces it.
                    // After that, only a null rangeRule is replaced, so a null rule for the top
                    // key lets a later entry win, following the map's iteration order.
                    if (null == rangeRule || key.equals(name)) {
                        rangeRule = objectAdRule;
                    }
                    if (null == objectAdRule) {
                        Logger3.warn(logName, logTag + StringDecoder.decode("") + scene + StringDecoder.decode("") + logKey + StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
                        // A price with no matching rule registers the servable chain's key with
                        // RemotePosConfig, and the key is still stored with a null rule.
                        RemotePosConfig.getInstance().registerKey(servable.getAdKey());
                    } else {
                        // Each matched rule carries the round's figures, so in the example every
                        // rule gets threshold 4.0, maxValue 3.0 and altName "b".
                        objectAdRule.threshold = maxECPM;
                        objectAdRule.maxValue = average;
                        objectAdRule.altName = name;
                        if (flag) {
                            objectAdRule.altName = name;
                        }
                        Logger3.info(logName, logTag + StringDecoder.decode("") + scene + StringDecoder.decode("") + logKey + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + objectAdRule.describe());
                        // Each matched rule is also handed to the slot's controller facade.
                        adControllerFacade.addListener(objectAdRule);
                    }
                } else {
                    objectAdRule = null;
                }
                objectHashMap.put(key, objectAdRule);
            }
            // When type is 0, every loader gets the rule for its own key, or a new default rule
            // built from scene, max, average and name when that key has none.
            if (type == 0) {
                AdLoader ref = head;
                while (ref != null) {
                    RuleLookup.RangeRule loaderRule = objectHashMap.get(ref.getKey());
                    if (loaderRule == null) {
                        loaderRule = RuleLookup.RangeRule.create(scene, maxECPM, average, name);
                    }
                    ref.setRangeRule(loaderRule, null);
                    ref = ref.getNext();
                }
            }
        }

        // Replaced on every call; an empty price map leaves it null.
        resultMap = objectHashMap;
        if (rangeRule == null) {
            rangeRule = RuleLookup.RangeRule.create(scene, maxECPM, average, name);
        }
        // The chosen rule, or the default when none was chosen, is applied under slotId when slot
        // settings exist.
        if (getSlotConfig() != null) {
            getSlotConfig().applyConfig(slotId, rangeRule);
        }

        // The loop starts at the servable chain itself and gives it and every chain after it the
        // same rule map; only chains after servable are checked for PositionAdLoader and given the
        // chosen rule.
        AdChain chain = servable;
        while (chain != null) {
            chain.resultMap = objectHashMap;
            chain = chain.next;
            if (chain instanceof PositionAdLoader) {
                ((PositionAdLoader) chain).adResult = rangeRule;
            }
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when it has made a replacement loader the chain's single loader. target is
     * the loader the chain holds now, or null when it holds none.
     */
    public boolean tryLoadNext(AdLoader target) {
        long 當前時間戳 = System.currentTimeMillis();
        AdController4 slotConfig = this.slotConfig;
        if (slotConfig != null) {
            // A disabled slot never takes a replacement.
            if (!slotConfig.isEnabled()) {
                Logger3.info(logName, logTag + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            AdLoader poolAdLoader = LoaderRegistry.getStatsFactory().obtainLoaderChecked(slotConfig.getLoadCount(), slotConfig.getPositionId2(), slotConfig.getPositionId(), false);
            if (poolAdLoader != null) {
                // A pooled loader owned by another controller can replace target. A pooled loader
                // owned by this slot only adds a log line, and the method returns false.
                if (poolAdLoader.getController() != slotConfig) {
                    Logger3.info(logName, logTag + StringDecoder.decode(""));
                    // With no current loader, a loader from obtainLoader is installed and the
                    // chain is marked started.
                    if (null == target) {
                        AdLoader anyLoader = LoaderRegistry.getStatsFactory().obtainLoader(slotConfig.getLoadCount(), slotConfig.getPositionId2(), slotConfig.getPositionId());
                        if (null != anyLoader) {
                            Logger3.info(logName, logTag + StringDecoder.decode(""));
                            log.append(StringDecoder.decode(""));
                            setAsCurrent(anyLoader);
                            this.started = true;
                            long elapsed = System.currentTimeMillis() - 當前時間戳;
                            if (elapsed > 1755158827503L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                    } else if (target.getLoadRank() < poolAdLoader.getLoadRank()) {
                        Logger3.info(logName, logTag + StringDecoder.decode(""));
                        AdLoader readyAdLoader = LoaderRegistry.getStatsFactory().obtainLoader(slotConfig.getLoadCount(), slotConfig.getPositionId2(), slotConfig.getPositionId());
                        if (null != readyAdLoader) {
                            log.append(StringDecoder.decode(""));
                            // In this order, target is unlinked and destroyed, recorded under
                            // cacheKey in slotConfig, and its info is copied to its own
                            // controller; only then does the ready loader take its place. started
                            // is not set in this branch.
                            releaseSlot(target);
                            recordLoader(cacheKey, target);
                            if (target.getController() != null) {
                                target.<AdController4>getController().copyLoaderInfo(target.getPlacementId(), target);
                            }

                            log.append(StringDecoder.decode(""));
                            setAsCurrent(readyAdLoader);
                            long elapsed = System.currentTimeMillis() - 當前時間戳;
                            if (elapsed > 1755158827503L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                    }
                } else {
                    Logger3.info(logName, logTag + StringDecoder.decode(""));
                }
            } else {
                Logger3.info(logName, logTag + StringDecoder.decode(""));
                // With no pooled loader, the slot can take a fallback loader only when
                // BottomAdPoolManager allows the position and the chain holds no loader.
                boolean poolAllowed = BottomAdPoolManager.getInstance()
                        .isPoolAllowed(slotConfig.getPositionId(), AdConfigCache.getAnyPositionConfig(slotConfig.getPositionId()));
                if (target == null && poolAllowed) {
                    Logger3.info(logName, logTag + StringDecoder.decode(""));
                    // The fallback is chosen by the slot's ad type string, and a successful
                    // install marks the chain started.
                    AdLoader fallbackLoader = LoaderRegistry.getRequestFactory().getLoader(slotConfig.getAdTypeString());
                    if (fallbackLoader != null) {
                        Logger3.info(logName, logTag + StringDecoder.decode("") + fallbackLoader.getSourceId() + StringDecoder.decode("") + fallbackLoader.getEcpm());
                        log.append(StringDecoder.decode(""));
                        setAsCurrent(fallbackLoader);
                        this.started = true;
                        long elapsed = System.currentTimeMillis() - 當前時間戳;
                        if (elapsed > 1755158827503L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                } else if (!poolAllowed) {
                    Logger3.debug(logName, StringDecoder.decode("") + slotConfig.getPositionId() + StringDecoder.decode(""));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Subclass shows an ad in the activity, waiting at most maxWaitMs.
     */
    public abstract void show(Activity activity, int maxWaitMs);

    /**
     * Has the same start-once guard as loadAndReport, but passes the loader to onAdLoaded and
     * records no bid.
     */
    private void loadAdInternal(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827504L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        loader.startLoad();
        loader.loadStarted = true;
        onAdLoaded(loader);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posts loadAdInternal to the main thread; the load has not run yet when this returns.
     */
    public void loadOnMainThread(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> loadAdInternal(loader), false);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Uses findAvailable with clear set to true, while isHead uses it with clear set to false.
     */
    public AdLoader pollLoader() {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader availableAdLoader = findAvailable(true);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return availableAdLoader;
    }

    /**
     * Walks from head toward backup and returns false as soon as an earlier loader is invalid, or
     * is loaded but not yet shown. It stops once the next loader's priority is higher than
     * backup's or the list ends. It expects a non-empty list and a non-null backup; backup being
     * the head returns true at once.
     */
    public boolean canReach(AdLoader backup) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = head;
        while (current != backup) {
            if (!current.valid) {
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            if (current.loaded && !current.shown) {
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            current = current.getNext();
            if (current == null || current.getPriority() > backup.getPriority()) {
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Code 605 wins whenever the loader has flag 8, which tryShowWithToken sets. Without that
     * flag, the code is 503 if either boolean is true and -500 if neither is; for example, (no
     * flag, false, true) gives 503.
     */
    public TimedValue buildError(AdLoader loader, boolean cPhoneInsideScreen0, boolean cExpectedC) {
        long 當前時間戳 = System.currentTimeMillis();
        String errorMsg = cPhoneInsideScreen0 ? (loader.hasFlag(8) ? StringDecoder.decode("") : StringDecoder.decode("")) : StringDecoder.decode("");
        int code = loader.hasFlag(8) ? 605 : (cPhoneInsideScreen0 || cExpectedC ? 503 : -500);
        TimedValue error = new TimedValue(code, errorMsg);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
        return error;
    }

    /**
     * Only the last chain (no next) calls onIdle, and only if isChainValid passes; that check can
     * also break a cycle it finds in the list.
     */
    public void ensureNext() {
        long 當前時間戳 = System.currentTimeMillis();
        if (next == null && isChainValid()) {
            Logger3.debug(logName, logTag + StringDecoder.decode(""));
            onIdle();
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the 0-based position of the loader, and -1 for an empty list. A loader missing from
     * a non-empty list gets the list size, for example 3 for a list of three.
     */
    public int indexOf(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }
        int idx = 0;
        while (current != null) {
            if (current == loader) {
                break;
            }
            current = current.getNext();
            idx++;
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return idx;
    }

    /**
     * Asks slotConfig to create a loader for the key under this slot's id and the given load type.
     */
    public AdLoader findLoader(String key, int loadType) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader created = slotConfig.createLoader(key, slotId, loadType);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return created;
    }

    /**
     * Orders by load rank, then sub-priority, then priority. Two non-null loaders that are fully
     * equal give -1, never 0; a null loader ranks below any loader, and two nulls give 0.
     */
    public int compareLoaders(AdLoader giftCmdLoader, AdLoader adLoader) {
        long 當前時間戳 = System.currentTimeMillis();
        int compare = -1;
        if (giftCmdLoader != null && adLoader != null) {
            if (giftCmdLoader.getLoadRank() == adLoader.getLoadRank()) {
                if (giftCmdLoader.getSubPriority() == adLoader.getSubPriority()) {
                    compare = giftCmdLoader.getPriority() > adLoader.getPriority() ? 1 : -1;
                } else {
                    compare = giftCmdLoader.getSubPriority() > adLoader.getSubPriority() ? 1 : -1;
                }
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return compare;
            } else {
                compare = giftCmdLoader.getLoadRank() > adLoader.getLoadRank() ? 1 : -1;
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return compare;
            }
        } else if (giftCmdLoader != null && adLoader == null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return 1;
        } else if (giftCmdLoader == null && adLoader != null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    public AdChain getNext() {
        long 當前時間戳 = System.currentTimeMillis();
        AdChain nextChain = this.next;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return nextChain;
    }

    /**
     * Unlinks the loader and destroys it, through removeLoader with release set to true.
     */
    public void releaseSlot(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        removeLoader(loader, true);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only the first loader gets release() when the flag is set; the list is then emptied by
     * setting head to null.
     */
    public void clearLoaders(boolean removeLoader) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader first = head;
        if (first == null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (removeLoader) {
            first.release();
        }
        head = null;

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isLoading() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean result = loading;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public AdLoaderPair getStats() {
        long 當前時間戳 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * In debug config, a non-empty preset placement id from AdPreloadManager takes the place of
     * the loader's request URL.
     */
    public boolean tryShowWithToken(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        String adSlotInfo = loader.request.getUrl();
        if (SdkManager.isDebugConfig() && !TextUtils.isEmpty(AdPreloadManager.placementId)) {
            loader.request.setUrl(AdPreloadManager.placementId);
            adSlotInfo = AdPreloadManager.placementId;
        }
        if (!TextUtils.isEmpty(adSlotInfo)) {
            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode(""));
            // A valid preload cache for this source and URL marks the loader with flag 8 and as
            // showing, and returns true. Flag 8 later makes buildError report code 605.
            if (AdPreloadManager.hasValidCache(loader.getSourceId(), adSlotInfo)) {
                Logger3.warn(logName, StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + adSlotInfo + StringDecoder.decode(""));
                loader.addFlag(8);
                loader.markShowing(true);
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827504L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode("") + adSlotInfo + StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Picks, among loaded loaders only, the highest load rank, then the highest sub-priority, then
     * the highest priority. A tie keeps the earlier loader, and the result is null when none is
     * loaded. For example, ranks (2, sub 1) and (2, sub 3) pick the second.
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        long 當前時間戳 = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        AdLoader adLoader = null;
        for (AdLoader i : loaders) {
            if (!i.loaded) {
                continue;
            }
            if (adLoader == null
                    || adLoader.getLoadRank() < i.getLoadRank()
                    || (adLoader.getLoadRank() == i.getLoadRank()
                    && (adLoader.getSubPriority() < i.getSubPriority()
                    || (adLoader.getSubPriority() == i.getSubPriority()
                    && adLoader.getPriority() < i.getPriority())))) {
                adLoader = i;
            }
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    public AdController4 getSlotConfig() {
        long 當前時間戳 = System.currentTimeMillis();
        AdController4 slotConfig = this.slotConfig;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return slotConfig;
    }

    /**
     * Makes the loader the only entry; the loaders held before are neither unlinked nor destroyed
     * here.
     */
    public void setAsCurrent(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        log.append(StringDecoder.decode(""));
        head = loader;
        tail = loader;
        // An unowned loader is passed through releaseSlot, which only logs for an unowned loader,
        // and is then attached to this chain. A loader already owned elsewhere keeps its old
        // owner.
        if (loader.getChain() == null) {
            log.append(StringDecoder.decode(""));
            releaseSlot(loader);
            head = loader;
            tail = loader;
            loader.attachChain(this);
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public void recordLoader(String key, AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        slotConfig.putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Chains can only be linked to chains of the same concrete class; a different class throws
     * IllegalArgumentException.
     */
    public void setNext(AdChain target) {
        long 當前時間戳 = System.currentTimeMillis();
        if (target.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827502L) {
                System.out.println(elapsed + "");
            }
            throw e;
        }
        next = target;

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    public void setLastTime(long lastTime) {
        long 當前時間戳 = System.currentTimeMillis();
        this.lastTime = lastTime;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    public String getSlotId() {
        long 當前時間戳 = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public long getLastTime() {
        long 當前時間戳 = System.currentTimeMillis();
        long lastTime = this.lastTime;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return lastTime;
    }

    /**
     * Moves the loader to the front of the list; if it is already the head, only the log changes.
     */
    public void insertLoader(AdLoader head) {
        long 當前時間戳 = System.currentTimeMillis();
        log.append(StringDecoder.decode("")).append(head.getSourceId()).append(StringDecoder.decode("")).append(head.getPriority()).append(StringDecoder.decode(""));
        if (head == this.head) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        log.append(StringDecoder.decode(""));
        // It is first unlinked from whichever chain owns it, without being destroyed, so that it
        // is not linked twice.
        removeLoader(head, false);
        AdLoader oldHead = this.head;
        if (oldHead != null) {
            oldHead.setPrev(head);
            head.setNext(this.head);
            // When the old head was the only node, it becomes the tail.
            if (this.head.getNext() == null) {
                tail = this.head;
            }
        } else {
            head.setPrev(null);
            head.setNext(null);
            tail = head;
        }
        this.head = head;
        this.started = true;
        head.attachChain(this);
        // After the insert, indexOf gives 0, which becomes the loader's chain index.
        head.setChainIndex(indexOf(head));
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoader[] findLoaders(AdLoader loader, boolean tryNext) {
        long 當前時間戳 = System.currentTimeMillis();
        // Delegates to AdLoaderSelector with a final false flag; the array that comes back holds
        // the chosen loader and its backup.
        AdLoader[] selectedLoaders = AdLoaderSelector.selectWithBackup(adKey, slotConfig, loader, tryNext, false);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return selectedLoaders;
    }

    /**
     * Returns true only when slot settings exist and report the source under slotId as expired.
     */
    public boolean isSlotEnabled() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean flag = getSlotConfig() != null && getSlotConfig().isSourceExpired(slotId);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * The release flag decides whether the unlinked loader is also destroyed.
     */
    public void removeLoader(AdLoader head, boolean release) {
        long 當前時間戳 = System.currentTimeMillis();
        log.append(StringDecoder.decode("")).append(head.getSourceId())
                .append(StringDecoder.decode("")).append(head.getPriority()).append(StringDecoder.decode(""));
        removeFromChain(head, release);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates the choice of the next loader for this key and slot to AdLoaderSelector.
     */
    public AdLoader findNextLoader(AdLoader loader, boolean tryNext) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader selected = AdLoaderSelector.selectLoader(adKey, slotConfig, loader, tryNext);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return selected;
    }

    public abstract boolean canLoad();

    /**
     * Appends at the tail. Unlike insertLoader, it does not unlink the loader from another list
     * first, and its chain index becomes size - 1.
     */
    public void addLoader(AdLoader head) {
        long 當前時間戳 = System.currentTimeMillis();
        log.append(StringDecoder.decode("")).append(head.getSourceId()).append(StringDecoder.decode("")).append(head.getPriority()).append(StringDecoder.decode(""));
        if (this.head == null) {
            this.head = head;
        } else {
            tail.setNext(head);
            head.setPrev(tail);
        }
        tail = head;
        head.attachChain(this);
        head.setChainIndex(indexOf(head));

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
    }

    public int getType() {
        long 當前時間戳 = System.currentTimeMillis();
        int type = this.type;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Returns false at the first loader that is not ready; otherwise it returns true, even when it
     * had to break a cycle.
     */
    public boolean isChainValid() {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = this.head;
        HashSet<AdLoader> list = new HashSet<>();
        while (current != null) {
            if (!canUse(current)) {
                long elapsed = System.currentTimeMillis() - 當前時間戳;
                if (elapsed > 1755158827503L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // A loader seen twice means the links form a loop. The walk up to it is logged, the
            // link from its predecessor is cut, the full log is reported with code 1, and the walk
            // stops.
            if (list.contains(current)) {
                log.append(StringDecoder.decode(""));
                appendChainLog(this.head, current);
                log.append(StringDecoder.decode(""));
                AdLoader previous = current.getPrev();
                if (previous != null) {
                    previous.setNext(null);
                }
                AdErrorReporter.reportCodeMessage(1, log.toString());
                current = null;
            } else {
                list.add(current);
                current = current.getNext();
            }
        }

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Ignores the loader and increments the show count for slotId; slot settings must exist.
     */
    public void releaseSlot2(AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        getSlotConfig().incrementShowCount(slotId);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public int size() {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader current = head;
        int count = 0;
        while (true) {
            if (current == null) {
                break;
            }
            current = current.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    /**
     * Only passes errors to the listener, as onError; it does nothing after destroy has cleared
     * the listener.
     */
    public void notifyListener(TimedValue event) {
        long 當前時間戳 = System.currentTimeMillis();
        AdListener iListener = listener;
        if (iListener == null) {
            long elapsed = System.currentTimeMillis() - 當前時間戳;
            if (elapsed > 1755158827503L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        iListener.onError(event);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public String getAdKey() {
        long 當前時間戳 = System.currentTimeMillis();
        String adKey = this.adKey;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return adKey;
    }

    public boolean isBidding() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean bidding = this.bidding;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return bidding;
    }

    public void addObserver(Observer cancelDialog) {
        long 當前時間戳 = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    public int getPriority() {
        long 當前時間戳 = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return priority;
    }

    /**
     * Destroys every later chain through next recursively and clears the pending work on this
     * chain's main handler; the loaders in the list are not destroyed here.
     */
    public void destroy() {
        long 當前時間戳 = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        AdChain adChain = next;
        if (adChain != null) {
            adChain.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Preloads only a loader that belongs to this slot, has no attempts yet, and whose slot
     * settings exist and are enabled.
     */
    public void tryShow(@Nullable AdLoader loader) {
        long 當前時間戳 = System.currentTimeMillis();
        if (loader != null) {
            if (getSlotId().equals(loader.getPlacementId())) {
                if (loader.getAttempts() == 0) {
                    AdController4 slotConfig = this.slotConfig;
                    if (slotConfig != null && slotConfig.isEnabled()) {
                        loader.preload();
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same as fetchLoader with ignoreLossPayCache set to false.
     */
    public AdLoader getLoader(boolean skipAfterPos) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader retryLoader = fetchLoader(skipAfterPos, false);

        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return retryLoader;
    }

    /**
     * Selection is left entirely to slotConfig.selectLoader.
     */
    public AdLoader fetchLoader(boolean skipAfterPos, boolean ignoreLossPayCache) {
        long 當前時間戳 = System.currentTimeMillis();
        AdLoader selected = slotConfig.selectLoader(skipAfterPos, ignoreLossPayCache);
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return selected;
    }

    /**
     * Compares with the loader that findAvailable(false) returns, not with the head field.
     */
    public boolean isHead(AdLoader p) {
        long 當前時間戳 = System.currentTimeMillis();
        boolean result = false;
        AdLoader head = findAvailable(false);
        if (head != null && head == p) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827502L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isStarted() {
        long 當前時間戳 = System.currentTimeMillis();
        boolean started = this.started;
        long elapsed = System.currentTimeMillis() - 當前時間戳;
        if (elapsed > 1755158827503L) {
            System.out.println(elapsed + "");
        }
        return started;
    }

    /**
     * Subclass returns the loader it considers available; clear is true from pollLoader and false
     * from isHead.
     */
    public abstract AdLoader findAvailable(boolean clear);

    /**
     * Unlinks the loader without destroying it.
     */
    public void remove(AdLoader loader) {
        removeLoader(loader, false);
    }

    // the log level of the position's ad type, handed on to the loaders of this node
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    // the head node whose chain this node is in
    public AdWaterfallManager headNode;

    public void setParent(AdWaterfallManager headNode) {
        this.headNode = headNode;
    }
}
