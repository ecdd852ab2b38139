/*
 * Loads a single KsAdSDK draw ad once bidding finishes, keeps the first ad returned, and adds its
 * draw view to the held container on request. Control runs from onBidFinished through runIfReady
 * to requestDrawAd, whose SDK callback either stores the ad with a new interaction listener and
 * tells the inherited listener, or clears the ad and reports an error. showAd and getAdInfo depend
 * on drawAd, which stays null until a load succeeds. The static helpers let the anonymous
 * callbacks read and write this provider's fields, and the elapsed-time checks around each body
 * print at most and leave results unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手 Draw 广告
 */
public class KsDrawAdProvider extends KsBiddingAdapter {

    /**
     * The ad from the last successful load; null before one arrives, and showAd does nothing while
     * it is null.
     */
    private KsDrawAd drawAd;
    /**
     * Kept so that showAd can set the same callbacks on the ad again just before attaching its
     * view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdProvider(Context ctx, AdRequest request, PositionConfigBean.PositionConfigItem binEntry, AdListener2 callback, ViewState container, String label) {
        super(ctx, request, binEntry, callback, container, label);
    }

    /**
     * Always returns true, so this provider takes part in bidding.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832041L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Hands the load to runIfReady, so whether and when requestDrawAd runs is decided by that
     * inherited method.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        runIfReady(() -> {
            requestDrawAd();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832041L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the request from buildScene(); results arrive only through the listener passed here,
     * never as a return value.
     */
    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger3.error(getErrorTag(KsDrawAdProvider.this), StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
                handleAdError(KsDrawAdProvider.this);
                reportAdError(KsDrawAdProvider.this, code + StringCipher.encrypt("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832041L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long startTime = System.currentTimeMillis();
                Logger3.error(getLoadTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                // Only the first element is used; a null or empty list, or a null first entry,
                // goes to the no-ad branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // parseExtras receives the ad's media extra info right after the ad is stored,
                    // before the listener is attached or the load is announced.
                    parseExtras(drawAd.getMediaExtraInfo());
                    // Click and show are forwarded to the inherited listener; the five video
                    // callbacks only log under the provider's tag.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getClickTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            // getClickNotifier and getClickListener return the same listener
                            // field, so this check keeps the call from running on a null listener;
                            // the show and load branches follow the same pattern.
                            if (getClickNotifier(KsDrawAdProvider.this) != null) {
                                getClickListener(KsDrawAdProvider.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getShowTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            if (getShowNotifier(KsDrawAdProvider.this) != null) {
                                getShowListener(KsDrawAdProvider.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getVideoPauseTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getVideoResumeTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getVideoStartTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832040L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getVideoErrorTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            Logger3.info(getVideoEndTag(KsDrawAdProvider.this), StringCipher.encrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158832041L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    };
                    // Attached before onAdLoaded is called, so drawAd and interactionListener are
                    // both set by the time the listener hears of the load.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (getLoadListener(KsDrawAdProvider.this) != null) {
                        getLoadCallback(KsDrawAdProvider.this).onAdLoaded();
                    }
                } else {
                    // Same steps as the error path, clearAd then reportError, but with a message
                    // that carries no error code.
                    handleNoAd(KsDrawAdProvider.this);
                    reportNoAdError(KsDrawAdProvider.this, StringCipher.encrypt(""));
                }
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1755158832041L) {
                    System.out.println(elapsed1 + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The parent check stops a view that is already in a layout from being added again, which
        // Android's ViewGroup.addView rejects with an exception.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // A missing container or inner view group is skipped with no error reported.
            if (container != null && container.getContainer() != null) {
                Logger3.debug(tag, StringCipher.encrypt("") + slotId);
                // Sets the stored listener again just before the view is added, so showing uses
                // the callbacks built at load time.
                drawAd.setAdInteractionListener(interactionListener);
                container.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832041L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(drawAd).field(StringCipher.encrypt("")).get();
        // A null field value, or an AdTemplate with an empty adInfoList, yields null rather than
        // an exception.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * All nine tag getters, through getVideoEndTag, return the same inherited tag field of the
     * given provider and differ only in name.
     */
    public static String getLoadTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getErrorTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getShowTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getClickTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoPauseTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoResumeTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoStartTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoErrorTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getVideoEndTag(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        String tag = ksDrawAdProvider.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Each of the six listener getters, through getShowNotifier, returns the same inherited
     * listener field, so a null check made with one and a call made with another see the same
     * object.
     */
    public static AdListener2 getLoadCallback(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClickListener(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getLoadListener(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getShowListener(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClickNotifier(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getShowNotifier(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ksDrawAdProvider.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the stored interaction listener, which is null until a load succeeds.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener interactionListener = ksDrawAdProvider.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return interactionListener;
    }

    /**
     * Stores the ad on the given provider and returns that same ad, so the call works as an
     * expression; setInteractionListener below does the same for the listener.
     */
    public static KsDrawAd setDrawAd(KsDrawAdProvider ksDrawAdProvider, KsDrawAd ksDrawAd) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.drawAd = ksDrawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return ksDrawAd;
    }

    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdProvider ksDrawAdProvider, KsDrawAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.interactionListener = interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return interactionListener;
    }

    /**
     * handleNoAd and handleAdError both just call clearAd on the provider; the names only mark
     * which callback path used them.
     */
    public static void handleNoAd(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.clearAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * reportAdError and reportNoAdError both pass the message unchanged to reportError.
     */
    public static void reportAdError(KsDrawAdProvider ksDrawAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportNoAdError(KsDrawAdProvider ksDrawAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
    }

    public static void handleAdError(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        ksDrawAdProvider.clearAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored ad without loading anything; null before a successful load.
     */
    public static KsDrawAd getDrawAd(KsDrawAdProvider ksDrawAdProvider) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ksDrawAd = ksDrawAdProvider.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832042L) {
            System.out.println(elapsed + "");
        }
        return ksDrawAd;
    }
}
