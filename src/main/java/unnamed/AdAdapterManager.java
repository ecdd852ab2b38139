/*
 * Keeps one shared registry of ad platform adapters and the upper-cased keys of those that loaded.
 * init must run before getInstance; the constructor fills the registry through initAdapters.
 * initAdapters registers each built-in key whose config values are all non-empty, then adds keys
 * from AdUnitRepo. registerConfigs can later add platforms from AdSourceIdConfigManager. Callers
 * then look adapters up by key and start them with requestAd, destroyAdapter or preloadDefaults,
 * each of which prepares or fetches an adapter only while isInitialized is false.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdAdapterManager {
    private static AdAdapterManager instance;

    /**
     * Adapter classes by key for addAdapter, which throws IllegalArgumentException when a key has
     * no entry here.
     */
    private static final Map<String, Class<? extends AdRequest>> adapterClasses = new HashMap<>();

    /**
     * Member configs by descriptor, shared by all instances; a second registration with the same
     * descriptor replaces the first.
     */
    private static final Map<String, MemberInfo> configs = new HashMap<>();

    /**
     * Keyed by the registration key in loadAdapter, but by getSourceName() in addAdapter and
     * instantiateAdapter, so the two can differ for one platform.
     */
    private Map<String, AdRequest> adapters;
    /**
     * Set by preloadDefaults so its loop runs at most once per instance.
     */
    private boolean loaded = false;
    private final String[] defaultKeys = {StringCrypto.encrypt("")};
    /**
     * Upper-cased keys; registerSources checks here to skip platforms that are already loaded.
     */
    private Set<String> loadedKeys;
    private AdInitConfig config;

    private AdAdapterManager(AdInitConfig initConfig) {
        this.config = initConfig;
        this.loadedKeys = new HashSet<>();
        initAdapters();
    }

    public static void registerConfig(MemberInfo memberInfo) {
        // Null info or an empty descriptor is dropped without a message.
        if (memberInfo == null || TextUtils.isEmpty(memberInfo.descriptor)) return;
        configs.put(memberInfo.descriptor, memberInfo);
    }

    /**
     * Always stores the result, so a key with no known source still maps to an UnknownAdPlatform
     * placeholder; only the return value reports that it failed.
     */
    private boolean loadAdapter(String key) {
        AdRequest adapter = createAdapter(key);
        adapters.put(key, adapter);
        return !(adapter instanceof UnknownAdPlatform);
    }

    public static AdAdapterManager getInstance() {
        // Unlike init, this never creates the instance; calling it first throws.
        if (instance == null) {
            throw new RuntimeException(StringCrypto.encrypt(""));
        }
        return instance;
    }

    public static AdAdapterManager init(AdInitConfig initConfig) {
        // Double-checked locking; once an instance exists, later calls return it and ignore their
        // initConfig.
        if (instance == null) {
            synchronized (AdAdapterManager.class) {
                if (instance == null) {
                    instance = new AdAdapterManager(initConfig);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static MemberInfo getConfig(String key) {
        return configs.get(key);
    }

    private void registerSources() {
        // Each unit is registered under its tag value with one fixed non-empty argument, so
        // hasEmptyArg cannot reject it here.
        List<AdUnit> allUnits = AdUnitRepo.getAllUnits();
        for (AdUnit unit : allUnits) {
            String key = unit.tagValue();
            if (TextUtils.isEmpty(key)) {
                Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("") + unit.getClass().getCanonicalName() + StringCrypto.encrypt(""));
                continue;
            }
            // The check is on the upper-cased key, matching how keys are stored in loadedKeys.
            if (loadedKeys.contains(key.toUpperCase())) {
                Logger3.warn(StringCrypto.encrypt(""), "");
            } else {
                registerAdapter(key, StringCrypto.encrypt(""));
            }
        }
    }

    private void initAdapters() {
        // Clearing rather than replacing keeps the same map object if this runs again.
        if (adapters == null) adapters = new HashMap<>();
        else adapters.clear();
        // Each call is skipped when any of its config values is empty, so unconfigured platforms
        // get no map entry.
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedSlotName());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedFallback());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedAppName());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedVideoUrl(), config.getResolvedImage());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedFallbackId());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedClickUrl(), config.getResolvedTitleText());
        registerAdapter(StringCrypto.encrypt(""), config.getCarrier());
        registerAdapter(StringCrypto.encrypt(""), config.getDefaultSlot());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedRequestId());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedDesc(), config.getResolvedExtraKey());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedAppKeyB());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedPlatformKey());
        registerAdapter(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedTitle());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedIcon());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedDeviceModel(), config.getResolvedLanding());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedOsVersion());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedDeviceName());
        registerAdapter(StringCrypto.encrypt(""), config.getResolvedPlacement(), config.getResolvedSecret());
        // Defaults are prepared here only when an SDK config exists and ConfigManager2 reports not
        // enabled; see canLoad.
        if (canLoad()) preloadDefaults();
        // Runs after the built-in keys so that units for those keys are found in loadedKeys and
        // skipped.
        registerSources();
    }

    public static void dispatchCallback(AdAdapterManager manager, AdRequest.InitCallback callback, boolean success, String error) {
        manager.notifyAdapter(callback, success, error);
    }

    private void notifyAdapter(AdRequest.InitCallback callback, boolean success, String error) {
        // A null callback makes every notification a no-op, so callers may pass none.
        if (callback == null) return;
        callback.onResult(success, error);
    }

    private boolean canLoad() {
        if (SdkManager.getConfig() == null) {
            return false;
        }
        return !ConfigManager2.getInstance().isEnabled();
    }

    /**
     * Unlike registerAdapter, this needs a class in adapterClasses and stores the instance under
     * its own getSourceName().
     */
    private void addAdapter(String key, String... args) {
        Class<? extends AdRequest> adapterClass = adapterClasses.get(key);
        if (adapterClass == null) throw new IllegalArgumentException(StringCrypto.encrypt(""));
        if (hasEmptyArg(args)) {
            Logger3.warn(null, StringCrypto.encrypt("") + adapterClass.getSimpleName() + StringCrypto.encrypt(""));
            return;
        }
        AdRequest adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.warn(null, adapterClass.getSimpleName() + StringCrypto.encrypt(""));
        }
        // A failed newInstance has already been logged; the key is then left out of loadedKeys.
        if (adapter == null) return;
        adapters.put(adapter.getSourceName(), adapter);
        loadedKeys.add(key.toUpperCase());
        Logger3.infoIfLoggable(null, StringCrypto.encrypt("") + adapter.getClass().getSimpleName(), Log.VERBOSE);
    }

    /**
     * Same as addAdapter without the argument check and logging; instantiation errors only print a
     * stack trace.
     */
    private void instantiateAdapter(String key, Class<? extends AdRequest> adapterClass) {
        AdRequest adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter == null) return;
        adapters.put(adapter.getSourceName(), adapter);
        loadedKeys.add(key.toUpperCase());
    }

    private boolean registerAdapter(String key, String... args) {
        // Example: args {"id", ""} returns false before anything is created, while a call with no
        // args goes on.
        if (hasEmptyArg(args)) return false;
        boolean loaded = loadAdapter(key);
        // A key is marked loaded only for a real adapter; in a debug config checkVersion may throw
        // here instead.
        if (loaded && checkVersion(key)) loadedKeys.add(key.toUpperCase());
        return loaded;
    }

    private boolean hasEmptyArg(String... args) {
        // No arguments at all count as nothing empty, so the caller goes on.
        if (args == null || args.length == 0) return false;
        boolean empty = false;
        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) {
                empty = true;
                break;
            }
        }
        return empty;
    }

    private boolean checkVersion(String key) {
        // Outside a debug config no version check is made.
        if (!SdkManager.isDebugConfig()) {
            return true;
        }
        AdVersionRegistry.VersionInfo min = AdVersionRegistry.findMinVersion(key);
        AdVersionRegistry.VersionInfo max = AdVersionRegistry.findMaxVersion(key);
        if (min != null) {
            // Example: min version code 3 and max 5 throws and names the max version; equal codes
            // pass.
            if (min.getVersionCode() < max.getVersionCode()) {
                throw new RuntimeException(StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + max.getVersionName());
            }
        }
        return true;
    }

    public AdRequest getAdapter(String key) {
        return adapters.get(key);
    }

    public void registerConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceIdConfigManager.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            // Keys already in loadedKeys or with a null config are logged and skipped.
            if (loadedKeys.contains(key) || config == null) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key + StringCrypto.encrypt(""));
                continue;
            }
            // Only non-empty appId, appKey and appSecret are passed on, in that order, so args may
            // have zero to three entries.
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) list.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) list.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) list.add(config.appSecret);
            String[] args = list.toArray(new String[0]);
            if (SdkManager.isDebugConfig()) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key + " " + config.toString());
                // only the count is logged, the values include the app secret
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key + " " + args.length);
            }
            // The lookup uses the map key, but the adapter is registered under config.platform.
            if (adapterClasses.containsKey(key)) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                addAdapter(config.platform, args);
            } else {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                registerAdapter(config.platform, args);
            }
        }
    }

    public Set<String> getLoadedKeys() {
        // Read-only view, so it shows keys added after this call.
        return Collections.unmodifiableSet(loadedKeys);
    }

    public void destroyAdapter(String key) {
        AdRequest adapter = getAdapter(key);
        // Calls prepare only while the adapter reports not initialized; the check is repeated
        // inside the lock so two threads do not both prepare it.
        if (adapter != null && !adapter.isInitialized()) {
            synchronized (key) {
                if (!adapter.isInitialized()) {
                    adapter.prepare(SdkManager.getApplication(), SdkManager.getConfig());
                }
            }
        }
    }

    public void requestAd(String key, AdRequest.InitCallback callback) {
        AdRequest adapter = getAdapter(key);
        if (adapter == null) {
            // An unknown key reports failure at once instead of throwing.
            notifyAdapter(callback, false, StringCrypto.encrypt(""));
        } else {
            if (!adapter.isInitialized()) {
                synchronized (key) {
                    if (!adapter.isInitialized()) {
                        // The inner callback forwards the fetch result through dispatchCallback,
                        // so a null caller callback is still ignored.
                        adapter.fetch(SdkManager.getApplication(), SdkManager.getConfig(), new AdRequest.InitCallback() {
                            @Override
                            public void onResult(boolean ok, String detail) {
                                dispatchCallback(AdAdapterManager.this, callback, ok, detail);
                            }
                        });
                    } else {
                        // Another thread finished initializing while this one waited for the lock,
                        // so success is reported without fetching.
                        notifyAdapter(callback, true, "");
                    }
                }
            } else {
                notifyAdapter(callback, true, "");
            }
        }
    }

    public void setTestMode(boolean test) {
        // Logs a warning and changes nothing when no adapter map exists yet.
        if (adapters == null) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            return;
        }
        for (AdRequest adapter : adapters.values()) {
            adapter.setTestMode(test);
        }
    }

    public List<AdRequest> getAdapters() {
        // Copy of the current adapters, so later registration does not change the returned list.
        return new ArrayList<>(adapters.values());
    }

    public void preloadDefaults() {
        if (loaded) return;
        for (String key : defaultKeys) {
            AdRequest adapter = getAdapter(key);
            if (adapter != null && !adapter.isInitialized()) {
                synchronized (key) {
                    // Prepares only an adapter that is neither initialized nor ready.
                    if (!adapter.isInitialized() && !adapter.isReady()) {
                        adapter.prepare(SdkManager.getApplication(), SdkManager.getConfig());
                    }
                }
            }
        }
        // Set even when no default adapter was found, so later calls do nothing.
        loaded = true;
    }

    public AdRequest createAdapter(String key) {
        // Lookup order: cached adapter, then a CachingLoader wrapping a known AdUnit, else an
        // UnknownAdPlatform placeholder; the method never returns null itself.
        AdRequest adapter = CacheStore.get(key);
        if (adapter != null) {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key, Log.VERBOSE);
        } else {
            AdUnit unit = AdUnitRepo.getUnit(key);
            if (unit != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key);
                adapter = new CachingLoader(unit);
            } else {
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + key + StringCrypto.encrypt(""));
                adapter = new UnknownAdPlatform(key);
            }
        }
        return adapter;
    }
}
