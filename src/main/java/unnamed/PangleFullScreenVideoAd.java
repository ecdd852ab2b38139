/*
 * Adapts a full-screen video ad to the bidding ad base class. Once bidding finishes, it asks the
 * SDK to load an ad for the slot from buildAdSlot, and the SDK's asynchronous callbacks drive
 * everything after that. On a successful load, the returned ad and a newly built interaction
 * listener are stored in the two fields before the outer listener hears onAdLoaded, so showAd can
 * be called straight after that notification. On failure, the ad is destroyed and the error goes
 * to onLoadError. Show, click, close, completion and skip events are logged and forwarded to the
 * shared AdListener, and show and completion are also reported through AdEventReporter.
 * getBidPayload supplies a bidding token for the same slot, and getAdJson serializes the currently
 * held ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds at most one SDK ad at a time. fullScreenVideoAd stays null until the load callback fires,
 * and showAd does nothing until it is set. The anonymous callbacks read and write this object's
 * state only through the static accessors at the bottom. Each accessor reads or writes one field,
 * or calls one method, on the instance passed to it.
 */
@Deprecated
public class PangleFullScreenVideoAd extends CsjBiddingAd {

    /**
     * Written only by setFullScreenVideoAd from the load callback. A later successful load
     * replaces it, and showAd and createAdJson read whatever is here at call time.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the load callback and attached to the ad twice: once right after loading, and again
     * in showAd just before the ad is displayed.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the base class. The inherited fields that the static
     * accessors later read (positionId, listener, adCode, adSource, application, viewState) come
     * from there.
     */
    public PangleFullScreenVideoAd(Context context,
                                   AdRequest adRequest,
                                   PositionConfigBean.PositionConfigItem adConfig,
                                   AdListener listener,
                                   ViewState adData,
                                   String positionId) {
        super(context, adRequest, adConfig, listener, adData, positionId);
    }

    /**
     * Starts the asynchronous load and returns immediately. Every result arrives later through the
     * listener passed here, so no caller can expect fullScreenVideoAd to be set when this method
     * returns.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // Uses the same buildAdSlot as getBidPayload, so the load requests the slot that the
        // bidding token was produced for.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Success path. The order matters: the ad is stored first, because the next steps read
            // it back through getFullScreenVideoAd. The interaction listener is stored and
            // attached next. onAdLoaded fires last, so a caller that shows the ad from inside that
            // notification finds both fields already set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                // Inside this anonymous class, the unqualified toString() is the listener object's
                // own Object.toString, not the outer ad's. The message is that text followed by
                // the ad code and ad source, joined with StringCrypto.encrypt results.
                Logger3.info(getPositionIdForLoad(PangleFullScreenVideoAd.this),
                        toString() + StringCrypto.encrypt("") + getAdCodeForLoad(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForLoad(PangleFullScreenVideoAd.this));
                setFullScreenVideoAd(PangleFullScreenVideoAd.this, ad);
                // Copies the SDK's media extra info into the base class before any listener is
                // told about the load.
                setExtraInfo(getFullScreenVideoAd(PangleFullScreenVideoAd.this).getMediaExtraInfo());
                // Download progress for app-install creatives goes to an AppDownloadListener bound
                // to this ad instance.
                getFullScreenVideoAd(PangleFullScreenVideoAd.this).setDownloadListener(new AppDownloadListener(PangleFullScreenVideoAd.this));
                // setInteractionListener returns the listener it stores, but the value is ignored
                // here. The field is read back on the next statement instead.
                setInteractionListener(PangleFullScreenVideoAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Display event. The outer listener is notified only if it is non-null.
                    // AdEventReporter is called in every case, keyed by the application field.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(getPositionIdForShow(PangleFullScreenVideoAd.this),
                                StringCrypto.encrypt("") + getAdCodeForShow(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForShow(PangleFullScreenVideoAd.this));
                        // The null check and the call go through two different accessors, but both
                        // read the same listener field, so the check guards the call.
                        if (getListenerForShowCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForShow(PangleFullScreenVideoAd.this).onAdShow();
                        }
                        // Reports the show with the ViewState's label. When viewState is null, an
                        // empty string is passed instead, so reportShow is reached even without
                        // view data.
                        AdEventReporter.forApplication(
                                getApplicationForShow(PangleFullScreenVideoAd.this)
                        ).reportShow(getAdDataForShowCheck(PangleFullScreenVideoAd.this) != null ? getAdDataForShow(PangleFullScreenVideoAd.this).getLabel() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847829L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    // A click on the video bar is forwarded as a plain onAdClicked. No event
                    // reporter call happens for clicks.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(getPositionIdForVideoBarClick(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForClickCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForClick(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847829L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    // Close is forwarded as two calls on the same listener: onClose and then
                    // onAdClosed. A single null check on that field guards both.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(getPositionIdForClose(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        // getListenerOnClose, getListenerForClose and getListenerForCloseCallback
                        // all return ad.listener, so a non-null result here means both following
                        // calls are made on a non-null object.
                        if (getListenerOnClose(PangleFullScreenVideoAd.this) != null) {
                            getListenerForClose(PangleFullScreenVideoAd.this).onClose();
                            getListenerForCloseCallback(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847829L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    // Completion notifies the listener when it is present. reportComplete is sent
                    // regardless, and unlike reportShow it carries no label.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(getPositionIdForComplete(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForCompleteCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerOnComplete(PangleFullScreenVideoAd.this).onComplete();
                        }
                        // Reached even when the listener is null, so completion reporting does not
                        // depend on a listener being attached.
                        AdEventReporter.forApplication(getApplicationForComplete(PangleFullScreenVideoAd.this)).reportComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847829L) {
                            System.out.println(elapsed+"");
                        }
                    }

                    // A skip is forwarded as onSkippedVideo and is not reported to
                    // AdEventReporter. A skipped video that never completes therefore produces no
                    // reportComplete from this class.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(getPositionIdForSkip(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForSkipCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForSkipCallback(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158847829L) {
                            System.out.println(elapsed+"");
                        }
                    }
                });
                // Attaches the listener that was just stored. It is read back through the accessor
                // rather than the local value, so the ad and the field always refer to the same
                // listener object.
                getFullScreenVideoAd(PangleFullScreenVideoAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(PangleFullScreenVideoAd.this));
                // Signals a successful load only after the ad, the extra info, the download
                // listener and the interaction listener are all in place.
                if (getListenerForLoadCheck(PangleFullScreenVideoAd.this) != null) {
                    getListenerForLoad(PangleFullScreenVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847829L) {
                    System.out.println(elapsed+"");
                }
            }

            // Failure path. The SDK error code and message are logged together with the ad code
            // and source. The ad is destroyed before the base class's onLoadError runs, so any
            // handler that reacts to the error sees this instance already released.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // toString() is again the anonymous listener's own. code and message are joined
                // with StringCrypto.encrypt results, in the same style as the load message.
                Logger3.error(getPositionIdForError(PangleFullScreenVideoAd.this), toString() + StringCrypto.encrypt("") + getAdCodeForError(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForError(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + message);
                releaseAd(PangleFullScreenVideoAd.this);
                // The failure text handed to onLoadError is the numeric code, then a
                // StringCrypto.encrypt result, then the SDK message. For code 40000 and message
                // "no fill", the result starts with "40000" and ends with "no fill".
                handleLoadError(PangleFullScreenVideoAd.this, code + StringCrypto.encrypt("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847829L) {
                    System.out.println(elapsed+"");
                }
            }

            // The parameterless cache callback only logs. Caching changes no field and notifies no
            // listener, so onAdLoaded from the load callback is the only readiness signal callers
            // get.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger3.info(getPositionIdForCached(PangleFullScreenVideoAd.this), toString() + StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847829L) {
                    System.out.println(elapsed+"");
                }
            }

            // The overload that receives the cached ad ignores it. fullScreenVideoAd keeps the
            // instance stored by the load callback.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158847829L) {
                    System.out.println(elapsed+"");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Shows the stored ad on the given activity. If either the ad or the activity is null, this
     * returns without showing and without notifying anyone, so a caller that shows before
     * onAdLoaded gets no feedback.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Re-attaches the stored interaction listener just before display. Show, click, close,
            // complete and skip events then reach this class for the ad being shown.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Delegates to createAdJson and returns its JSONObject typed as Object. Any Throwable from
     * parsing passes through unchanged.
     */
    @Override
    public Object getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = createAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
        return object;
    }

    /**
     * Builds the JSON from whatever ad is currently stored. Before a successful load,
     * fullScreenVideoAd is null and that null is what parseJsonResult receives.
     */
    public JSONObject createAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = parseJsonResult(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
        return object;
    }

    /**
     * Always returns true, with no dependence on load state or ad contents.
     */
    @Override
    public boolean isCacheable2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
        return true;
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the slot that onBidFinished will later
     * load. The token is returned as is, and null is not checked for here.
     */
    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        // buildAdSlot is called fresh here, so each call builds its own slot. The boolean and the
        // numeric argument are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed+"");
        }
        return biddingToken;
    }

    // Static accessors through which the anonymous callbacks reach this ad's state.

    public static java.lang.String getPositionIdForVideoBarClick(PangleFullScreenVideoAd ad) {
        // Reads the inherited positionId of the given ad. The other position-id accessors below
        // (close, skip, load, show, cached, error, complete) return the same field, each used by a
        // different callback's log call.
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static java.lang.String getPositionIdForClose(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    /**
     * Each listener accessor returns the same inherited listener field of the given ad. The
     * callbacks call one accessor for the null check and another for the call, and both see the
     * same reference unless the field changes in between.
     */
    public static AdListener getListenerOnClose(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListenerOnComplete(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForSkip(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static AdListener getListenerForClose(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListenerForSkipCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListenerForCloseCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the interaction listener stored by setInteractionListener, or null if no load has
     * succeeded yet.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = ad.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForLoad(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static AdListener getListenerForCompleteCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    /**
     * adCode and adSource are read separately for the show, load and error messages. Every variant
     * of each returns the same inherited field.
     */
    public static java.lang.String getAdCodeForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adCode = ad.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    public static java.lang.String getAdSourceForLoad(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adSource = ad.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adSource;
    }

    public static java.lang.String getAdCodeForError(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adCode = ad.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    public static AdListener getListenerForLoad(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Releases the ad by calling destroy on it. The error callback uses this before reporting the
     * failure.
     */
    public static void releaseAd(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getApplicationForComplete and getApplicationForShow both return the inherited application
     * field, which AdEventReporter.forApplication uses to pick its reporter.
     */
    public static Application getApplicationForComplete(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Stores the listener in the instance field and returns the same reference. The only caller
     * ignores the return value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenVideoAd ad, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        ad.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForCached(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static AdListener getListenerForShowCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Passes the joined code-and-message text to the base class's onLoadError without changing it.
     */
    public static void handleLoadError(PangleFullScreenVideoAd ad, java.lang.String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the loaded SDK ad and returns it, so the load callback's later reads through
     * getFullScreenVideoAd see this value.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(PangleFullScreenVideoAd ad, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ad.fullScreenVideoAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAd;
    }

    public static java.lang.String getPositionIdForError(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static java.lang.String getPositionIdForComplete(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static AdListener getListenerForSkipCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Both ViewState accessors return the inherited viewState field. One is used for the null test
     * and the other for getLabel when reporting a show.
     */
    public static ViewState getAdDataForShowCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ViewState adData = ad.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return adData;
    }

    public static Application getApplicationForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        Application application = ad.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    public static java.lang.String getAdSourceForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adSource = ad.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adSource;
    }

    public static ViewState getAdDataForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ViewState adData = ad.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return adData;
    }

    public static AdListener getListenerForClick(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListenerForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener getListenerForClickCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static java.lang.String getAdCodeForLoad(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adCode = ad.adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    /**
     * Returns the stored SDK ad. It is null until setFullScreenVideoAd runs, and the load callback
     * only calls this after storing it.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = ad.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAd;
    }

    public static java.lang.String getAdSourceForError(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String adSource = ad.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847829L) {
            System.out.println(elapsed + "");
        }
        return adSource;
    }

    /**
     * Returns the listener that the load callback checks before calling onAdLoaded. It is the same
     * field read by every other listener accessor.
     */
    public static AdListener getListenerForLoadCheck(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158847830L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

}
