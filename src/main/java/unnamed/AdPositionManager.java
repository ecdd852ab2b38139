/*
 * Decides, from an ad position configuration, whether an ad position named by key or by type may
 * show ads, and builds the result returned for it. init installs an empty configuration at once
 * and loads the real one on a background task into the volatile config field. Every allowing path
 * requires config.preload, so lookups deny until a loaded configuration has it set. Keys resolve
 * to a type through AdConfigCache first, then through the configuration's labels. Type 5 results
 * from getBoolConfig also depend on a stored flag that putInt sets.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionManager implements ConfigStore {

    public static final String STORE_NAME = StringDecoder.encrypt("");
    public static final boolean LOG_ENABLED = false;

    /**
     * Created lazily by getInstance on the first call and reused after that.
     */
    private static ConfigStore instance;
    /**
     * Replaced as a whole by the background load; volatile, so callers on other threads see the
     * loaded object once it is assigned.
     */
    private volatile AdConfig3 config;


    private boolean isFlagDisabled(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        MMKV kv = KvStore.getStore(StringDecoder.encrypt(""));
        boolean outlierFlag = kv.getBoolean(FLAG_KEY, false);
        // 仅在开启且存储的标志尚未设置时返回 true
        result = PrefsTimer.firstLaunch && !outlierFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only above this fixed threshold; the same timing
        // pattern recurs in the other methods.
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private AdConfig3.AdPositionItem findPosition(int type) {
        long startTime = System.currentTimeMillis();
        AdConfig3.AdPositionItem result = null;
        // Never returns null. With no usable configuration or no item of that type, a fresh
        // default item is returned; with several items of one type, the first in list order wins.
        if (config == null || !config.preload) {
            result = null;
        } else {
            java.util.List<AdConfig3.AdPositionItem> positions = config.positions;
            for (AdConfig3.AdPositionItem item : positions) {
                if (type == item.positionType) {
                    result = item;
                    break;
                }
            }
        }
        result = result != null ? result : new AdConfig3.AdPositionItem();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827249L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private void loadConfig(Context context, long startTime) {
        long tStart = System.currentTimeMillis();
        // Runs on the task posted by init. A single assignment replaces the configuration, so
        // readers see either the empty one or the loaded one.
        config = configParser.load(context);
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1755158827249L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断当前广告位是否允许展示广告
     *
     * @param type 广告位类型
     * @return true允许展示 false禁止展示
     */
    private boolean isPositionEnabled(int type) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        // Denied outright when EnvironmentChecker reports the special code and ConfigManager2 is
        // enabled, before the configuration is consulted. Otherwise a type is enabled only if some
        // configured position has exactly that type.
        if (EnvironmentChecker.isSpecialCode() && ConfigManager2.getInstance().isEnabled()) {
            result = false;
        } else if (config == null || !config.preload) {
            result = false;
        } else {
            java.util.List<AdConfig3.AdPositionItem> positions = config.positions;
            for (AdConfig3.AdPositionItem item : positions) {
                if (type == item.positionType) {
                    result = true;
                    break;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827249L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 通过标识获取广告位类型
     *
     * @param key 广告位标识
     * @return 广告位类型
     */
    private int getPositionType(String key) {
        long startTime = System.currentTimeMillis();
        int result = 0;

        // The cached position config wins over the loaded labels. The label search stops at the
        // first exact match across positions in list order, and 0 comes back when neither source
        // knows the key.
        PositionConfigBean positionBean = AdConfigCache.getPositionConfig(key);
        if (positionBean != null) {
            result = positionBean.getAdPositionType();
        } else if (config == null || !config.preload) {
            result = 0;
        } else {
            outerLoop:
            for (AdConfig3.AdPositionItem item : config.positions) {
                List<String> l = item.labels;
                if (l != null) {
                    for (String s : l) {
                        if (s.equals(key)) {
                            result = item.positionType;
                            break outerLoop;
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827249L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean containsKey(String key) {
        long startTime = System.currentTimeMillis();
        // An unknown key maps to type 0, so it counts as present only if some configured position
        // has type 0.
        boolean result = isPositionAllowed(getPositionType(key));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 判断当前广告位是否允许展示广告
     *
     * @param type 广告位类型
     * @return true允许展示 false禁止展示
     */
    private boolean isPositionAllowed(int type) {
        long startTime = System.currentTimeMillis();
        boolean result = config != null && config.preload && isPositionEnabled(type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827249L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @NonNull
    @Override
    public AdResult2 getBoolConfig(String key, boolean allow) {
        long startTime = System.currentTimeMillis();
        AdResult2 result;
        // When allow is false the result is always refused, and a debug message containing the key
        // is logged.
        if (allow) {
            int positionType = getPositionType(key);
            // Only type 5 can be allowed here. It also needs isFlagDisabled to be true and the
            // position to be listed, so a configured type 3, for example, is still refused.
            boolean hasHighPriority = positionType == 5;
            boolean flag = isFlagDisabled(key);
            boolean positionAllowed = isPositionAllowed(positionType);
            if (hasHighPriority && flag && positionAllowed) {
                result = findPosition(positionType).toAdInfo(true);
            } else {
                result = new AdResult2();
                result.allowed = false;
            }
        } else {
            result = new AdResult2();
            result.allowed = false;
            Logger3.debugWithLevel(StringDecoder.encrypt(""), StringDecoder.encrypt("") + key + StringDecoder.encrypt(""), 2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @NonNull
    @Override
    public AdResult2 getIntConfig(String key, int type) {
        long startTime = System.currentTimeMillis();
        AdResult2 result;
        // Type 0 means resolve the type from key; any other value is used directly, and key is
        // ignored.
        int targetType = type == 0 ? getPositionType(key) : type;
        if (isPositionEnabled(targetType)) {
            result = findPosition(targetType).toAdInfo(true);
        } else {
            result = new AdResult2();
            result.allowed = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void init(final Context context) {
        long startTime = System.currentTimeMillis();
        long tStart = System.currentTimeMillis();
        // Installed before the load is posted, so early lookups find a non-null config.
        config = new AdConfig3();
        // 配置在后台加载，加载完成前使用空配置
        TaskExecutor.postToBackground(() -> loadConfig(context, tStart));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        // Only value 5 has an effect: it stores the flag read by isFlagDisabled, which stops later
        // type 5 results from getBoolConfig. The key is not used.
        if (value == 5) {
            KvStore.getStore(StringDecoder.encrypt("")).putBoolean(FLAG_KEY, true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
    }

    public static ConfigStore getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        ConfigStore result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827248L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private final PresetStrategyCache configParser = new PresetStrategyCache();

    private static final String FLAG_KEY = StringDecoder.encrypt("");
}
