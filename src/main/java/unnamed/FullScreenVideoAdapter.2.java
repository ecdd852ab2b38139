/*
 * Adapts one full-screen video ad from the com.bytedance.sdk.openadsdk library to the bidding-ad
 * base class CsjBiddingAd. The flow runs in two steps. getBidPayload builds an AdSlot and asks the
 * SDK for a bidding token. Later, onBidFinished builds the slot again and starts an asynchronous
 * load; its callback stores the ad, attaches download and interaction listeners, and only then
 * tells adListener the ad is loaded. showAd plays the stored ad in an Activity, so it does nothing
 * until a load has succeeded. The many static methods read or write fields for the anonymous
 * callback classes, which call them instead of touching the fields directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time: each successful load overwrites fullScreenVideoAd and
 * interactionListener, and nothing here sets them back to null.
 */
public class FullScreenVideoAdapter extends CsjBiddingAd {

    /**
     * Stays null until onFullScreenVideoAdLoad runs. showAd tests it before use; getAdExtraJson
     * passes it on as it is, null included.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built afresh on each successful load and kept here so that showAd can attach the same
     * listener again just before playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to CsjBiddingAd; this class reads logTag, posId, codeId,
     * bidAdm, adListener, viewState and application from there.
     */
    public FullScreenVideoAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String positionId) {
        super(context, adRequest, positionConfigItem, adListener, viewState, positionId);
    }

    /**
     * Returns the adapter's logTag for the video-bar click log line. Like every static accessor
     * below, the timing lines around the read do not change what is returned.
     */
    public static String logTagOnBarClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Supplies logTag for the log line written when the ad is closed.
     */
    public static String logTagOnClose(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Used only for the null test in onAdClose; the calls that follow read adListener again
     * through adListenerForDismiss and adListenerForClosed.
     */
    public static AdListener adListenerCheckOnClose(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Reads adListener for the onComplete call, made after adListenerCheckOnComplete has found it
     * non-null.
     */
    public static AdListener adListenerForComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Supplies logTag for the log line written when the user skips the video.
     */
    public static String logTagOnSkip(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Reads adListener for the onDismiss call in onAdClose, which comes before onAdClosed.
     */
    public static AdListener adListenerForDismiss(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used only for the null test in onSkippedVideo, ahead of adListenerForSkip.
     */
    public static AdListener adListenerCheckOnSkip(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Reads adListener for the onAdClosed call, the second of the two close notifications.
     */
    public static AdListener adListenerForClosed(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Gives the load callback the listener it has just stored, so the ad gets the same object that
     * showAd later attaches again.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Supplies logTag for the success line in onFullScreenVideoAdLoad.
     */
    public static String logTagOnLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Used only for the null test in onVideoComplete; the completion report to AdEventReporter
     * does not depend on it.
     */
    public static AdListener adListenerCheckOnComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Builds the request shared by bidding and loading: codeId, a 500 by 500 express view size,
     * deep links allowed and orientation 1, plus the bid response when one is held. getBidPayload
     * and onBidFinished each call this, so both use the same settings, but bidAdm is read at each
     * call and may differ between them.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and a zero-length string, so withBid is skipped
        // in either case and the slot is then a plain code-id request.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // Runs after the fixed settings and the optional bid are set, so whatever the inherited
        // method does to the builder happens on top of them, just before build.
        applyBuilderParams(builder);
        AdSlot adSlotBuild = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adSlotBuild;
    }

    /**
     * Supplies logTag for the log line in onAdShow.
     */
    public static String logTagOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Supplies posId for the onAdShow log line.
     */
    public static String posIdOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = fullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Supplies codeId for the success line in onFullScreenVideoAdLoad.
     */
    public static String codeIdOnLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Supplies posId for the failure line in onError.
     */
    public static String posIdOnError(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = fullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Reads adListener for the onAdLoaded call, the last step of a successful load.
     */
    public static AdListener adListenerForLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Lets the anonymous onError callback run the inherited onLoadFailed, which it calls before
     * callOnErrorMessage.
     */
    public static void callOnLoadFailed(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Supplies the Application that onVideoComplete passes to AdEventReporter.getInstance.
     */
    public static Application applicationOnComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Stores the listener in the adapter and returns that same object, the way an assignment
     * expression yields its value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Supplies logTag for the no-argument onFullScreenVideoCached log line.
     */
    public static String logTagOnCached(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Used only for the null test in onAdShow; the show report to AdEventReporter runs whether or
     * not this is null.
     */
    public static AdListener adListenerCheckOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Forwards the combined code-and-message text from onError to the inherited onErrorMessage.
     */
    public static void callOnErrorMessage(FullScreenVideoAdapter fullScreenVideoAdapter, String message) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.onErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes the loaded ad into the adapter and returns it. The load callback calls this before
     * anything reads the ad back.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Supplies logTag for the failure line in onError.
     */
    public static String logTagOnError(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Supplies logTag for the log line in onVideoComplete.
     */
    public static String logTagOnComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String logTag = fullScreenVideoAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Reads adListener for the onSkippedVideo call, made after adListenerCheckOnSkip has found it
     * non-null.
     */
    public static AdListener adListenerForSkip(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used for the null test on viewState in onAdShow; when it is null the show is reported with
     * an empty label.
     */
    public static ViewState viewStateCheckOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ViewState viewState = fullScreenVideoAdapter.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return viewState;
    }

    /**
     * Supplies the Application that onAdShow passes to AdEventReporter.getInstance.
     */
    public static Application applicationOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application application = fullScreenVideoAdapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Supplies codeId for the onAdShow log line.
     */
    public static String codeIdOnShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Reads viewState again so that its getLabel result can be reported, once the null test has
     * passed.
     */
    public static ViewState viewStateForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ViewState viewState = fullScreenVideoAdapter.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return viewState;
    }

    /**
     * Reads adListener for the onAdClicked call in onAdVideoBarClick.
     */
    public static AdListener adListenerForClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Reads adListener for the onShow call in onAdShow.
     */
    public static AdListener adListenerForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Used only for the null test in onAdVideoBarClick, ahead of adListenerForClick.
     */
    public static AdListener adListenerCheckOnClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Supplies posId for the success line in onFullScreenVideoAdLoad.
     */
    public static String posIdOnLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = fullScreenVideoAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return posId;
    }

    /**
     * Lets the load callback read back the ad it has just stored, to attach the extra info,
     * download listener and interaction listener to it.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd tTFullScreenVideoAd = fullScreenVideoAdapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Supplies codeId for the failure line in onError.
     */
    public static String codeIdOnError(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String codeId = fullScreenVideoAdapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Used only for the null test that guards onAdLoaded at the end of a successful load.
     */
    public static AdListener adListenerCheckOnLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Builds a fresh slot from the current codeId and bidAdm and returns the SDK's bidding token
     * unchanged. No ad is loaded here and no adapter state is changed.
     */
    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Starts the asynchronous load and returns at once. The outcome arrives later through exactly
     * one of the listener's callbacks, onError or onFullScreenVideoAdLoad, on whatever thread the
     * SDK uses.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // createAdNative2 comes from the superclass; the load request goes through the object it
        // returns.
        TTAdNative adNative = createAdNative2();
        // Maps the SDK's load callbacks onto adapter state and onto adListener.
        TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here belongs to the anonymous listener object, not to
                // the adapter, so the log line names the listener instance.
                Logger3.error(FullScreenVideoAdapter.logTagOnError(FullScreenVideoAdapter.this), toString() + StringCrypto.encrypt("") + FullScreenVideoAdapter.posIdOnError(FullScreenVideoAdapter.this) + StringCrypto.encrypt("") + FullScreenVideoAdapter.codeIdOnError(FullScreenVideoAdapter.this) + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + message);
                FullScreenVideoAdapter.callOnLoadFailed(FullScreenVideoAdapter.this);
                // Joins the numeric code and the SDK message into one string, for example code
                // 40001 and message "no fill" are placed either side of the separator before being
                // handed to onErrorMessage.
                FullScreenVideoAdapter.callOnErrorMessage(FullScreenVideoAdapter.this, code + StringCrypto.encrypt("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847822L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                Logger3.info(FullScreenVideoAdapter.logTagOnLoad(FullScreenVideoAdapter.this), toString() + StringCrypto.encrypt("") + FullScreenVideoAdapter.posIdOnLoad(FullScreenVideoAdapter.this) + StringCrypto.encrypt("") + FullScreenVideoAdapter.codeIdOnLoad(FullScreenVideoAdapter.this));
                // Must run before the next lines, which read the ad back through
                // getFullScreenVideoAd. Moving it later would make them read the previous ad or
                // null.
                FullScreenVideoAdapter.setFullScreenVideoAd(FullScreenVideoAdapter.this, tTFullScreenVideoAd);
                // Hands the ad's media extra info to the inherited setExtraInfo as soon as the ad
                // exists.
                FullScreenVideoAdapter.this.setExtraInfo(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // Attaches a download listener bound to this adapter; showAd attaches a new one
                // again before playing.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
                // Turns the SDK's playback events into adListener calls and AdEventReporter
                // reports. Each adListener call is skipped when adListener is null.
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(FullScreenVideoAdapter.logTagOnClose(FullScreenVideoAdapter.this), StringCrypto.encrypt(""));
                        if (FullScreenVideoAdapter.adListenerCheckOnClose(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.adListenerForDismiss(FullScreenVideoAdapter.this).onDismiss();
                            FullScreenVideoAdapter.adListenerForClosed(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847821L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(FullScreenVideoAdapter.logTagOnShow(FullScreenVideoAdapter.this), StringCrypto.encrypt("") + FullScreenVideoAdapter.posIdOnShow(FullScreenVideoAdapter.this) + StringCrypto.encrypt("") + FullScreenVideoAdapter.codeIdOnShow(FullScreenVideoAdapter.this));
                        if (FullScreenVideoAdapter.adListenerCheckOnShow(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.adListenerForShow(FullScreenVideoAdapter.this).onShow();
                        }
                        // Passes the viewState label to reportShow, or an empty string when
                        // viewState is null, so a missing viewState never stops the report.
                        AdEventReporter.getInstance(FullScreenVideoAdapter.applicationOnShow(FullScreenVideoAdapter.this)).reportShow(FullScreenVideoAdapter.viewStateCheckOnShow(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.viewStateForShow(FullScreenVideoAdapter.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847821L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(FullScreenVideoAdapter.logTagOnBarClick(FullScreenVideoAdapter.this), StringCrypto.encrypt(""));
                        if (FullScreenVideoAdapter.adListenerCheckOnClick(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.adListenerForClick(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847821L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(FullScreenVideoAdapter.logTagOnSkip(FullScreenVideoAdapter.this), StringCrypto.encrypt(""));
                        if (FullScreenVideoAdapter.adListenerCheckOnSkip(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.adListenerForSkip(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847821L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(FullScreenVideoAdapter.logTagOnComplete(FullScreenVideoAdapter.this), StringCrypto.encrypt(""));
                        if (FullScreenVideoAdapter.adListenerCheckOnComplete(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.adListenerForComplete(FullScreenVideoAdapter.this).onComplete();
                        }
                        AdEventReporter.getInstance(FullScreenVideoAdapter.applicationOnComplete(FullScreenVideoAdapter.this)).reportComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847821L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                // Keeps the listener in the field before attaching it, so that showAd can attach
                // the same instance again later.
                FullScreenVideoAdapter.setInteractionListener(FullScreenVideoAdapter.this, listener);
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.getInteractionListener(FullScreenVideoAdapter.this));
                // Comes after the ad and its listeners are in place, so a listener that reacts to
                // onAdLoaded by calling showAd finds fullScreenVideoAd set.
                if (FullScreenVideoAdapter.adListenerCheckOnLoad(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.adListenerForLoad(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847822L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger3.info(FullScreenVideoAdapter.logTagOnCached(FullScreenVideoAdapter.this), toString() + StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847822L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847822L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // Hands the slot and listener to the SDK. Any of the callbacks above can only run after
        // this call.
        adNative.loadFullScreenVideoAd(adSlot, fullScreenVideoAdListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = this.fullScreenVideoAd;
        if (ad != null && activity != null) {
            // The download and interaction listeners are attached again right before playing, so
            // the ad on screen reports to this adapter's current interactionListener.
            ad.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad under the GAME_GIFT_BONUS scene from TTAdConstant.RitScenes, with null
            // as the extra scene argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Converts the stored ad with the inherited toAdInfoJson; before a successful load the ad
     * passed in is null. Anything toAdInfoJson throws propagates to the caller.
     */
    public JSONObject getAdExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = toAdInfoJson(this.fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getAdExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847822L) {
            System.out.println(elapsed + "");
        }
        return true;
    }
}
