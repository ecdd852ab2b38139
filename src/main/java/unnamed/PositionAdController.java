/*
 * Joins an interstitial ad handler to the auction-based loader. onResponse stores the handler and
 * callback, then passes the bid listener and the full-screen and split flags to the handler. Later
 * bid, win, loss, show, resume and destroy calls are forwarded to that handler, so they depend on
 * onResponse having run first. A failed bid is turned into a message and a win report on the main
 * thread. A successful bid records only its price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PositionAdController extends AuctionAdLoader implements AdResponseListener {

    private final boolean isFullScreenType;
    private final boolean isSplitType;
    private InterstitialAd adHandler;
    private AdResponse callback;
    private final BidResultListener listener = new BidResultListener() {
        @Override
        public void onBidFailed(int code, String message) {
            ThreadHelper.runOnMainThread(() -> {
                beginLoad();
                // The message is the numeric code, then the value StringCrypto.encrypt returns,
                // then the given text, joined as one string.
                setMessage(code + StringCrypto.encrypt("ag==") + message);
                onWinReported();
            });
        }

        @Override
        public void onBidSuccess(double price) {
            // Only the price is kept; the three string fields are set empty.
            setBidInfo("", price, "", "");
        }
    };

    public PositionAdController(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, ViewState container, String sdkConfig) {
        super(context, request, positionConfig, adListener, container, sdkConfig);
        int adPositionType = positionConfig.getAdPositionType();
        // Position types 8 and 9 set both flags, 10 sets only isFullScreenType, and any other
        // value sets neither.
        this.isFullScreenType = adPositionType == 8 ||
                adPositionType == 9 ||
                adPositionType == 10;
        this.isSplitType = adPositionType == 8 ||
                adPositionType == 9;
    }


    @Override
    public void onBidFinished() {
        // auctionResult comes from the superclass and is passed to the handler as it stands.
        adHandler.notifyBidFinished(auctionResult);
    }

    @Override
    public void onResponse(InterstitialAd adHandler, AdResponse callback) {
        this.adHandler = adHandler;
        this.callback = callback;
        adHandler.setBidListener(this.listener);
        adHandler.setFullScreen(isFullScreenAd());
        adHandler.setSplit(isSplitAd());
    }

    @Override
    public void destroy() {
        super.destroy();
        adHandler.destroy();
    }


    @Override
    public void show() {
        adHandler.show();
    }

    @Override
    public void onWinReported() {
        AdLoader loader = competingLoader;
        // With no competing loader, the win report carries a null source name along with
        // winPriceCents.
        String sourceName = loader != null ? loader.getSource().getName() : null;
        adHandler.reportWin(sourceName, winPriceCents);
    }

    @Override
    public void onLossReported() {
        AdLoader loader = winningLoader;
        String sourceName = loader != null ? loader.getSource().getName() : null;
        adHandler.reportLoss(sourceName, lossPriceCents);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The handler's result is stored in containerHolder and also gates the callbacks. Null
        // skips them; otherwise split positions go to onSplitAdResumed and other full-screen ones
        // to onFullScreenAdResumed.
        NativeAdData adData = this.containerHolder = adHandler.onActivityResumed(activity);
        if (isFullScreenType && adData != null) {
            if (isSplitType) {
                onSplitAdResumed(activity);
            } else {
                onFullScreenAdResumed(activity);
            }
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdLoader rewrap(Activity context, Object controller, Object container, String sdkId, AdListener2 adListener) {
        AdLoader adLoader = super.rewrap(context, controller, container, sdkId, adListener);
        // callback stays null until onResponse runs. After that, the new container's tag, or null,
        // and the current adListener are passed to it once the superclass rewrap is done.
        if (callback != null) {
            callback.setContainerId(container != null ? ((ViewState) container).getTag() : null);
            callback.setAdListener((AdListener) this.adListener);
        }
        return adLoader;
    }
}
