/*
 * Runs a server-to-server bid for one ad position through the Ks ad SDK. requestBid gets a bid
 * token from the SDK's load manager and sends it through KuaiShouBiddingSource. On a winning reply
 * it rewrites the first bid's price and win-notice URL, keeps the response as JSON in bidResponse
 * and passes price and notice URLs to setBidInfo. Failures, including a missing token, go through
 * postDispatch to dispatchBidResult, which reports code and message unless bidDispatched is
 * already set, then calls onWinReported. buildScene puts bidResponse into later scenes, and the
 * win and loss report methods fill placeholders in stored URLs before sending them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 快手 S2S 竞价广告加载器。
 */
public abstract class KsBiddingAdapter extends AuctionAdLoader {

    /**
     * JSON text of the rewritten bid response. It is assigned only in handleResponse after a
     * winning bid, and buildScene adds it to the scene only when it is non-empty.
     */
    public String bidResponse;
    

    /**
     * Passes every argument unchanged to AuctionAdLoader.
     */
    public KsBiddingAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem adPositionConfigItem, AdListener2 adListener3, ViewState adContainer2, String adPositionId) {
        super(context, request, adPositionConfigItem, adListener3, adContainer2, adPositionId);
    }

    @Override
    public void requestBid() {
        // The start time feeds the elapsed-time print at the end of the method. The same pattern
        // repeats in most methods below; it only prints and never changes a result.
        long startTimeMillis = System.currentTimeMillis();
        // The same gate isBiddable exposes. When it fails, onBidFinished runs instead and no token
        // or network request is made.
        if (checkBiddable()) {
            String bidToken = getBidToken();
            // getBidToken returns null when the SDK load manager is absent, so that case also ends
            // here. Code 504 is posted through postDispatch and the method returns before any bid
            // request.
            if (TextUtils.isEmpty(bidToken)) {
                postDispatch(
                        String.valueOf(504),
                        StringDecoder.encrypt("")
                );
                long endTimeMillis = System.currentTimeMillis();
                if (endTimeMillis - startTimeMillis > 1755158832030L) {
                    System.out.println(endTimeMillis - startTimeMillis + "");
                }
                return;
            }
            // The result arrives through the callback: onSuccess delegates to handleResponse, and
            // onFail reports code 510 with the source's message.
            KuaiShouBiddingSource.getInstance().requestBid(
                    bidToken,
                    adPositionId,
                    appKey,
                    getPlacementId(),
                    new BidCallback() {
                        public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                            long startTimeMillis = System.currentTimeMillis();
                            KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                            // Starts as the server's result code, so a non-winning reply reaches
                            // invokeNotify carrying that code.
                            String errorCode = String.valueOf(originResponse.getResult());
                            String errorMsg = originResponse.getErrorMsg();
                            List<KuaiShouS2SBiddingBean.AdBids> bids = originResponse.getAdBidsList();
                            bidCheck:
                            if (originResponse.getResult() == 1 && !bids.isEmpty()) {
                                KuaiShouS2SBiddingBean.AdBids adBids = bids.get(0);
                                String bidEcpm = String.valueOf(adBids.getBidEcpm());
                                if (!TextUtils.isEmpty(bidEcpm)) {
                                    String winNoticeUrl = adBids.getWinNoticeUrl();
                                    long ecpm = adBids.getEcpm();
                                    if (!TextUtils.isEmpty(winNoticeUrl)) {
                                        // Fills the price placeholder in the notice URL with the
                                        // raw ecpm. For example, ecpm 1234 is inserted as "1234",
                                        // while the price passed to setBidInfo below is 12.34.
                                        winNoticeUrl = winNoticeUrl.replace(StringDecoder.encrypt(""), String.valueOf(ecpm));
                                    }
                                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder rechargeBuilder;
                                    try {
                                        // Protobuf messages are immutable, so bid 0 is rebuilt
                                        // through toBuilder with bidEcpm set to ecpm and the
                                        // substituted URL. It is then swapped into a copy of the
                                        // whole response.
                                        rechargeBuilder = originResponse
                                                .toBuilder()
                                                .setAdBids(
                                                        0,
                                                        originResponse
                                                                .getAdBids(0)
                                                                .toBuilder()
                                                                .setBidEcpm(ecpm)
                                                                .setWinNoticeUrl(winNoticeUrl)
                                                                .build()
                                                );
                                        KuaiShouS2SBiddingBean.KsOriginResponse recharge = rechargeBuilder.build();
                                        // JsonFormat prints the rebuilt message as JSON.
                                        // buildScene later passes this text to the SDK.
                                        KsBiddingAdapter.this.bidResponse = JsonFormat.printToString(recharge);
                                        // Divides by 100.0, so ecpm 1234 becomes a price of 12.34.
                                        Double value = adBids.getEcpm() / 100.0;
                                        invokeWinResult(KsBiddingAdapter.this, KsBiddingAdapter.this.bidResponse, value, winNoticeUrl, adBids.getLossNoticeUrl());
                                    } catch (Exception e) {
                                        // Any exception while rebuilding, printing or calling
                                        // setBidInfo sets code 512. break bidCheck then leaves the
                                        // labelled if, which skips the return below and reaches
                                        // the notify path.
                                        errorCode = String.valueOf(512);
                                        errorMsg = StringDecoder.encrypt("");
                                        break bidCheck;
                                    }
                                    long endTimeMillis = System.currentTimeMillis();
                                    if (endTimeMillis - startTimeMillis > 1755158832029L) {
                                        System.out.println(endTimeMillis - startTimeMillis + "");
                                    }
                                    // A win returns here, so invokeNotify is never called for it.
                                    return;
                                }
                            }
                            // Defaults for the notify path: code 512 and a fixed message replace
                            // an empty code or message.
                            if (TextUtils.isEmpty(errorCode)) {
                                errorCode = String.valueOf(512);
                            }
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = StringDecoder.encrypt("");
                            }
                            // Sent through postDispatch, so the report itself runs inside
                            // dispatchBidResult.
                            invokeNotify(KsBiddingAdapter.this, errorCode, errorMsg);
                            long endTimeMillis = System.currentTimeMillis();
                            if (endTimeMillis - startTimeMillis > 1755158832029L) {
                                System.out.println(endTimeMillis - startTimeMillis + "");
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            long startTimeMillis = System.currentTimeMillis();
                            // Transport failure: code 510 with the message the bidding source
                            // gave.
                            invokeNotify(KsBiddingAdapter.this, String.valueOf(510), msg);
                            long endTimeMillis = System.currentTimeMillis();
                            if (endTimeMillis - startTimeMillis > 1755158832029L) {
                                System.out.println(endTimeMillis - startTimeMillis + "");
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long startTimeMillis = System.currentTimeMillis();
                            // The cast expects a Resp; any other object throws ClassCastException
                            // out of onSuccess before handleResponse runs.
                            handleResponse((KuaiShouS2SBiddingBean.Resp) response);
                            long endTimeMillis = System.currentTimeMillis();
                            if (endTimeMillis - startTimeMillis > 1755158832029L) {
                                System.out.println(endTimeMillis - startTimeMillis + "");
                            }
                        }
                    }
            );

        } else {
            onBidFinished();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Completion handler for the loss report. It only logs and ignores the response body.
     */
    private void handleLoadSuccess(JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Error handler for the loss report. It only logs, so a failed loss report is neither retried
     * nor surfaced.
     */
    private void handleLoadError(VolleyError error) {
        long startTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    @Override
    public void onLossReported() {
        long startTimeMillis = System.currentTimeMillis();
        // Nothing is sent unless a loss report URL was stored. The first placeholder gets
        // getPrice() as a double, for example "12.34", and the second gets lossPriceCents.
        if (this.lossReportUrl != null) {
            // 填充本次竞价结果。
            double ecpmPrice = getPrice();

            /*
             * 上报竞价结果。
             */
            String resultUrl = this.lossReportUrl
                    .replace(StringDecoder.encrypt(""), String.valueOf(ecpmPrice))
                    .replace(StringDecoder.encrypt(""), String.valueOf(this.lossPriceCents));
            Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt("") + ecpmPrice + StringDecoder.encrypt("") + this.lossPriceCents + resultUrl);
            // Builds one request for the filled URL. send() is not followed by any waiting, and
            // its outcome only reaches the two log handlers.
            JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.getInstance(AppContext.getApplication())
                    .setUrl(resultUrl)
                    .onSuccess(response -> handleLoadSuccess(response))
                    .onError(error -> handleLoadError(error))
                    .build();
            request.send();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    @Override
    public void onWinReported() {
        long startTimeMillis = System.currentTimeMillis();
        if (this.winReportUrl != null) {
            // 填充本次竞价结果。
            String settleLevel;
            // The settle level is the winning loader's source type, or an empty string when no
            // winner is set.
            if (this.winningLoader == null) {
                settleLevel = "";
            } else {
                settleLevel = this.winningLoader.getSource().getSourceType();
            }

            // Only code 2, meaning the winner's source did not match resolveCode's key, gets a
            // source name from resolveValue. Otherwise nelId keeps its default.
            int lossReason = resolveCode(settleLevel);
            String nelId = StringDecoder.encrypt("");
            if (lossReason == 2) {
                nelId = this.resolveValue(settleLevel);
            }

            /*
             * 上报竞价结果。
             */
            String resultUrl = this.winReportUrl
                    .replace(StringDecoder.encrypt(""), String.valueOf(this.winPriceCents))
                    .replace(StringDecoder.encrypt(""), String.valueOf(lossReason))
                    .replace(StringDecoder.encrypt(""), nelId);
            Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt("") + this.winReportUrl);
            Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt("") + this.winPriceCents + StringDecoder.encrypt("") + lossReason + StringDecoder.encrypt("") + nelId);
            Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt("") + resultUrl);
            // Same fire-and-forget request as the loss report, but it completes through
            // onLoadSuccess and onLoadError.
            JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.getInstance(AppContext.getApplication())
                    .setUrl(resultUrl)
                    .onSuccess(response -> onLoadSuccess(response))
                    .onError(error -> onLoadError(error))
                    .build();
            request.send();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Completion handler for the win report. It only logs.
     */
    private void onLoadSuccess(JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Error handler for the win report. It only logs and does not retry.
     */
    private void onLoadError(VolleyError volleyError) {
        long startTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag + StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Reports bidding support unconditionally. Whether a bid actually runs is still decided by
     * checkBiddable.
     */
    @Override
    public boolean isSupportBidding() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return true;
    }

    /**
     * 竞价赢家来源对应的上报类型：匹配时为 1，否则为 2。
     */
    private int resolveCode(String error) {
        long startTimeMillis = System.currentTimeMillis();
        // equals is called on the decoded key, so a null source type simply fails the match and
        // yields 2.
        if (StringDecoder.encrypt("").equals(error)) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return 1;
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return 2;
    }

    /**
     * 竞价赢家来源对应的上报名称。
     */
    private String resolveValue(String error) {
        long startTimeMillis = System.currentTimeMillis();
        // Checks run in order and the first match wins. A null or unmatched source type falls
        // through to the last default value.
        if (StringDecoder.encrypt("").equals(error)) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return StringDecoder.encrypt("");
        }
        if (StringDecoder.encrypt("").equals(error)) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return StringDecoder.encrypt("");
        }
        if (StringDecoder.encrypt("").equals(error)) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return StringDecoder.encrypt("");
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return StringDecoder.encrypt("");
    }

    @Override
    public boolean isBiddable() {
        long startTimeMillis = System.currentTimeMillis();
        // Delegates to checkBiddable, the same check requestBid applies before fetching a token.
        boolean b = checkBiddable();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return b;
    }


    private void postDispatch(final String code, final String errorMsg) {
        long startTimeMillis = System.currentTimeMillis();
        // Hands dispatchBidResult to ThreadHelper.runOnMainThread instead of calling it on the
        // callback's thread. code and errorMsg are captured as final for the lambda.
        ThreadHelper.runOnMainThread(() -> dispatchBidResult(code, errorMsg));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    @Override
    public int calcSettlePriceCents() {
        long startTimeMillis = System.currentTimeMillis();
        // Math.random() is in [0,1), so offset is a whole number from 1 to 5. The settle price is
        // the bid price minus that many cents, converted to cents with the fraction dropped by
        // intValue and floored at 0. For example, price 12.34 with offset 3 gives 1231, and price
        // 0.02 with offset 5 gives 0.
        double offset = Math.floor((Math.random() * 5 + 1));
        int settleCents = Math.max(0, BigDecimal.valueOf(getPrice() - offset * 0.01).multiply(BigDecimal.valueOf(100)).intValue());
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return settleCents;
    }

    /**
     * Copies one extra value, as text, into the snapshot. A null map or a missing key leaves the
     * snapshot unchanged.
     */
    public void parseExtras(Map<String, Object> param) {
        long startTimeMillis = System.currentTimeMillis();
        if (param != null) {
            Object extraValue = param.get(StringDecoder.encrypt(""));
            if (extraValue != null) {
                snapshot.setExtraValue(extraValue.toString());
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    @Override
    public void fillAdInfo() {
        // getAdInfo's result is cast to AdInfo. Any Throwable, including a failed cast, is logged
        // and leaves info null, so no snapshot field is written.
        long startTimeMillis = System.currentTimeMillis();
        AdInfo info = null;
        try {
            info = (AdInfo) this.getAdInfo();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger3.error(null, StringDecoder.encrypt(""));
        }
        if (info != null && info.adBaseInfo != null) {
            // With an app name, corporation and package name are copied too. Without one,
            // productName stands in as the app name. The description is copied in both cases.
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                snapshot.setAppName(info.adBaseInfo.appName);
                snapshot.setCorporation(info.adBaseInfo.corporationName);
                snapshot.setPackageName(info.adBaseInfo.appPackageName);
            } else {
                snapshot.setAppName(info.adBaseInfo.productName);
            }
            snapshot.setDescription(info.adBaseInfo.adDescription);
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * 获取BidToken。
     *
     * @return bidToken
     */
    public String getBidToken() {
        long startTimeMillis = System.currentTimeMillis();
        // A null load manager returns null, which requestBid treats as an empty token and reports
        // as 504.
        if (KsAdSDK.getLoadManager() == null) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return null;
        }
        // The token is requested for a freshly built scene, so any stored bidResponse is included.
        String bidToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return bidToken;
    }

    /**
     * 构建请求场景。
     *
     * @return 场景构建器
     */
    public KsScene.Builder buildScene() {
        long startTimeMillis = System.currentTimeMillis();
        // adPositionId must parse as a long. Otherwise Long.parseLong throws NumberFormatException
        // out of buildScene and getBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.adPositionId));
        Map<String, String> para = new HashMap<>();
        // User and session ids travel as reward-callback extra data under two fixed keys.
        para.put(StringDecoder.encrypt(""), getUserId());
        para.put(StringDecoder.encrypt(""), getSessionId());
        builder.rewardCallbackExtraData(para);
        // Set only after a winning bid has filled bidResponse; scenes built earlier carry no bid
        // response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
        return builder;
    }

    private void dispatchBidResult(String code, String errorMsg) {
        long startTimeMillis = System.currentTimeMillis();
        // A second dispatch is dropped when bidDispatched is already true. This method itself
        // never sets the flag.
        if (bidDispatched) {
            long endTimeMillis = System.currentTimeMillis();
            if (endTimeMillis - startTimeMillis > 1755158832030L) {
                System.out.println(endTimeMillis - startTimeMillis + "");
            }
            return;
        }
        this.prepareDispatch();


        // Reports code and message joined by a fixed separator, then triggers the win report.
        // onWinReported sends nothing unless winReportUrl is set.
        this.reportResult(code + StringDecoder.encrypt("") + errorMsg);
        onWinReported();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }


    /**
     * Static bridge used by the bid callback. ecpm here is already divided by 100, while
     * bidResponse holds the undivided value.
     */
    public static void invokeWinResult(KsBiddingAdapter adapter, String bidResponse, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        long startTimeMillis = System.currentTimeMillis();
        adapter.setBidInfo(bidResponse, ecpm, winNoticeUrl, lossNoticeUrl);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Static bridge from the bid callback to postDispatch, so every failure path reaches the
     * main-thread dispatch.
     */
    public static void invokeNotify(KsBiddingAdapter adapter, String code, String errorMsg) {
        long startTimeMillis = System.currentTimeMillis();
        adapter.postDispatch(code, errorMsg);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }

    /**
     * Runs the task only when the SDK load manager exists. Otherwise it reports a fixed failure
     * directly on the calling thread, without the bidDispatched check, and the task never runs.
     */
    public void runIfReady(Runnable task) {
        long startTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            prepareDispatch();
            reportResult(StringDecoder.encrypt(""));
        } else {
            task.run();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1755158832030L) {
            System.out.println(endTimeMillis - startTimeMillis + "");
        }
    }


}
