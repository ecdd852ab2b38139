// Stand-in for com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean (the ad SDK's high-eCPM pool config, read
// from the config server's JSON; not served): the pools that loaded, the pools that failed and the bottom pools.
package com.yao.guang.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool's config as a load answer: its pool, whether it came, the error, and the cache and delay rules. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public boolean success;
        public String errorMsg;
        public Double bidLimitEcpm;
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;

        public boolean isSuccess() {
            return success;
        }
    }

    /** A pool that loaded, with the count of ads it keeps cached. */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        public int minCacheAdCount;
    }

    /** A pool that failed, with its error. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
