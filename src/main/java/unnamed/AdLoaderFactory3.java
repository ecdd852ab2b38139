/*
 * A stateless static switch: every call builds a fresh adapter and passes all six arguments
 * through unchanged, so nothing is cached or shared between calls.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

// The Sigmob loader factory AdLoaderProvider hands a position to once the request is its network's. Only the two ad
// types SigmobAdapter.isVideoAdType names are known: 2 the reward video, 3 the full-screen video (the new
// interstitial that plays to its end); any other type gives null, which AdLoaderProvider logs.
public class AdLoaderFactory3 {
    public static AdLoader createLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String logTag) {
        // A null config item becomes -1, so it yields null through the default branch instead of
        // throwing.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        switch (adType) {
            case 2:
                return new RewardVideoAdAdapter2(context, request, positionConfigItem, adListener, viewState, logTag);
            case 3:
                return new WindInterstitialAdapter(context, request, positionConfigItem, adListener, viewState, logTag);
            default:
                return null;
        }
    }
}
