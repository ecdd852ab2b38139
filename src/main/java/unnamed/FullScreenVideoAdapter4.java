/*
 * Adapts the platform's full-screen video ad to the BiddingAdLoader contract that the rest of the
 * ad layer calls. loadAd builds the ad with an anonymous listener, then sets request parameters
 * and the app id before starting the load. The SDK's callbacks log under logTag and forward each
 * event to the one shared listener field, passing a price via reportPrice on download success and
 * calling tryNextAd on either failure. showAd and createAdObject both use the ad that loadAd
 * stored, so loadAd must run before either. The static helpers only read logTag, listener or the
 * ad field for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Loader for one full-screen video slot, whose lifecycle is load, then wait for the
 * download-success callback, then show.
 */
public class FullScreenVideoAdapter4 extends BiddingAdLoader {

    /**
     * Null until loadAd assigns it; each later loadAd call replaces it, and showAd and
     * createAdObject dereference it without a null check.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader, which supplies the context, slotId,
     * listener and logTag fields used below.
     */
    public FullScreenVideoAdapter4(Context context, AdRequest request,
                                   PositionConfigBean.PositionConfigItem configItem, AdListener2 listener,
                                   ViewState viewState, String slotId) {
        super(context, request, configItem, listener, viewState, slotId);
    }

    /**
     * Returns whatever ad the last loadAd call created, or null if loadAd has not run yet.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();

        FullScreenVideoAd ad = fullScreenVideoAd;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return ad;
    }

    /**
     * Creates the SDK ad and its callback listener, then starts the asynchronous load; the outcome
     * arrives later through the callbacks, not as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        fullScreenVideoAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Only logs here; the loaded listener is told later, in onVideoDownloadSuccess, once
            // the video itself is available.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForLoad(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Forwards a show event as onAdShowed when a listener is present; with a null listener
            // the event is only logged.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForShow(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));
                // getShowListenerOrNull and getShowListener both return adapter.listener, so the
                // null check and the call read the same field.
                if (getShowListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getShowListener(FullScreenVideoAdapter4.this).onAdShowed();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // The playScale argument is not used; a close is forwarded as onAdClosed regardless of
            // how much of the video played.
            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForClose(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));
                if (getCloseListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getCloseListener(FullScreenVideoAdapter4.this).onAdClosed();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Forwards a click as onAdClicked, or only logs it when no listener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForClick(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));
                if (getClickListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getClickListener(FullScreenVideoAdapter4.this).onAdClicked();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Forwards the end of playback as onVideoCompleted, guarded by the same listener null
            // check as the other events.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForCompletion(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));
                if (getCompletionListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getCompletionListener(FullScreenVideoAdapter4.this).onVideoCompleted();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // As in onAdClose, playScale is ignored and every skip maps to onSkippedVideo.
            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForSkip(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));
                if (getSkipListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getSkipListener(FullScreenVideoAdapter4.this).onSkippedVideo();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Marks the ad ready: the bid price is reported first, then the loaded listener is
            // notified.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                Logger3.info(getSlotIdForDownloadSuccess(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));

                // Reads both price values from the stored ad through getVideoAd and hands them to
                // reportPrice before onAdLoaded, so the price is already recorded when the
                // listener hears that the ad loaded.
                reportPrice(getVideoAd(FullScreenVideoAdapter4.this).getPECPM(), getVideoAd(FullScreenVideoAdapter4.this).getECPMLevel());

                if (getLoadedListenerOrNull(FullScreenVideoAdapter4.this) != null) {
                    getLoadedListener(FullScreenVideoAdapter4.this).onAdLoaded();

                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846995L) {
                            System.out.println(elapsed + "");
                        }
                    }
                    return;
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Handles a video download failure with three steps in order: an error log, a
            // reportFailure with a fixed message, then tryNextAd to move on.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                Logger3.error(getSlotIdForDownloadFailure(FullScreenVideoAdapter4.this), StringCrypto.encrypt(""));

                forwardDownloadFailureMessage(FullScreenVideoAdapter4.this, StringCrypto.encrypt(""));

                // tryNextAd runs last so the failure is reported before the loader moves on; it is
                // the only recovery step here.
                handleDownloadFailure(FullScreenVideoAdapter4.this);

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }

            // Handles a failed ad request the same way as a download failure, but passes the SDK's
            // reason string through to reportFailure.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                // The reason is appended to the log text by string concatenation, so a null reason
                // prints as the text null rather than throwing.
                Logger3.error(getSlotIdForAdFailure(FullScreenVideoAdapter4.this), StringCrypto.encrypt("") + reason);

                forwardAdFailureMessage(FullScreenVideoAdapter4.this, reason);

                handleAdFailure(FullScreenVideoAdapter4.this);

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846995L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        }, false);

        // Request parameters and the app id are set on the new ad before load is called, since
        // load is the step that sends the request.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app id comes from the global SdkManager config, not from this slot's configItem.
        fullScreenVideoAd.setAppSid(SdkManager.getConfig().getAppId());
        fullScreenVideoAd.load();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Adds nothing to the inherited answer; it returns BiddingAdLoader's own supportsBidding
     * result.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return supported;
    }

    /**
     * The activity argument is not used; show is called on the stored ad, which throws
     * NullPointerException if loadAd has never run.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        fullScreenVideoAd.show();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Always reports AdSourceType.FULL_VIDEO for this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type = AdSourceType.FULL_VIDEO;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return type;
    }

    /**
     * Walks two levels into the SDK ad by reflection: reads one field of the ad, then one field of
     * that object, and returns the inner value.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        String outerFieldName = StringCrypto.encrypt("");
        // The field names come from StringCrypto.encrypt, so they are fixed at build time; any
        // failure from ReflectUtils propagates through the throws Throwable clause.
        Object outerObject = ReflectUtils.reflect(fullScreenVideoAd).field(outerFieldName).get();

        String innerFieldName = StringCrypto.encrypt("");
        Object innerObject = ReflectUtils.reflect(outerObject).field(innerFieldName).get();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return innerObject;
    }

    /**
     * Returns adapter.logTag, the tag under which onAdLoaded logs.
     */
    public static String getSlotIdForLoad(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the null check in onAdShow; it reads the same field as
     * getShowListener.
     */
    public static AdListener2 getShowListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener, called by onAdSkip only after getSkipListenerOrNull found it
     * non-null.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Gives the callbacks the stored ad; onVideoDownloadSuccess calls it twice, once for each
     * price value.
     */
    public static com.baidu.mobads.sdk.api.FullScreenVideoAd getVideoAd(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        com.baidu.mobads.sdk.api.FullScreenVideoAd result = adapter.fullScreenVideoAd;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Delegates to reportFailure; used for the download-failure path with a fixed message.
     */
    public static void forwardDownloadFailureMessage(FullScreenVideoAdapter4 adapter, java.lang.String message) {{
        long startTime = System.currentTimeMillis();

        adapter.reportFailure(message);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }}

    /**
     * Returns adapter.listener, the same object getSkipListener returns, so the skip callback
     * checks and calls one listener.
     */
    public static AdListener2 getSkipListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag for the download-success log line.
     */
    public static String getSlotIdForDownloadSuccess(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Calls tryNextAd after a download failure; it has no other effect.
     */
    public static void handleDownloadFailure(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        adapter.tryNextAd();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }}

    /**
     * Returns adapter.listener, which onVideoDownloadSuccess calls onAdLoaded on.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag for the skip log line.
     */
    public static java.lang.String getSlotIdForSkip(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the onAdShowed call.
     */
    public static AdListener2 getShowListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the onAdClicked call.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener so onVideoDownloadSuccess can skip the notification when it is
     * null.
     */
    public static AdListener2 getLoadedListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Delegates to reportFailure with the SDK's reason, which may be null.
     */
    public static void forwardAdFailureMessage(FullScreenVideoAdapter4 adapter, java.lang.String message) {{
        long startTime = System.currentTimeMillis();

        adapter.reportFailure(message);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }}

    /**
     * Returns adapter.logTag for the close log line.
     */
    public static String getSlotIdForClose(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the null check in onAdClose.
     */
    public static AdListener2 getCloseListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the onAdClosed call.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag for the click log line.
     */
    public static java.lang.String getSlotIdForClick(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Calls tryNextAd after a request failure, matching handleDownloadFailure.
     */
    public static void handleAdFailure(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        adapter.tryNextAd();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
    }}

    /**
     * Returns adapter.logTag for the download-failure error log.
     */
    public static java.lang.String getSlotIdForDownloadFailure(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag for the show log line.
     */
    public static java.lang.String getSlotIdForShow(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the null check in playCompletion.
     */
    public static AdListener2 getCompletionListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag for the completion log line.
     */
    public static java.lang.String getSlotIdForCompletion(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the onVideoCompleted call.
     */
    public static AdListener2 getCompletionListener(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.listener for the null check in onAdClick.
     */
    public static AdListener2 getClickListenerOrNull(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        AdListener2 result = adapter.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}

    /**
     * Returns adapter.logTag, the tag onAdFailed places before the reason string.
     */
    public static java.lang.String getSlotIdForAdFailure(FullScreenVideoAdapter4 adapter) {{
        long startTime = System.currentTimeMillis();

        String result = adapter.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846996L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }}
}
