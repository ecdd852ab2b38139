/*
 * Wraps the Tencent GDT UnifiedInterstitialAD SDK object in the AdAdapterBase lifecycle so one
 * interstitial can be loaded, bid on, shown and destroyed. onBidFinished starts the load: with no
 * Activity it reports failure at once; otherwise it builds an SDK listener, creates the ad
 * (passing requestId when one is set), applies the sound setting and calls loadAD. The listener
 * forwards click, close and exposure to the adapter's AdListener2, and on receive it hands eCPM
 * data to handleBidPrice, stores extras and marks the adapter loaded before notifying. Later,
 * showAd displays the ad, notifyBidResult and onRequestLoad send loss and win notices, and destroy
 * releases the SDK object. The public static accessors let the anonymous listener reach inherited
 * fields through the adapter instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * The adapter always reports itself as biddable, so the price the SDK returns in onADReceive feeds
 * the bidding path in the base class.
 */
public class GdtInterstitialAdapter extends AdAdapterBase {

    /**
     * Holds the SDK ad, created in onBidFinished; it stays null until then, so every method that
     * touches it except buildAdInfoJson first checks for null.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * All arguments go unchanged to AdAdapterBase; this constructor builds no SDK objects, so
     * nothing is requested until onBidFinished runs.
     */
    public GdtInterstitialAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String positionId) {
        super(context, request, item, listener, viewState, positionId);
    }

    /**
     * Returns the adapter's SDK ad for the listener, which reads it three times in onADReceive; it
     * is non-null there because onBidFinished assigns it before calling loadAD.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = adapter.interstitialAD;
        // Elapsed time is measured around the single field read; both branches return the same
        // value, and the only difference is that a duration above the threshold is printed to
        // standard output, so the timing never changes a result.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return interstitialAd;
        }
        System.out.println(elapsed + "");
        return interstitialAd;
    }

    /**
     * Returns the adapter's log tag for the exposure log line.
     */
    public static String getLogTagOnExposure(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return logTag;
        }
        System.out.println(elapsed + "");
        return logTag;
    }

    /**
     * Returns the listener field; the exposure callback uses this call for its null check and
     * reads the same field again through getListenerForExposure before calling it.
     */
    public static AdListener2 getListenerForExposureCheck(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Pushes the adapter's soundMode into the SDK ad as a VideoOption; called both before loadAD
     * and again before show, so a soundMode changed between load and display still takes effect.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // Without an SDK ad there is nothing to configure, so this is a no-op before onBidFinished
        // has built it.
        if (this.interstitialAD != null) {
            int i = this.soundMode;
            // A soundMode of 0 leaves the SDK's default video options untouched; for example
            // soundMode 2 builds an option with muted false for both autoplay and the detail page.
            if (i != 0) {
                // mode 1 means muted, any other non-zero mode plays with sound
                boolean muted = i == 1;
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Returns the same listener field as getListenerForExposureCheck; used for the actual
     * onAdShowed call.
     */
    public static AdListener2 getListenerForExposure(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Returns the adapter's log tag for the click log line.
     */
    public static String getLogTagOnClick(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return logTag;
        }
        System.out.println(elapsed + "");
        return logTag;
    }

    /**
     * Calls onLoadFailed on the adapter, so the no-ad callback reports the failure through the
     * base class.
     */
    public static void invokeLoadAd(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Returns the listener for the onAdClicked call after getListenerForClickCheck has confirmed
     * it is non-null.
     */
    public static AdListener2 getListenerForClick(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Returns the adapter's log tag for the no-ad log line.
     */
    public static String getLogTagOnNoAd(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return logTag;
        }
        System.out.println(elapsed + "");
        return logTag;
    }

    /**
     * Returns the listener for the onAdClosed call after getListenerForCloseCheck has confirmed it
     * is non-null.
     */
    public static AdListener2 getListenerForClose(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836665L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Returns the adapter's log tag for the receive log line.
     */
    public static String getLogTagOnReceive(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return logTag;
        }
        System.out.println(elapsed + "");
        return logTag;
    }

    public static AdListener2 getListenerForClickCheck(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Passes the text to setBidToken; the no-ad path uses it to store the SDK error code and
     * message.
     */
    public static void invokeSetBidToken(GdtInterstitialAdapter adapter, String bidToken) {
        long startTime = System.currentTimeMillis();
        adapter.setBidToken(bidToken);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    public static AdListener2 getListenerForLoaded(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    public static AdListener2 getListenerForCloseCheck(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836665L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Writes the inherited loaded flag and returns the value it was given, so a caller can use the
     * call as an expression.
     */
    public static boolean setLoaded(GdtInterstitialAdapter adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adapter.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return loaded;
        }
        System.out.println(elapsed + "");
        return loaded;
    }

    public static AdListener2 getListenerForLoadedCheck(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Starts the actual SDK request once bidding setup is done; the GDT SDK needs an Activity, so
     * that is checked before any SDK object is created.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // With no Activity the load fails at once: the reason is logged, onLoadFailed is called,
        // and the same text is passed to setBidToken so it is kept with the adapter.
        if (getActivity() == null) {
            String reason = StringCrypto.encrypt("");
            Logger3.info(this.logTag, reason);
            onLoadFailed();
            setBidToken(reason);
            // The toast is shown only when the global SDK config reports isHasVideo, and it
            // includes the ad name with the reason.
            if (SdkManager.getConfig().isHasVideo()) {
                Toast.makeText(this.context, StringCrypto.encrypt("") + this.adName + " " + reason, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed <= 1755158836664L) {
                return;
            }
            System.out.println(elapsed + "");
            return;
        }
        // Each callback forwards to the adapter through the static accessors; the callbacks for
        // left-application, opened, render success, render failure and video cached do nothing
        // beyond the timing check.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnClick(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                // The listener is null-checked first, so a missing listener drops the click event
                // without throwing.
                if (GdtInterstitialAdapter.getListenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                // The close event is logged with a null tag rather than the adapter's log tag.
                Logger3.info((String) null, StringCrypto.encrypt(""));
                if (GdtInterstitialAdapter.getListenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClose(GdtInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // SDK exposure is reported to the listener as onAdShowed.
                Logger3.info(GdtInterstitialAdapter.getLogTagOnExposure(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                if (GdtInterstitialAdapter.getListenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForExposure(GdtInterstitialAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnReceive(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                // eCPM and eCPM level are read from the SDK ad and handed to handleBidPrice before
                // the loaded flag is set, so the price is known by the time onAdLoaded fires.
                GdtInterstitialAdapter.this.handleBidPrice(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                // SDK extra info is stored through setExtras before listeners are notified.
                gdtInterstitialAdapter.setExtras(GdtInterstitialAdapter.getInterstitialAd(gdtInterstitialAdapter).getExtraInfo());
                // The loaded flag is set here, on SDK receive, and nowhere else in this adapter.
                GdtInterstitialAdapter.setLoaded(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.getListenerForLoadedCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForLoaded(GdtInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // The SDK error message is appended to the log text; adError is used without a
                // null check, here and in the calls below.
                Logger3.info(GdtInterstitialAdapter.getLogTagOnNoAd(GdtInterstitialAdapter.this), StringCrypto.encrypt("") + adError.getErrorMsg());
                GdtInterstitialAdapter.this.reportWithPlaceholders("", 0, 3);
                // Failure is reported through onLoadFailed, then the error code and message are
                // joined with the encrypted separator and stored through setBidToken.
                GdtInterstitialAdapter.invokeLoadAd(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.invokeSetBidToken(GdtInterstitialAdapter.this, adError.getErrorCode() + StringCrypto.encrypt("") + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1755158836664L) {
                    return;
                }
                System.out.println(elapsed + "");
            }
        };
        Activity activity = getActivity();
        // When requestId is empty the three-argument constructor is used; otherwise the requestId
        // is passed as the last argument with null in the slot before it.
        if (TextUtils.isEmpty(this.requestId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, adListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, adListener, null, this.requestId);
        }
        // The video option is applied after construction but before loadAD, so the request is made
        // with the chosen sound setting.
        applyVideoOption();
        // Loading is asynchronous; its result arrives only through onADReceive or onNoAD on the
        // listener above.
        this.interstitialAD.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Builds the ad info through parseJsonResponse on the SDK ad; the field is passed without a
     * null check, so before onBidFinished it receives null.
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = parseJsonResponse(this.interstitialAD);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return json;
        }
        System.out.println(elapsed + "");
        return json;
    }

    /**
     * Called with the competing network's id and price when this ad does not win; it logs the
     * container, position id, network id and price, then forwards a loss notice.
     */
    @Override
    public void notifyBidResult(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            Logger3.debug(this.logTag, StringCrypto.encrypt("") + getAdContainer().getContainer() + StringCrypto.encrypt("") + this.posId + StringCrypto.encrypt("") + adnId + StringCrypto.encrypt("") + price);
            // The price and adnId are passed to the SDK with a fixed reason value of 1.
            this.interstitialAD.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Base-class cleanup runs first, then the SDK ad is destroyed if it was ever created; the
     * field is not cleared, so it still points at the destroyed object.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Always returns true; the timing check cannot change the result.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return true;
        }
        System.out.println(elapsed + "");
        return true;
    }

    /**
     * Shows the ad on the given Activity, which may differ from the one used to load it; with no
     * SDK ad the call does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            // The video option is applied again so the current soundMode is used at display time.
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }

    /**
     * Returns the same JSONObject built by buildAdInfoJson, typed as Object, and passes on any
     * Throwable it throws.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = buildAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return adInfo;
        }
        System.out.println(elapsed + "");
        return adInfo;
    }

    /**
     * Sends a win notification carrying lossPriceCents to the SDK ad; nothing is sent if the ad
     * was never built.
     */
    @Override
    public void onRequestLoad() {
        long startTime = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.lossPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed <= 1755158836664L) {
            return;
        }
        System.out.println(elapsed + "");
    }
}
