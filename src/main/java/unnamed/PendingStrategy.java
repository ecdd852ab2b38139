/*
 * Holds one position-strategy response for the ad controller. The response is stored as given, so
 * it may be null, and is never changed afterwards.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 交给广告控制器的一份已取得的广告位策略应答（成功与否、错误信息在应答里）。
 */
public class PendingStrategy {
    private final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem response;

    public PendingStrategy(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem response) {
        this.response = response;
    }

    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getResponse() {
        return response;
    }
}
