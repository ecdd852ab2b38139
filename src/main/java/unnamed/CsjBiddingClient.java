/*
 * Sends server-to-server bid requests for an ad slot and reports the result through a BidCallback
 * as a CSJS2SBiddingBean.Resp. Callers take the single instance from getInstance and call
 * requestBid, which picks one of two paths. The legacy path posts a Req carrying the token, a
 * session value and an ad-slot string. The custom path posts a BidRequest with an optional floor
 * price and converts its BidResponse into the same Resp shape. Both paths build the slot id by
 * joining the SDK channel, the ad config id and the sub-channel id with encoded separators, and
 * both forward only the error message on failure.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * Constructed only through the nested holder, so all callers share one instance built with the
 * application context.
 */
public final class CsjBiddingClient extends BaseRequest3 {
    /**
     * Legacy path: the extra argument becomes the request's session id, null token or extra values
     * are sent as empty strings, and the signed URL comes from ParamsBuilder with the current app
     * status.
     */
    private void requestBidLegacy(String mediaToken, String adConfigId, String subChannelId, String extra, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();

        // The default Resp instance gives the builder the response message type; nothing goes out
        // until send is called below.
        ProtoRequest2<CSJS2SBiddingBean.Resp> request = (ProtoRequest2) ProtoRequest2
                .builder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(NullSafe2.nullToEmpty(mediaToken))
                                .setSessionId(NullSafe2.nullToEmpty(extra))
                                .addAdsLots(StringCrypto.encrypt("") + SdkManager.getChannel()
                                        + StringCrypto.encrypt("") + adConfigId
                                        + StringCrypto.encrypt("") + subChannelId)
                                .build()
                )
                .setUrl(ParamsBuilder.buildSign(ParamsBuilder.getAppStatus(),
                        StringCrypto.encrypt(""), StringCrypto.encrypt("")))
                .setMethod(Request.Method.POST)
                .onSuccess(resp -> {
                    long s = System.currentTimeMillis();
                    // The JSON dump of the response is built only when logging is enabled, and
                    // always before the callback sees the response.
                    if (Logger3.isLoggable()) {
                        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long e = System.currentTimeMillis();
                    if (e - s > 1755158847835L) {
                        System.out.println(e - s + "");
                    }
                })
                .onError(error -> {
                    long s = System.currentTimeMillis();
                    // The callback gets only the error's message text, which can be null when the
                    // error carries none.
                    callback.onFail(error.getMessage());
                    long e = System.currentTimeMillis();
                    if (e - s > 1755158847835L) {
                        System.out.println(e - s + "");
                    }
                })
                .build();

        request.send();
        long end = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds the fixed threshold; the same check
        // wraps the other methods here.
        if (end - start > 1755158847835L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Reading through InstanceHolder defers building the client until the first call, since the
     * JVM initializes that class lazily, so SdkManager must already hold an application by then.
     */
    public static CsjBiddingClient getInstance() {
        long before = System.currentTimeMillis();
        CsjBiddingClient result = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - before > 1755158847835L) {
            System.out.println(end - before + "");
        }
        return result;
    }

    /**
     * Arguments are passed on by position: externalId is sent as the ad config id, adSlotId as the
     * sub-channel id and geoHint as the IP.
     */
    private void dispatchCustomBid(String sdkToken, String externalId, String adSlotId, String geoHint, long floorPriceCpm, BidCallback callback) {
        long start = System.currentTimeMillis();
        sendCustomBidRequest(sdkToken, externalId, adSlotId, geoHint, floorPriceCpm, callback);
        long end = System.currentTimeMillis();
        if (end - start > 1755158847835L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Custom path: the request id is the error reporter's session id, standard headers are skipped
     * and the geo hint is sent as the IP, with nulls replaced by empty strings.
     */
    private void sendCustomBidRequest(String mediaToken, String adConfigId, String subChannelId, String geoHint, long floorPriceCpm, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();

        ProtoRequest2<CSJS2SBiddingCustomBean.BidResponse> request = (ProtoRequest2) ProtoRequest2
                .builder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setSkipHeaders()
                .setRequestMessage(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(NullSafe2.nullToEmpty(AdErrorReporter.getSessionId()))
                                .setAdxName(StringCrypto.encrypt(""))
                                .setIp(NullSafe2.nullToEmpty(geoHint))
                                .addAdslots(floorPriceCpm > 0 ?
                                        CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                .setId(StringCrypto.encrypt("")
                                                        + SdkManager.getChannel()
                                                        + StringCrypto.encrypt("") + adConfigId
                                                        + StringCrypto.encrypt("") + subChannelId)
                                                .setMinimumCpm(floorPriceCpm)
                                                .build()
                                        :
                                        CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                .setId(StringCrypto.encrypt("")
                                                        + SdkManager.getChannel()
                                                        + StringCrypto.encrypt("") + adConfigId
                                                        + StringCrypto.encrypt("") + subChannelId)
                                                .build()
                                )
                                .setSdkToken(NullSafe2.nullToEmpty(mediaToken))
                                .build()
                )
                .setUrl(StringCrypto.encrypt(""))
                .setMethod(Request.Method.POST)
                .onSuccess(resp -> {
                    long s = System.currentTimeMillis();
                    // Conversion runs as a task on MainThreadExecutor, and the callback is then
                    // posted separately through ThreadHelper to the main thread.
                    MainThreadExecutor.execute(() -> {
                        long s1 = System.currentTimeMillis();
                        if (Logger3.isLoggable()) {
                            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(resp));
                        }
                        // Status code, reason and description are copied even when the response
                        // holds no ads.
                        CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                                .setStatusCode(resp.getStatusCode())
                                .setReason(resp.getReason())
                                .setDesc(resp.getDesc());
                        // Only the first ad is read, and its price is divided by 100, so a
                        // returned price of 1250 becomes 12.5 in the Resp.
                        if (resp.getAdsCount() > 0) {
                            builder.setPrice(resp.getAds(0).getPrice() / 100.0);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta meta = resp.getAds(0).getCreative();
                            // The markup and notice URLs are copied only when at least one win or
                            // loss URL exists, so an ad without them yields a Resp with a price
                            // but no adm.
                            if (meta.getWinNoticeUrlCount() > 0 || meta.getLossNoticeUrlCount() > 0) {
                                builder.setAdm(meta.getAdm());
                                for (String url : meta.getWinNoticeUrlList()) {
                                    builder.addWinNoticeUrl(url);
                                }
                                for (String url : meta.getLossNoticeUrlList()) {
                                    builder.addLossNoticeUrl(url);
                                }
                            }
                        }
                        ThreadHelper.runOnMainThread(() -> {
                            long s2 = System.currentTimeMillis();
                            callback.onSuccess(builder.build());
                            long e2 = System.currentTimeMillis();
                            if (e2 - s2 > 1755158847835L) {
                                System.out.println(e2 - s2 + "");
                            }
                        });
                        long e1 = System.currentTimeMillis();
                        if (e1 - s1 > 1755158847835L) {
                            System.out.println(e1 - s1 + "");
                        }
                    });
                    long e = System.currentTimeMillis();
                    if (e - s > 1755158847835L) {
                        System.out.println(e - s + "");
                    }
                })
                .onError(error -> {
                    long s = System.currentTimeMillis();
                    callback.onFail(error.getMessage());
                    long e = System.currentTimeMillis();
                    if (e - s > 1755158847835L) {
                        System.out.println(e - s + "");
                    }
                })
                .build();

        request.send();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847835L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847835L) {
            System.out.println(end - start + "");
        }
        // No base URL is given here; each request in this client sets its full URL through setUrl.
        return null;
    }

    /**
     * The ip and floor price reach only the custom path, and extra reaches only the legacy one;
     * the legacy request is built on the calling thread, while the custom one is queued on
     * MainThreadExecutor.
     */
    public void requestBid(String mediaToken, String adConfigId, String subChannelId, String ip, String extra, long floorPriceCpm, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // With an SDK version code of 30500 or higher, such as 30600, the choice follows the
        // remote allow-list match; below that it follows the remote deprecated flag.
        boolean useCustomBid = SdkManager.getUserHolder().getSDKVersionCode() >= 30500 ?
                RemotePosConfig.getInstance().matchesAllowList(StringCrypto.encrypt("")) :
                RemotePosConfig.getInstance().isDeprecatedFlag();
        if (useCustomBid) {
            MainThreadExecutor.execute(() -> dispatchCustomBid(mediaToken, adConfigId, subChannelId,
                    ip, floorPriceCpm, callback));
        } else {
            requestBidLegacy(mediaToken, adConfigId, subChannelId, extra, callback);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158847835L) {
            System.out.println(end - start + "");
        }
    }

    private CsjBiddingClient() {
        super(SdkManager.getApplication());
    }

    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized; the JVM runs that initialization
         * a single time even across threads.
         */
        private final static CsjBiddingClient instance = new CsjBiddingClient();

        private InstanceHolder() {
        }

        public static CsjBiddingClient getInstance() {
            long before = System.currentTimeMillis();
            CsjBiddingClient result = instance;
            long end = System.currentTimeMillis();
            if (end - before > 1755158847835L) {
                System.out.println(end - before + "");
            }
            return result;
        }
    }
}
