/*
 * One lazily built instance, reloaded from its MMKV store when first made, maps each ad type to
 * the sources configured for it and the placement id each was set with. updateConfig changes only
 * memory. saveCache writes the whole map back as one JSON string, and refreshAll replaces memory
 * with the last save, dropping updates since. Every method that touches the map is synchronized on
 * the instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad configs the preload manager keeps: for each ad position the sources that have a config and the placement
 * each was set for. Kept in the SDK's store: saved on request, read back when refreshed.
 */
public class AdConfigManager {
    /**
     * The class name serves both as the store id and as the key inside that store.
     */
    private static final String STORE_ID = AdConfigManager.class.getName();
    private static volatile AdConfigManager instance;

    private final Map<String, Map<String, String>> configs = new HashMap<>();

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                    instance.refreshAll();
                }
            }
        }
        return instance;
    }

    /** Reads the saved configs back; what was not saved is dropped. */
    public synchronized void refreshAll() {
        Map<String, Map<String, String>> saved = null;
        String json = store().decodeString(STORE_ID);
        if (json != null) {
            // The anonymous TypeReference keeps the generic type, so fastjson builds nested string
            // maps.
            saved = JSON.parseObject(json, new TypeReference<HashMap<String, Map<String, String>>>() {
            });
        }
        // Memory is cleared even when nothing was saved, so a refresh with no save leaves the map
        // empty.
        configs.clear();
        if (saved != null) {
            for (Map.Entry<String, Map<String, String>> e : saved.entrySet()) {
                configs.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }
    }

    public synchronized void updateConfig(String sourceId, String adType, String placementId) {
        Map<String, String> sources = configs.get(adType);
        if (sources == null) {
            sources = new HashMap<>();
            configs.put(adType, sources);
        }
        // A second call for the same ad type and source replaces the placement id.
        sources.put(sourceId, placementId);
    }

    public synchronized boolean isCacheValid(String adType, String sourceId) {
        Map<String, String> sources = configs.get(adType);
        // Note the swapped argument order: after updateConfig("s1", "video", "p9"),
        // isCacheValid("video", "s1") is true.
        return sources != null && sources.containsKey(sourceId);
    }

    public synchronized void saveCache() {
        store().encode(STORE_ID, JSON.toJSONString(configs));
    }

    private static MMKV store() {
        return MmkvProvider2.getStore(STORE_ID);
    }
}
