// Stand-in for com.yao.guang.adcore.ad.data.BottomAdPoolConfig (the ad SDK's bottom pool config; not served): the
// bottom pools that loaded and those that failed.
package com.yao.guang.adcore.ad.data;

import java.util.List;

public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** A bottom pool's config. */
    public static class BottomAdPoolConfigItem extends HighEcpmPositionConfigBean.HighEcpmPositionConfigItem {
    }

    /** A bottom pool that loaded, with the count of ads it keeps cached. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** A bottom pool that failed, with its error. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
