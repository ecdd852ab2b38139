/*
 * Loads one native feed ad through the Baidu SDK and wraps it for display inside a bidding loader.
 * The constructor builds a BaiduNativeManager; loadAd then sets the app id and requests ads, and
 * the callbacks either keep the first response, report its price and pick a wrapper, or record a
 * failure message and call onLoadFailed. showAd re-targets that wrapper at the given activity and
 * a wrapping listener before moving the loader on, and createAdObject exposes an internal field of
 * the stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdapter extends BiddingAdLoader {

    /**
     * The first response of the latest successful load; getAdObject returns it and createAdObject
     * reads from it.
     */
    private NativeResponse nativeResponse;
    private BaiduNativeManager baiduNativeManager;

    public BaiduFeedAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, ViewState viewState, String slotId) {
        super(context, adRequest, config, adListener, viewState, slotId);
        // Created once with the superclass placementId and reused by every loadAd call.
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public Object getAdObject() {

            return nativeResponse;

    }

    @Override
    public void loadAd() {

            RequestParameters parameters = buildRequestParameters().build();
            // The app id comes from SdkManager configuration and is set again before each request.
            baiduNativeManager.setAppSid(SdkManager.getConfig().getAppId());
            baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {

                        Logger3.info(slotId, StringCrypto.encrypt(""));
                        // A null or empty list counts as a failure, so no wrapper is built and
                        // adListener.onAdLoaded is not called.
                        if(list==null||list.size()==0){
                            setFailMsg(StringCrypto.encrypt(""));
                            onLoadFailed();
                            return;
                        }
                        // Only the first response is used; any others in the list are dropped.
                        nativeResponse = list.get(0);
                        // The price is reported before the wrapper is built and before listeners
                        // hear of the load.
                        reportPrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                        // style type 37: video material, preloaded before showing
                        if (nativeResponse.getStyleType() == 37) {
                            Logger3.info(slotId, StringCrypto.encrypt(""));
                            // This wrapper keeps a context, which showAd later replaces with the
                            // showing activity.
                            feedAd = new BaiduNativeAd3(context, nativeResponse, adListener);
                            ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                        } else {
                            Logger3.info(slotId, StringCrypto.encrypt(""));
                            feedAd = new BaiduNativeAd2(nativeResponse, adListener);
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                }

                @Override
                public void onNativeFail(int code, String message, NativeResponse nativeResponse) {

                        // onNativeFail and onNoAd handle the result the same way: the code and
                        // message are joined into one failure message before onLoadFailed.
                        String msg = code + StringCrypto.encrypt("") + message;
                        Logger3.error(slotId, StringCrypto.encrypt("") + msg);
                        setFailMsg(msg);
                        onLoadFailed();

                }

                @Override
                public void onNoAd(int code, String message, NativeResponse nativeResponse) {

                        String msg = code + StringCrypto.encrypt("") + message;
                        Logger3.error(slotId, StringCrypto.encrypt("") + msg);
                        setFailMsg(msg);
                        onLoadFailed();

                }

                @Override
                public void onVideoDownloadSuccess() {

                        // The video download and landing-page callbacks only log and do not change
                        // the loader's state.
                        Logger3.info(slotId, StringCrypto.encrypt(""));

                }

                @Override
                public void onVideoDownloadFailed() {

                        Logger3.info(slotId, StringCrypto.encrypt(""));

                }

                @Override
                public void onLpClosed() {

                        Logger3.info(slotId, StringCrypto.encrypt(""));

                }
            });

    }

    @Override
    public boolean supportsBidding() {

            // Bidding support is left to the superclass.
            return super.supportsBidding();

    }

    @Override
    public void showAd(Activity activity) {

            // With no wrapper, because loading failed or has not finished, listener setup is
            // skipped, but the state change and startLoad below still run.
            if (feedAd != null) {
                if (feedAd instanceof BaiduNativeAd3) {
                    ((BaiduNativeAd3) feedAd).setContext(activity);
                }
                ((NativeAdData<?>) feedAd).setAdListener(new CompositeAdListener(adListener, null) {
                    @Override
                    public void onAdDismissed() {

                            super.onAdDismissed();

                    }
                });
            }

            // The state is set to 2 before startLoad, in that order.
            this.setState(2);

            this.startLoad();

    }

    @Override
    public AdSourceType getAdSourceType() {

            return AdSourceType.FEED;

    }

    @Override
    public Object createAdObject() throws Throwable {

            // The field is looked up by name through reflection, and any failure reaches the
            // caller through the declared Throwable.
            Object object = ReflectUtils.reflect(nativeResponse).field(StringCrypto.encrypt("")).get();

            return object;

    }
}
