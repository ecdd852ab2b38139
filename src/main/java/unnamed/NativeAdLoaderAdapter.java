/*
 * Passes every constructor argument to KsInteractionAd unchanged, then overwrites the inherited
 * adTag field; no behaviour is overridden.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class NativeAdLoaderAdapter extends KsInteractionAd {

    public NativeAdLoaderAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem itemConfig, AdListener2 listener, ViewState viewState, String posId) {
        super(context, adRequest, itemConfig, listener, viewState, posId);
        adTag = StringCrypto.encrypt("");
    }

}
