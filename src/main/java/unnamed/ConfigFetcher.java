/*
 * Requests the SDK's global ad configuration from the server and hands it to callers as an
 * AdConfig. fetchConfig adapts a BidCallback to fetchGlobalConfig, which passes sendProtoRequest
 * to MainThreadExecutor. sendProtoRequest builds a protobuf Req carrying the operation count, the
 * supported packages and, when an ad is present, custom tags, then POSTs it through ProtoRequest2;
 * ConfigMapper converts the response before the success listener sees it. postConfigJson sends the
 * same data as a JSON body instead. Every URL comes from buildServerUrl, and getInstance keeps one
 * shared instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求全局配置的request
 */
public class ConfigFetcher extends BaseRequest3 {

    private static final String logTag = StringCrypto.cipher("");

    public ConfigFetcher(Context context) {
        super(context);
    }

    /**
     * 发起请求获取配置数据
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    private void sendProtoRequest(final Response.Listener<AdConfig> successListener,
                                  final Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The signed URL is built on every call, using the app status read at that moment.
        String server = buildServerUrl(StringCrypto.cipher(""));
        //构建请求的Req
        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder()
                //总操作次数
                .setOperationCount((int) StatsManager.getInstance().getOperationCount())
                //在sdk中声明的支持的app集合
                .setSupportGroupPackages(SdkManager.getConfig().getSupportGroupPackages());
        //满足条件时附带自定义标签
        if (AdController4.AdControllerFacade.hasAd()) {
            // Custom tags are added only when AdControllerFacade reports an ad; otherwise the
            // request carries none.
            reqBuilder.putAllCustomTagMap(AdController4.AdControllerFacade.getStatistics());
        }
        // The default Resp instance tells ProtoRequest2 which message type to parse. RetryPolicy
        // gets 10000, 1 and 1.0F, the same values postConfigJson uses, so both paths retry alike.
        ProtoRequest2 protoRequest =
                (ProtoRequest2) ProtoRequest2.builder(
                                SdkManager.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()
                        )
                        .setRequestMessage(reqBuilder.build())
                        .setUrl(server)
                        .setMethod(Request.Method.POST)

                        //请求成功后回调
                        .setSuccessListener(resp -> {
                            long callbackStart = System.currentTimeMillis();
                            // With a null success listener the request still runs, but the
                            // response is dropped without being mapped.
                            if (successListener != null) {
                                //调用成功回调
                                successListener.onResponse(ConfigMapper.convertGlobalConfig(resp));
                            }
                            long callbackCost = System.currentTimeMillis() - callbackStart;
                            if (callbackCost > 1755158827236L) {
                                System.out.println(callbackCost + "");
                            }
                        })
                        .setErrorListener(errorListener)
                        .setConfig(new RetryPolicy(10000, 1, 1.0F))
                        .build();
        //发起请求
        protoRequest.send();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827236L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Supplies the host part; buildServerUrl combines it with each path.
     */
    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String baseUrl = StringCrypto.cipher("");
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827235L) {
            System.out.println(cost + "");
        }
        return baseUrl;
    }

    /**
     * 以json形式发起请求
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void postConfigJson(final Response.Listener<JSONObject> successListener,
                               final Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        //构建url
        String server = buildServerUrl(StringCrypto.cipher(""));
        // The JSONObject constructor cannot throw, so param is non-null here; if a later put
        // throws, the partly filled body is still sent.
        JSONObject param = null;
        try {
            //JSONObject里面放的内容就是body
            param = new JSONObject();
            //配置的支持的app集合
            param.put(StringCrypto.cipher(""), SdkManager.getConfig().getSupportGroupPackages());
            //统计的操作次数
            param.put(StringCrypto.cipher(""), StatsManager.getInstance().getOperationCount());
            //满足条件时附带自定义配置
            if (AdController4.AdControllerFacade.hasAd()) {
                // Receives the body object itself, so any keys it adds go out with the request.
                AdController4.AdControllerFacade.loadConfig(param);
            }
        } catch (JSONException e) {
        }
        // Unlike sendProtoRequest, the caller's listeners are passed straight through, so success
        // receives the raw JSONObject with no mapping.
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(SdkManager.getApplication())
                .setUrl(server).setJsonBody(param).setSuccessListener(successListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0F))
                .build();
        // Sent from the calling thread; nothing here goes through MainThreadExecutor.
        request.send();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827236L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 获取全局配置
     *
     * @param successListener 成功回调
     * @param errorListener   失败回调
     */
    public void fetchGlobalConfig(final Response.Listener<AdConfig> successListener,
                                  final Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The request is built and sent inside the runnable handed to MainThreadExecutor.
        MainThreadExecutor.execute(() -> sendProtoRequest(successListener, errorListener));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827236L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public String buildServerUrl(String path) {
        long start = System.currentTimeMillis();
        // Signs the base URL and path together with the current app status. Every request URL in
        // this class passes through here.
        String url = ParamsBuilder.buildSign(ParamsBuilder.getAppStatus(), getBaseUrl(), path);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827235L) {
            System.out.println(cost + "");
        }
        return url;
    }

    /**
     * volatile is required by the double-checked locking in getInstance, so no thread sees a
     * partly constructed instance.
     */
    private static volatile ConfigFetcher instance;

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static ConfigFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigFetcher.class) {
                if (instance == null) {
                    instance = new ConfigFetcher(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(final BidCallback<AdConfig> callback) {
        // On success the AdConfig is forwarded. On failure only the error's message is passed on,
        // and that message may be null.
        fetchGlobalConfig(callback::onSuccess, error -> callback.onFail(error.getMessage()));
    }
}
