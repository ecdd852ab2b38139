/*
 * Sends the ad auto-strategy requests to a server through Volley, with results delivered only to
 * the caller's success and error listeners. Two calls post empty protobuf request messages and one
 * posts an empty JSON object. Each call picks a path from getAppToken or getSecretKey, then turns
 * it into a full URL with buildServerUrl, which joins the host, the base URL and the path through
 * ParamsBuilder.buildSign. The class keeps no state of its own, so the requests can be made in any
 * order once it is constructed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * Description: 广告相关请求
 */
public class AdStrategyFetcher extends ApiClientBase {

    public AdStrategyFetcher(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        // Network type 0 from SdkConfig3 selects the first branch; any other value selects the
        // second.
        return ServiceLocator.get(SdkConfig3.class).getNetworkType() == 0
                ? StringCrypto.encrypt("")
                : StringCrypto.encrypt("");
    }

    @Override
    public String getBaseUrl() {
        return StringCrypto.encrypt("");
    }

    @Override
    public String buildServerUrl(String path) {
        // All three requests get their URL here, so changing the host or base URL changes every
        // request.
        return ParamsBuilder.buildSign(this.getHost(), this.getBaseUrl(), path);
    }

    /**
     * 获取广告自动策略
     */
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
            Response.ErrorListener errorListener) {
        // The true variant gives the path for the protobuf strategy call, which is then expanded
        // into a full URL.
        String appToken = getAppToken(true);
        appToken = this.buildServerUrl(appToken);
        // No fields are set on the builder, so the server receives an empty strategy request.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder params = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest2 request = (ProtoRequest2) ProtoRequest2
                .builder(SdkManager.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(params.build())
                .setUrl(appToken)
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener) // 请求成功会调用
                .setErrorListener(errorListener) // 请求异常会调用
                .build();
        // The method returns at once; the outcome reaches the caller only through one of the two
        // listeners.
        request.send();
    }

    public void requestStrategyJson(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        // Unlike requestStrategyFile, this call uses the false variant of getSecretKey for its
        // path.
        String appToken = getSecretKey(false);
        appToken = this.buildServerUrl(appToken);
        JSONObject jsonObject = new JSONObject();
        // Caching is turned off so every call goes to the server; the config is built from 30 *
        // 1000 = 30 000, 3 and 1.0F.
        JsonNetworkRequest request = HttpRequestFactory
                .newRequest(SdkManager.getApplication())
                .setUrl(appToken)
                .setParams(jsonObject)
                .setSuccessListener(successListener) // 请求成功会调用
                .setShouldCache(false)
                .setErrorListener(errorListener) // 请求异常会调用
                .setMethod(Request.Method.POST)
                .setConfig(new RetryPolicy(30 * 1000, 3, 1.0F))
                .build();
        request.send();
    }

    /**
     * Chooses between two fixed paths: false gives the first, true the second.
     */
    private String getAppToken(boolean variant) {
        return !variant ? StringCrypto.encrypt("") : StringCrypto.encrypt("");
    }


    private String getSecretKey(boolean variant) {
        return !variant ? StringCrypto.encrypt("") : StringCrypto.encrypt("");
    }

    /**
     * 获取策略文件
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
            Response.ErrorListener errorListener) {

        // The true variant of getSecretKey gives the strategy-file path, which differs from the
        // JSON call's false variant.
        String appToken = getSecretKey(true);
        appToken = this.buildServerUrl(appToken);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder params = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest2 request = (ProtoRequest2) ProtoRequest2
                .builder(SdkManager.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(params.build())
                .setUrl(appToken)
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener) // 请求成功会调用
                .setErrorListener(errorListener) // 请求异常会调用
                .build();
        request.send();
    }
}
