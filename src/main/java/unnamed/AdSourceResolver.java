/*
 * Maps a loader to an ad source type by the loader's runtime class.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The kind of ad a GDT loader delivers, told by the loader's kind: reward video, splash, the full-screen and the
 * half-screen interstitial; banners and native ads are feed ads.
 */
public final class AdSourceResolver {
    private AdSourceResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        // The checks run in this order and the first match wins, so a loader of two of these types
        // gets the earlier one; a null loader matches none and falls through to FEED.
        if (loader instanceof RewardVideoAdAdapter) {
            return AdSourceType.REWARD_VIDEO;
        }
        if (loader instanceof SplashAdLoader) {
            return AdSourceType.SPLASH;
        }
        if (loader instanceof InterstitialAdWrapper) {
            return AdSourceType.FULL_VIDEO;
        }
        if (loader instanceof GdtInterstitialAdapter) {
            return AdSourceType.INTERACTION;
        }
        return AdSourceType.FEED;
    }
}
