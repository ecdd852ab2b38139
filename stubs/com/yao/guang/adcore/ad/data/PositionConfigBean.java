// Stand-in for com.yao.guang.adcore.ad.data.PositionConfigBean (the ad SDK's position config from its server, not served).
package com.yao.guang.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    public static class PositionConfigItem {
    }
}
