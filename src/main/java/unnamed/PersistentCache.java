/*
 * Keeps one Catalog in a soft-referenced memory map under cacheKey and mirrors it in an MMKV
 * store. In that store each Group2 is JSON under its title, and idListKey holds the joined list of
 * titles. cacheAndPersist fills memory, then on a background thread persistAll rewrites the title
 * list and timestamp and removeStaleKeys drops entries whose titles vanished. updateItem and
 * saveItemAsync write single groups in the background through persistItem. getCache serves memory
 * first and otherwise rebuilds a catalog with loadFromDisk and puts it back in memory.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存目录分组数据（内存软引用 + MMKV）
 */
public class PersistentCache {

    /**
     * Id of the one MMKV instance that every read and write in this class opens.
     */
    public static final String mmkvId = StringCrypto.encrypt("");

    /**
     * Removed from MMKV at the start of each persistAll run.
     */
    private static final String removedKey = StringCrypto.encrypt("");

    /**
     * Key of the catalog in memoryCache, and the MMKV key that hasStoredData checks.
     */
    public static final String cacheKey = StringCrypto.encrypt("");

    /**
     * Holds the wall-clock millis of the last persistAll run that reached the title-list write.
     */
    public static final String updateTimeKey = StringCrypto.encrypt("");

    /**
     * Holds the stored group titles joined by a separator; loadFromDisk reads groups in this
     * order.
     */
    private static final String idListKey = StringCrypto.encrypt("");

    /** 内存缓存：软引用 */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Deletes the MMKV entry and the strategy file of each title in previous that is absent from
     * latest, comparing every pair in a nested loop. Example: previous titles A, B, C and latest
     * A, C remove only B. An empty previous means no list was stored, so nothing is deleted.
     */
    private static void removeStaleKeys(MMKV mmkv, String previous, String latest) throws Exception {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(previous)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
            return;
        }

        String[] prevKeys = previous.split(StringCrypto.encrypt(""));
        String[] newKeys = latest.split(StringCrypto.encrypt(""));
        //找到那些在prevKeys中但不在newKeys中的元素，并删除掉
        for (String prevKey : prevKeys) {
            boolean exists = false;
            for (String newKey : newKeys) {
                if (prevKey.equals(newKey)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                mmkv.remove(prevKey);
                AdStrategyManager mgr = AdStrategyManager.getInstance();
                mgr.deleteFile(mgr.getReadableStrategyFile(prevKey));
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }
    }
    /**
     * 把sections更新到对应Group2中
     */
    public static void updateItem(final Catalog.Group2 group) {
        // Finds each cached group, primary or secondary, whose title equals the given group's
        // title, replaces its sections in place and persists it in the background. getCache
        // returns the cached object itself, so later getCache calls see the change without a new
        // put. The given group needs a non-null title; with no cached catalog nothing happens.
        long startTime = System.currentTimeMillis();

        Catalog cache = getCache();
        Set<Catalog.Group2> group2s = new HashSet<>();

        if (cache != null) {
            if (cache.getPrimaryGroups() != null){
                group2s.addAll(cache.getPrimaryGroups());
            }
            if (cache.getSecondaryGroups() != null) {
                group2s.addAll(cache.getSecondaryGroups());
            }
        }

        if (group2s.size() > 0) {
            for (final Catalog.Group2 group2 : group2s) {
                if (group.getTitle().equals(group2.getTitle())) {
                    group2.setSections(group.getSections());
                    // The in-memory update above is already done; only the MMKV and JSON work
                    // moves off the caller's thread.
                    ThreadHelper.postToBackground(() -> {
                        long startTime1 = System.currentTimeMillis();
                        MMKV mmkv = MmkvProvider.getMmkv(mmkvId);
                        persistItem(mmkv, group2);
                        long costTime = System.currentTimeMillis() - startTime1;
                        if (costTime > 1755158827592L){
                            System.out.println(costTime+"");
                        }
                    });
                    Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + group2.getTitle()
                            + StringCrypto.encrypt("") + group.getSections().size());
                }
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }
    }


    /**
     * Writes one group's JSON under its title in the background without touching memory or the
     * title list, so loadFromDisk skips a title that is not already listed.
     */
    public static void saveItemAsync(final Catalog.Group2 group2) {
        long startTime = System.currentTimeMillis();

        ThreadHelper.postToBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            MMKV mmkv = MmkvProvider.getMmkv(mmkvId);
            persistItem(mmkv, group2);
            long costTime = System.currentTimeMillis() - startTime1;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
        });
        Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + group2.getTitle()
                + StringCrypto.encrypt("") + group2.getSections().size());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }
    }

    /**
     * A null catalog or one with no secondary groups is ignored, so it never replaces stored data.
     * Otherwise memory is set synchronously before the background persist, so getCache sees the
     * new catalog at once.
     */
    public static void cacheAndPersist(Catalog catalog) {
        long startTime = System.currentTimeMillis();

        if (catalog == null || catalog.getSecondaryGroups() == null || catalog.getSecondaryGroups().isEmpty()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827591L){
                System.out.println(costTime+"");
            }
            return;
        }

        memoryCache.put(cacheKey, new SoftReference<>(catalog));

        ThreadHelper.postToBackground(() -> {
            long startTime2 = System.currentTimeMillis();
            persistAll(catalog);
            long costTime = System.currentTimeMillis() - startTime2;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
        });

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827591L){
            System.out.println(costTime+"");
        }
    }

    /**
     * Returns the memory copy while the soft reference still holds a Catalog. Otherwise it loads
     * from MMKV and caches any result again. Returns null when neither source has data.
     */
    public static Catalog getCache() {
        long startTime = System.currentTimeMillis();

        SoftReference<Object> ref = memoryCache.get(cacheKey);
        Object obj = ref != null ? ref.get() : null;

        if (obj instanceof Catalog) {
            Catalog result = (Catalog) obj;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
            return result;
        }

        // 从 MMKV 加载并回填内存
        Catalog disk = loadFromDisk();
        if (disk != null) {
            memoryCache.put(cacheKey, new SoftReference<>(disk));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }
        return disk;
    }

    /**
     * 从 MMKV 读取 key 列表并逐个解析分组；解析出错时返回已解析的部分
     */
    private static Catalog loadFromDisk() {
        // Builds a catalog holding only secondary groups, parsed in title-list order, and skips
        // titles with no stored JSON. Returns null when the list is empty. The catalog exists
        // before parsing starts, so an exception is reported and the groups parsed so far are
        // returned.
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(mmkvId);
        System.currentTimeMillis();

        Catalog catalog = null;
        try {
            String idKeyList = mmkv.decodeString(idListKey);
            String[] keyList = !TextUtils.isEmpty(idKeyList)
                    ? idKeyList.split(StringCrypto.encrypt(""))
                    : null;

            if (keyList != null && keyList.length != 0) {
                catalog = new Catalog();
                ArrayList<Catalog.Group2> groups = new ArrayList<>();
                catalog.setSecondaryGroups(groups);

                for (String key : keyList) {
                    String itemJson = mmkv.decodeString(key);
                    if (!TextUtils.isEmpty(itemJson)) {
                        Catalog.Group2 group = JSON.parseObject(itemJson, Catalog.Group2.class);
                        groups.add(group);
                    }
                }
            }
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.message = e.getMessage();
            errorInfo.tag = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(errorInfo);
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
        }
        return catalog;
    }

    /**
     * True only when MMKV holds a non-empty string under cacheKey; a read failure is reported and
     * counts as no data.
     */
    public static boolean hasStoredData() {
        long startTime = System.currentTimeMillis();
        String json = null;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(mmkvId);
            json = mmkv.decodeString(cacheKey, null);
            return !TextUtils.isEmpty(json);
        } catch (Exception e) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.message = json;
            errorInfo.tag = StringCrypto.encrypt("");
            AdErrorReporter.reportSerializable(errorInfo);
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
        }
    }

    /**
     * Serializes the group with fastjson and stores it under its title, so two groups with the
     * same title overwrite each other.
     */
    @WorkerThread
    private static void persistItem(MMKV mmkv, Catalog.Group2 item) {
        long startTime = System.currentTimeMillis();

        String json = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), json);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }
    }

    /**
     * Rewrites the title list from primary then secondary groups and stamps updateTimeKey; group
     * JSON itself is written by persistItem.
     */
    @WorkerThread
    private static void persistAll(Catalog catalog) {
        long startTime = System.currentTimeMillis();

        if(catalog == null){
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1755158827592L){
                System.out.println(costTime+"");
            }
            return;
        }

        MMKV mmkv = MmkvProvider.getMmkv(mmkvId);

        mmkv.remove(removedKey);

        // 拼接 key 列表
        StringBuilder joinedKeys = new StringBuilder();

        List<Catalog.Group2> allGroups = new ArrayList<>();

        if (catalog.getPrimaryGroups() != null) {
            allGroups.addAll(catalog.getPrimaryGroups());
        }

        if (catalog.getSecondaryGroups() != null) {
            allGroups.addAll(catalog.getSecondaryGroups());
        }

        try {
            // 拼接每个 Group2 的标题（作为 key）
            for (int i = 0; i < allGroups.size(); i++) {
                Catalog.Group2 group = allGroups.get(i);
                joinedKeys.append(group.getTitle());

                // The separator goes only between titles, so A, B, C join as A, separator, B,
                // separator, C with none at the end.
                if (i != allGroups.size() - 1) {
                    joinedKeys.append(StringCrypto.encrypt(""));
                }
            }

            String joined = joinedKeys.toString();

            // 对比更新后的 key 列表，移除不再使用的项
            String oldKeyList = mmkv.decodeString(idListKey);

            // 更新 keyList
            mmkv.encode(idListKey, joined);
            // 更新时间戳
            mmkv.encode(updateTimeKey, System.currentTimeMillis());

            // Uses the list read before the overwrite; reading it afterwards would compare the new
            // list with itself and delete nothing.
            removeStaleKeys(mmkv, oldKeyList, joined);

            Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + joined);

        } catch (Exception e) {
            // Any failure, including one in removeStaleKeys, is only logged, so the new list and
            // timestamp may already be saved while stale entries remain.
            e.printStackTrace();
            Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("") + e);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1755158827592L){
            System.out.println(costTime+"");
        }

    }
}
