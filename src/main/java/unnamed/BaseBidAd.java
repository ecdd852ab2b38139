/*
 * Runs a server-to-server bid for one Sigmob placement inside the auction loader and then sends
 * the network its win or loss notice. startLoad hands requestS2SBid to a background executor. The
 * bid callback moves back to the main thread, takes the first bid of the first seat and stores its
 * id, price and win and loss URLs through setBidInfo. Any other result finishes the load, tracks
 * the no-bid reason and goes on to onWinReported. Later, onWinReported and onLossReported fill the
 * stored URLs with a signed token and codes and send them off the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBidAd extends AuctionAdLoader {
    /**
     * Counts delayed retries made by checkResultAndRetry. In this class it only goes up or is set
     * straight to the cap by markRetriesExhausted.
     */
    private int retryCount = 0;

    /**
     * With 3 retries spaced 1000 ms apart, a response that keeps failing is reported as an error
     * after about three seconds.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final int RETRY_DELAY_MS = 1000;
    // the listener and the network's position id, as the Sigmob loaders name them
    public AdListener2 callback;
    public AdListener2 adCallback;
    public String posCode;
    /**
     * Retries are posted here, so they run on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Placeholders replaced in the win and loss report URLs
    private static final String TOKEN_PLACEHOLDER = StringDecoder.encrypt("");
    private static final String CODE_PLACEHOLDER = StringDecoder.encrypt("");
    private static final String STATUS_PLACEHOLDER = StringDecoder.encrypt("");

    public BaseBidAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                     AdListener2 adListener, ViewState adContainer, String TAG) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, TAG);
        // Both listener fields point at the same listener object.
        callback = adCallback = adListener;
        // placementId is read after the super call, so it holds whatever the superclass
        // constructor left there.
        posCode = placementId;
    }

    private void sendBidRequest() {
        AdChain chainNode = getChain();
        int status = 2;
        int code;
        // && binds tighter than ||, so this reads (chainNode != null && chainNode.isBidding()) ||
        // bidFlag. A set bidFlag alone gives 2000 even when there is no chain node.
        if (chainNode != null && chainNode.isBidding() || bidFlag) {
            code = 2000;
        } else {
            code = 2;
        }
        // Status code depends on the SDK of the winning loader
        AdLoader adLoader = winningLoader;
        if (adLoader != null) {
            String sdkName = adLoader.getAdapter().getSourceName();
            if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 2;
            } else if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 3;
            } else if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 5;
            } else if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 4;
            } else if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 6;
            } else if (sdkName.equals(StringDecoder.encrypt(""))) {
                status = 1;
            } else {
                status = 10001;
            }
        } else {
            status = 10001;
        }

        Logger3.debug(StringDecoder.encrypt("") + adKey, StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + STATUS_PLACEHOLDER + StringDecoder.encrypt("") + status);
        // The winning price is both the signed value and the token input. For example, winPrice
        // 150 is signed as "150" with the adapter's app key.
        int channel = winPrice;
        Logger3.debug(TAG, StringDecoder.encrypt("") + getAdapter().getSourceName() + StringDecoder.encrypt("") + channel + StringDecoder.encrypt("") + winReportUrl);
        String token = SignUtil.sign(((SigmobAdapter) getAdapter()).getAppKey(), String.valueOf(channel));
        // The filled URL is written back into winReportUrl, so the stored value no longer contains
        // the placeholders after this line.
        winReportUrl = winReportUrl.replace(TOKEN_PLACEHOLDER, token).replace(CODE_PLACEHOLDER, String.valueOf(code)).replace(STATUS_PLACEHOLDER, String.valueOf(status));
        Logger3.debug(TAG + StringDecoder.encrypt(""), StringDecoder.encrypt("") + winReportUrl);
        // Fire-and-forget: success and error are only logged, and nothing is retried here.
        JsonNetworkRequest jsonRequest = (JsonNetworkRequest) ObservableBuilder.with(AppContext.getApplication())
                .url(winReportUrl)
                .onSuccess(this::logBidResponse)
                .onError(this::onBidError)
                .build();
        jsonRequest.send();
    }

    private void sendPriceNotice() {
        Logger3.debug(TAG, StringDecoder.encrypt(""));
        // The price is scaled by 100 before signing. For example, getPrice() 1.5 gives 150.0, and
        // BigDecimal.valueOf turns that into the string "150.0". Only the token placeholder is
        // filled in the loss URL.
        String price = BigDecimal.valueOf(getPrice() * 100.0).toString();
        Logger3.debug(TAG, StringDecoder.encrypt("") + getAdapter().getSourceName() + StringDecoder.encrypt("") + price);
        String token = SignUtil.sign(((SigmobAdapter) getAdapter()).getAppKey(), price);
        lossReportUrl = lossReportUrl.replace(TOKEN_PLACEHOLDER, token);
        Logger3.debug(TAG, StringDecoder.encrypt("") + lossReportUrl);
        JsonNetworkRequest jsonRequest = (JsonNetworkRequest) ObservableBuilder.with(AppContext.getApplication())
                .url(lossReportUrl)
                .onSuccess(this::reportRequest)
                .onError(this::onRequestError)
                .build();
        jsonRequest.send();
    }

    /**
     * These three network callbacks only log, and nothing else depends on them.
     */
    private void reportRequest(JSONObject response) {
        Logger3.debug(TAG, StringDecoder.encrypt(""));
    }

    private void onRequestError(VolleyError volleyError) {
        Logger3.debug(TAG, StringDecoder.encrypt(""));
    }

    private void onBidError(VolleyError volleyError) {
        Logger3.debug(TAG + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
    }

    /**
     * Runs on the executor thread started by startLoad. The request carries the app id, the ad
     * code, the Sigmob SDK token and the channel id.
     */
    private void requestS2SBid() {
        S2SBidRequester.getInstance().requestBid(
                ((SigmobAdapter) getAdapter()).getAppId(),
                adCode,
                getSdkToken(),
                getChannelId(),
                new BidCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onResponse((S2SResultResponse) o);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A transport failure is passed on with no-bid code "504" and the
                        // requester's message.
                        postFailure(String.valueOf(504), msg);
                    }

                    public void onResponse(S2SResultResponse s2SResultResponse) {
                        // Both success and failure are posted to the main thread, so
                        // handleResponse and handleFailure read and change loader state there.
                        TaskExecutor.runOnMainThread(() -> handleResponse(s2SResultResponse));
                    }

                    private void postFailure(String nbr, String reason) {
                        TaskExecutor.runOnMainThread(() -> handleFailure(nbr, reason));
                    }

                    private void handleResponse(S2SResultResponse s2SResultResponse) {
                        // If bidFlag is already true, the response is dropped.
                        if (isBidEnabled(BaseBidAd.this)) return;
                        String bidid = s2SResultResponse.bidid;
                        List<S2SResultResponse.Seatbid> seatbids = s2SResultResponse.seatbid;

                        // failed is cleared only when a price parses. Only the first seat and its
                        // first bid are looked at. For example, price "0.35" becomes 0.35 and is
                        // stored, while "abc" throws, is caught, and takes the failure path with
                        // the response's nbr.
                        boolean failed = true;
                        if (seatbids != null && !seatbids.isEmpty()) {
                            List<S2SResultResponse.Seatbid.Bid> bidList = seatbids.get(0).bid;

                            if (bidList != null && !bidList.isEmpty()) {
                                S2SResultResponse.Seatbid.Bid firstBid = bidList.get(0);
                                String priceStr = firstBid.price;

                                if (!TextUtils.isEmpty(priceStr)) {
                                    try {
                                        Double price = Double.parseDouble(priceStr);
                                        notifyBidSuccess(BaseBidAd.this, bidid, price, firstBid.nurl, firstBid.lurl);
                                        failed = false;
                                    } catch (Exception e) {
                                        failed = true;
                                    }
                                }
                            }
                        }

                        if (failed) {
                            // This goes through postFailure again, so handleFailure runs on a
                            // later pass of the main loop.
                            postFailure(s2SResultResponse.nbr, StringDecoder.encrypt(""));
                        }
                    }

                    // Skipped when bidFlag is set. Otherwise it completes the load, tracks "nbr +
                    // separator + reason", and calls onWinReported, which sends only when a win
                    // URL exists and the loader is loadable.
                    private void handleFailure(String nbr, String reason) {
                        if (isBidFlagSet(BaseBidAd.this)) return;
                        finishAdLoad(BaseBidAd.this);
                        trackEvent(BaseBidAd.this, nbr + StringDecoder.encrypt("") + reason);
                        onWinReported();
                    }
                }
        );
    }

    /**
     * These static helpers let the anonymous callback reach instance members through
     * BaseBidAd.this.
     */
    public static void trackEvent(BaseBidAd ad, String message) {
        ad.sendTrackEvent(message);
    }

    public static void finishAdLoad(BaseBidAd ad) {
        ad.completeLoad();
    }

    public static boolean isBidEnabled(BaseBidAd ad) {
        return ad.bidFlag;
    }

    public static boolean isBidFlagSet(BaseBidAd ad) {
        return ad.bidFlag;
    }

    private String getSdkToken() {
        return WindAds.sharedAds().getSDKToken();
    }

    private void logBidResponse(JSONObject response) {
        Logger3.debug(TAG + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
    }

    public static void notifyBidSuccess(BaseBidAd ad, String winid, Double price, String nurl, String lurl) {
        ad.setBidInfo(winid, price, nurl, lurl);
    }

    /**
     * A timeout is tracked and sent to the listener with code -500.
     */
    public void onBidTimeout() {
        String reason = StringDecoder.encrypt("");
        reportFailure("-500" + StringDecoder.encrypt("") + reason);
        notifyError(-500, reason);
    }

    @Override
    public void onLossReported() {
        // Sends a loss notice only when a loss URL was stored from the bid and the loader is
        // loadable. The network call runs on the executor.
        if (lossReportUrl != null && isLoadable()) {
            TaskExecutor.execute(this::sendPriceNotice);
        }
    }

    @Override
    public boolean isBiddable() {
        return isLoadable();
    }

    @Override
    public void startLoad() {
        // When the loader is not loadable, no request is made and onBidFinished is called right
        // away.
        if (isLoadable()) {
            TaskExecutor.execute(this::requestS2SBid);
        } else {
            onBidFinished();
        }
    }

    @Override
    public void onWinReported() {
        // Same guard as the loss path, but for the win URL.
        if (winReportUrl != null && isLoadable()) {
            Logger3.debug(StringDecoder.encrypt("") + adKey,
                    StringDecoder.encrypt(""));
            TaskExecutor.execute(this::sendBidRequest);
        }
    }

    private void retryHandleResult(VolleyResponse responseWrapper) {
        checkResultAndRetry(responseWrapper);
    }

    /**
     * While the response still fails and retries remain, this re-posts itself after 1 s with the
     * same response object and checks isSuccess again each time. For example, with three failures
     * the checks run at about 0, 1, 2 and 3 s, and the fourth sees retryCount 3 and reports 500.
     * On success it clears every pending message on mainHandler.
     */
    public void checkResultAndRetry(VolleyResponse responseWrapper) {
        if (!responseWrapper.isSuccess()) {
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                Logger3.debug(TAG, StringDecoder.encrypt(""));
                mainHandler.postDelayed(() -> retryHandleResult(responseWrapper), RETRY_DELAY_MS);
            } else {
                String msg = StringDecoder.encrypt("");
                reportFailure("500" + StringDecoder.encrypt("") + msg);
                notifyError(500, msg);
            }
        } else {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Times ValueProcessor.process using wall-clock milliseconds and logs the elapsed time and
     * whether the result is null. If process throws, nothing is logged and the exception
     * propagates.
     */
    public Object invokeTimed(Object o) throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ValueProcessor.process(StringDecoder.encrypt(""), o);
        long endTime = System.currentTimeMillis();
        Logger3.debug(TAG, StringDecoder.encrypt("") + StringDecoder.encrypt(result != null ? "" : "") + StringDecoder.encrypt("") + (endTime - startTime) + StringDecoder.encrypt(""));
        return result;
    }

    @Override
    public void reportMaterialInfo() {
        try {
            Object o = getAdUnitObject();
            if (o == null) {
                return;
            }

            BaseAdUnit baseAdUnit = (BaseAdUnit) o;
            Ad ad = baseAdUnit.getAd();
            String productId = null;
            String title = null;
            String desc = null;
            String appName = null;
            String privacyInfo = null;

            if (ad != null) {
                productId = ad.product_id;
                // The product id is set even when it is null or empty, unlike the other fields,
                // which are set only when non-empty.
                snapshot.setProductId(productId);
                List<MaterialMeta> materials = ad.materials;
                if (materials != null && materials.size() > 0) {
                    MaterialMeta materialMeta = ad.materials.get(0);
                    // creative_title is preferred, and title is used only when creative_title is
                    // empty.
                    title = TextUtils.isEmpty(materialMeta.creative_title) ? materialMeta.title : materialMeta.creative_title;
                    if (!TextUtils.isEmpty(title)) {
                        snapshot.setCreativeTitle(title);
                    }
                    desc = materialMeta.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        snapshot.setDescription(desc);
                    }
                    appName = materialMeta.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        snapshot.setAppName(appName);
                    }
                    AdPrivacy adPrivacy = materialMeta.ad_privacy;
                    if (adPrivacy != null) {
                        Map<String, String> privacyTemplateInfo = adPrivacy.privacy_template_info;
                        if (privacyTemplateInfo != null) {
                            String privacyValue = privacyTemplateInfo.get(StringDecoder.encrypt(""));
                            privacyInfo = privacyValue;
                            if (!TextUtils.isEmpty(privacyValue)) {
                                snapshot.setPrivacyInfo(privacyValue);
                            }
                        }
                    }
                }
            }

            Logger3.debug(null, StringDecoder.encrypt("")
                    + title + StringDecoder.encrypt("")
                    + desc + StringDecoder.encrypt("")
                    + appName + StringDecoder.encrypt("")
                    + productId + StringDecoder.encrypt("")
                    + privacyInfo);
        } catch (Throwable throwable) {
            // Any Throwable is logged, including a cast failure if the object is not a BaseAdUnit,
            // and the method continues to the version step.
            Logger3.error(null, StringDecoder.encrypt(""));
        }

        // The version is in its own try, so it is still recorded when reading the material above
        // failed.
        try {
            snapshot.setSdkVersion(WindAds.getVersion());
        } catch (Throwable ignored) {
        }
    }

    /**
     * An AdListener gets the code and message through onError. Any other listener gets only
     * onBidFailed, and a null listener gets nothing.
     */
    public void notifyError(int code, String msg) {
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onError(new TimedValue(code, msg));
            } else {
                listener.onBidFailed();
            }
        }
    }

    /**
     * Setting the counter to the cap makes the next failed check report 500 at once instead of
     * retrying.
     */
    public void markRetriesExhausted() {
        retryCount = MAX_RETRY_COUNT;
    }
}
