/*
 * Runs a server-side bid for a TTAdSdk placement and turns the winning bid into an AdSlot.
 * requestBid takes a payload from the subclass and a price in cents and sends them through
 * CsjBiddingClient. The reply is parsed on the main thread: a successful bid goes to setBidInfo
 * with its price, adm and notice URL lists, and any other outcome goes to postReport, which starts
 * loading once and then sends win notices. buildAdSlot creates one AdSlot.Builder, caches it, and
 * adds the stored bidAdm on each call. The other methods send win and loss notices to URL lists,
 * or copy fields from the raw response into snapshot.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头条bidding
 */
public abstract class CsjBiddingAd extends AuctionAdLoader {

    /**
     * Created on the first buildAdSlot call and then reused, so later calls only attach the bid
     * adm and a fresh media extra.
     */
    private AdSlot.Builder slotBuilder;
    /**
     * Read only when the builder is first created, so it must be set before the first buildAdSlot
     * call to have any effect.
     */
    public boolean renderControl;

    /**
     * Set from every bid response in dispatchResponse, before the status code is checked;
     * buildAdSlot attaches it whenever it is non-empty.
     */
    public String bidAdm;

    public CsjBiddingAd(Context context, AdRequest adrequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, ViewState viewState, String pid) {
        super(context, adrequest, configItem, adListener, viewState, pid);
    }


    /**
     * Adds primeRit and adloadSeq only when the remote preload flag is on; buildAdSlot calls it
     * once, right after it first creates the builder.
     */
    public void applyBuilderParams(AdSlot.Builder slotBuilder) {
        if (RemotePosConfig.getInstance().isPreloadEnabled()) {
            slotBuilder.setPrimeRit(this.primeRit)
                    .setAdloadSeq(this.adloadSeq);
        }
    }

    @Override
    public void reportWinNotices() {
        // The parent's notices go first. Then each entry of the JSON string array in winReportUrl
        // gets its own request; if the array parses to null, nothing is sent.
        super.reportWinNotices();
        List<String> urls = JSON.parseArray(winReportUrl, String.class);
        if (urls != null) {
            for (String url : urls) {
                // Swaps one StringCrypto constant for another; unlike onWinReported, no price or
                // winner type is filled in.
                String bidServerReportUrl = url.replace(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                Logger3.debug(this.logTag + StringCrypto.encrypt(""), StringCrypto.encrypt("") + bidServerReportUrl);
                JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.getInstance(SdkManager.getApplication())
                        .setUrl(bidServerReportUrl)
                        .onSuccess(this::reportResult)
                        .onError(this::reportVolleyError)
                        .build();
                request.send();
            }
        }
    }

    /**
     * The base version returns null; populateAdInfo reads the class name only when this is
     * non-null, so a subclass can expose its SDK object here.
     */
    public Object getBidObject() {
        return null;
    }

    @Override
    public void requestBid() {
        // When loading is not allowed, the bid ends at once and no request is sent.
        if (!canLoad()) {
            onBidFinished();
            return;
        }
        String token = getBidPayload();
        // An empty payload skips bidding and goes to postReport with code 504, which starts the
        // load and the win reporting directly.
        if (TextUtils.isEmpty(token)) {
            postReport(String.valueOf(504), StringCrypto.encrypt(""));
            return;
        }
        // The bidder takes the price in cents and it stays 0 without a positive bid price.
        // Example: 1.239 × 100 = 123.9, and intValue truncates that to 123 instead of rounding.
        long price = 0L;
        if (getBidPrice() > 0) {
            Double value = getBidPrice();
            if (value != null && value > 0) {
                price = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(100)).intValue();//分
            }
        }

        // The callback below may run off the main thread, so dispatchResponse moves its work to
        // the main thread before it touches any state.
        CsjBiddingClient.getInstance().requestBid(
                token,
                adType,
                codeId,
                requestId,
                getBidToken(),
                price,
                new BidCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast assumes CsjBiddingClient always passes a Resp on success; all
                        // the parsing happens in dispatchResponse.
                        CSJS2SBiddingBean.Resp bidResponse = (CSJS2SBiddingBean.Resp) data;
                        dispatchResponse(bidResponse);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Transport failures are all reported as code 510; an empty error text is
                        // replaced with a StringCrypto constant.
                        String message = TextUtils.isEmpty(errorMsg) ? StringCrypto.encrypt("") : errorMsg;
                        notifyBidFailure(CsjBiddingAd.this, String.valueOf(510), message);
                    }

                    public void dispatchResponse(CSJS2SBiddingBean.Resp bidResponse) {
                        MainThreadExecutor.execute(() -> {
                            // The status code is handled as a string so it can be compared with
                            // the success constant; if it is empty, it falls back to 512.
                            String code = String.valueOf(bidResponse.getStatusCode());
                            if (TextUtils.isEmpty(code)) {
                                code = String.valueOf(512);
                            }
                            bidAdm = bidResponse.getAdm();
                            // A bid succeeds only when the status equals the StringCrypto success
                            // constant and the adm is non-empty; every other case goes to the
                            // failure report, carrying the status and desc.
                            if (StringCrypto.encrypt("").equals(code) && !TextUtils.isEmpty(bidAdm)) {
                                try {
                                    // The price is parsed from its string form. If it cannot be
                                    // parsed, the catch sets code 512 and the response is reported
                                    // as a failure.
                                    Double price = Double.parseDouble(String.valueOf(bidResponse.getPrice()));
                                    ProtocolStringList surl = bidResponse.getWinNoticeUrlList();
                                    ProtocolStringList furl = bidResponse.getLossNoticeUrlList();
                                    // The win and loss URL lists are turned into JSON array
                                    // strings, the same form that JSON.parseArray reads back in
                                    // the notice methods.
                                    String surls = JSON.toJSONString(surl);
                                    String furls = JSON.toJSONString(furl);
                                    ThreadHelper.runOnMainThread(() -> {
                                        handleBidSuccess(bidResponse, price, surls, furls);
                                    });
                                    // Returning here skips the failure report below; only one of
                                    // the two handlers runs for each response.
                                    return;
                                } catch (Exception e) {
                                    // a malformed price falls through to the failure report
                                    code = String.valueOf(512);
                                }
                            }
                            // Copied into a local that is not reassigned, because code may change
                            // in the catch above and a lambda can only capture an effectively
                            // final variable.
                            String actualResultCode = code;
                            String errorMessage = bidResponse.getDesc();
                            ThreadHelper.runOnMainThread(() -> {
                                handleBidFailure(actualResultCode, errorMessage);
                            });
                        });
                    }

                    private void handleBidSuccess(CSJS2SBiddingBean.Resp bidResponse, Double price, String surls, String furls) {
                        // Reads the adm again from the same response, so bidAdm matches the one
                        // passed to setBidInfo.
                        bidAdm = bidResponse.getAdm();
                        notifyBidSuccess(CsjBiddingAd.this, bidAdm, price, surls, furls);
                    }

                    private void handleBidFailure(String code, String errorMessage) {
                        String message = TextUtils.isEmpty(errorMessage) ? StringCrypto.encrypt("") : errorMessage;
                        notifyBidFailure(CsjBiddingAd.this, code, message);
                    }
                }
        );
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    /**
     * On the first call the slot is sized to the app screen, in pixels for images and in dp for
     * express views, with one ad, deep links on and orientation value 1.
     */
    public AdSlot buildAdSlot() {
        if (slotBuilder == null) {
            int width = ScreenUtils.getAppScreenWidth();
            int height = ScreenUtils.getAppScreenHeight();
            slotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    .setOrientation(1);
            applyBuilderParams(slotBuilder);
            if (renderControl) {
                slotBuilder.supportRenderControl();
            }
            // For splash placements the container's size replaces the screen size when both sides
            // are positive. For example, a 1080×1600 container gives 1080×1600 px for images and
            // px2dp of each side for express views. A zero-sized container puts the screen size
            // back, and a missing container leaves it as it is.
            if (getSourceType() == AdSourceType.SPLASH) {
                if (this.container != null) {
                    ViewGroup container = this.container.getContainer();
                    if (container != null) {
                        int w = container.getWidth();
                        int h = container.getHeight();
                        if (w > 0 && h > 0) {
                            slotBuilder.setImageAcceptedSize(w, h);
                            slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h));
                        } else {
                            slotBuilder.setImageAcceptedSize(width, height);
                            slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                        }
                    }
                }
            }
        }
        // Runs on every call, cached builder or not, so an AdSlot built after a winning bid always
        // carries that bid's adm.
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
            slotBuilder.setMediaExtra(getMediaExtra());
        }
        return slotBuilder.build();
    }

    @Override
    public void onLossReported() {
        // Loss notices are sent only when URLs exist and loading is allowed; each URL is requested
        // exactly as stored.
        if (lossReportUrl != null) {
            if (canLoad()) {
                List<String> urls = JSON.parseArray(lossReportUrl, String.class);
                if (urls != null) {
                    for (String url : urls) {
                        Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
                        JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.getInstance(SdkManager.getApplication())
                                .setUrl(url)
                                .onSuccess(this::reportSuccess)
                                .onError(this::reportFailure)
                                .build();
                        request.send();
                    }
                }
            }
        }
    }

    @Override
    public void onWinReported() {
        if (winReportUrl != null) {
            if (canLoad()) {
                // type keeps its starting value when there is no winning loader or when no source
                // name matches.
                String type = "";
                AdLoader loader = winningLoader;
                if (loader != null) {
                    // The winner's source name is checked against five StringCrypto constants, and
                    // the first match picks the type constant that is written into the URLs.
                    String sourceName = loader.getSource().getSourceName();
                    if (sourceName.equals(StringCrypto.encrypt(""))) {
                        type = StringCrypto.encrypt("");
                    } else if (sourceName.equals(StringCrypto.encrypt(""))) {
                        type = StringCrypto.encrypt("");
                    } else if (sourceName.equals(StringCrypto.encrypt(""))) {
                        type = StringCrypto.encrypt("");
                    } else if (sourceName.equals(StringCrypto.encrypt(""))) {
                        type = StringCrypto.encrypt("");
                    } else if (sourceName.equals(StringCrypto.encrypt(""))) {
                        type = StringCrypto.encrypt("");
                    }
                }
                List<String> urls = JSON.parseArray(winReportUrl, String.class);
                if (urls != null) {
                    for (String url : urls) {
                        // Fills three placeholders in order: a constant swap, the winning price in
                        // cents taken from winPriceCents, and the winner type found above.
                        String bidServerReportUrl = url
                                .replace(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                                .replace(StringCrypto.encrypt(""), String.valueOf(winPriceCents))
                                .replace(StringCrypto.encrypt(""), type);
                        Logger3.debug(this.logTag + StringCrypto.encrypt(""),
                                StringCrypto.encrypt("") +
                                        winPriceCents +
                                        StringCrypto.encrypt("") +
                                        type +
                                        StringCrypto.encrypt("") +
                                        bidServerReportUrl);
                        JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.getInstance(SdkManager.getApplication())
                                .setUrl(bidServerReportUrl)
                                .onSuccess(this::reportWinResult)
                                .onError(this::reportLoadError)
                                .build();
                        request.send();
                    }
                }
            }
        }
    }

    /**
     * Looks up a value through ValueProcessor and times the lookup. Any non-null result must be a
     * JSONObject, or the cast throws; a null result returns null. The log line records whether a
     * value was found and the time taken in milliseconds.
     */
    public JSONObject parseJsonResult(Object expValue) throws Throwable {
        JSONObject jsonObject = null;
        long startTime = System.currentTimeMillis(); // 记录开始时间
        Object fieldValue = ValueProcessor.process(StringCrypto.encrypt(""), expValue);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        if (fieldValue != null) {
            jsonObject = (JSONObject) fieldValue;
        }
        Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (fieldValue != null ? StringCrypto.encrypt("") : StringCrypto.encrypt("")) + StringCrypto.encrypt("") + (endTime - startTime) + StringCrypto.encrypt(""));
        return jsonObject;
    }


    @Override
    public void notifyBidFinished() {
        super.notifyBidFinished();
    }

    /**
     * loadStarted makes this run at most once, so a second failure report cannot restart the load.
     * The message is the code and the text joined by a constant separator, and win notices are
     * sent after the load begins.
     */
    private void doLoad(String code, String message) {
        if (loadStarted) {
            return;
        }
        beginLoad();
        setMessage(code + StringCrypto.encrypt("") + message);
        onWinReported();
    }

    /**
     * doLoad always runs on the main thread, whichever thread the failure came from.
     */
    private void postReport(String code, String message) {
        ThreadHelper.runOnMainThread(() -> {
            doLoad(code, message);
        }, false);
    }

    /**
     * These static bridges let the anonymous callback in requestBid reach the instance methods of
     * this ad.
     */
    public static void notifyBidSuccess(CsjBiddingAd ad, String adm, Double winPrice, String surls, String furls) {
        ad.setBidInfo(adm, winPrice, surls, furls);
    }

    public static void notifyBidFailure(CsjBiddingAd ad, String code, String errorMsg) {
        ad.postReport(code, errorMsg);
    }

    private void reportSuccess(JSONObject response) {
        Logger3.debug(logTag, StringCrypto.encrypt(""));
    }

    private void reportFailure(VolleyError volleyError) {
        Logger3.debug(logTag, StringCrypto.encrypt(""));
    }

    private void reportResult(JSONObject response) {
        Logger3.debug(logTag + StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }

    private void reportVolleyError(VolleyError error) {
        Logger3.debug(logTag + StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }

    private void reportWinResult(JSONObject response) {
        Logger3.debug(logTag + StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }

    private void reportLoadError(VolleyError error) {
        Logger3.debug(logTag + StringCrypto.encrypt(""), StringCrypto.encrypt(""));
    }


    public abstract String getBidPayload();


    /**
     * Two keys are read, and only String values are copied into snapshot; a null map or a value of
     * another type is skipped.
     */
    public void setExtraInfo(Map<String, Object> extraMap) {
        if (extraMap != null) {
            Object errorValue = extraMap.get(StringCrypto.encrypt(""));
            Object idValue = extraMap.get(StringCrypto.encrypt(""));
            if (errorValue instanceof String) {
                snapshot.setErrorMessage((String) errorValue);
            }
            if (idValue instanceof String) {
                snapshot.setLegacyId((String) idValue);
            }
        }
    }


    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void populateAdInfo() {
        // The raw response is expected to be a JSONObject; any other type throws inside the try
        // and goes to the catch.
        JSONObject infoObject = null;
        JSONObject resultObject = null;
        try {
            resultObject = (JSONObject) getRawResponse();
            if (resultObject != null && resultObject.has(StringCrypto.encrypt(""))) {
                // One outer field holds a nested JSON string; it is parsed into infoObject, and
                // two more fields from the outer object are copied into it.
                infoObject = new JSONObject(resultObject.optString(StringCrypto.encrypt(""), StringCrypto.encrypt("")));
                infoObject.put(StringCrypto.encrypt(""),
                        resultObject.optString(StringCrypto.encrypt(""), null));
                infoObject.put(StringCrypto.encrypt(""),
                        resultObject.optString(StringCrypto.encrypt(""), null));
            }
        } catch (Throwable t) {
            // On any failure, the bid object's class name, when there is one, is recorded as the
            // exp key for diagnosis.
            Logger3.error(null, StringCrypto.encrypt(""));
            if (getBidObject() != null) {
                snapshot.setExpKey(getBidObject().getClass().getName());
            }
        } finally {
            // This runs even after an exception, so an infoObject that was parsed before a later
            // put failed still fills the five snapshot fields.
            if (infoObject != null) {
                snapshot.setUrl(infoObject.optString(StringCrypto.encrypt(""), null));
                snapshot.setTitle3(infoObject.optString(StringCrypto.encrypt(""), null));
                snapshot.setAlgKey(infoObject.optString(StringCrypto.encrypt(""), null));
                snapshot.setOwner(infoObject.optString(StringCrypto.encrypt(""), null));
                snapshot.setReferrer(infoObject.optString(StringCrypto.encrypt(""), null));
            }

            // When a raw response existed but gave no URL, the caption is used as the title
            // instead.
            if (resultObject != null && TextUtils.isEmpty(snapshot.getUrl())) {
                snapshot.setTitle3(snapshot.getCaption());
            }
        }

        try {
            // The plugin version is stored as the category. Any Throwable is ignored, so an SDK
            // that is not ready does not break populateAdInfo.
            String version = TTAdSdk.getAdManager().getPluginVersion();
            snapshot.setCategory(version);
        } catch (Throwable e) {
        }
    }


    /**
     * Tries each known response layout in turn, falling through to the next one
     * when a layout is missing or holds no value.
     */
    private void parseBidResponse(JSONObject obtainedMessage) {
        // First layout: a string field holding JSON with a top-level title. A non-empty title ends
        // the search, and malformed JSON moves on to the next layout.
        if (obtainedMessage.has(StringCrypto.encrypt(""))) {
            try {
                String payload = obtainedMessage.optString(StringCrypto.encrypt(""));
                JSONObject payloadObject = new JSONObject(payload);
                String title = payloadObject.optString(StringCrypto.encrypt(""));
                if (!TextUtils.isEmpty(title)) {
                    snapshot.setTitle3(title);
                    return;
                }
            } catch (JSONException e) {
                // ignore
            }
        }
        // Second layout: an object wrapper whose string field holds JSON with one more nested
        // object that carries the title.
        if (obtainedMessage.has(StringCrypto.encrypt(""))) {
            try {
                JSONObject wrapper = obtainedMessage.optJSONObject(StringCrypto.encrypt(""));
                if (wrapper != null) {
                    String payload = wrapper.optString(StringCrypto.encrypt(""));
                    JSONObject payloadObject = new JSONObject(payload).optJSONObject(StringCrypto.encrypt(""));
                    if (payloadObject != null) {
                        String title = payloadObject.optString(StringCrypto.encrypt(""));
                        if (!TextUtils.isEmpty(title)) {
                            snapshot.setTitle3(title);
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // ignore
            }
        }
        // Last layout: a plain top-level field is used as it stands, and only if it is non-empty.
        try {
            String fallbackValue = obtainedMessage.optString(StringCrypto.encrypt(""));
            if (!TextUtils.isEmpty(fallbackValue)) {
                snapshot.setTitle3(fallbackValue);
            }
        } catch (Exception e) {
            // ignore
        }
    }


    /**
     * Creates a new TTAdNative bound to this loader's context on every call, with nothing cached.
     */
    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

}
