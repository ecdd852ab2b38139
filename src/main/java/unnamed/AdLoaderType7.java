/*
 * Loads and shows a KsAdSDK splash-screen ad as a biddable adapter. When bidding finishes,
 * onBidFinished passes loadSplashAd to runIfReady; the SDK load callback either stores the ad in
 * splashAd, parses its media extras and reports onAdLoaded, or marks the loader failed and reports
 * an error. show then attaches the ad's view to the viewState container, and the interaction
 * listener forwards click, show-start, show-end and skip events to the AdListener2. Because
 * splashAd is only set by a successful load, show and getAdInfo rely on a load having succeeded
 * first. The static accessors let the anonymous SDK listeners read and write the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdLoaderType7 extends KsBiddingAdapter {
    
    /**
     * The loaded SDK ad; it stays null until onSplashScreenAdLoad receives a non-null ad, and
     * show, showSplashAd and getAdInfo all read it.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument to the superclass; slotId, listener, viewState and price, used later
     * in this class, are not declared here and come from the superclass.
     */
    public AdLoaderType7(Context context, AdRequest request, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewState viewState, String slotId) {
        super(context, request, config, listener, viewState, slotId);
    }

    /**
     * Called once bidding is done; the load is not started directly but handed to runIfReady, so
     * it happens only when and if that inherited method runs the task.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        runIfReady(() -> loadSplashAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Requests one splash ad using the scene from buildScene(); the outcome arrives through the
     * listener callbacks below, not as a return value, so this method finishes before any of them
     * runs.
     */
    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            // Load failure path: it logs under the slot id, marks the loader failed, and then
            // reports the SDK code and message joined into one string, in that order.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger3.error(getSlotIdForLoadError(AdLoaderType7.this), StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + msg);
                finishLoadError(AdLoaderType7.this);
                reportLoadError(AdLoaderType7.this, code + StringCrypto.encrypt("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832042L) {
                    System.out.println(elapsed + "");
                }
            }

            // A successful callback can still carry a null ad, so both outcomes are handled here.
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForLoadSuccess(AdLoaderType7.this), StringCrypto.encrypt("") + splashScreenAd);
                // A null ad counts as no fill: the loader is marked failed and an error is
                // reported, just as in onError, and neither the field nor the listener is touched.
                if (splashScreenAd == null) {
                    finishNoAd(AdLoaderType7.this);
                    reportNoAd(AdLoaderType7.this, StringCrypto.encrypt(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832042L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The ad must be stored before the next line, because parseExtras reads it back
                // through getSplashAd rather than from the callback argument.
                setSplashAd(AdLoaderType7.this, splashScreenAd);
                // Hands the SDK's media extra info to the inherited parseExtras before onAdLoaded
                // fires, so whatever it sets is already in place when the listener hears of the
                // load.
                parseExtras(getSplashAd(AdLoaderType7.this).getMediaExtraInfo());
                // The listener is read twice through two accessors that return the same field; it
                // is only notified when that field is non-null.
                if (getListenerOnLoadCheck(AdLoaderType7.this) != null) {
                    getListenerOnLoad(AdLoaderType7.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832042L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832042L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always returns true, so this adapter always takes part in bidding.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The ad is shown only when a load has succeeded and a container exists; if any of the
        // three checks fails, show returns without telling the listener.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            // Logs the inherited price under the slot id just before the view is built.
            Logger3.debug(slotId, StringCrypto.encrypt("") + price);
            showSplashAd(activity, viewState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the ad's view for the activity with a listener that maps SDK show events onto
     * AdListener2 calls, then adds the view to the container.
     */
    private void showSplashAd(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            // A click is logged and forwarded as onAdClicked when a listener is set.
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForClick(AdLoaderType7.this), StringCrypto.encrypt(""));
                if (getListenerOnClickCheck(AdLoaderType7.this) != null) {
                    getListenerOnClick(AdLoaderType7.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            // A show error is only logged; the listener is not notified and the loader is not
            // marked failed, so the caller hears nothing of it.
            @Override
            public void onAdShowError(int code, String extra) {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForShowError(AdLoaderType7.this), StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + extra);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            // The SDK's show start is reported to the listener as onAdShown.
            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForShowStart(AdLoaderType7.this), StringCrypto.encrypt(""));
                if (getListenerOnShowStartCheck(AdLoaderType7.this) != null) {
                    getListenerOnShowStart(AdLoaderType7.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            // The natural end of the splash is reported as onAdClosed.
            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForShowEnd(AdLoaderType7.this), StringCrypto.encrypt(""));
                if (getListenerOnShowEndCheck(AdLoaderType7.this) != null) {
                    getListenerOnShowEnd(AdLoaderType7.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }

            // A skip is also reported as onAdClosed, so the listener cannot tell a skip from a
            // normal end through this path.
            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                Logger3.info(getSlotIdForSkip(AdLoaderType7.this), StringCrypto.encrypt(""));
                if (getListenerOnSkipCheck(AdLoaderType7.this) != null) {
                    getListenerOnSkip(AdLoaderType7.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158832043L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // If the SDK returns no view, nothing is added to the container and no error is reported.
        if (splashView != null) {
            container.addView(splashView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads a field from the SDK ad object by reflection and casts it to AdTemplate; a missing
     * field, a failed cast or a null splashAd surfaces as the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(splashAd).field(StringCrypto.encrypt("")).get();
        // Takes only the first AdInfo in the template's list; with a null template or an empty
        // list the method returns null.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * Gives the onError callback the loader's slotId to use as its log tag.
     */
    public static String getSlotIdForLoadError(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Gives onSplashScreenAdLoad the slotId for its success log line.
     */
    public static String getSlotIdForLoadSuccess(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * No-fill outcome: calls markFailed, the same thing finishLoadError does.
     */
    public static void finishNoAd(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        loader.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the SDK code and message text from onError to the inherited reportError.
     */
    public static void reportLoadError(AdLoaderType7 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the current splashAd field; onSplashScreenAdLoad calls it right after setSplashAd,
     * so there it returns the ad just stored.
     */
    public static KsSplashScreenAd getSplashAd(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd result = loader.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Slot id used to tag the click log line.
     */
    public static String getSlotIdForClick(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Load-error outcome: calls markFailed, so the error and no-fill paths leave the loader in the
     * same state.
     */
    public static void finishLoadError(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        loader.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the listener so onAdClicked can null-check it; getListenerOnClick returns the same
     * field for the actual call.
     */
    public static AdListener2 getListenerOnClickCheck(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener used to deliver onAdClicked once the null check has passed.
     */
    public static AdListener2 getListenerOnClick(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener read for the null check in onAdShowStart.
     */
    public static AdListener2 getListenerOnShowStartCheck(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener that receives onAdShown.
     */
    public static AdListener2 getListenerOnShowStart(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener that receives onAdLoaded after getListenerOnLoadCheck found it non-null.
     */
    public static AdListener2 getListenerOnLoad(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reports the no-fill case through the inherited reportError, like reportLoadError but with a
     * fixed message and no SDK code.
     */
    public static void reportNoAd(AdLoaderType7 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Listener read for the null check in onAdShowEnd.
     */
    public static AdListener2 getListenerOnShowEndCheck(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener that receives onAdClosed when the splash ends.
     */
    public static AdListener2 getListenerOnShowEnd(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the ad in the loader's field and returns the same ad; the only caller here ignores
     * the return value.
     */
    public static KsSplashScreenAd setSplashAd(AdLoaderType7 loader, KsSplashScreenAd ad) {
        long startTime = System.currentTimeMillis();
        loader.splashAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Slot id used to tag the show-end log line.
     */
    public static String getSlotIdForShowEnd(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener read for the null check before onAdLoaded.
     */
    public static AdListener2 getListenerOnLoadCheck(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Slot id used to tag the skip log line.
     */
    public static String getSlotIdForSkip(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener read for the null check in onSkippedAd.
     */
    public static AdListener2 getListenerOnSkipCheck(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Listener that receives onAdClosed after a skip.
     */
    public static AdListener2 getListenerOnSkip(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Slot id used to tag the show-start log line.
     */
    public static String getSlotIdForShowStart(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Slot id used to tag the show-error log line, the only record that error leaves.
     */
    public static String getSlotIdForShowError(AdLoaderType7 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832043L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
