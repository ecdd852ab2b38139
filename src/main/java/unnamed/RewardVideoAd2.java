/*
 * Wraps one TTAdSdk full-screen video ad as a CsjBiddingAd that reports itself as REWARD_VIDEO.
 * For bidding, getBidPayload requests a bidding token from the same kind of AdSlot that
 * onBidFinished later loads with, and attaches bidAdm when it is non-empty. A successful load
 * stores the ad and a newly built interaction listener in the two fields. showAd then attaches
 * them again and plays the ad in the given Activity. A failed load resets state and records the
 * error. Show, click, close, complete and skip callbacks are logged and forwarded to the shared
 * AdListener2 only when it is non-null, and the static accessors give the anonymous callbacks
 * their reads and writes of this object's fields.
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
 * 激励视频广告实现
 */
public class RewardVideoAd2 extends CsjBiddingAd {

    /**
     * Written only through setFullScreenVideoAd in the load callback, and null until a load
     * succeeds. While it is null, showAd does nothing and getMediaExtraJson hands null to
     * parseJsonResult.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built and stored during a successful load so that showAd can attach this same instance again
     * just before playback; it is null before any load succeeds.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to CsjBiddingAd; nothing is requested here, and loading
     * begins only in onBidFinished.
     */
    public RewardVideoAd2(Context context,
                          AdRequest request,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 listener,
                          ViewState viewState,
                          String codeId) {
        super(context, request, positionConfigItem, listener, viewState, codeId);
    }

    /**
     * 构造广告请求参数
     */
    private AdSlot buildAdSlot8() {
        // Called by both getBidPayload and onBidFinished, so the token request and the later load
        // share one codeId and set of options; each call builds a new AdSlot. The start time and
        // the elapsed check at the end form the timing wrapper that most methods in this class
        // carry.
        final long startTime = System.currentTimeMillis();
        // Asks for a 500 by 500 express size, deep-link support and vertical orientation for the
        // configured codeId.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and empty alike, so in either case the slot is built
        // without a bid payload.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The parent's builder hook runs last, after the bid is attached, so it works on a builder
        // that already holds every setting made above.
        applyBuilderParams(builder);
        final AdSlot _rt = builder.build();
        final long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; otherwise
        // nothing is output.
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * 获取竞价 token
     */
    @Override
    public String getBidPayload() {
        final long startTime = System.currentTimeMillis();
        // A fresh slot is built for the token, using the same settings that the later load uses.
        AdSlot adSlot = buildAdSlot8();
        // The arguments true and 8 go to getBiddingToken unchanged, and the SDK's string is
        // returned to the bidding caller without any check.
        final String _rt = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Starts the real load once bidding ends. The result arrives later through the anonymous
     * listener, so this method returns before the ad is ready, and callers must wait for
     * onAdLoaded or the error path.
     */
    @Override
    public void onBidFinished() {
        final long startTime = System.currentTimeMillis();
        AdSlot mTTAdSlot = buildAdSlot8();
        // A new TTAdNative is created for every load, and none is kept between calls.
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadFullScreenVideoAd(mTTAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            // On failure the ad state is reset first and the error text is recorded after it, so
            // the reset never wipes the message just set.
            @Override
            public void onError(int code, String message) {
                final long startTime = System.currentTimeMillis();
                // Because toString() is called inside the anonymous class, it gives the load
                // listener's text and not RewardVideoAd2's.
                Logger3.error(getAdPosIdForError(RewardVideoAd2.this), toString() + StringCrypto.encrypt("") + getAdNameForError(RewardVideoAd2.this) + StringCrypto.encrypt("") + getCodeIdForError(RewardVideoAd2.this) + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + message);
                resetAdState(RewardVideoAd2.this);
                // The recorded text joins the SDK code and message; with code 5 and message "x",
                // the value begins with "5" and ends with "x".
                notifyLoadFailed(RewardVideoAd2.this, code + StringCrypto.encrypt("") + message);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847825L) System.out.println(elapsed + "");
            }

            // The success steps run in a fixed order: store the ad, copy its media extra info,
            // attach a download listener, build and attach the interaction listener, then notify
            // onAdLoaded. The ad must be stored first, because every later step reads it back
            // through getFullScreenVideoAd.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                final long startTime = System.currentTimeMillis();
                Logger3.info(getAdPosIdForLoad(RewardVideoAd2.this), toString() + StringCrypto.encrypt("") + getAdNameForLoad(RewardVideoAd2.this) + StringCrypto.encrypt("") + getCodeIdForLoad(RewardVideoAd2.this));
                setFullScreenVideoAd(RewardVideoAd2.this, ad);
                // setExtraInfo receives whatever getMediaExtraInfo returns from the ad just
                // loaded.
                setExtraInfo(getFullScreenVideoAd(RewardVideoAd2.this).getMediaExtraInfo());
                getFullScreenVideoAd(RewardVideoAd2.this).setDownloadListener(new AppDownloadListener(RewardVideoAd2.this));
                // The listener is saved to the field before it is attached, so showAd can reuse
                // this exact object.
                setInteractionListener(RewardVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        final long startTime = System.currentTimeMillis();
                        Logger3.info(getAdPosIdForShow(RewardVideoAd2.this), StringCrypto.encrypt("") + getAdNameForShow(RewardVideoAd2.this) + StringCrypto.encrypt("") + getCodeIdForShow(RewardVideoAd2.this));
                        if (getCallbackForShowCheck(RewardVideoAd2.this) != null) {
                            getCallbackForShowNotify(RewardVideoAd2.this).onAdShowNotify();
                        }
                        AdEventReporter.forContext(getAppContextForShow(RewardVideoAd2.this)).reportShow(getAdShowInfoForCheck(RewardVideoAd2.this) != null ? getAdShowInfo(RewardVideoAd2.this).getLabel() : "");
                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847824L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        final long startTime = System.currentTimeMillis();
                        Logger3.info(getAdPosIdForBarClick(RewardVideoAd2.this), StringCrypto.encrypt(""));
                        if (getCallbackForClickCheck(RewardVideoAd2.this) != null) {
                            getCallbackForClick(RewardVideoAd2.this).onAdClicked();
                        }
                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847824L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClose() {
                        final long startTime = System.currentTimeMillis();
                        Logger3.info(getAdPosIdForClose(RewardVideoAd2.this), StringCrypto.encrypt(""));
                        if (getCallbackForCloseCheck(RewardVideoAd2.this) != null) {
                            getCallbackForCloseTrack(RewardVideoAd2.this).trackAdClose();
                            getCallbackForClosed(RewardVideoAd2.this).onAdClosed();
                        }
                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847824L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoComplete() {
                        final long startTime = System.currentTimeMillis();
                        Logger3.info(getAdPosIdForComplete(RewardVideoAd2.this), StringCrypto.encrypt(""));
                        if (getCallbackForCompleteCheck(RewardVideoAd2.this) != null) {
                            getCallbackForComplete(RewardVideoAd2.this).onAdComplete();
                        }
                        AdEventReporter.forContext(getAppContextForComplete(RewardVideoAd2.this)).reportComplete();
                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847824L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        final long startTime = System.currentTimeMillis();
                        Logger3.info(getAdPosIdForSkip(RewardVideoAd2.this), StringCrypto.encrypt(""));
                        if (getCallbackForSkipCheck(RewardVideoAd2.this) != null) {
                            getCallbackForSkipNotify(RewardVideoAd2.this).onSkippedVideo();
                        }
                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847824L) System.out.println(elapsed + "");
                    }
                });
                // The listener is attached at load time as well as in showAd, so the ad carries it
                // from the moment it is stored.
                getFullScreenVideoAd(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAd2.this));
                // onAdLoaded fires only after both listeners are in place, so a caller that shows
                // the ad at once still receives every callback.
                if (getCallbackForLoadedCheck(RewardVideoAd2.this) != null) {
                    getCallbackForLoaded(RewardVideoAd2.this).onAdLoaded();
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847825L) System.out.println(elapsed + "");
            }

            @Override
            public void onFullScreenVideoCached() {
                final long startTime = System.currentTimeMillis();
                Logger3.info(getAdPosIdForCached(RewardVideoAd2.this), this.toString() + StringCrypto.encrypt(""));
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847825L) System.out.println(elapsed + "");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
                final long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847825L) System.out.println(elapsed + "");
            }
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        // Needs both a loaded ad and a non-null Activity; if either is missing the call returns
        // without playing, raising an error or making a callback.
        final long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener and the saved interaction listener are set again just before
            // playback, so both are in place when the video starts.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Plays in the given Activity under the GAME_GIFT_BONUS scene, with null as the third
            // argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        // A constant that does not depend on whether an ad has loaded.
        final AdSourceType _rt = AdSourceType.REWARD_VIDEO;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public JSONObject getMediaExtraJson() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Parses the stored ad, which is null before a successful load, and any Throwable from
        // parseJsonResult propagates to the caller.
        final JSONObject _rt = parseJsonResult(fullScreenVideoAd);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    @Override
    public Object getExtraData() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // The extra data is just the media extra JSON, and exceptions pass through unchanged.
        final JSONObject _rt = getMediaExtraJson();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    @Override
    public boolean isSupported() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        // Always true, with no device or SDK check.
        return true;
    }

    /**
     * Gives the click callback the ad position ID as its log tag; outer must be non-null because
     * the field is read with no check.
     */
    public static String getAdPosIdForBarClick(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdPosIdForClose(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Returns the shared listener so onAdClose can test it for null before calling trackAdClose
     * and onAdClosed. Many of the accessors below return this same field under other names.
     */
    public static AdListener2 getCallbackForCloseCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForComplete(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdPosIdForSkip(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Reads the same listener field as getCallbackForCloseCheck, for the trackAdClose call that
     * must come before onAdClosed.
     */
    public static AdListener2 getCallbackForCloseTrack(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForSkipCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForClosed(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Returns what the load callback saved, or null before a successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener _rt = outer.interactionListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdPosIdForLoad(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForCompleteCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdPosIdForShow(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdNameForShow(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adName;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Supplies the codeId that the success log entry shows after the ad name.
     */
    public static String getCodeIdForLoad(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.codeId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdNameForError(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adName;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForLoaded(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Calls the parent's onAdReset; the load-error path uses it before the error text is recorded.
     */
    public static void resetAdState(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        outer.onAdReset();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
    }

    /**
     * The Application context given to AdEventReporter.forContext when completion is reported.
     */
    public static Application getAppContextForComplete(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        Application _rt = outer.appContext;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Writes the field and returns the same value, like an assignment expression, so the call can
     * be used inline.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 outer, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener val) {
        final long startTime = System.currentTimeMillis();
        outer.interactionListener = val;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return val;
    }

    public static String getAdPosIdForCached(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForShowCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Only hands the text to setErrorMessage, with no listener method called here.
     */
    public static void notifyLoadFailed(RewardVideoAd2 outer, String val) {
        final long startTime = System.currentTimeMillis();
        outer.setErrorMessage(val);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
    }

    /**
     * The only writer of fullScreenVideoAd, and it returns the value it stored.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(RewardVideoAd2 outer, TTFullScreenVideoAd val) {
        final long startTime = System.currentTimeMillis();
        outer.fullScreenVideoAd = val;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return val;
    }

    public static String getAdPosIdForError(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdPosIdForComplete(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adPositionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForSkipNotify(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Gives onAdShow the viewState for its null test; getAdShowInfo reads the same field to fetch
     * the label.
     */
    public static ViewState getAdShowInfoForCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        ViewState _rt = outer.viewState;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * The Application context given to AdEventReporter.forContext when a show is reported.
     */
    public static Application getAppContextForShow(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        Application _rt = outer.appContext;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getCodeIdForShow(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.codeId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Used only after getAdShowInfoForCheck finds viewState non-null, so getLabel is never called
     * on null here.
     */
    public static ViewState getAdShowInfo(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        ViewState _rt = outer.viewState;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForClick(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForShowNotify(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static AdListener2 getCallbackForClickCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    public static String getAdNameForLoad(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.adName;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Returns the stored ad, null until a load succeeds; the load callback reads it back right
     * after storing it.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd _rt = outer.fullScreenVideoAd;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Supplies the codeId that the load-error log entry shows.
     */
    public static String getCodeIdForError(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        String _rt = outer.codeId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }

    /**
     * Supplies the null test for onAdLoaded; getCallbackForLoaded returns the same field to make
     * the call.
     */
    public static AdListener2 getCallbackForLoadedCheck(RewardVideoAd2 outer) {
        final long startTime = System.currentTimeMillis();
        AdListener2 _rt = outer.listener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847825L) System.out.println(elapsed + "");
        return _rt;
    }
}
