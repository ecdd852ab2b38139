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

    private static final Map<String, Class<? extends AdRequest>> adapterClasses = new HashMap<>();

    private static final Map<String, MemberInfo> configs = new HashMap<>();

    private Map<String, AdRequest> adapters;
    private boolean loaded = false;
    private final String[] defaultKeys = {StringCrypto.encrypt("")};
    private Set<String> loadedKeys;
    private AdInitConfig config;

    private AdAdapterManager(AdInitConfig x) {
        this.config = x;
        this.loadedKeys = new HashSet<>();
        initAdapters();
    }

    public static void registerConfig(MemberInfo vj) {
        if (vj == null || TextUtils.isEmpty(vj.descriptor)) return;
        configs.put(vj.descriptor, vj);
    }

    private boolean loadAdapter(String s) {
        AdRequest m = createAdapter(s);
        adapters.put(s, m);
        return !(m instanceof UnknownAdPlatform);
    }

    public static AdAdapterManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringCrypto.encrypt(""));
        }
        return instance;
    }

    public static AdAdapterManager init(AdInitConfig x) {
        if (instance == null) {
            synchronized (AdAdapterManager.class) {
                if (instance == null) {
                    instance = new AdAdapterManager(x);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static MemberInfo getConfig(String s) {
        return configs.get(s);
    }

    private void registerSources() {
        List<AdUnit> allUnits = AdUnitRepo.getAllUnits();
        for (AdUnit ta : allUnits) {
            String s = ta.tagValue();
            if (TextUtils.isEmpty(s)) {
                Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt("") + ta.getClass().getCanonicalName() + StringCrypto.encrypt(""));
                continue;
            }
            if (loadedKeys.contains(s.toUpperCase())) {
                Logger3.warn(StringCrypto.encrypt(""), "");
            } else {
                registerAdapter(s, StringCrypto.encrypt(""));
            }
        }
    }

    private void initAdapters() {
        if (adapters == null) adapters = new HashMap<>();
        else adapters.clear();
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
        if (canLoad()) preloadDefaults();
        registerSources();
    }

    public static void dispatchCallback(AdAdapterManager manager, AdRequest.InitCallback callback, boolean success, String error) {
        manager.notifyAdapter(callback, success, error);
    }

    private void notifyAdapter(AdRequest.InitCallback callback, boolean success, String error) {
        if (callback == null) return;
        callback.onResult(success, error);
    }

    private boolean canLoad() {
        if (SdkManager.getConfig() == null) {
            return false;
        }
        return !ConfigManager2.getInstance().isEnabled();
    }

    private void addAdapter(String s, String... ss) {
        Class<? extends AdRequest> c = adapterClasses.get(s);
        if (c == null) throw new IllegalArgumentException(StringCrypto.encrypt(""));
        if (hasEmptyArg(ss)) {
            Logger3.warn(null, StringCrypto.encrypt("") + c.getSimpleName() + StringCrypto.encrypt(""));
            return;
        }
        AdRequest m = null;
        try {
            m = c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.warn(null, c.getSimpleName() + StringCrypto.encrypt(""));
        }
        if (m == null) return;
        adapters.put(m.getSourceName(), m);
        loadedKeys.add(s.toUpperCase());
        Logger3.infoIfLoggable(null, StringCrypto.encrypt("") + m.getClass().getSimpleName(), Log.VERBOSE);
    }

    private void instantiateAdapter(String s, Class<? extends AdRequest> c) {
        AdRequest m = null;
        try {
            m = c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (m == null) return;
        adapters.put(m.getSourceName(), m);
        loadedKeys.add(s.toUpperCase());
    }

    private boolean registerAdapter(String s, String... ss) {
        if (hasEmptyArg(ss)) return false;
        boolean loaded = loadAdapter(s);
        if (loaded && checkVersion(s)) loadedKeys.add(s.toUpperCase());
        return loaded;
    }

    private boolean hasEmptyArg(String... ss) {
        if (ss == null || ss.length == 0) return false;
        boolean empty = false;
        for (String s : ss) {
            if (TextUtils.isEmpty(s)) {
                empty = true;
                break;
            }
        }
        return empty;
    }

    private boolean checkVersion(String s) {
        if (!SdkManager.isDebugConfig()) {
            return true;
        }
        AdVersionRegistry.VersionInfo min = AdVersionRegistry.findMinVersion(s);
        AdVersionRegistry.VersionInfo max = AdVersionRegistry.findMaxVersion(s);
        if (min != null) {
            if (min.getVersionCode() < max.getVersionCode()) {
                throw new RuntimeException(StringCrypto.encrypt("") + s + StringCrypto.encrypt("") + max.getVersionName());
            }
        }
        return true;
    }

    public AdRequest getAdapter(String s) {
        return adapters.get(s);
    }

    public void registerConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceIdConfigManager.getInstance().getConfigs();
        for (String s : configs.keySet()) {
            AdSourceIDConfig config = configs.get(s);
            if (loadedKeys.contains(s) || config == null) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + s + StringCrypto.encrypt(""));
                continue;
            }
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) list.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) list.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) list.add(config.appSecret);
            String[] ss = list.toArray(new String[0]);
            if (SdkManager.isDebugConfig()) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + s + " " + config.toString());
                // only the count is logged, the values include the app secret
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + s + " " + ss.length);
            }
            if (adapterClasses.containsKey(s)) {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                addAdapter(config.platform, ss);
            } else {
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                registerAdapter(config.platform, ss);
            }
        }
    }

    public Set<String> getLoadedKeys() {
        return Collections.unmodifiableSet(loadedKeys);
    }

    public void destroyAdapter(String key) {
        AdRequest m = getAdapter(key);
        if (m != null && !m.isInitialized()) {
            synchronized (key) {
                if (!m.isInitialized()) {
                    m.prepare(SdkManager.getApplication(), SdkManager.getConfig());
                }
            }
        }
    }

    public void requestAd(String key, AdRequest.InitCallback callback) {
        AdRequest m = getAdapter(key);
        if (m == null) {
            notifyAdapter(callback, false, StringCrypto.encrypt(""));
        } else {
            if (!m.isInitialized()) {
                synchronized (key) {
                    if (!m.isInitialized()) {
                        m.fetch(SdkManager.getApplication(), SdkManager.getConfig(), new AdRequest.InitCallback() {
                            @Override
                            public void onResult(boolean ok, String x) {
                                dispatchCallback(AdAdapterManager.this, callback, ok, x);
                            }
                        });
                    } else {
                        notifyAdapter(callback, true, "");
                    }
                }
            } else {
                notifyAdapter(callback, true, "");
            }
        }
    }

    public void setTestMode(boolean test) {
        if (adapters == null) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            return;
        }
        for (AdRequest m : adapters.values()) {
            m.setTestMode(test);
        }
    }

    public List<AdRequest> getAdapters() {
        return new ArrayList<>(adapters.values());
    }

    public void preloadDefaults() {
        if (loaded) return;
        for (String key : defaultKeys) {
            AdRequest m = getAdapter(key);
            if (m != null && !m.isInitialized()) {
                synchronized (key) {
                    if (!m.isInitialized() && !m.isReady()) {
                        m.prepare(SdkManager.getApplication(), SdkManager.getConfig());
                    }
                }
            }
        }
        loaded = true;
    }

    public AdRequest createAdapter(String key) {
        AdRequest m = CacheStore.get(key);
        if (m != null) {
            Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key, Log.VERBOSE);
        } else {
            AdUnit ta = AdUnitRepo.getUnit(key);
            if (ta != null) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key);
                m = new CachingLoader(ta);
            } else {
                Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + key + StringCrypto.encrypt("") + key + StringCrypto.encrypt(""));
                m = new UnknownAdPlatform(key);
            }
        }
        return m;
    }
}
