/*
 * Loads one self-rendered native ad through the com.qq.e NativeUnifiedAD SDK and feeds it into the
 * base adapter's bidding, display and lifecycle flow. onBidFinished builds a listener and requests
 * a single ad. On success the first result is stored in nativeAd, its eCPM and extra info go to
 * the base class, and it is wrapped in a GdtNativeAd held as containerHolder before the load
 * listener is told. Bid outcomes, resume and destroy are forwarded to the stored ad, so they do
 * nothing until a load has succeeded. The static helpers let the anonymous listener reach the
 * adapter's inherited fields, and every method except the constructor wraps its body in a timer
 * that prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇自渲染广告
 */
public class GdtNativeAd2 extends AdAdapterBase {

    /**
     * Ad from the latest successful load, set only in onADLoaded; it stays null until then, which
     * the bid, resume and destroy methods check before calling the SDK.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd2(Context context, AdRequest request, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, ViewState viewState, String requestId) {
        super(context, request, configItem, listener, viewState, requestId);
    }

    /**
     * Starts the SDK request once bidding is over; the outcome comes back through the callbacks of
     * the listener built here, not from this method.
     */
    @Override
    public void onBidFinished() {
        // The finally block only measures elapsed milliseconds and prints them above a fixed
        // threshold; it never changes the result or swallows an exception.
        long startTime = System.currentTimeMillis();
        try {
            NativeADUnifiedListener listener = new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> adList) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // A null or empty list counts as no fill: handleNoAd calls onRequestLoad,
                        // nothing is stored, and the load listener is not told.
                        if (adList == null || adList.isEmpty()) {
                            handleNoAd(GdtNativeAd2.this);
                            return;
                        }
                        // Only index 0 is used, which matches the single ad asked for by
                        // loadData(1).
                        nativeAd = adList.get(0);

                        // 上报竞价金额
                        handleBidPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());

                        // The ad's extra info is passed on after its eCPM and eCPM level were
                        // reported through handleBidPrice.
                        setExtras(nativeAd.getExtraInfo());

                        VideoOption videoOption = null;
                        // getVideoPolicy and getVideoFlag both read soundMode. With 0 no
                        // VideoOption is built and GdtNativeAd gets null; otherwise muting applies
                        // only when it equals 1, so a value of 2, for example, builds options with
                        // autoplay and detail page unmuted.
                        if (getVideoPolicy(GdtNativeAd2.this) != 0) {
                            boolean muted = getVideoFlag(GdtNativeAd2.this) == 1;
                            videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                        }
                        // The wrapper receives the ad, the video options (possibly null), the
                        // request id, source id, placement id and the adListener that getRequestId
                        // returns.
                        containerHolder = new GdtNativeAd(nativeAd, videoOption, requestId, getAdRequest().getSourceId(), placementId, getRequestId(GdtNativeAd2.this));

                        // loaded is set before onAdLoaded fires, so state read from inside that
                        // callback already reports the ad as loaded.
                        setLoaded(GdtNativeAd2.this, true);
                        // getAdListenerForLoad and getAdListener both return adListener, so this
                        // null check guards the call made on the next line.
                        if (getAdListenerForLoad(GdtNativeAd2.this) != null) {
                            getAdListener(GdtNativeAd2.this).onAdLoaded();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836653L) {
                            System.out.println(elapsed + "");
                        }
                    }

                }

                @Override
                public void onNoAD(AdError e) {

                    long startTime = System.currentTimeMillis();
                    try {
                        // Failure path: report the failure, log the SDK error code and message,
                        // call onRequestLoad through resetAfterFailure, then store the joined code
                        // and message via setErrorMessage.
                        reportWithPlaceholders("", 0, 3);
                        String message = StringCrypto.encrypt("") + e.getErrorCode() +
                                StringCrypto.encrypt("") + e.getErrorMsg();
                        Logger3.error(getLogTag(GdtNativeAd2.this), message);
                        resetAfterFailure(GdtNativeAd2.this);

                        // setErrorMessage hands this text to setBidToken; it joins code and
                        // message the same way as the log line above.
                        setErrorMessage(GdtNativeAd2.this, e.getErrorCode() + StringCrypto.encrypt("") + e.getErrorMsg());
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836653L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
            };
            // The four-argument constructor is chosen only when getExtraJson() is neither null nor
            // zero-length, since TextUtils.isEmpty treats both alike and sends them to the
            // three-argument form.
            NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(getExtraJson()) ? new NativeUnifiedAD(context, placementId, listener)
                    : new NativeUnifiedAD(context, placementId, listener, getExtraJson());
            // Asks for exactly one ad; a larger count would still leave every result after the
            // first unused in onADLoaded.
            nativeUnifiedAD.loadData(1);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns soundMode; onADLoaded reads a value of 0 as a request to skip building a
     * VideoOption.
     */
    public static int getVideoPolicy(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.soundMode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reads the same soundMode field as getVideoPolicy; onADLoaded compares it with 1 to choose
     * muted playback.
     */
    public static int getVideoFlag(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.soundMode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Used by onNoAD; onRequestLoad sends a win notification only if an earlier load left nativeAd
     * set, so after a first failed load it does nothing.
     */
    public static void resetAfterFailure(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.onRequestLoad();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Stores the message through setBidToken; onNoAD passes the error code and text joined
     * together.
     */
    public static void setErrorMessage(GdtNativeAd2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.setBidToken(message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getRequestIdForAd(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.requestId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getPlacementId(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.placementId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns adListener; onADLoaded passes it as the last GdtNativeAd argument.
     */
    public static AdListener2 getRequestId(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Writes loaded and returns the same value so the call can be used inline.
     */
    public static boolean setLoaded(GdtNativeAd2 adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.loaded = loaded;
            return loaded;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdListener2 getAdListenerForLoad(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdListener2 getAdListener(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.nativeAd;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Writes the field and returns the value written; nothing here checks for null.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd2 adapter, NativeUnifiedADData nativeAd) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.nativeAd = nativeAd;
            return nativeAd;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Writes containerHolder, the object that show() equips with a listener, and returns it.
     */
    public static NativeAdData setContainerHolder(GdtNativeAd2 adapter, NativeAdData gdtNativeAd) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.containerHolder = gdtNativeAd;
            return gdtNativeAd;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Path for an empty or null result list in onADLoaded; like resetAfterFailure it only calls
     * onRequestLoad.
     */
    public static void handleNoAd(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            adapter.onRequestLoad();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getLogTag(GdtNativeAd2 adapter) {
        long startTime = System.currentTimeMillis();
        try {
            return adapter.logTag;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reports the adapter as biddable unconditionally, independent of whether an ad has loaded.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reaches the SDK only once an ad is stored: logs source id, placement id, failedBidder and
     * winPrice, then sends a loss notification with winPrice, the constant 1 and failedBidder.
     */
    @Override
    public void notifyBidResult(String failedBidder, int winPrice) {
        long startTime = System.currentTimeMillis();
        try {
            if (nativeAd != null) {
                Logger3.debug(logTag, StringCrypto.encrypt("") + getAdRequest().getSourceId() +
                        StringCrypto.encrypt("") + placementId + StringCrypto.encrypt("") + failedBidder + StringCrypto.encrypt("") + winPrice);
                nativeAd.sendLossNotification(winPrice, 1, failedBidder);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Sends a win notification carrying the inherited winPrice field when an ad is stored; with
     * nativeAd still null nothing is sent.
     */
    @Override
    public void onRequestLoad() {
        long startTime = System.currentTimeMillis();
        try {
            if (nativeAd != null) {
                nativeAd.sendWinNotification(winPrice);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * showAd runs whether or not containerHolder exists; only the listener setup depends on it.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (containerHolder != null) {
                // The listener is installed before showAd so events raised while showing reach
                // adListener through the CompositeAdListener; the onAdDismissed override only
                // delegates to super.
                containerHolder.setAdListener(new CompositeAdListener(adListener, null) {
                    @Override
                    public void onAdDismissed() {
                        long startTime = System.currentTimeMillis();
                        try {
                            super.onAdDismissed();
                        } finally {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158836653L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    }
                });
            }
            showAd(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }

    }

    /**
     * Base resume runs first, then the stored SDK ad is resumed if one was loaded.
     */
    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        try {
            super.onResume();
            if (nativeAd != null) {
                nativeAd.resume();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Base cleanup runs first, then the SDK ad is destroyed when one is stored; the field itself
     * keeps its reference.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        try {
            super.destroy();
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Delegates to toJsonObject and lets its Throwable propagate to the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            return toJsonObject();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public JSONObject toJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // nativeAd is passed as is, so before any successful load parseJsonResponse receives
            // null.
            return parseJsonResponse(nativeAd);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836654L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
