/*
 * A plain holder with public fields and nested holder types, filled from the global config answer;
 * nothing here validates or derives values. Fields missing from the answer keep Java defaults:
 * null for strings, lists and objects, and zero or false for primitives. Prices are kept as text,
 * so a reader parses them itself.
 */
package unnamed;

import java.util.List;

// The SDK's global ad config (the answer of the global config request, mapped by ConfigMapper and kept by
// AdConfigCache): prices, limits, pools, per-type settings and the request-frequency rules.
public class AdConfig {
    public String appSourceConfig;
    public String userMustang;
    public String projectId;
    public String wiPrice;
    public String newVersionWinPrice;
    public String faPrice;
    public String minPrice;
    public String maxPrice;
    public double uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    /**
     * Two separate lists of the same element type; each is null when its own key is missing.
     */
    public List<PositionAdType> positionAdTypes;
    public List<PositionAdType> positionTypes;
    public List<ImpressionLimit> impressionLimits;
    /**
     * Two separate AdConfigRules objects; either can be null while the other is set.
     */
    public AdConfigRules adReqFreqConfig;
    public AdConfigRules rules;
    /**
     * Three separate pool lists of the same PoolConfig type, each null when its key is missing.
     */
    public List<PoolConfig> basePoolConfigs;
    public List<PoolConfig> highPoolConfigs;
    public List<PoolConfig> poolConfigs;
    public String ip;
    public String ksMediaId;
    public RiskShow riskShow;
    public int bidCacheLimit;
    public long presetStrategyTimeout;
    public int waterfallDropNum;
    public WaterfallParallel waterfallParallel;
    public String appId;
    public String channel;
    public List<String> blockList;
    public List<String> positionBlacklist;
    public int retryCount;
    /**
     * Boxed, so a missing sample rate reads as null rather than 0.
     */
    public Integer sampleRate;
    public String sourceIdConfig;
    public String version;
    public int timeout;
    public int cacheMinutes;

    /**
     * Many switches here are ints rather than booleans, so a reader decides which values turn a
     * rule on; all of them read 0 when not sent.
     */
    public static class AdConfigRules {
        public double fillSkipRate;
        public List<String> fillAudience;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        public List<HighPriceRecycleField> highPriceUnShowRecycleFields;
        public long highPriceCacheTime;
        public int highPriceBackendNotify;
        public int highPriceUnshowRecycleStatus;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public int clientBid;
        public List<RepeatNotShowConfig> repeatNotShowConfigs;
        public List<RepeatNotShowConfig> repeatConfigs;
        public List<String> clientBidPlatforms;
        public int replaceToMeteor;
        /**
         * Boxed, so a missing bid price is null, while the primitive shareEcpm reads 0.
         */
        public Double bidPrice;
        public List<String> allowList;
        public List<String> matchList;
        public boolean deprecatedFlag;
        public boolean deprecatedSwitch;
        public boolean remoteSwitch;
        public boolean forceEnable;
        public boolean preloadEnabled;
        public int batchSize;
        public int batchInterval;
        public int batchRetry;
        public List<String> batchIds;
    }

    /**
     * One eCPM threshold for one position type, as listed in highPriceUnShowRecycleFields.
     */
    public static class HighPriceRecycleField {
        public double ecpm;
        public int positionType;
    }

    /**
     * For one ad position type, the limit set for each platform.
     */
    public static class ImpressionLimit {
        public int adPositionType;
        public List<PlatformLimit> platformLimits;
    }

    /**
     * limitedPlatform names the platform; limitedBidding and limitedTime hold the limit set for
     * it.
     */
    public static class PlatformLimit {
        public int limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

    public static class PoolConfig {
        public int adPositionType;
        public int adType;
        public List<String> allowedKeys;
        public String poolId;
        public List<String> positionIdList;
    }

    public static class PositionAdType {
        public int typeId;
        public int adType;
        public long expireTime;
        public long overTime;
        public int level;
        public int prefetchNum;
        public int priority;

        /**
         * Both factories build a blank object, so a new type starts with prefetchNum, level,
         * priority and the times all at 0.
         */
        public static PositionAdType create() {
            return new PositionAdType();
        }

        // the settings of a type the config does not name
        public static PositionAdType createDefault() {
            return new PositionAdType();
        }
    }

    /**
     * One repeat rule, with adPositionTypes and types kept as two separate lists of type ids.
     */
    public static class RepeatNotShowConfig {
        public int limitBid;
        public String platform;
        public String positionId;
        public List<Integer> adPositionTypes;
        public List<Integer> types;
        public boolean blocked;
    }

    public static class RiskShow {
        public double riskEcpm;
        public double threshold;
    }

    /**
     * One parallel count for each named network, plus elsePlatformParallelNum for all other
     * platforms; each reads 0 when missing.
     */
    public static class WaterfallParallel {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }

    // how many loaders of a waterfall are requested at once (AdLoadManager2; 3 when there is no config)
    public int loadCount;
}
