/*
 * Requests a server-side ad bid for one ad position and always reports the outcome through a
 * BidCallback, as a protobuf Resp on success or a message on failure. requestBid chooses between
 * two routes using the SDK version code and flags from the RemotePosConfig singleton. One route
 * posts a protobuf request built with ProtoRequest2. The other posts a JSON body and copies the
 * JSON reply into a KsOriginResponse, which it wraps in a Resp. Callers share one instance through
 * getInstance, whose context comes from BaseRequest3 using the SdkManager application.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingSource extends BaseRequest3 {


    public KuaiShouBiddingSource() {
        super(SdkManager.getApplication());
    }

    /**
     * The holder delays creating the instance until the first getInstance call, and JVM class
     * initialisation makes that happen exactly once.
     */
    public static class SingletonHolder {
        private static final KuaiShouBiddingSource INSTANCE = new KuaiShouBiddingSource();

        private SingletonHolder() {
        }

        public static KuaiShouBiddingSource getInstance() {
            return INSTANCE;
        }
    }

    public static KuaiShouBiddingSource getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public String getBaseUrl() {
        return StringCrypto.encrypt("");
    }

    @Override
    public String getHost() {
        return ParamsBuilder.getAppStatus();
    }

    public final void requestBid(String adHourglass, String adSum,
                                 String originAppId, String proportion, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {

        // Version codes of 30500 and above pick the JSON route only when matchesAllowList
        // succeeds. Lower codes, such as 30499, use isDeprecatedFlag instead, and either check
        // falls back to the protobuf route.
        if (SdkManager.getUserHolder().getSDKVersionCode() >= 30500) {
            if (RemotePosConfig.getInstance().matchesAllowList(StringCrypto.encrypt(""))) {
                sendOriginRequest(adHourglass, adSum, RemotePosConfig.getInstance().getChannel(), originAppId, callback);
            } else {
                sendBiddingRequest(adHourglass, adSum, proportion, callback);
            }
        } else {
            if (RemotePosConfig.getInstance().isDeprecatedFlag()) {
                sendOriginRequest(adHourglass, adSum, RemotePosConfig.getInstance().getChannel(), originAppId, callback);
            } else {
                sendBiddingRequest(adHourglass, adSum, proportion, callback);
            }
        }

    }

    private void sendBiddingRequest(String adHourglass,
                                    String adSum,
                                    String proportion,
                                    BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {


        ProtoRequest2.Builder<KuaiShouS2SBiddingBean.Resp> requestBuilder = ProtoRequest2.builder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance());

        // Long.parseLong throws on a null or non-numeric adSum before any request is made. This
        // method has no catch, so that exception reaches the caller of requestBid and
        // callback.onFail is not called. A null token or session id is sent as an empty string.
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafe2.nullToEmpty(adHourglass))
                .setSessionId(NullSafe2.nullToEmpty(proportion)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(adSum)).build()).build();



        // The handlers are attached before build and send. A success is logged as JSON only when
        // Logger3 allows it, and an error passes on only its message.
        requestBuilder
                .setRequestMessage(req)
                .url(ParamsBuilder.buildSign(ParamsBuilder.getAppStatus(), StringCrypto.encrypt(""), StringCrypto.encrypt("")))
                .method(Request.Method.POST)
                .onSuccess(resp -> {
                    if (Logger3.isLoggable()) {
                        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(resp));
                    }

                    callback.onSuccess(resp);
                })
                .onError(e -> callback.onFail(e.getMessage()));

        requestBuilder.build().send();
    }

    private final void sendOriginRequest(String adHourglass,
                                         String adSum, String ksPosId, String originAppId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        String url = StringCrypto.encrypt("");
        // The try covers building the body and setting up the request, so a failure at this stage
        // goes to callback.onFail instead of being thrown.
        try {
            JSONObject body = new JSONObject();
            body.put(StringCrypto.encrypt(""), ksPosId);
            body.put(StringCrypto.encrypt(""), originAppId);
            body.put(StringCrypto.encrypt(""), adHourglass);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCrypto.encrypt(""), adSum);
            // The body carries a one-element array, with adSum kept as text and the constant 1 in
            // the entry at index 0.
            jsonObject.put(StringCrypto.encrypt(""), 1);
            jsonArray.put(0, jsonObject);
            body.put(StringCrypto.encrypt(""), jsonArray);
            HttpRequestFactory.create(SdkManager.getApplication())
                    .addHeaders()
                    .withCache()
                    .asJson()
                    .url(url)
                    .method(Request.Method.POST)
                    .params(body)
                    .onSuccess(response -> {
                        try {
                            // Missing numeric fields default to -1 and missing strings default to
                            // empty, so an incomplete reply still builds a response.
                            long result = response.optLong(StringCrypto.encrypt(""), -1);
                            String errorMsg = response.optString(StringCrypto.encrypt(""), "");
                            long llsid = response.optLong(StringCrypto.encrypt(""), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder originResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringCrypto.encrypt(""), ""))
                                    .setCookie(response.optString(StringCrypto.encrypt(""), ""))
                                    .setImpAdInfo(response.optString(StringCrypto.encrypt(""), ""))
                                    .setExtra(response.optString(StringCrypto.encrypt(""), ""));
                            JSONArray array = response.optJSONArray(StringCrypto.encrypt(""));
                            // Each non-null object in the array becomes one AdBids. A missing
                            // creative id becomes -1 and missing ecpm values become 0. Entries
                            // that are not objects are skipped.
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.optJSONObject(i);
                                    if (o != null) {
                                        originResponse.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(o.optLong(StringCrypto.encrypt(""), -1))
                                                .setEcpm(o.optLong(StringCrypto.encrypt(""), 0))
                                                .setBidEcpm(o.optLong(StringCrypto.encrypt(""), 0))
                                                .setWinNoticeUrl(o.optString(StringCrypto.encrypt(""), ""))
                                                .setLossNoticeUrl(o.optString(StringCrypto.encrypt(""), "")
                                                ).build());
                                    }
                                }
                            }
                            // The request id is the llsid as decimal text, so a reply with no
                            // llsid gives "-1".
                            callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(originResponse.build())
                                    .build());
                        } catch (Exception e) {
                            // Exceptions thrown while parsing the reply, or thrown by
                            // callback.onSuccess itself, end up here as a failure.
                            callback.onFail(e.getMessage());
                        }
                    })
                    .onError(error -> {
                        // A null error still reports a fixed message, so onFail never receives a
                        // null from this branch.
                        callback.onFail(error == null ? StringCrypto.encrypt("") : error.getMessage());
                    })
                    .build()
                    .send();

        } catch (Exception exception) {
            callback.onFail(exception.getMessage());
        }
    }
}
