/*
 * Adapts the Baidu SDK's express interstitial ad to the BiddingAdLoader contract. loadAd builds an
 * ExpressInterstitialAd for slotId, attaches a listener and starts the request, and the SDK
 * callbacks then log under the loader's tag and forward to the shared listener field. A cache
 * success reports the ad's price and ECPM level before signalling onAdLoaded, while no-ad and
 * failure callbacks report the error and then call retry. showAd displays only once the ad object
 * exists and reports ready, so loadAd must run first, and the static helpers are accessors the
 * anonymous listener uses to reach the loader's tag, listener and ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Keeps one SDK ad object per loader in interstitialAd; every loadAd call replaces it, so
 * callbacks and showAd that read it through getAd act on the newest instance.
 */
public class BaiduInterstitialAd extends BiddingAdLoader {

    /**
     * Passes every argument to the superclass unchanged; no SDK object exists until loadAd runs.
     */
    public BaiduInterstitialAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewState viewState, String positionId) {
        super(context, adRequest, positionConfigItem, listener, viewState, positionId);
    }

    /**
     * Null until the first loadAd call. showAd, getAdObject, createAdObject and the getAd helper
     * all read it, and showAd treats null the same as an ad that is not ready.
     */
    private ExpressInterstitialAd interstitialAd;

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh SDK object is built on every call for the inherited slotId; any earlier instance
        // is no longer referenced by this loader after this assignment.
        interstitialAd = new ExpressInterstitialAd(context, slotId);
        // The app id comes from the SdkManager config and is set on the ad before the listener,
        // parameters and load call.
        interstitialAd.setAppSid(SdkManager.getConfig().getAppId());
        // The listener is attached before load is called, so callbacks raised for this request
        // already have somewhere to go.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // onADLoaded only logs; the caller is not told the ad is loaded until
                // onAdCacheSuccess, after the creative is cached.
                Logger3.info(getLoadedKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The price and ECPM level are read from the current ad through getAd and reported
                // before the listener check, so bidding data is reported even when no listener is
                // set.
                reportPrice(getAd(BaiduInterstitialAd.this).getPECPM(), getAd(BaiduInterstitialAd.this).getECPMLevel());
                // The null check uses getListener and the call uses getLoadedListener; both return
                // the same listener field, so the check guards the call that follows.
                if (getListener(BaiduInterstitialAd.this) != null) {
                    Logger3.info(getCacheSuccessKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                    getLoadedListener(BaiduInterstitialAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A cache failure is only logged: no error is dispatched and no retry starts, so
                // the listener hears nothing from this path.
                Logger3.info(getCacheFailKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNoAd(int status, String error) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getNoAdKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                // The error reaches notifyError first and retry runs second, so the listener
                // learns of the empty result before another attempt begins.
                reportNoAd(BaiduInterstitialAd.this,status, error);
                retryAfterNoAd(BaiduInterstitialAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(int status, String error) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getAdFailKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                // Same order as onNoAd: the SDK status and message are reported unchanged through
                // notifyError, then retry is called.
                reportFailure(BaiduInterstitialAd.this,status, error);
                retryAfterFailure(BaiduInterstitialAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getExposeKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                // Exposure is forwarded only when a listener is set; getExposureListener and
                // getExposeListener read the same field.
                if (getExposureListener(BaiduInterstitialAd.this) != null) {
                    getExposeListener(BaiduInterstitialAd.this).onAdExposed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed exposure is reported with code -100 through dispatchError, the same
                // code showAd uses when the ad is missing or not ready.
                dispatchError(-100, StringCrypto.encrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getCloseKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                // The close event is forwarded only when a listener exists; getCloseListener and
                // getDefaultListener return the same field.
                if (getCloseListener(BaiduInterstitialAd.this) != null) {
                    getDefaultListener(BaiduInterstitialAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getClickKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                // Clicks follow the same pattern: log with the tag, then forward only when the
                // listener field is non-null.
                if (getClickCheckListener(BaiduInterstitialAd.this) != null) {
                    getClickListener(BaiduInterstitialAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // onLpClosed is only logged; nothing is forwarded to the listener.
                Logger3.info(getLpClosedKey(BaiduInterstitialAd.this), StringCrypto.encrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1755158846991L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        });
        // The request parameters come from the superclass builder and must be set before load so
        // the request carries them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        // load starts the request; its outcome reaches this class only through the listener
        // callbacks registered above.
        interstitialAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return supportsBidding;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null field means loadAd never ran, and an ad that is not ready cannot be shown; both
        // cases report -100 through dispatchError instead of calling show.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            dispatchError(-100, StringCrypto.encrypt(""));
        } else {
            interstitialAd.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType =  AdSourceType.INTERACTION;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return expressInterstitialAd;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(interstitialAd);
        ReflectUtils instance = ReflectUtils.reflect((Object) reflect.field(StringCrypto.encrypt("")).get());
        Object object = instance.field(StringCrypto.encrypt("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return object;
    }

    /**
     * Every key accessor in this class (loaded, cache success, cache fail, no ad, ad fail, expose,
     * close, click, lp closed) returns the same tag field, so all log lines from one loader carry
     * one tag whatever the event.
     */
    public static String getLoadedKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String loadedKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return loadedKey;
    }

    public static String getCacheSuccessKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheSuccessKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return cacheSuccessKey;
    }

    public static String getCacheFailKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheFailKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return cacheFailKey;
    }

    public static String getNoAdKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String noAdKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return noAdKey;
    }

    public static String getAdFailKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String adFailKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adFailKey;
    }

    /**
     * This and the other listener accessors (getClickCheckListener, getExposureListener,
     * getLoadedListener, getExposeListener, getCloseListener, getDefaultListener,
     * getClickListener) all return the same listener field, so each null check and the call after
     * it see the same object unless the field changes in between.
     */
    public static AdListener2 getListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getExposeKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String exposeKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return exposeKey;
    }

    public static String getCloseKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String closeKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return closeKey;
    }

    /**
     * Reads the field at call time rather than capturing it, so a callback that runs after a later
     * loadAd sees the newer ad instance.
     */
    public static ExpressInterstitialAd getAd(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = ba.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return expressInterstitialAd;
    }

    public static AdListener2 getClickCheckListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * retryAfterNoAd and retryAfterFailure both do nothing more than call retry on the given
     * loader.
     */
    public static void retryAfterNoAd(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        ba.retry();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getClickKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String clickKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return clickKey;
    }

    /**
     * reportNoAd and reportFailure both pass the SDK's status code and message to notifyError
     * without changing them.
     */
    public static void reportNoAd(BaiduInterstitialAd ba, int statusCode, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ba.notifyError(statusCode, reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener2 getExposureListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener2 getLoadedListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener2 getExposeListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getLpClosedKey(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        String lpClosedKey = ba.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return lpClosedKey;
    }

    public static AdListener2 getCloseListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static void retryAfterFailure(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        ba.retry();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener2 getDefaultListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static void reportFailure(BaiduInterstitialAd ba, int statusCode, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ba.notifyError(statusCode, reason);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener2 getClickListener(BaiduInterstitialAd ba) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ba.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1755158846991L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }
}
