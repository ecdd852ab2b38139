/*
 * Wraps a Sigmob WindNewInterstitialAd so it runs inside the BaseBidAd lifecycle. onBidFinished
 * builds the SDK ad from placementId and getUserId() and starts a load, and it must run before
 * showAd. Otherwise the interstitialAd field is still null and tryShowAd reports a no-bid failure.
 * showAd hands tryShowAd to the main thread, and destroy releases and clears the ad. One shared
 * listener field receives every SDK event. It forwards each event to the base callback
 * (AdListener2) or to the error and load-failure paths, reading adapter fields through the public
 * static accessors at the bottom.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Subclass of BaseBidAd that keeps one SDK interstitial per load in interstitialAd, together with
 * a single listener object reused for loading and showing.
 */
public class SigmobInterstitialAdapter extends BaseBidAd {

    /**
     * Created only in onBidFinished and set to null in destroy. While it is null, a show attempt
     * goes to failWithNoBid instead of calling the SDK.
     */
    private WindNewInterstitialAd interstitialAd;

    /**
     * Passes every argument straight to BaseBidAd. No SDK object exists until onBidFinished runs.
     */
    public SigmobInterstitialAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, ViewState viewState, String posCode) {
        super(context, adRequest, configItem, adListener, viewState, posCode);
    }

    /**
     * Creates a fresh request and SDK ad on each call and replaces any earlier interstitialAd
     * without destroying it.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // The request carries the adapter's placementId and user id, with null for the third
        // argument.
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(this.placementId, getUserId(), null);
        WindNewInterstitialAd windNewInterstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        this.interstitialAd = windNewInterstitialAd;
        // The listener is attached before loadAd so that load success or error callbacks from this
        // load reach it.
        windNewInterstitialAd.setWindNewInterstitialAdListener(this.listener);
        // Bid mode with a non-empty requestId loads with that token. Any other case, such as bid
        // mode with a null or empty requestId, falls back to the plain loadAd.
        if (isBidMode() && !TextUtils.isEmpty(this.requestId)) {
            this.interstitialAd.loadAd(this.requestId);
        } else {
            this.interstitialAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");

    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad if one exists.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.destroy();
        }
        // Clearing the field means a later show attempt takes the failWithNoBid branch instead of
        // touching a destroyed SDK object.
        this.interstitialAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");

    }

    /**
     * The Activity argument is not passed on. The SDK show call runs through runOnMainThread, and
     * any outcome is reported through notifyError or the listener, not through this method.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        runOnMainThread(() -> tryShowAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");

    }

    /**
     * Returns true if the no-bid failure was reported or a show was attempted, and false only when
     * the ad exists but isReady() is false. In the false case no error or callback is raised here.
     */
    private boolean tryShowAd() {
        long startTime = System.currentTimeMillis();
        WindNewInterstitialAd iVar = this.interstitialAd;
        if (iVar == null) {
            // Reached when onBidFinished never ran or destroy already cleared the ad.
            failWithNoBid();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

            return true;
        }
        if (!iVar.isReady()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

            return false;
        }
        try {
            // The listener is attached again just before show, so show-phase callbacks go to the
            // same listener used during loading.
            this.interstitialAd.setWindNewInterstitialAdListener(this.listener);
            this.interstitialAd.show(new HashMap<String, String>());
        } catch (Exception e) {
            // An exception from show is logged with a StringCrypto-derived prefix. It is then
            // reported through notifyError with code -500 and the exception message, so the
            // failure reaches the error path instead of escaping.
            logError(StringCrypto.encrypt("") + e.getMessage());
            notifyError(-500, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        return true;
    }

    /**
     * Always reports INTERACTION as the source type for this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adSourceType;
    }

    /**
     * No SDK object is exposed here, so callers always receive null.
     */
    @Override
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Always reports valid without consulting the SDK. Readiness is checked only at show time
     * through isReady() in tryShowAd.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * A single anonymous listener shared by the load and show paths. Each handler logs against the
     * adapter's posCode and then forwards to the callback or the error helpers.
     */
    private final WindNewInterstitialAdListener listener = new WindNewInterstitialAdListener() {

        // Starts with code -500 and a StringCrypto-derived text. When windAdError is present, its
        // code and toString() replace them. For example, error code 5001 gives errStr = "5001" +
        // separator + message, and notifyError(5001, message) is called.
        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
            long startTime = System.currentTimeMillis();
            String errStr = StringCrypto.encrypt("");
            int errCode = -500;
            String message = errStr;
            if (windAdError != null) {
                message = windAdError.toString();
                int errorCode = windAdError.getErrorCode();
                errStr = errorCode + StringCrypto.encrypt("") + message;
                errCode = errorCode;
            }
            // The log and reportShowError receive errStr, which includes the code, while
            // notifyError receives only the bare message with the separate code.
            Logger3.info(getPosCodeForShowError(SigmobInterstitialAdapter.this), StringCrypto.encrypt("") + errStr);
            reportShowError(SigmobInterstitialAdapter.this, errStr);
            notifyError(errCode, message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // Forwards onAdShown only when a callback is set, so a missing callback silently drops the
        // event.
        @Override
        public void onInterstitialAdShow(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForShow(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForShowCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForShow(SigmobInterstitialAdapter.this).onAdShown();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // Preload results are only logged. Neither preload success nor preload failure changes
        // state or reaches the callback.
        @Override
        public void onInterstitialAdPreLoadSuccess(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForPreLoad(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForPreLoadFail(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // Load success is forwarded as onAdLoaded when a callback exists. The adapter keeps no
        // loaded flag of its own, because readiness is asked from the SDK at show time.
        @Override
        public void onInterstitialAdLoadSuccess(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForLoad(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForLoadCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForLoad(SigmobInterstitialAdapter.this).onAdLoaded();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // Resets the base loading state before reporting the failure, so handleLoadFailed runs
        // with loading already cleared.
        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
            long startTime = System.currentTimeMillis();
            clearLoadingState(SigmobInterstitialAdapter.this);
            String errMsg = StringCrypto.encrypt("");
            // Without an error object, the message stays the bare StringCrypto-derived text. With
            // one, it becomes error code + separator + toString(), for example "4003" + separator
            // + description.
            if (windAdError != null) {
                errMsg = windAdError.getErrorCode() + StringCrypto.encrypt("") + windAdError.toString();
            }
            Logger3.info(getPosCodeForLoadError(SigmobInterstitialAdapter.this), StringCrypto.encrypt("") + errMsg);
            notifyLoadFailed(SigmobInterstitialAdapter.this, errMsg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // A single null check on callback guards both calls. onAdCloseReset is always delivered
        // before onAdClosed, and both go to the same callback object.
        @Override
        public void onInterstitialAdClosed(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForClose(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForCloseCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForCloseReset(SigmobInterstitialAdapter.this).onAdCloseReset();
                getAdCallbackForClose(SigmobInterstitialAdapter.this).onAdClosed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }

        // The click is forwarded as onAdClicked only when a callback is set. Otherwise it is only
        // logged.
        @Override
        public void onInterstitialAdClicked(String placementId) {
            long startTime = System.currentTimeMillis();
            Logger3.info(getPosCodeForClick(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForClickCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForClick(SigmobInterstitialAdapter.this).onAdClicked();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839214L) System.out.println(elapsed + "");

        }
    };

    /**
     * This accessor and every other getAdCallbackFor* method return the same callback field. The
     * separate names only mark which listener event reads it, so a null result from one means the
     * others are null too.
     */
    public static AdListener2 getAdCallbackForShowCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Each getPosCodeFor* accessor returns the adapter's posCode unchanged, and the listener uses
     * it as the logging key for that event.
     */
    public static String getPosCodeForPreLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static String getPosCodeForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static String getPosCodeForPreLoadFail(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static String getPosCodeForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static AdListener2 getAdCallbackForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    public static String getPosCodeForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    /**
     * Used as the null check ahead of onAdLoaded. It reads the same field that
     * getAdCallbackForLoad then dereferences.
     */
    public static AdListener2 getAdCallbackForLoadCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * The guard for the two close calls. It reads the same field as getAdCallbackForCloseReset and
     * getAdCallbackForClose, so one check covers both.
     */
    public static AdListener2 getAdCallbackForCloseCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForClickCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    public static String getPosCodeForLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static String getPosCodeForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }

    public static AdListener2 getAdCallbackForCloseReset(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Gives the load-error handler access to handleLoadFailed on the outer adapter instance,
     * passing the message through unchanged.
     */
    public static void notifyLoadFailed(SigmobInterstitialAdapter sigmobInterstitialAdapter, String message) {
        long startTime = System.currentTimeMillis();
        sigmobInterstitialAdapter.handleLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
    }

    /**
     * Routes the combined show-error text to the adapter's logError. Only logging happens here,
     * and the listener notifies separately through notifyError.
     */
    public static void reportShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String message) {
        long startTime = System.currentTimeMillis();
        sigmobInterstitialAdapter.logError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
    }

    /**
     * Calls resetLoadingState on the adapter. The load-error handler calls it first, before any
     * logging or failure notice.
     */
    public static void clearLoadingState(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        sigmobInterstitialAdapter.resetLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
    }

    /**
     * Dereferenced right after getAdCallbackForShowCheck returns non-null, and it reads the same
     * field.
     */
    public static AdListener2 getAdCallbackForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return adListener2;
    }

    /**
     * Supplies the log key for show errors, using the same posCode as every other event.
     */
    public static String getPosCodeForShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839214L) System.out.println(elapsed + "");
        return posCode;
    }
}
