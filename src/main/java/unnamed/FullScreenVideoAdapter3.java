/*
 * Wraps a bidding-based full-screen video ad from the TTAdSdk SDK behind the CsjBiddingAd
 * contract. getBidPayload turns the ad slot from buildAdSlot into a bidding token, and
 * onBidFinished later loads the ad with a slot built the same way. A successful load stores the
 * ad, attaches a download listener and an interaction listener, then signals onAdLoaded. That
 * listener passes each show, click, close, complete and skip event to the inherited adListener,
 * and show and completion are also reported through AdEventReporter. showAd only works after such
 * a load has filled the fullScreenVideoAd and interactionListener fields, and destroy clears the
 * ad again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告实现类
 */
public class FullScreenVideoAdapter3 extends CsjBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad, and set back to null by destroy;
     * showAd and getExtraInfoJson both read this field.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built in the same load callback that sets fullScreenVideoAd, so once a load through
     * onBidFinished succeeds, showAd re-attaches the listener from that load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go to CsjBiddingAd unchanged; the ad-specific fields stay empty until a load
     * succeeds.
     */
    public FullScreenVideoAdapter3(Context context, AdRequest mAdRequest, PositionConfigBean.PositionConfigItem item, AdListener3 adListener,
                                   ViewState adConfig, String adSlotName) {
        super(context, mAdRequest, item, adListener, adConfig, adSlotName);
    }

    @Override
    public String getBidPayload() {
        // Builds a fresh slot for the token; onBidFinished builds another with the same
        // buildAdSlot, so the bid and the load describe the same slot.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    /**
     * Starts the real ad load once bidding is settled; the result arrives later through the
     * listener below, not as a return value.
     */
    @Override
    public void onBidFinished() {
        TTAdNative adNative3 = createAdNative2();
        adNative3.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error log names the adapter, its adTag, positionId, the SDK error code and
                // the message, so a failed load can be matched to its slot.
                Logger3.error(getAdCodeIdForError(FullScreenVideoAdapter3.this), toString() + StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdTagForClose(FullScreenVideoAdapter3.this)
                        + StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdSlotNameForLoad(FullScreenVideoAdapter3.this) + StringDecoder.encrypt("") + code
                        + StringDecoder.encrypt("") + message);
                // clearAdState runs before notifyError, so any handling triggered by the error
                // sees the state already reset.
                clearAdState();
                // The integer code is concatenated into the error text ahead of the SDK message.
                notifyError(code + StringDecoder.encrypt("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger3.info(getAdCodeId(FullScreenVideoAdapter3.this), toString() + StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdTagForShow(FullScreenVideoAdapter3.this)
                        + StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdSlotName(FullScreenVideoAdapter3.this));
                // Stored first because every following step in this callback reads the field.
                fullScreenVideoAd = ad;
                // Media extra info from the loaded ad is handed to the base class right away,
                // before any show.
                setExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                // A download listener is attached here at load, and showAd attaches a new one
                // again before displaying.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter3.this));
                // Each callback checks adListener for null before forwarding, because the adapter
                // may have no listener. The check and the call use different helpers, but both
                // return adListener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Logs the show with the adapter's adTag and positionId before forwarding
                        // it.
                        Logger3.info(getAdCodeIdForShow(FullScreenVideoAdapter3.this), StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdTag(FullScreenVideoAdapter3.this)
                                + StringDecoder.encrypt("") + FullScreenVideoAdapter3.getAdSlotNameForShow(FullScreenVideoAdapter3.this));
                        if (getBaseAdForShowCheck(FullScreenVideoAdapter3.this) != null) {
                            getBaseAdForShow(FullScreenVideoAdapter3.this).onAdShow();
                        }
                        // The show is reported even without adContainer; getAdConfig and
                        // getAdConfigForShow both return adContainer, so the null check guards the
                        // getLabel call, and a missing container yields an empty label.
                        AdEventReporter.getInstance(getAppContextForShow(FullScreenVideoAdapter3.this)).reportShow(getAdConfig(FullScreenVideoAdapter3.this) != null ? getAdConfigForShow(FullScreenVideoAdapter3.this).getLabel() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A tap on the video's bar is forwarded as an ordinary ad click.
                        Logger3.info(getAdCodeIdForClick(FullScreenVideoAdapter3.this), StringDecoder.encrypt(""));
                        if (getBaseAdForClickListener(FullScreenVideoAdapter3.this) != null) {
                            getBaseAdForClickAction(FullScreenVideoAdapter3.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger3.info(getAdCodeIdForClose(FullScreenVideoAdapter3.this), StringDecoder.encrypt(""));
                        if (getBaseAd(FullScreenVideoAdapter3.this) != null) {
                            // onClose is called before onAdClosed, in that fixed order.
                            getBaseAdForClose(FullScreenVideoAdapter3.this).onClose();
                            getBaseAdForCloseListener(FullScreenVideoAdapter3.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger3.info(getAdCodeIdForComplete(FullScreenVideoAdapter3.this), StringDecoder.encrypt(""));
                        if (getBaseAdForClick(FullScreenVideoAdapter3.this) != null) {
                            getBaseAdForComplete(FullScreenVideoAdapter3.this).onComplete();
                        }
                        // Completion is reported whether or not adListener exists, unlike the
                        // forwarded onComplete above.
                        AdEventReporter.getInstance(getAppContextForVideo(FullScreenVideoAdapter3.this)).reportComplete();
                    }

                    /**
                     * 用户点击视频播放跳过进入点击跳过时的回调
                     */
                    @Override
                    public void onSkippedVideo() {
                        Logger3.info(getAdCodeIdForSkip(FullScreenVideoAdapter3.this), StringDecoder.encrypt(""));
                        if (getBaseAdForSkip(FullScreenVideoAdapter3.this) != null) {
                            getBaseAdForSkipListener(FullScreenVideoAdapter3.this).onSkippedVideo();
                        }
                    }
                };
                // Registers the listener just built so the SDK sends its playback events to it.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is signalled last, after the ad, extra info and both listeners are
                // set, so a caller that shows the ad straight from onAdLoaded finds everything
                // ready.
                if (getBaseAdForLoad(FullScreenVideoAdapter3.this) != null) {
                    getBaseAdForLoaded(FullScreenVideoAdapter3.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            // Caching only writes a log line; adListener already heard of the ad at load time, not
            // here.
            @Override
            public void onFullScreenVideoCached() {
                Logger3.info(getAdCodeIdForCached(FullScreenVideoAdapter3.this), toString() + StringDecoder.encrypt(""));
            }

        });
    }

    /**
     * The static helpers give the anonymous listeners access to inherited fields through an
     * explicit instance. Each one returns a field (codeId, adTag, positionId, adListener,
     * appContext or adContainer), assigns one, or forwards to an instance method.
     */
    public static String getAdTag(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adTag;
    }

    public static AdListener3 getBaseAdForComplete(
            FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static Application getAppContextForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.appContext;
    }

    public static void notifyError(FullScreenVideoAdapter3 FullScreenVideoAdapter, String string) {
        FullScreenVideoAdapter.notifyError(string);
    }

    public static Application getAppContextForVideo(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.appContext;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.fullScreenVideoAd;
    }

    public static void clearAdState(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        FullScreenVideoAdapter.clearAdState();
    }

    public static String getAdCodeIdForError(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static String getAdCodeId(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static String getAdCodeIdForClick(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static AdListener3 getBaseAdForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static AdListener3 getBaseAdForShowCheck(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdCodeIdForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    /**
     * Returns the value it assigned so the call can sit inside an expression.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter3 FullScreenVideoAdapter, TTFullScreenVideoAd ad) {
        FullScreenVideoAdapter.fullScreenVideoAd = ad;
        return ad;
    }

    /**
     * Same pattern as setFullScreenVideoAd, for the interaction listener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter3 FullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener) {
        FullScreenVideoAdapter.interactionListener = adInteractionListener;
        return adInteractionListener;
    }

    public static AdListener3 getBaseAdForClickListener(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdTagForClose(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adTag;
    }

    public static String getAdCodeIdForComplete(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static String getAdCodeIdForClose(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.interactionListener;
    }

    public static ViewState getAdConfigForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adContainer;
    }

    public static String getAdSlotNameForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.positionId;
    }

    public static AdListener3 getBaseAdForClickAction(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static ViewState getAdConfig(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adContainer;
    }

    public static String getAdCodeIdForSkip(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static AdListener3 getBaseAdForSkipListener(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static AdListener3 getBaseAdForLoaded(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdTagForShow(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adTag;
    }

    public static AdListener3 getBaseAdForSkip(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static AdListener3 getBaseAdForLoad(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static AdListener3 getBaseAdForClick(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdSlotNameForLoad(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.positionId;
    }

    public static AdListener3 getBaseAd(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdCodeIdForCached(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.codeId;
    }

    public static AdListener3 getBaseAdForClose(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    public static String getAdSlotName(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.positionId;
    }

    public static AdListener3 getBaseAdForCloseListener(FullScreenVideoAdapter3 FullScreenVideoAdapter) {
        return FullScreenVideoAdapter.adListener;
    }

    @Override
    public boolean isCacheable() {
        // Tells the caller that a loaded ad from this adapter is not cacheable.
        return false;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return getExtraInfoJson();
    }

    /**
     * Parses whatever ad is currently held; after destroy or before any load that is null, and
     * parseJsonResult receives null.
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        return parseJsonResult(fullScreenVideoAd);
    }

    @Override
    public void destroy() {
        // Base teardown runs first, then the ad reference is dropped, so a later showAd does
        // nothing.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when no ad has loaded or no Activity is given, so showing early is a
        // no-op rather than an error.
        if (null != fullScreenVideoAd && activity != null) {
            // Listeners are attached again right before display so the shown ad reports to this
            // adapter, even if they changed after load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            //展示广告，并传入广告展示的场景
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports the source type as INTERACTION, and callers branch on this value.
        return AdSourceType.INTERACTION;
    }
}
