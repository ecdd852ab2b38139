/*
 * Reuses KsNativeAdProvider's behavior unchanged and differs only in reporting INTERACTION as its
 * ad source type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 插屏广告帮助类
 */
public class InteractionAdProvider extends KsNativeAdProvider {

    /**
     * Passes every argument straight to the parent constructor and keeps no state of its own.
     */
    public InteractionAdProvider(Context mContext, AdRequest mRequest,
                                 PositionConfigBean.PositionConfigItem item, AdListener3 mInteractionAdListener, ViewState viewState, String posId) {
        super(mContext, mRequest, item, mInteractionAdListener, viewState, posId);
    }

    /**
     * Only delegates, so showing behaves exactly as in the parent.
     */
    @Override
    public void show(Activity ctx) {
        super.show(ctx);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

}
