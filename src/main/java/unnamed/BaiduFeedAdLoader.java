/*
 * Loads one Baidu native feed ad and hands it to the bidding framework. loadAd sizes the request
 * to the app screen width with a 16:9 height, sets the app SID from the SdkManager config and
 * registers a listener. On success the listener keeps the first NativeResponse, reports its price
 * and ECPM level, wraps it in a BaiduNativeAd presenter, preloads its video and calls onAdLoaded.
 * SDK failure, no-ad and empty-list results each call notifyFailure and then onLoadFailed. show
 * needs a presenter from an earlier successful load, and the public static helpers let the
 * anonymous listener reach instance fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度广告加载器
 */
public class BaiduFeedAdLoader extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, so getAdObject returns null and
     * createAdObject reflects on null before a successful load.
     */
    private NativeResponse nativeResponse;
    /**
     * Built from nativeResponse in onNativeLoad; show registers a listener on it only when it is
     * non-null.
     */
    private NativeAdData adPresenter;

    public BaiduFeedAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, ViewState adContainer, String positionId) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, positionId);
        // The constructor hands the inherited appId to the SDK manager, but loadAd sets the app
        // SID again from SdkManager.getConfig() before each request.
        this.nativeManager = new BaiduNativeManager(context, this.appId, true);
    }

    @Override // unnamed.AbstractAdAdapter
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The same FEED type is returned in every case.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override // unnamed.AbstractAdAdapter
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        // Returns true whether or not an ad has been loaded.
        return true;
    }

    @Override // unnamed.AbstractAdAdapter
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        // Bidding support is left entirely to the base class.
        boolean supportsBidding = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return supportsBidding;
    }

    @Override // unnamed.AbstractAdAdapter
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Width is the current app screen width in pixels, read on each load.
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // Height is width divided by about 16/9 and truncated; for a width of 1080 the quotient is
        // just under 607.5, so the height sent is 607.
        RequestParameters requestParameters = buildRequestParameters().setWidth(appScreenWidth).setHeight((int) (appScreenWidth / 1.7777778f)).build();
        this.nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        // The SDK reports the result through this listener, whose methods reach the loader's
        // fields and inherited methods only through the static helpers below.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger3.info(BaiduFeedAdLoader.getCacheKey(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeFail(int code, String msg, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                // The message joins the numeric SDK code and the SDK message text, and is passed
                // on as the failure reason.
                String message = code + StringDecoder.decode("") + msg;
                Logger3.error(BaiduFeedAdLoader.getRequestId(BaiduFeedAdLoader.this), StringDecoder.decode("") + message);
                // setErrorMessage forwards to notifyFailure, so the reason is reported before
                // finishLoad marks the load failed through onLoadFailed.
                BaiduFeedAdLoader.setErrorMessage(BaiduFeedAdLoader.this, message);
                BaiduFeedAdLoader.finishLoad(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNoAd(int code, String msg, NativeResponse nativeResponse) {
                long startTime = System.currentTimeMillis();
                String message = code + StringDecoder.decode("") + msg;
                // The position id serves as the log tag.
                Logger3.error(BaiduFeedAdLoader.getPosId(BaiduFeedAdLoader.this), StringDecoder.decode("") + message);
                // The no-ad case follows the same order as a failure: notifyFailure with the
                // message first, then onLoadFailed through finishNoAd.
                BaiduFeedAdLoader.notifyNoAd(BaiduFeedAdLoader.this, message);
                BaiduFeedAdLoader.finishNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger3.info(BaiduFeedAdLoader.getSourceId(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                // A null or empty list is not treated as a load; it falls through to the failure
                // path below.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                    // The price and ECPM level go to reportPrice before the presenter is built and
                    // before onAdLoaded fires, so the bid is known when the load is announced.
                    BaiduFeedAdLoader.this.reportPrice(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getPECPM(), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    // getAdSlot returns the ad listener, so the presenter gets the loader's
                    // context, the SDK response and that listener.
                    BaiduFeedAdLoader.setAdPresenter(BaiduFeedAdLoader.this, new BaiduNativeAd(BaiduFeedAdLoader.getContext(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getAdSlot(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                    // getAdRequest and getAdCallback both return the same adListener field, so
                    // this check keeps onAdLoaded from being called on a null listener.
                    if (BaiduFeedAdLoader.getAdRequest(BaiduFeedAdLoader.this) != null) {
                        BaiduFeedAdLoader.getAdCallback(BaiduFeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158847001L) {
                        System.out.println(elapsed + "");
                        return;
                    }
                    return;
                }
                // Empty-result path: the load is reported as failed with no response kept.
                String message = StringDecoder.decode("");
                BaiduFeedAdLoader.notifyFailure(BaiduFeedAdLoader.this, message);
                // finishEmpty calls onLoadFailed after the failure notice.
                BaiduFeedAdLoader.finishEmpty(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger3.info(BaiduFeedAdLoader.getPositionId(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger3.info(BaiduFeedAdLoader.getTag(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847001L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.AbstractAdAdapter
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs both the container and its inner view; without either, the method falls
        // through to the error path below.
        if (this.container != null && this.container.getContainer() != null) {
            NativeAdData adContent = this.adPresenter;
            if (adContent != null) {
                // The presenter was built with the loader's context, so it is pointed at the
                // showing activity before display.
                if (adContent instanceof BaiduNativeAd) {
                    ((BaiduNativeAd) adContent).setContext(activity);
                }
                // The registered listener wraps adListener; its onAdDismissed only calls super, so
                // dismissal behaves as in CompositeAdListener.
                this.adPresenter.registerListener(new CompositeAdListener(this.adListener, null) {
                    @Override
                    public void onAdDismissed() {
                        long startTime = System.currentTimeMillis();
                        super.onAdDismissed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847002L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
            }
            // Show tracking runs whenever the container is present, even if no presenter was set.
            trackAdShow();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847002L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        // Missing-container path: log under the position id, report the failure, then mark the
        // load failed.
        String message = StringDecoder.decode("");
        Logger3.error(this.posId, message);
        notifyFailure(message);
        onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.AbstractAdAdapter
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Returns the raw SDK response rather than the presenter.
        NativeResponse nativeResponse = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }

    @Override // unnamed.AbstractAdAdapter
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored SDK response by reflection; the field name comes from
        // StringDecoder, and reflection errors reach the caller through the declared Throwable.
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return obj;
    }

    /**
     * Static entry point that lets the anonymous listener call the inherited notifyFailure.
     */
    public static void notifyFailure(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Lets the listener read the stored response after setNativeResponse has set it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAdLoader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }

    /**
     * Does the same as setErrorMessage and notifyFailure: each forwards the message to the
     * instance notifyFailure.
     */
    public static void notifyNoAd(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener; getAdCallback and getAdSlot return the same field.
     */
    public static AdListener3 getAdRequest(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = baiduFeedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * Returns posId; getTag, getCacheKey, getSourceId, getPositionId and getRequestId also return
     * posId, and the listener uses each of them as a log tag.
     */
    public static String getPosId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Same field as getAdRequest, so a null check through either helper covers the other.
     */
    public static AdListener3 getAdCallback(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = baiduFeedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * The presenter receives this listener as its third constructor argument.
     */
    public static AdListener3 getAdSlot(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adListener3 = baiduFeedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return adListener3;
    }

    /**
     * finishLoad, finishNoAd and finishEmpty all end in onLoadFailed; callers run them after the
     * failure notice.
     */
    public static void finishLoad(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    public static void finishNoAd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getTag(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    public static String getCacheKey(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    public static String getSourceId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Returns the context given to the constructor; show later replaces it on the presenter with
     * the activity.
     */
    public static Context getContext(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAdLoader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return context;
    }

    public static String getPositionId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    public static void setErrorMessage(BaiduFeedAdLoader baiduFeedAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.notifyFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getRequestId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String posId = baiduFeedAdLoader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Stores and returns the presenter, so the assignment can be used as a value.
     */
    public static NativeAdData setAdPresenter(BaiduFeedAdLoader baiduFeedAdLoader, NativeAdData adContent) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.adPresenter = adContent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return adContent;
    }

    public static void finishEmpty(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores and returns the response; onNativeLoad must call it before getNativeResponse,
     * reportPrice and the presenter's constructor read it.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847002L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }
}
