/*
 * Loads one full-screen video ad through the ad SDK once bidding ends, and plays it later on an
 * activity. onBidFinished hands loadFullScreenAd to runIfReady. The load callback either keeps the
 * first returned ad in fullScreenAd, sets a price from its eCPM and tells adListener it loaded, or
 * clears state and reports a failure. showAd then attaches a listener that forwards playback,
 * skip, click and dismiss events to adListener and starts playback. fullScreenAd is the state that
 * showAd and getAdInfo read after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter extends KsBiddingAdapter {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener; // 交互监听
    /**
     * Assigned only in the successful load callback, so until then showAd does nothing.
     */
    private KsFullScreenVideoAd fullScreenAd;



    public FullScreenVideoAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem selectorConfigItem, AdListener2 adListener, ViewState container2, String tag) {
        super(context, adRequest, selectorConfigItem, adListener, container2, tag);
    }

    @Override
    public void onBidFinished() {
        // Loading starts only after bidding has finished, and it goes through runIfReady rather
        // than being called directly.
        runIfReady(this::loadFullScreenAd);
    }



    @Override
    public boolean isBiddable() {
        // Returns true for every instance, so this adapter always takes part in bidding.
        return true;
    }

    private void loadFullScreenAd() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request comes from buildScene(), and the result arrives later on one of the listener
        // methods below.
        loadManager.loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Logger3.error(logTag, StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + message);
                // State is cleared before the failure is reported, in the same order as the
                // empty-result branch below.
                clearAdState();
                reportLoadFailure(code + StringDecoder.encrypt("") + message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                Logger3.error(logTag, StringDecoder.encrypt(""));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all count as a load failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenAd = list.get(0);
                    parseExtras(fullScreenAd.getMediaExtraInfo());
                    // A zero or negative eCPM leaves the price unset.
                    if (fullScreenAd.getECPM() > 0) {
                        // The eCPM is divided by 100 as a double, so 1250 becomes a price of 12.5.
                        setPrice(fullScreenAd.getECPM() / 100D);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    clearAdState();
                    reportLoadFailure(StringDecoder.encrypt(""));
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // When no ad has loaded, the SDK reports the ad as not enabled, or the activity is null,
        // nothing is shown and adListener gets no callback.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // A new listener is attached on every show and replaces the one set before.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onVideoPlayStart() {
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                    if (adListener!= null) {
                        adListener.onVideoStarted();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                    if (adListener!= null) {
                        adListener.onVideoFinished();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged, and adListener is not told about them.
                    Logger3.info(logTag, StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + extra);
                }

                @Override
                public void onPageDismiss() {
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                    if (adListener!= null) {
                        // A dismiss fires onPageDismissed and then onAdClosed, in that order.
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                    if (adListener!= null){
                        adListener.onSkippedVideo();
                    }

                }

                @Override
                public void onAdClicked() {
                    Logger3.info(logTag, StringDecoder.encrypt(""));
                    if (adListener!= null) {
                        adListener.onAdClicked();
                    }
                }
            });
            // The config is built with landscape turned off, so the ad plays in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 设置声音开关
            if (soundMode != 0) {
                // A soundMode of 0 skips this step and keeps the config default, 1 mutes the
                // video, and any other value turns sound on.
                videoPlayConfig.setVideoSoundEnable(soundMode != 1);
            }
            Logger3.debug(logTag, StringDecoder.encrypt("") + posId);
            fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }



    private Field findDeclaredField(Class<?> clazz, String name) throws Throwable {
        Class<?> enterClazz = clazz;
        do {
            Field field;
            try {
                field = enterClazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                enterClazz = enterClazz.getSuperclass();
                continue;
            }

            return field;
        } while (enterClazz != null);

        throw new NoSuchFieldException(StringDecoder.encrypt("") + name + StringDecoder.encrypt("") + clazz.getName());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 通过反射读取广告模板中的第一条广告信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of the loaded ad object by reflection, using a name that StringDecoder
        // supplies.
        AdTemplate adTemplate = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.encrypt("")).get();
        // A null template or an empty list gives null; otherwise the first entry is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }


}
