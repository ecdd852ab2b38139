/*
 * Loads one native ad through KsAdSDK once bidding finishes and hands it to the listener wrapped
 * in KsNativeAdMaterial. onBidFinished passes requestNativeAd to runIfReady. The load callback
 * either stores the first ad, parses its extras and signals onAdLoaded, or calls finishLoading and
 * then reportError. getRawAd reads a field of the stored ad by reflection, so it depends on a
 * successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手信息流提供器
 */
public class KsNativeAdProvider extends KsBiddingAdapter {

    private KsNativeAd nativeAd;

    public KsNativeAdProvider(Context context,
                              AdRequest adRequest,
                              PositionConfigBean.PositionConfigItem config,
                              AdListener3 adListener,
                              ViewState adContainer, String adKey) {
        super(context, adRequest, config, adListener, adContainer, adKey);
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void onBidFinished() {
        runIfReady(this::requestNativeAd);
    }

    @Override
    public void show(Activity activity) {
        Logger3.debug(adKey, StringDecoder.encrypt("") + adPositionId);
        notifyShown();
    }

    /**
     * 通过反射读取原生广告内部的 AdInfo
     */
    @Override
    public Object getRawAd() throws Throwable {
        // Reads the named field from the stored ad, and any reflection or cast failure propagates
        // to the caller as a Throwable.
        AdInfo info = (AdInfo) ReflectUtils.reflect(nativeAd).field(StringDecoder.encrypt("")).get();
        return info;
    }

    /**
     * 请求快手信息流广告数据
     */
    private void requestNativeAd() {
        KsScene ksScene = buildScene().build();
        KsAdSDK.getLoadManager().loadNativeAd(ksScene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                Logger3.info(adKey, StringDecoder.encrypt(""));
                // finishLoading runs before reportError here and in the empty-result branch, while
                // the success path skips it.
                finishLoading();
                reportError(code + StringDecoder.encrypt("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                // Only the first list entry is used, and a null list, an empty list or a null
                // first entry is handled like a load error.
                if (ads != null && !ads.isEmpty() && ads.get(0) != null) {
                    nativeAd = ads.get(0);
                    parseExtras(nativeAd.getMediaExtraInfo());
                    adWrapper = new KsNativeAdMaterial(nativeAd, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    finishLoading();
                    reportError(StringDecoder.encrypt(""));
                }
            }
        });
    }

}
