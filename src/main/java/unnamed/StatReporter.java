/*
 * Sends statistics events as JSON POST requests to a URL built by buildCdnUrl, with the caller's
 * listeners receiving the result or error. The three report methods differ only in the body: a
 * wrapped event, a wrapped event plus a true flag, or an event code with the data encoded by
 * CryptoUtils. Each logs a compressed copy of data under cacheKey, the last only in debug
 * configuration, and uses the same RetryPolicy arguments. Timing code prints a method's duration
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报器
 */
public class StatReporter extends unnamed.BaseRequest3 {

    /**
     * Passed by all three report methods as the first argument of every debug log call.
     */
    private final static String cacheKey = unnamed.StringCrypto.encrypt("");

    public StatReporter(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = unnamed.StringCrypto.encrypt("");
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158827913L){
            System.out.println(bbb+"");
        }
        return baseUrl;
    }

    /**
     * 上报事件
     *
     * @param params          数据
     * @param resultListener  结果接收
     * @param responseListener 错误接收
     */
    public void reportEvent(JSONObject params, Response.Listener<JSONObject> resultListener, Response.ErrorListener responseListener) {
        long startTime = System.currentTimeMillis();
        // The URL is rebuilt on each call through buildCdnUrl, inherited from BaseRequest3.
        final String url = buildCdnUrl(unnamed.StringCrypto.encrypt(""));
        JSONObject postParams = new JSONObject();
        // With org.json, putting a null params value removes the key rather than storing null, so
        // a null event gives an empty body; a JSONException is only printed and the request is
        // still sent.
        try {
            postParams.put(unnamed.StringCrypto.encrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged before sending, so a log entry exists even when the request later fails.
        unnamed.Logger3.debug(cacheKey, unnamed.Compressor.compress(postParams.toString()));
        // The same arguments are used in all three methods; results arrive only through the two
        // listeners.
        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0f);
        unnamed.JsonNetworkRequest request = (unnamed.JsonNetworkRequest) newRequestBuilder().url(url).params(postParams).setRetryPolicy(policy).setSuccessListener(resultListener).
                setErrorListener(responseListener).setMethod(1).build();
        request.send();
        long vvv = System.currentTimeMillis()-startTime;
        if(vvv> 1755158827913L){
            System.out.println(vvv+"");
        }
    }

    /**
     * 上报事件，请求体中额外带一个值为 true 的标记
     *
     * @param params           数据
     * @param resultListener   结果接收
     * @param responseListener 错误接收
     */
    public void reportEventWithFlag(JSONObject params, Response.Listener<JSONObject> resultListener, Response.ErrorListener responseListener) {
        long startTime = System.currentTimeMillis();
        final String url = buildCdnUrl(unnamed.StringCrypto.encrypt(""));
        JSONObject postParams = new JSONObject();
        try {
            // The flag is put before the event in the same try, so if putting the flag fails the
            // event is not added either.
            postParams.put(unnamed.StringCrypto.encrypt(""), true);
            postParams.put(unnamed.StringCrypto.encrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        unnamed.Logger3.debug(cacheKey, unnamed.Compressor.compress(postParams.toString()));
        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0f);
        unnamed.JsonNetworkRequest request = (unnamed.JsonNetworkRequest) newRequestBuilder().url(url).params(postParams).setRetryPolicy(policy).setSuccessListener(resultListener).
                setErrorListener(responseListener).setMethod(1).build();
        request.send();
        long vvv = System.currentTimeMillis()-startTime;
        if(vvv> 1755158827913L){
            System.out.println(vvv+"");
        }
    }

    /**
     * 上报事件，附加数据经编码后放入请求体，编码失败时放入原始数据
     *
     * @param code             事件代码
     * @param params           数据
     * @param resultListener   结果接收
     * @param responseListener 错误接收
     */
    public void reportEventWithExtra(String code, JSONObject params, Response.Listener<JSONObject> resultListener, Response.ErrorListener responseListener) {
        long startTime = System.currentTimeMillis();
        final String url = buildCdnUrl(unnamed.StringCrypto.encrypt(""));
        JSONObject postParams = new JSONObject();
        // The code is put first, so it stays in the body even if encoding fails; when params is
        // null only the code is sent.
        try {
            postParams.put(unnamed.StringCrypto.encrypt(""), code);
            if (params != null) {
                // The catch below covers any exception from encoding, not only JSON errors.
                String base64StatEx = unnamed.CryptoUtils.encode(params.toString());
                postParams.put(unnamed.StringCrypto.encrypt(""), base64StatEx);
                postParams.put(unnamed.StringCrypto.encrypt(""), true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Fallback: the raw params go under their own key, and values already put, such as the
            // code, stay in the body.
            try {
                postParams.put(unnamed.StringCrypto.encrypt(""), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Unlike the other two methods, logging here runs only in debug configuration and records
        // the plain code and params instead of the body that is sent.
        if (unnamed.SdkManager.isDebugConfig()) {
            if (params != null) {
                try {
                    JSONObject byteObj = new JSONObject();
                    byteObj.put(unnamed.StringCrypto.encrypt(""), code);
                    byteObj.put(unnamed.StringCrypto.encrypt(""), params);

                    unnamed.Logger3.debug(cacheKey, unnamed.Compressor.compress(byteObj.toString()));
                } catch (Exception ignored) {
                }
            }
        }
        RetryPolicy policy = new RetryPolicy(15000, 1, 1.0f);
        // setMethod(1) is Volley's POST, matching the other two methods.
        unnamed.JsonNetworkRequest request = (unnamed.JsonNetworkRequest) newRequestBuilder().url(url).params(postParams).setRetryPolicy(policy).setSuccessListener(resultListener).
                setErrorListener(responseListener).setMethod(1).build();
        request.send();
        long vvv = System.currentTimeMillis()-startTime;
        if(vvv> 1755158827913L){
            System.out.println(vvv+"");
        }
    }
}
