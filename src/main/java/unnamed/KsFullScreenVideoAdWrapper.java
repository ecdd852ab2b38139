/*
 * Adapts a KsAdSDK full-screen video ad to the bidding adapter base class. When bidding finishes,
 * runIfReady triggers a load through the SDK load manager. The first returned ad is stored in
 * fullScreenVideoAd, its media extra info is parsed, and adListener is told the ad loaded; a load
 * error or an empty result calls cleanupAd and records a message instead. showAd attaches an
 * interaction listener that logs each playback event and forwards most of them to adListener, then
 * starts playback not in landscape. The static helpers take the wrapper as an argument so the
 * anonymous listeners can read or write its fields, and every method prints its elapsed time only
 * when it exceeds a fixed threshold.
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
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWrapper extends KsBiddingAdapter {
    /**
     * Null until a load succeeds; set only by setFullScreenVideoAd from the load callback, and
     * read by showAd and getAdInfo.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdWrapper(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewState viewState, String positionId) {
        super(context, adRequest, positionConfigItem, adListener2, viewState, positionId);
    }

    /**
     * Walks from cls up through each superclass and returns the first field declared under
     * fieldName, so a private field of an ancestor is found even though getDeclaredField alone
     * looks at one class only. Example: if the field is declared only in the parent, the first
     * lookup throws, cls becomes the parent, and the second lookup returns it. If no class in the
     * chain declares it, a NoSuchFieldException is thrown; a null cls skips the loop and then
     * fails when startClass.getName() is called.
     */
    private Field findFieldInHierarchy(Class<?> cls, String fieldName) throws Throwable {
        long startTime = System.currentTimeMillis();
        // cls is null once the loop ends, so keep the starting class for the error message
        Class<?> startClass = cls;
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(fieldName);
                long elapsed = System.currentTimeMillis() - startTime;
                // The timing print only reports a lookup slower than the threshold; it never
                // changes what is returned.
                if (elapsed > 1755158832037L) {
                    System.out.println(elapsed + "");
                }
                return declaredField;
            } catch (NoSuchFieldException unused) {
                // Object's superclass is null, so the loop stops once the top of the hierarchy has
                // been searched.
                cls = cls.getSuperclass();
            }
        }
        NoSuchFieldException noSuchFieldException = new NoSuchFieldException(StringDecoder.decode("") + fieldName + StringDecoder.decode("") + startClass.getName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        throw noSuchFieldException;
    }

    /**
     * Requests ads for the scene that buildScene describes. The method returns nothing; the
     * outcome is reported only through the three listener callbacks below.
     */
    private void loadFullScreenVideoAd2() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger3.logLoad(KsFullScreenVideoAdWrapper.getTagForLoadError(KsFullScreenVideoAdWrapper.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                KsFullScreenVideoAdWrapper.cleanupOnLoadError(KsFullScreenVideoAdWrapper.this);
                KsFullScreenVideoAdWrapper.setErrorMessage(KsFullScreenVideoAdWrapper.this, code + StringDecoder.decode("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832036L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                Logger3.logLoad(KsFullScreenVideoAdWrapper.getTagForLoaded(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                // Only the first ad is used. A null list, an empty list or a null first entry all
                // take the no-ad path; with two ads, index 0 is stored and index 1 is ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsFullScreenVideoAdWrapper.setFullScreenVideoAd(KsFullScreenVideoAdWrapper.this, list.get(0));
                    // parseExtras runs before onAdLoaded, so anything it sets is already in place
                    // when the listener reacts.
                    KsFullScreenVideoAdWrapper.this.parseExtras(KsFullScreenVideoAdWrapper.getFullScreenVideoAd(KsFullScreenVideoAdWrapper.this).getMediaExtraInfo());
                    // The listener is optional; a load with no listener still stores the ad.
                    if (KsFullScreenVideoAdWrapper.this.adListener != null) {
                        KsFullScreenVideoAdWrapper.this.adListener.onAdLoaded();
                    }
                } else {
                    // The no-ad path clears state the same way as the error path, but records a
                    // fixed message instead of an SDK code.
                    KsFullScreenVideoAdWrapper.cleanupOnNoAd(KsFullScreenVideoAdWrapper.this);
                    KsFullScreenVideoAdWrapper.setNoAdMessage(KsFullScreenVideoAdWrapper.this, StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832036L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832036L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the value it has just stored, which lets a caller assign and use the ad in one
     * expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdWrapper.fullScreenVideoAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return ksFullScreenVideoAd;
    }

    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenVideoAdWrapper.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Both setErrorMessage and setNoAdMessage just call setMessage; they differ only in which load
     * callback uses them.
     */
    public static void setErrorMessage(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, String message) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdWrapper.setMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each listener getter returns adListener as it is at the moment of the call, which may be
     * null, so callers test it before use.
     */
    public static AdListener2 getListenerOnLoadCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * All the tag getters return the same logTag; only the callback that uses each one differs.
     */
    public static String getTagForLoadError(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getTagForLoaded(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * cleanupOnNoAd and cleanupOnLoadError both delegate to cleanupAd unchanged.
     */
    public static void cleanupOnNoAd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdWrapper.cleanupAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    public static void cleanupOnLoadError(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdWrapper.cleanupAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getTagForAdClicked(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getListenerOnAdClickedCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnAdClicked(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnAdLoaded(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static String getTagForPageDismiss(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getListenerOnPageDismissCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnPageDismiss(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnAdClosed(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static String getTagForSkippedVideo(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getListenerOnSkippedVideoCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnSkippedVideo(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static String getTagForVideoPlayEnd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getListenerOnVideoEndCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnVideoEnd(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static String getTagForVideoPlayError(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getTagForVideoPlayStart(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = ksFullScreenVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getListenerOnVideoStartCheck(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static AdListener2 getListenerOnVideoStart(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksFullScreenVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    public static void setNoAdMessage(KsFullScreenVideoAdWrapper ksFullScreenVideoAdWrapper, String message) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdWrapper.setMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The load is handed to runIfReady instead of starting at once, so the base class decides
     * when, or whether, it runs.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        runIfReady(new Runnable() {
            @Override
            public final void run() {
                KsFullScreenVideoAdWrapper.this.loadFullScreenVideoAd2();
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports the adapter as biddable unconditionally.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        // The field name comes from StringDecoder, and ReflectUtils reads that field's value from
        // the stored ad.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode("")).get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * Reports ready without looking at fullScreenVideoAd; readiness is checked only later, in
     * showAd.
     */
    @Override
    public boolean isCacheReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Playback starts only when an ad is stored, the SDK still reports it as enabled, and an
        // activity is supplied. Otherwise the call does nothing: no listener is attached and no
        // event reaches adListener.
        if (this.fullScreenVideoAd != null && this.fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The show log entry includes lossPriceCents.
            Logger3.logShow(this.logTag, StringDecoder.decode("") + this.lossPriceCents);
            // The listener is attached before showFullScreenVideoAd is called, so events raised
            // during playback reach it.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForAdClicked(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                    if (KsFullScreenVideoAdWrapper.this.adListener != null) {
                        KsFullScreenVideoAdWrapper.this.adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForPageDismiss(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                    if (KsFullScreenVideoAdWrapper.this.adListener != null) {
                        KsFullScreenVideoAdWrapper.this.adListener.onPageDismiss();
                        KsFullScreenVideoAdWrapper.this.adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832036L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForSkippedVideo(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                    // The check and the call each read adListener through its own getter. This
                    // reaches the same field as the direct null checks in the other callbacks.
                    if (KsFullScreenVideoAdWrapper.getListenerOnSkippedVideoCheck(KsFullScreenVideoAdWrapper.this) != null) {
                        KsFullScreenVideoAdWrapper.getListenerOnSkippedVideo(KsFullScreenVideoAdWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832037L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForVideoPlayEnd(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                    if (KsFullScreenVideoAdWrapper.this.adListener != null) {
                        // The end of playback is forwarded as onVideoEnd. A skip takes
                        // onSkippedVideo above instead.
                        KsFullScreenVideoAdWrapper.this.adListener.onVideoEnd();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832037L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForVideoPlayError(KsFullScreenVideoAdWrapper.this), StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832037L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    Logger3.logCallback(KsFullScreenVideoAdWrapper.getTagForVideoPlayStart(KsFullScreenVideoAdWrapper.this), StringDecoder.decode(""));
                    if (KsFullScreenVideoAdWrapper.this.adListener != null) {
                        // The start of playback is forwarded as onVideoStart, but only when a
                        // listener is set.
                        KsFullScreenVideoAdWrapper.this.adListener.onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832037L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // The portrait play config built above is passed along with the activity that hosts
            // the ad.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832037L) {
            System.out.println(elapsed + "");
        }
    }
}
