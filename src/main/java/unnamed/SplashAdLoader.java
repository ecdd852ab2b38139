/*
 * Bidding splash ad adapter built on the SDK's SplashAD. onBidFinished creates the ad with a
 * callback that records the bid price and forwards load, show, click, close and countdown events
 * to adListener, then fetchAdOnly loads it without showing it. showAd later renders the ad into
 * the ViewState container. notifyBidResult and onRequestLoad report a loss or a win back to the
 * SDK. The loaded flag decides how a no-ad error is reported, and tickFinished limits the
 * countdown notice to one call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdLoader extends AdAdapterBase {

    private SplashAD splashAd;
    private boolean loaded, tickFinished, pending;

    public SplashAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener, ViewState container, String bidSlot) {
        super(context, request, item, listener, container, bidSlot);
    }

    @Override
    public void onBidFinished() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // A null error falls back to code 500 and an empty message.
                int code = error != null ? error.getErrorCode() : 500;
                String msg = error != null ? error.getErrorMsg() : "";
                Logger3.error(logTag, StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + msg);
                pending = false;
                // After a successful load, the failure is reported as an ad error; before a load,
                // the load itself is marked as failed and finished.
                if (loaded) {
                    notifyError(code, msg);
                    reportFailure(code + StringCrypto.encrypt("") + msg);
                } else {
                    reportWithPlaceholders("", 0, 3);
                    forwardFailureMessage(code + StringCrypto.encrypt("") + msg);
                    finishFailedLoad();
                }
            }

            @Override
            public void onADExposure() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price is recorded before loaded is set and before listeners are told, so it
                // is already known when onAdLoaded runs.
                handleBidPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                setExtras(splashAd.getExtraInfo());
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                Logger3.info(logTag, StringCrypto.encrypt(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // 倒计时临近结束时只通知一次
                if (millisUntilFinished <= 900) {
                    if (SplashAdLoader.this.adListener != null) {
                        if (!tickFinished) {
                            Logger3.info(logTag, StringCrypto.encrypt("") + millisUntilFinished);
                            SplashAdLoader.this.adListener.onTickFinished();
                            tickFinished = true;
                        }
                    }
                }
            }
        };

        // Without a request id, the constructor overload that omits it is used.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000, requestId);
        }
        // Loads the ad only; display waits for showAd.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void notifyBidResult(String price, int priceSource) {
        // Reads the field once so the null check and the call use the same instance.
        SplashAD ad = splashAd;
        if (ad != null) {
            Logger3.debug(logTag, StringCrypto.encrypt("") + getPrice() + StringCrypto.encrypt("") + positionId + StringCrypto.encrypt("") + price + StringCrypto.encrypt("") + priceSource);

            // Reports a loss to the SDK with the given price source and price.
            ad.sendLossNotification(
                    priceSource,
                    1,
                    price);
        }
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    private void showSplashAd(Activity activity) {

        // Showing needs a container attached to a window and a live activity; otherwise -500 is
        // reported as both an error and a failure. splashAd must already exist, so onBidFinished
        // has to run first.
        boolean hasRoot = viewState != null && viewState.getContainer() != null;
        boolean hasActivity = activity != null && !activity.isFinishing();

        boolean readyToShow = hasRoot && viewState.getContainer().isAttachedToWindow()
                && hasActivity;

        Logger3.info(logTag, StringCrypto.encrypt("") + readyToShow);

        if (readyToShow) {
            ViewGroup rootView = viewState.getContainer();
            splashAd.showAd(rootView);
        } else {
            Logger3.error(null, StringCrypto.encrypt(""));
            notifyError(-500, StringCrypto.encrypt(""));
            reportFailure(StringCrypto.encrypt(""));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        return buildResponseJson();
    }

    @Override
    public void onRequestLoad() {
        LiteAbstractAD ad = splashAd;
        if (ad != null) {
            // Sends the win notification with lossPriceCents as the price.
            ad.sendWinNotification(lossPriceCents);
        }
    }

    public JSONObject buildResponseJson() throws Throwable {
        return parseJsonResponse(splashAd);
    }
}
