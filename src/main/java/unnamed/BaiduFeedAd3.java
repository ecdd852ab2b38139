/*
 * Loads one Baidu native feed ad through BaiduNativeManager, reports its price for bidding, and
 * shows it as a BaiduNativeAd. loadAd sets the app sid from SdkManager's config and requests a
 * feed. The anonymous FeedAdListener then takes one of two paths. On an SDK failure, no ad or an
 * empty list, it reports the failure and calls loadNext. Otherwise it keeps the first response,
 * calls reportPrice, builds adData and fires onAdLoaded. The static helpers each wrap a single
 * field read, field write or call on the given instance, and that listener uses them. showAd reads
 * the adData set on success, so it is meant to follow onAdLoaded.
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

public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Created once per loader for the inherited placementId and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load. It stays null until onNativeLoad stores one,
     * so getAdObject returns null before then.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(
        Context context,
        AdRequest adRequest,
        PositionConfigBean.PositionConfigItem configItem,
        AdListener2 listener,
        ViewState viewState,
        String slotId
    ) {
        super(context, adRequest, configItem, listener, viewState, slotId);
        // placementId is an inherited field, read after the super constructor has finished.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Reports the failure through notifyFailed. The listener uses it when onNativeLoad gets a null
     * or empty result list.
     */
    public static void notifyLoadFailed(BaiduFeedAd3 ad, String message) {
        long l = System.currentTimeMillis();
        ad.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the response on the instance and returns the same reference, so a caller may use the
     * result inline.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse feedResponse) {
        long l = System.currentTimeMillis();
        ad.nativeResponse = feedResponse;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return feedResponse;
    }

    /**
     * Same forwarding as notifyLoadFailed, used by onNoAd.
     */
    public static void notifyNoAdFailed(BaiduFeedAd3 ad, String message) {
        long l = System.currentTimeMillis();
        ad.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the inherited adListener as is, possibly null. The callers in onNativeLoad
     * null-check it through getAdListenerOrNull first.
     */
    public static AdListener2 getAdListener(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Each slotId getter returns the inherited slotId unchanged. They differ only in which
     * callback calls them.
     */
    public static String getSlotId(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static String getSlotIdOnFail(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static AdListener2 getAdListenerOrNull(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Calls loadNext after an SDK failure. loadNextOnNoAd and loadNextOnEmpty do the same for the
     * other two failure paths.
     */
    public static void loadNextOnFail(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    public static void loadNextOnNoAd(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSlotIdOnVideoSuccess(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static String getSlotIdOnVideoFail(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static String getSlotIdOnLoad(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        String slotId = ad.slotId;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static AdListener2 getAdListenerForAd(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static void loadNextOnEmpty(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onNativeFail. Like the other notify helpers, it only forwards to notifyFailed.
     */
    public static void notifyFailMessage(BaiduFeedAd3 ad, String message) {
        long l = System.currentTimeMillis();
        ad.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the loader's context, which is used to build the BaiduNativeAd before showAd swaps
     * in the host Activity.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long l = System.currentTimeMillis();
        NativeResponse feedResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return feedResponse;
    }

    /**
     * Writes the inherited adData field that showAd later reads, and returns the value it was
     * given.
     */
    public static NativeAdData setAdShowCallback(BaiduFeedAd3 ad, NativeAdData adShowCallback) {
        long l = System.currentTimeMillis();
        ad.adData = adShowCallback;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return adShowCallback;
    }

    @Override
    public Object getAdObject() {
        long l = System.currentTimeMillis();
        NativeResponse feedResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return feedResponse;
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // Request parameters come from the inherited buildRequestParameters builder.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set again before every request, so a change in SdkManager's config takes
        // effect on the next load.
        nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener(){

            @Override
            public void onNativeFail(int code, String message, NativeResponse feedResponse) {
                long l = System.currentTimeMillis();
                // The reason string joins the numeric error code and the SDK message. The same
                // string is logged and passed to notifyFailed.
                String reason = code + StringDecoder.encrypt("") + message;
                Logger3.error(BaiduFeedAd3.getSlotIdOnFail(BaiduFeedAd3.this), StringDecoder.encrypt("") + reason);
                // The failure is reported before loadNext runs. onNoAd and the empty-list case
                // follow the same two steps in the same order.
                BaiduFeedAd3.notifyFailMessage(BaiduFeedAd3.this, reason);
                BaiduFeedAd3.loadNextOnFail(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page changes no state here.
                long l = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int code, String message, NativeResponse feedResponse) {
                long l = System.currentTimeMillis();
                String reason = code + StringDecoder.encrypt("") + message;
                Logger3.error(BaiduFeedAd3.getSlotId(BaiduFeedAd3.this), StringDecoder.encrypt("") + reason);
                BaiduFeedAd3.notifyNoAdFailed(BaiduFeedAd3.this, reason);
                BaiduFeedAd3.loadNextOnNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                // Video download results are only logged. Neither callback touches nativeResponse,
                // adData or the listener.
                Logger3.error(BaiduFeedAd3.getSlotIdOnVideoFail(BaiduFeedAd3.this), StringDecoder.encrypt(""));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                Logger3.info(BaiduFeedAd3.getSlotIdOnVideoSuccess(BaiduFeedAd3.this), StringDecoder.encrypt(""));
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long l = System.currentTimeMillis();
                Logger3.info(BaiduFeedAd3.getSlotIdOnLoad(BaiduFeedAd3.this), StringDecoder.encrypt(""));
                // A successful callback with nothing in it is treated as a failure, so the caller
                // never sees onAdLoaded without a stored response.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd3.notifyLoadFailed(BaiduFeedAd3.this, StringDecoder.encrypt(""));
                    BaiduFeedAd3.loadNextOnEmpty(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1755158846997L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is read from the stored response, so this must follow
                // setNativeResponse. getPECPM and getECPMLevel are passed to reportPrice as
                // returned.
                BaiduFeedAd3.this.reportPrice(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getPECPM(), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                // The wrapper is built with the loader context for now; showAd later replaces it
                // with the host Activity.
                BaiduFeedAd3.setAdShowCallback(BaiduFeedAd3.this, new BaiduNativeAd(BaiduFeedAd3.getContext(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getAdListenerForAd(BaiduFeedAd3.this)));
                // onAdLoaded fires last, after the response, price and adData are all in place. It
                // is skipped when no listener was given.
                if (BaiduFeedAd3.getAdListenerOrNull(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getAdListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1755158846997L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long l = System.currentTimeMillis();
        // Bidding support is whatever the superclass decides; nothing here changes it.
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void showAd(Activity host) {
        long l = System.currentTimeMillis();
        // With no adData the listener wrapping is skipped, but showAdView is still called.
        if (adData != null) {
            NativeAdData feedAdData = (NativeAdData) adData;
            // A BaiduNativeAd is moved onto the host Activity before showing. The ad data's
            // listener is then replaced by a CompositeAdListener around adListener with a null
            // second listener. Its onAdDismissed only calls through to the composite.
            if (feedAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd)feedAdData).setContext(host);
            }
            ((NativeAdData<?>) adData).setAdListener(new CompositeAdListener(adListener, null){

                @Override
                public void onAdDismissed() {
                    long l = System.currentTimeMillis();
                    super.onAdDismissed();
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1755158846997L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        showAdView(host);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        // This loader reports its ad source as INTERACTION.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads one field of nativeResponse by reflection, with the field name given by a
        // StringDecoder string. Any reflection failure propagates as the declared Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158846997L) {
            System.out.println(elapsed + "");
        }
        return object;
    }
}
