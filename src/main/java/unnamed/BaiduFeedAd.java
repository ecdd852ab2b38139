/*
 * Loads one Baidu native feed ad for a bidding ad slot and passes it into the shared loader flow.
 * loadAd builds request parameters and sizes the request to the container width. The SDK listener
 * then keeps the first response, reports its price, wraps it in an interaction object chosen by
 * style type and signals onAdLoaded. Each failure path stores a message and calls callOnLoadFail.
 * show rewires the listener only when a load has set adInteraction, and it tracks the show in
 * either case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends BiddingAdLoader {

    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context contextRef, AdRequest requestRef, PositionConfigBean.PositionConfigItem factoryRef, AdListener2 listenerRef, ViewState stateRef, String keyRef) {
        super(contextRef, requestRef, factoryRef, listenerRef, stateRef, keyRef);
        // appSid is inherited state; loadAd overwrites the manager's sid from the SDK config
        // before every request, so this value only counts until then.
        this.nativeManager = new BaiduNativeManager(contextRef, appSid);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        // 获取容器宽度作为请求宽度
        int width;
        ViewState stateRef = this.viewState;
        // A missing view state or container leaves width at 0, as does a container not yet laid
        // out, and then no width is set on the request.
        ViewGroup vg = stateRef != null ? stateRef.getContainer() : null;
        width = vg != null ? vg.getWidth() : 0;
        if (width > 0) {
            builder.setWidth(width);
        }
        nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }

            @Override
            public void onNativeFail(int code, String errorInfo, NativeResponse response) {
                // The failure and no-ad callbacks build the same message from the code and the
                // error info, so the fail message carries both.
                String message = code + StringCrypto.encrypt("") + errorInfo;
                Logger3.error(logTag, StringCrypto.encrypt("") + message);
                setFailMessage(message);
                callOnLoadFail();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger3.info(logTag, StringCrypto.encrypt(""));
                // A null or empty list counts as a failed load, not a loaded one.
                if (list == null || list.size() == 0) {
                    setFailMessage(StringCrypto.encrypt(""));
                    callOnLoadFail();
                    return;
                }
                // Only the first response is kept; getAdObject returns it and createAdObject reads
                // from it.
                nativeResponse = list.get(0);
                // The price is reported before adInteraction is set and before onAdLoaded fires.
                reportPrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                // Style type 37 takes the BaiduNativeAd3 path and preloads video material, which
                // needs the response to be an XAdNativeResponse for the cast.
                if (nativeResponse.getStyleType() == 37) {
                    Logger3.info(logTag, StringCrypto.encrypt(""));
                    adInteraction = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger3.info(logTag, StringCrypto.encrypt(""));
                    adInteraction = new BaiduNativeAd2(nativeResponse, adListener);
                }
                // With no listener, the ad is stored but nobody is told it loaded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String errorInfo, NativeResponse response) {
                String message = code + StringCrypto.encrypt("") + errorInfo;
                Logger3.error(logTag, StringCrypto.encrypt("") + message);
                setFailMessage(message);
                callOnLoadFail();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getAdObject() {
        // This stays null until onNativeLoad receives a non-empty list.
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void show(Activity actContext) {
        // BaiduNativeAd3 is given the showing activity. Every interaction gets a
        // CompositeAdListener wrapping adListener, and the cast needs it to be a NativeAdData.
        if (adInteraction != null) {
            if (adInteraction instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adInteraction).setContext(actContext);
            }
            ((NativeAdData<?>) adInteraction).setAdListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                }
            });
        }
        // The show is tracked even when no ad was loaded.
        trackAdShow();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, using the encrypt result as the
        // field name; any reflection failure is thrown to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringCrypto.encrypt("")).get();
    }
}
