/*
 * Loads one native ad through the com.bytedance.sdk.openadsdk SDK for a bidding base class.
 * getBidPayload and onBidFinished both build the same AdSlot, the first to ask the SDK for a
 * bidding token and the second to request the ad. The load listener either clears state and
 * reports an error, or stores the first ad, its media extra info and a NativeAdWrapper, then
 * notifies adListener. destroy and fetchExtraJson both work on that stored ad, so they depend on a
 * load having succeeded. Every method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲平台 信息流广告加载器
 */
@Deprecated
public class TtNativeAdLoader extends CsjBiddingAd {

    // 加载到的穿山甲原生广告
    private TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, AdRequest param, PositionConfigBean.PositionConfigItem adPosItem, AdListener2 listener,
                     ViewState containerView, String codeId) {
        super(context, param, adPosItem, listener, containerView, codeId);
    }

    /**
     * Requests exactly one ad at 600x257 with native type 2, and attaches bidAdm only when it is
     * non-empty.
     */
    private AdSlot buildAdSlot10() {
        long startTime = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //图片尺寸
                .setImageAcceptedSize(600, 257)
                //原生广告类型
                .setNativeAdType(2)
                //广告数量
                .setAdCount(1);

        //对 竞价广告 设置 adm
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the adm step, just before build.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();

        long endTime = System.currentTimeMillis();
        // Prints only when the elapsed milliseconds exceed the constant.
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
        return adSlot;
    }


    @Override
    public String getBidPayload() {

        long startTime = System.currentTimeMillis();

        // Builds a fresh slot for the token request.
        String payload = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot10(), false, 2);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
        return payload;
    }

    @Override
    public void onBidFinished() {

        long startTime = System.currentTimeMillis();

        //穿山甲sdk，加载信息流广告
        TTAdNative mTTAdNative = createAdNative2();
        // Results arrive through the listener, so the timing in this method covers only issuing
        // the request.
        mTTAdNative.loadNativeAd(buildAdSlot10(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {

                long startTime = System.currentTimeMillis();

                // State is cleared before the failure is reported.
                clearLoadState();
                reportLoadError(code + StringCipher.encrypt("") + msg);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158847830L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {

                long startTime = System.currentTimeMillis();

                // A null or empty list is reported as a load failure.
                if (ads == null || ads.isEmpty()) {
                    clearLoadState();
                    reportLoadError(StringCipher.encrypt(""));

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1755158847830L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return;
                }
                // Only the first ad is kept, which matches the slot's ad count of 1.
                TTNativeAd native2 = ads.get(0);
                nativeAd = native2;
                setExtraInfo(nativeAd.getMediaExtraInfo());
                // The wrapper is created after nativeAd and its extra info are set, and before
                // listeners are told the ad loaded.
                adWrapper = new NativeAdWrapper(nativeAd, adListener, TtNativeAdLoader.this);
                Logger3.info(slotId, StringCipher.encrypt(""));
                // adListener may be null, in which case a successful load is silent.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158847830L) {
                    System.out.println(endTime - startTime + "");
                }
            }

        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void destroy() {

        long startTime = System.currentTimeMillis();

        // nativeAd stays null if no load succeeded, so the SDK destroy is skipped.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {

        long startTime = System.currentTimeMillis();

        // Display is delegated to the base class.
        showInternal(activity);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
    }

    // 获得SDK广告对象的额外信息
    @Override
    public Object getExtraInfo() throws Throwable {

        long startTime = System.currentTimeMillis();

        // Any Throwable from the reflection lookup passes through to the caller.
        JSONObject mExtraInfo = fetchExtraJson();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
        return mExtraInfo;
    }

    // 通过反射获得SDK广告对象的额外信息
    public JSONObject fetchExtraJson() throws Throwable {

        long startTime = System.currentTimeMillis();

        // Reads a field of nativeAd, then a field of that object, then invokes a method on the
        // result and returns its value as a JSONObject; the member names come from
        // StringCipher.encrypt.
        JSONObject extraJson = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(nativeAd)
                                .field(StringCipher.encrypt(""))
                                .get()
                ).field(StringCipher.encrypt(""))
                        .get()
        ).method(StringCipher.encrypt(""))
                .get();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158847830L) {
            System.out.println(endTime - startTime + "");
        }
        return extraJson;
    }
}
