/*
 * Reward-video ad adapter that passes every constructor argument unchanged to RewardVideoAdAdapter
 * and always reports REWARD_VIDEO as its ad source type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoSource extends RewardVideoAdAdapter{

    public RewardVideoSource(Context context,
                             AdRequest adRequest,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener2 adListener2,
                             ViewState viewState,
                             String clientAdPositionId) {
        super(context, adRequest, positionConfigItem, adListener2, viewState, clientAdPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Elapsed time covers only the constant assignment and is printed only when it exceeds the
        // fixed threshold below. The returned type never depends on that timing.
        long startTime = System.currentTimeMillis();
        AdSourceType typeToReturn = AdSourceType.REWARD_VIDEO;
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1755158836656L){
            System.out.println(executionTime + "ms)");
        }
        return typeToReturn;
    }
}
