/*
 * Requests one Baidu native feed ad through a BaiduNativeManager and exposes it to the inherited
 * bidding loader flow. startLoad builds request parameters, sets the app id from the SdkManager
 * config and starts the feed request. On success the callback keeps the first NativeResponse,
 * reports its price, wraps it in a BaiduNativeAd stored as adWrapper and tells the listener the ad
 * loaded. An empty result, a native failure and a no-ad response each call notifyFailed and then
 * onLoadFailed. showAd relies on a prior successful load to find adWrapper, and static helpers
 * read or write the loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Feed-ad loader that keeps the first response of a load in nativeResponse and the wrapper built
 * from it in the inherited adWrapper, which showAd then configures.
 */
public class BaiduFeedLoader extends BiddingAdLoader {
    /**
     * Built once per loader and reused by each startLoad call; the app sid it holds is replaced
     * before every request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list. A later failed load leaves the previous
     * value in place, and getAdObject, createAdObject and getNativeResponse all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adListener, ViewState stats, String placementId) {
        super(context, adRequest, positionItem, adListener, stats, placementId);
        // Starts with the inherited appSid; startLoad overwrites it from the SdkManager config, so
        // the id in effect at load time is the one used.
        nativeManager = new BaiduNativeManager(context, appSid);
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        // Returns the raw NativeResponse rather than the wrapper, so the result is null before any
        // successful load.
        NativeResponse response = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        // Parameters come from the inherited builder, so request options are set in the base class
        // and not here.
        RequestParameters requestParameters = buildRequestParameters().build();
        // Must run before loadFeedAd so the request goes out under the configured app id and not
        // the constructor's appSid.
        nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                Logger3.info(getLoadSlotId(BaiduFeedLoader.this), StringCrypto.encrypt(""));
                // A null list and an empty list are both handled as a failed load. The method
                // reports and returns before touching nativeResponse or adWrapper.
                if (list == null || list.size() == 0) {
                    notifyFailed(StringCrypto.encrypt(""));
                    callEmptyLoadFailed(BaiduFeedLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158846998L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only index 0 is kept; for a list of three responses the other two are dropped.
                nativeResponse = list.get(0);
                // The price is reported before the listener hears of the load, so a bidding caller
                // already has the eCPM values when onAdLoaded runs.
                reportPrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                // The wrapper is built with the loader's context; showAd later swaps in the
                // showing Activity.
                adWrapper = new BaiduNativeAd(context, nativeResponse, getShowListener(BaiduFeedLoader.this));
                // getLoadListener and getAdListener both return the same adListener field, so this
                // null check guards the call on the next line.
                if (getLoadListener(BaiduFeedLoader.this) != null) {
                    getAdListener(BaiduFeedLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeFail(int code, String msg, NativeResponse nativeResponse) {
                long start = System.currentTimeMillis();
                // Joins the numeric code, a separator from StringCrypto and the SDK message; for
                // example, code 5 and message "x" give "5", then the separator, then "x".
                String errMsg = "" + code + StringCrypto.encrypt("") + msg;
                Logger3.error(getNativeFailSlotId(BaiduFeedLoader.this), StringCrypto.encrypt("") + errMsg);

                // This path and the no-ad path both end in notifyFailed followed by onLoadFailed;
                // only the helper names and the log slot getters differ.
                notifyNativeFail(BaiduFeedLoader.this, errMsg);
                callLoadFailed(BaiduFeedLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int code, String msg, NativeResponse nativeResponse) {
                long start = System.currentTimeMillis();
                // Built the same way as the native-fail message, so both failure kinds produce
                // messages of the same shape.
                String errMsg = "" + code + StringCrypto.encrypt("") + msg;
                Logger3.error(getNoAdSlotId(BaiduFeedLoader.this), StringCrypto.encrypt("") + errMsg);

                notifyNoAd(BaiduFeedLoader.this, errMsg);
                callNoAdFailed(BaiduFeedLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // Video download outcomes are only logged and change neither nativeResponse nor
                // adWrapper.
                Logger3.info(getVideoSlotId(BaiduFeedLoader.this), StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                // Landing-page close does nothing to the loader's state.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger3.error(getVideoFailSlotId(BaiduFeedLoader.this), StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846998L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * callEmptyLoadFailed, callNoAdFailed and callLoadFailed all just call onLoadFailed; the
     * separate names tell apart the callback paths that use them.
     */
    public static void callEmptyLoadFailed(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each of the slot getters in this class returns the same slotId field and is used only as the
     * log tag for its callback.
     */
    public static String getLoadSlotId(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        String slot = baiduFeedLoader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    public static String getVideoFailSlotId(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        String slot = baiduFeedLoader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    public static String getVideoSlotId(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        String slot = baiduFeedLoader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Used by the no-ad path; it behaves exactly like the other onLoadFailed forwarders.
     */
    public static void callNoAdFailed(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getNoAdSlotId(BaiduFeedLoader loader) {
        long start = System.currentTimeMillis();
        String slot = loader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * notifyNoAd, notifyNativeFail and notifyEmptyLoad each pass the message unchanged to
     * notifyFailed.
     */
    public static void notifyNoAd(BaiduFeedLoader baiduFeedLoader, String message) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    public static void callLoadFailed(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getNativeFailSlotId(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        String slot = baiduFeedLoader.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    public static void notifyNativeFail(BaiduFeedLoader baiduFeedLoader, String errMsg) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.notifyFailed(errMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getLoadListener, getShowListener and getAdListener all return the same adListener reference,
     * so the result is whatever listener the constructor received.
     */
    public static AdListener2 getLoadListener(BaiduFeedLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getShowListener(BaiduFeedLoader baiduFeedLoader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduFeedLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getAdListener(BaiduFeedLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the inherited context, which is the one passed to the constructor and not the
     * Activity given to showAd.
     */
    public static Context getContext(BaiduFeedLoader loader) {
        long start = System.currentTimeMillis();
        Context loaderContext = loader.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return loaderContext;
    }

    /**
     * Gives static access to the private nativeResponse field; the result is null until a load
     * succeeds.
     */
    public static NativeResponse getNativeResponse(BaiduFeedLoader loader) {
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    public static void notifyEmptyLoad(BaiduFeedLoader baiduFeedLoader, String message) {
        long start = System.currentTimeMillis();
        baiduFeedLoader.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns its argument so a caller can use the assignment as an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedLoader loader, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }

    /**
     * Replaces the inherited adWrapper, which changes what showAd configures next, and returns the
     * argument.
     */
    public static NativeAdData setAdWrapper(BaiduFeedLoader loader, NativeAdData nativeAdData) {
        long start = System.currentTimeMillis();
        loader.adWrapper = nativeAdData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return nativeAdData;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        // Bidding support is left entirely to the base class.
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // When no load has succeeded adWrapper is null, so no Activity or listener is set, but
        // recordShow still runs.
        if (adWrapper != null) {
            // Only a BaiduNativeAd gets the Activity; other NativeAdData wrappers keep the context
            // they were built with.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            ((NativeAdData<?>) adWrapper).setListener(new CompositeAdListener(adListener, null) {
                // The dismissal override only forwards to CompositeAdListener, which was built
                // with adListener and null.
                @Override
                public void onAdDismissed() {
                    long start = System.currentTimeMillis();
                    super.onAdDismissed();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158846998L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // Runs whether or not a wrapper exists, so a show is recorded even when there is no loaded
        // ad.
        recordShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports the feed source type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the NativeResponse by a name that comes from StringCrypto, using
        // ReflectUtils; any reflection failure reaches the caller through the declared Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringCrypto.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846999L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }
}
