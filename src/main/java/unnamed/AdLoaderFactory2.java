/*
 * Turns one ad request into a concrete loader object. The request's source name must match a
 * single expected source, and then the position's ad type code selects one of eleven loader
 * classes, each built from the same six arguments. Every other combination yields null, so the
 * caller decides what to do when no loader fits.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    /**
     * A null request or item is replaced by an empty name or by type -1 instead of being
     * dereferenced; type -1 has no case below, so a null item always ends in a null result.
     */
    public static AdLoader createAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem item, AdListener3 callback, ViewState container, String logTag) {
        long startTime = System.currentTimeMillis();
        String sourceName = adRequest != null ? adRequest.getSourceName() : "";
        int adType = item != null ? item.getAdType() : -1;
        // Declared as KsBiddingAdapter, so every class assigned to it below must be a subtype of
        // KsBiddingAdapter.
        KsBiddingAdapter loader = null;
        int switchVal = -1;
        // Comparing hash codes first only narrows the match; equals confirms it, because different
        // strings can share a hash.
        switch (sourceName.hashCode()) {
            case 1202078029:
                if (sourceName.equals(StringDecoder.encrypt(""))) {
                    switchVal = 0;
                    break;
                }
                break;
        }
        if (switchVal == 0) {
            // Codes 6, 8 and anything outside 1 to 13 have no case and leave loader null.
            switch (adType) {
                case 1:
                    loader = new KsRewardVideoAdapter(context, adRequest, item, callback, container, logTag);
                    break;
                case 2:
                    loader = new KsFullScreenVideoAdWrapper(context, adRequest, item, callback, container, logTag);
                    break;
                case 3:
                    loader = new KsNativeAdProvider(context, adRequest, item, callback, container, logTag);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(context, adRequest, item, callback, container, logTag);
                    break;
                case 5:
                    loader = new KsDrawAdProvider(context, adRequest, item, callback, container, logTag);
                    break;
                case 7:
                    loader = new AdLoaderType7(context, adRequest, item, callback, container, logTag);
                    break;
                case 9:
                    loader = new KsInteractionAd(context, adRequest, item, callback, container, logTag);
                    break;
                case 10:
                    loader = new FullScreenVideoAdapter(context, adRequest, item, callback, container, logTag);
                    break;
                case 11:
                    loader = new InteractionAdProvider(context, adRequest, item, callback, container, logTag);
                    break;
                case 12:
                    loader = new NativeAdLoaderAdapter(context, adRequest, item, callback, container, logTag);
                    break;
                case 13:
                    loader = new FallbackAdLoader(context, adRequest, item, callback, container, logTag);
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158832046L) {
            System.out.println(duration + "");
        }
        return loader;
    }
}
