/*
 * Runs one ad position's bid phase against the GDT SDK and sends the win and loss notices that
 * follow. startLoad decides the path. In client mode with bidding, requestBidToken runs in the
 * background, gets a buyer id and sends a server-side bid request. Callbacks move the result to
 * the main thread, where either the first bid's price and URLs are handed to setBidInfo, or a
 * failure code and message end the load with onLoadFailed. Every other mode clears requestId and
 * price and finishes at once. The win and loss methods later fill placeholders in winReportUrl and
 * lossReportUrl and fire them as requests, while reportSdkInfo and setExtras copy response and
 * extra data into snapshot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通广告适配器基类，处理竞价请求与竞胜/竞败上报。
 */
public abstract class AdAdapterBase extends AuctionAdLoader {
    /**
     * Read once per instance from RemotePosConfig, so a change in remote config only affects
     * adapters built afterwards. Every bidding decision below compares it with
     * BidType.MODE_BIDDING.
     */
    public final int adMode = RemotePosConfig.getInstance().getBidType();
    // 上报地址中待替换的占位符
    private static final String pricePlaceholder = StringUtil.getString("");
    /**
     * pricePlaceholder is replaced in both win and loss URLs, levelPlaceholder only in the loss
     * URL, and urlPlaceholder and timePlaceholder only in the win URL.
     */
    private static final String levelPlaceholder = StringUtil.getString("");
    private static final String urlPlaceholder = StringUtil.getString("");
    private static final String timePlaceholder = StringUtil.getString("");
    /**
     * Held weakly so the adapter does not keep an Activity alive. It is filled lazily by
     * getActivity and can hold a cleared reference.
     */
    public WeakReference<Activity> activityRef;

    public AdAdapterBase(Context context, AdRequest request, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewState adContainer, String appId) {
        super(context, request, config, listener, adContainer, appId);
        // Resolves and caches the Activity at construction, while the passed context is current.
        getActivity();
    }

    /**
     * 获取 buyerId 并发起服务端竞价请求。
     */
    private void requestBidToken() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Runs on the background thread started by startLoad, and passes an empty parameter map.
        String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        // 未取到 buyerId 时直接按失败处理
        if (TextUtils.isEmpty(token)) {
            // Without a buyer id no bid request is sent. The failure is moved to the main thread,
            // where reportEmptyBidToken sets a message and calls onLoadFailed.
            TaskExecutor.runOnMainThread(() -> reportEmptyBidToken());
            long duration = System.currentTimeMillis() - currentTime;
            if (duration > start) {
                System.out.println(duration + "");
            }
            return;
        }
        // Seat id is the app id from getSeatId, and sessionId fills both id arguments. onSuccess
        // leads to processBidResponse on the main thread, and onFail leads to handleBidResult with
        // code 510.
        GdtBiddingClient.getInstance().bidding(getSeatId(), posId, token, sessionId, sessionId, new BidCallback() {
            public void onBidResponse(GDTS2SBiddingBean.Resp result) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                TaskExecutor.runOnMainThread(() -> this.processBidResponse(result));
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                // The cast requires the client to deliver a GDTS2SBiddingBean.Resp. Any other type
                // throws ClassCastException on the calling thread.
                this.onBidResponse((GDTS2SBiddingBean.Resp) result);
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                // 510 marks a failed request, which keeps it apart from the 512 used when a
                // response carries no usable bid.
                this.handleBidResult(String.valueOf(510), msg);
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }

            private void processBidResponse(GDTS2SBiddingBean.Resp result) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                // Only the first seat and its first bid are looked at. Any later seats or bids in
                // the response are ignored.
                String bidToken = result.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBids = result.getSeatbidList();
                if (!seatBids.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                    if (!bids.isEmpty()) {
                        GDTS2SBiddingBean.Bid bidItem = bids.get(0);
                        String bidPrice = String.valueOf(bidItem.getPrice());
                        if (bidPrice != null) {
                            try {
                                // 价格除以 100 换算
                                Double price = (Double.valueOf(bidItem.getPrice())) / 100;
                                // A raw price of 1234 arrives here as 12.34. The return skips the
                                // failure path, so a usable bid never triggers onLoadFailed.
                                reportBid(AdAdapterBase.this, bidToken, price, bidItem.getNurl(), bidItem.getLurl());
                                long duration = System.currentTimeMillis() - currentTime;
                                if (duration > start) {
                                    System.out.println(duration + "");
                                }
                                return;
                            } catch (Exception e) {
                                // Price parsing failed, continue with error handling
                            }
                        }
                    }
                }

                // 构建失败详情
                String failureDetail = String.valueOf(512);
                // The default code 512 covers an empty seat or bid list and a price conversion
                // that threw.
                String detailMessage = StringUtil.getString("");
                // A non-empty nbr replaces the code. When it equals one of the fixed values,
                // matching text is appended to detailMessage. An unmatched nbr keeps the initial
                // message.
                if (!TextUtils.isEmpty(result.getNbr())) {
                    failureDetail = result.getNbr();
                    if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    } else if (StringUtil.getString("").equals(failureDetail)) {
                        detailMessage += StringUtil.getString("");
                    }
                }
                // Hands off once more through TaskExecutor.runOnMainThread, so the load is ended
                // in applyAndReload and not inline.
                this.handleBidResult(failureDetail, detailMessage);
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }

            private void handleBidResult(String code, String message) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                TaskExecutor.runOnMainThread(() -> this.applyAndReload(code, message));
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }

            // The token parameter actually carries the failure code (510, 512 or the nbr value).
            // onLoadFailed is called before the combined code and message text is stored with
            // setMessage.
            private void applyAndReload(String token, String message) {
                long start = 1755158836649L;
                long currentTime = System.currentTimeMillis();
                triggerLoad(AdAdapterBase.this);
                applyBidToken(AdAdapterBase.this, token + StringUtil.getString("") + message);
                // Empty notice text and price 0 leave the URL and price placeholders empty, and 4
                // fills the time placeholder. Nothing is sent unless winReportUrl is already set
                // and the client-bidding checks pass.
                AdAdapterBase.this.reportWithPlaceholders("", 0, 4);
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    /**
     * 将竞价结果交给适配器处理。
     */
    public static void reportBid(AdAdapterBase adapter, String token, Double price, String nurl, String lurl) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Static bridge so the anonymous callback can store token, price, nurl and lurl on the
        // outer adapter through setBidInfo.
        adapter.setBidInfo(token, price, nurl, lurl);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    private void handleLoadError(VolleyError error) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Error listener of the loss notice request. It only logs and does not inspect the error.
        Logger3.debug(logTag, StringUtil.getString(""));
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    private void reportEmptyBidToken() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Stores the message before onLoadFailed so the failure carries it.
        setMessage(StringUtil.getString(""));
        onLoadFailed();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    private void onRequestError(VolleyError error) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Error listener of the win notice request. It only logs, and a failed notice is not
        // retried.
        Logger3.debug(logTag + StringUtil.getString(""), StringUtil.getString(""));
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    private void onPriceNoticeSent(JSONObject response) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Success listener of the loss notice request. The response body is not read.
        Logger3.debug(logTag, StringUtil.getString(""));
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    private void onNoticeSent(JSONObject response) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Success listener of the win notice request. The response body is not read.
        Logger3.debug(logTag + StringUtil.getString(""), StringUtil.getString(""));
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    public static void applyBidToken(AdAdapterBase adapter, String message) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Stores the combined failure text as the adapter's message.
        adapter.setMessage(message);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    public static void triggerLoad(AdAdapterBase adapter) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Ends the current load as failed on the given adapter.
        adapter.onLoadFailed();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    /**
     * 由子类通知竞价结果。
     */
    public abstract void notifyBidResult(String sourceName, int winPrice);

    /**
     * 获取 SDK 所需的 appId/seatId。
     */
    public String getSeatId() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // Requires getAdRequest() to be a GdtSdkSource. Any other request type throws
        // ClassCastException here and in requestBidToken.
        String result = ((GdtSdkSource) this.getAdRequest()).getAppId();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void handleBidPrice(int value, String ecpmLevel) {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // In client mode with bidding, the bid price already divided by 100 is reused. In client
        // mode without bidding, value is taken as hundredths with -1 meaning none, so 250 becomes
        // 2.5.
        if (this.status == AdAdapterBase.BidType.MODE_CLIENT) {
            if (adMode == AdAdapterBase.BidType.MODE_BIDDING) {
                if (price != null) {
                    setPrice(price);
                }
            } else {
                if (value != -1) {
                    setPrice((Double.valueOf((double) value)) / 100);
                }
            }
        } else {
            // In any other mode, ecpmLevel is parsed as a decimal, so "3.5" gives 3.5. A null or
            // unparsable level leaves the price unchanged.
            try {
                setPrice(Double.valueOf(ecpmLevel));
            } catch (Exception e) {
            }
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean hasActivity() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // True whenever getActivity resolves one. The call also caches what it found in
        // activityRef.
        boolean result = this.getActivity() != null;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 尽量返回当前可用的 Activity。
     */
    public Activity getActivity() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // A live cached reference is returned directly. A cleared one falls through and is
        // resolved again.
        if (activityRef != null && activityRef.get() != null) {
            Activity result = activityRef.get();
            long duration = System.currentTimeMillis() - currentTime;
            if (duration > start) {
                System.out.println(duration + "");
            }
            return result;
        }

        // Try to resolve activity from context
        Activity contextActivity = ActivityUtils.getActivityByContext(context);
        if (contextActivity == null) {
            // When the context is not tied to an Activity, the topmost Activity is used.
            contextActivity = ActivityUtils.getTopActivity();
        }

        // Even a null result is cached. Because get() then returns null, the next call resolves
        // again.
        activityRef = new WeakReference<>(contextActivity);
        Activity result1 = activityRef.get();
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result1;
    }

    @Override
    public void startLoad() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // Only client mode combined with bidding mode runs the asynchronous bid, whose outcome
        // arrives later through the callbacks.
        if (this.status == AdAdapterBase.BidType.MODE_CLIENT) {
            if (adMode == AdAdapterBase.BidType.MODE_BIDDING) {
                BackgroundExecutor.executeOnBackground(() -> requestBidToken());
            } else {
                // Clearing requestId and price before onBidFinished keeps an earlier load's bid
                // from carrying over.
                requestId = null;
                price = null;
                onBidFinished();
            }
        } else {
            // Same reset as the non-bidding branch, applied to every status other than client
            // mode.
            requestId = null;
            price = null;
            onBidFinished();
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public NativeAdStyleView wrapLoader(NativeAdStyleView loader) {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // Every loader passed in is wrapped in a NativeAdViewWrapper.
        NativeAdViewWrapper result = new NativeAdViewWrapper(loader);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public boolean supportsLossNotify() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // True only in bidding mode. onBiddingWin and onBiddingLoss notify subclasses only when
        // this is false.
        boolean result = (adMode == AdAdapterBase.BidType.MODE_BIDDING) ? true : false;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void reportWithPlaceholders(String winNoticeText, int winPrice, int timeout) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Needs a win URL from an earlier bid, client status and bidding mode, otherwise the call
        // does nothing.
        if (this.winReportUrl != null && this.status == AdAdapterBase.BidType.MODE_CLIENT) {
            if (adMode == AdAdapterBase.BidType.MODE_BIDDING) {
                String priceStr = "";
                // Zero leaves the price placeholder empty, and 350 is written as "350".
                if (winPrice != 0) {
                    priceStr = String.valueOf(winPrice);
                }
                // 原始
                Logger3.debug(logTag + StringUtil.getString(""), StringUtil.getString("") + this.winReportUrl + StringUtil.getString("") + pricePlaceholder + StringUtil.getString("") + priceStr + StringUtil.getString("") + urlPlaceholder + StringUtil.getString("") + winNoticeText + StringUtil.getString("") + timePlaceholder + StringUtil.getString("") + timeout);

                // 替换
                this.winReportUrl = this.winReportUrl.replace(pricePlaceholder, priceStr).replace(urlPlaceholder, winNoticeText).replace(timePlaceholder, String.valueOf(timeout));
                // winReportUrl now holds the filled URL, so its placeholders are used up and a
                // second call sends the same URL again.
                Logger3.debug(logTag + StringUtil.getString(""), StringUtil.getString("") + winPrice + StringUtil.getString("") + this.winReportUrl);

                // One request per call, with outcomes routed to onNoticeSent or onRequestError.
                JsonNetworkRequest stringRequest = (JsonNetworkRequest) ObservableBuilder.getInstance(AppContext.getApplication()).setUrl(this.winReportUrl)
                        .setSuccessListener(s -> this.onNoticeSent(s))
                        .setErrorListener(error -> this.onRequestError(error))
                        .build();
                stringRequest.send();
            }
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onBiddingWin(AdLoader loader) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Base handling runs first so its state is in place before the subclass is notified.
        super.onBiddingWin(loader);
        // Reached only outside bidding mode, because supportsLossNotify is true exactly in bidding
        // mode.
        if (this.isBidding() && !this.supportsLossNotify()) {
            String winSourceName;
            // The winner's source name picks one of two fixed labels for notifyBidResult, which
            // also gets winPriceCents.
            if (loader.getAdRequest().getSourceName().equals(StringUtil.getString(""))) {
                winSourceName = StringUtil.getString("");
            } else {
                winSourceName = StringUtil.getString("");
            }
            // 通知逻辑
            this.notifyBidResult(winSourceName, winPriceCents);
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onBiddingLoss(AdLoader loader) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        super.onBiddingLoss(loader);
        // Same gate as onBiddingWin. A loss in non-bidding mode hands control to the subclass's
        // onRequestLoad.
        if (this.isBidding() && !this.supportsLossNotify()) {
            this.onRequestLoad();
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    /**
     * 竞败时由子类处理。
     */
    public abstract void onRequestLoad();

    @Override
    public void onLossReported() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Needs a loss URL, client status and bidding mode, just like the win report.
        if (this.lossReportUrl != null && this.status == AdAdapterBase.BidType.MODE_CLIENT) {
            if (adMode == AdAdapterBase.BidType.MODE_BIDDING) {
                String loseUrl = lossReportUrl;
                // 替换价格占位符
                String lossPriceStr = BigDecimal.valueOf(getWinPrice()).multiply(BigDecimal.valueOf(100L)).toString();
                loseUrl = loseUrl.replace(pricePlaceholder, lossPriceStr);
                // A zero lossPriceCents leaves the level placeholder empty, and otherwise it is
                // written as a whole number.
                int lossPriceCentValue = lossPriceCents;
                String lossPriceCentStr = "";
                if (lossPriceCentValue != 0) {
                    lossPriceCentStr = String.valueOf(lossPriceCentValue);
                }
                // lossReportUrl is overwritten with the filled URL, so a repeat call finds no
                // placeholders left.
                this.lossReportUrl = loseUrl.replace(levelPlaceholder, lossPriceCentStr);
                Logger3.debug(logTag, StringUtil.getString("") + this.lossPriceCents + StringUtil.getString("") + this.lossReportUrl);

                // One request per call, with outcomes routed to onPriceNoticeSent or
                // handleLoadError.
                JsonNetworkRequest stringRequest = (JsonNetworkRequest) ObservableBuilder.getInstance(AppContext.getApplication()).setUrl(this.lossReportUrl)
                        .setSuccessListener(s -> this.onPriceNoticeSent(s))
                        .setErrorListener(error -> this.handleLoadError(error))
                        .build();
                stringRequest.send();
            }
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public NativeAdHolder wrapRewardListener(NativeAdHolder listener) {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // Every listener passed in is wrapped in a TimedPageView.
        TimedPageView result = new TimedPageView(listener);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public void onWinReported() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // The winner's source name is mapped through AdIdResolver into the URL placeholder, with
        // winPriceCents as price and 1 for the time field. The failure path passes 4 instead.
        reportWithPlaceholders(AdIdResolver.resolveId(winnerLoader.getAdRequest().getSourceName()), winPriceCents, 1);

        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        // The source type is decided by AdSourceResolver from this adapter, not fixed here.
        AdSourceType result = AdSourceResolver.resolve(this);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    public JSONObject parseJsonResponse(Object jsonObject) throws Throwable {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        Logger3.debug(logTag, StringUtil.getString(""));
        long parseStartTime = System.currentTimeMillis();
        // A null result from ValueProcessor gives null. A non-null result that is not a JSONObject
        // throws ClassCastException at the cast below.
        Object processedObject = ValueProcessor.process(StringUtil.getString(""), jsonObject);
        long parseEndTime = System.currentTimeMillis();
        JSONObject result = processedObject != null ? (JSONObject) processedObject : null;
        // Logs whether a result came back and the elapsed processing time in milliseconds.
        Logger3.debug(StringUtil.getString(""), StringUtil.getString("") + StringUtil.getString(processedObject != null ? "" : "") + StringUtil.getString("") + (parseEndTime - parseStartTime) + StringUtil.getString(""));
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String userId) {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        Boolean enableVoice = null;
        // soundMode 0 leaves enableVoice null so the SDK default is used. A value of 1 gives
        // false, and any other non-zero value gives true.
        if (this.soundMode != 0) {
            enableVoice = !(this.soundMode == 1);
        }

        RewardVideoAD rewardVideoAD;
        // Picks one of four constructors according to whether a userId is given and whether a
        // sound preference is set.
        if (TextUtils.isEmpty(userId)) {
            if (enableVoice == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, enableVoice);
            }
        } else {
            if (enableVoice != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, enableVoice, userId);
            } else {
                // With a userId but no sound preference, true is passed, because this constructor
                // needs a flag.
                rewardVideoAD = new RewardVideoAD(context, posId, listener, true, userId);
            }
        }
        // The verification options use this adapter's getUserId() and getCustomData(), independent
        // of the userId argument.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);

        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return rewardVideoAD;
    }

    @Override
    public boolean isAvailable() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // Always reports available. No state is checked.
        boolean result = true;
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void notifyError(int code, String message) {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        // A null listener makes this a no-op. An AdConfigParams listener gets both code and
        // message, and any other listener gets onAdFailed with null, which drops both.
        if (listener != null) {
            if (listener instanceof AdConfigParams) {
                ((AdConfigParams) listener).onError(new TimedValue(code, message));
            } else {
                listener.onAdFailed((String) null);
            }
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void reportSdkInfo() {
        long start = 1755158836651L;
        long currentTime = System.currentTimeMillis();
        JSONObject info = null;
        try {
            // A raw response that is not a JSONObject throws ClassCastException, which is caught
            // below with info still null.
            JSONObject respObject = (JSONObject) this.getRawResponse();
            if (respObject != null) {
                info = new JSONObject();

                // Read first so it can later fall back to the field in the nested object.
                String mainValue = respObject.optString(StringUtil.getString(""), null);
                info.put(StringUtil.getString(""), respObject.optString(StringUtil.getString(""), null));
                info.put(StringUtil.getString(""), respObject.optString(StringUtil.getString(""), null));

                // The nested object is parsed from a string field, with a default used when the
                // field is absent. Text that is not valid JSON throws JSONException into the catch
                // block.
                JSONObject nestedInfo = new JSONObject(respObject.optString(StringUtil.getString(""), StringUtil.getString("")));
                info.put(StringUtil.getString(""), nestedInfo.optString(StringUtil.getString(""), null));
                info.put(StringUtil.getString(""), nestedInfo.optString(StringUtil.getString(""), null));

                // Empty or missing on the top level means the value is looked up inside a further
                // nested object, if there is one.
                if (TextUtils.isEmpty(mainValue)) {
                    JSONObject innerObject = nestedInfo.optJSONObject(StringUtil.getString(""));
                    if (innerObject != null) {
                        mainValue = innerObject.optString(StringUtil.getString(""));
                    }

                }
                info.put(StringUtil.getString(""), mainValue);
            }

            if (AppContext.isDebugConfig()) {
                Logger3.info(logTag, StringUtil.getString("") + (info != null ? info.toString() : StringUtil.getString("")));
            }
        } catch (Throwable ex) {
            // The throwable is printed and logged. Only if logging itself throws are the partly
            // built fields copied and that logging error rethrown.
            try {
                ex.printStackTrace();
                Logger3.error(null, StringUtil.getString(""));
            } catch (Throwable logError) {
                // 日志失败时仍写入已解析的信息后再抛出
                if (info != null) {
                    snapshot.setAppName(info.optString(StringUtil.getString(""), null));
                    snapshot.setAppVersion(info.optString(StringUtil.getString(""), null));
                    snapshot.setPrivacyUrl(info.optString(StringUtil.getString(""), null));
                    snapshot.setPermissionUrl(info.optString(StringUtil.getString(""), null));
                    snapshot.setFunctionUrl(info.optString(StringUtil.getString(""), null));
                }
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > start) {
                    System.out.println(duration + "");
                }
                throw logError;
            }
        }

        // After a caught exception, info may be partly built, and whatever fields it has are still
        // copied. The fields it lacks are stored as null.
        if (info != null) {
            snapshot.setAppName(info.optString(StringUtil.getString(""), null));
            snapshot.setAppVersion(info.optString(StringUtil.getString(""), null));
            snapshot.setPrivacyUrl(info.optString(StringUtil.getString(""), null));
            snapshot.setPermissionUrl(info.optString(StringUtil.getString(""), null));
            snapshot.setFunctionUrl(info.optString(StringUtil.getString(""), null));
        }
        try {
            // Guarded on its own so a failure to read the plugin version does not affect the
            // fields already copied.
            snapshot.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ex) { /**/ }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

    /**
     * Mode codes for status and adMode. Of these, only MODE_CLIENT (5) and MODE_BIDDING (1) are
     * checked in this class.
     */
    public interface BidType {
        int MODE_CLIENT = 5;
        int MODE_FOURTH = 4;
        int MODE_SECOND = 2;
        int MODE_BIDDING = 1;
        int MODE_THIRD = 3;
        int MODE_NONE = -1;
    }

    public void setExtras(Map<String, Object> extras) {
        long start = 1755158836650L;
        long currentTime = System.currentTimeMillis();
        if (extras != null) {
            // Only a String value under the fixed key is stored as the snapshot user id. A null
            // map or any other value type is ignored.
            Object valueObject = extras.get(StringUtil.getString(""));
            if (valueObject instanceof String) {
                snapshot.setUserId((String) valueObject);
            }
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > start) {
            System.out.println(duration + "");
        }
    }

}
