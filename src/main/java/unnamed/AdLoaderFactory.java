/*
 * Picks and builds an ad loader for one request. The request's source name must match a single
 * encoded platform name, and the position config's ad type then chooses which loader class to
 * construct, each given the same six arguments. The method keeps no state. It returns null when
 * the source does not match, when the ad type has no case, or when either input is null.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Every argument is passed unchanged to the chosen loader's constructor, so callers must be
     * ready for a null result.
     */
    public static AdLoader createLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, ViewState adContainer, String adDataRsp) {
        String platform;
        int adType;
        long startTime = System.currentTimeMillis();
        // A null request becomes an empty source name, which cannot match below, so no loader is
        // built.
        if (adRequest != null) {
            platform = adRequest.getSourceName();
        } else {
            platform = "";
        }
        // -1 is not a case in the type switch, so a missing config also yields null.
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        } else {
            adType = -1;
        }
        AdLoader targetLoader = null;
        int platformMatch = -1;
        // Matching the hash first and then confirming with equals rules out other strings that
        // share the same hash; platformMatch stays -1 for any other name.
        switch (platform.hashCode()) {
            case 93498907:
                if (platform.equals(StringDecoder.decode("JQ8OJQQ="))) {
                    platformMatch = 0;
                    break;
                }
                platformMatch = -1;
                break;
        }
        if (platformMatch == 0) {
            // Ad types 16 and 17, and any value outside 2 to 15 and 18, leave targetLoader null.
            // For example, adType 6 builds a RewardVideoAdSource.
            switch (adType) {
                case 2:
                    targetLoader = new BaiduSplashAdapter(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 3:
                    targetLoader = new BaiduFeedLoader(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 4:
                    targetLoader = new BaiduFeedAd(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 5:
                    targetLoader = new BaiduFeedAdLoader(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 6:
                    targetLoader = new RewardVideoAdSource(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 7:
                    targetLoader = new TypeSevenAdLoader(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 8:
                    targetLoader = new BaiduFeedAd3(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 9:
                    targetLoader = new BaiduExpressAdLoader(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 10:
                    targetLoader = new BaiduInterstitialAd(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 11:
                    targetLoader = new RewardVideoAdProvider(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 12:
                    targetLoader = new BaiduFeedAdapter(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 13:
                    targetLoader = new BaiduFeedAd2(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 14:
                    targetLoader = new FullScreenVideoAdapter4(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 15:
                    targetLoader = new SplashAdSource(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
                case 18:
                    targetLoader = new NativeAdLoader2(context, adRequest, positionConfigItem, adListener, adContainer, adDataRsp);
                    break;
            }
        }
        // Elapsed creation time in milliseconds, measured from startTime.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158847007L) {
            System.out.println(cost + "ms)");
        }
        return targetLoader;
    }
}
