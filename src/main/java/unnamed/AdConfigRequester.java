/*
 * Builds and sends POST requests to the ad configuration server and reports results only through
 * the listeners the caller passes in. Each request method chooses an endpoint path by SdkManager's
 * test-server flag and turns it into a full address with buildServerUrl, which signs getBaseUrl
 * plus the path through ParamsBuilder. It then fills a JSON or protobuf body and sends it without
 * waiting. The JSON requests share one retry setup of 15000, 3 and 1. The protobuf position
 * request runs later on MainThreadExecutor and reads and updates AdConfigCache and SeenTracker, so
 * its first-seen flags depend on the order of calls across the app.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置请求器
 */
public class AdConfigRequester extends ApiClientBase {
    private static final String hostPath = StringCrypto.encrypt("");

    public AdConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Supplies the base address that buildServerUrl passes to ParamsBuilder.buildSign; it is
        // computed again on every request rather than kept in a field.
        long t = System.currentTimeMillis();
        String v = StringCrypto.encrypt("");
        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
        return v;
    }

    /**
     * 请求广告配置信息
     */
    public void requestAdConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        long t = System.currentTimeMillis();

        // The test-server flag is read each time a request is built, so changing it affects the
        // next request without recreating this object.
        String url = SdkManager.getConfig().useTestServer() ? buildServerUrl(StringCrypto.encrypt("")) : buildServerUrl(StringCrypto.encrypt(""));

        // This request carries an empty JSON body, so only the chosen URL and its signature go to
        // the server.
        JSONObject params = new JSONObject();
        // The RequestRetryPolicy arguments follow the same timeout-in-ms, retry-count, multiplier
        // order as the RetryPolicyWithCount in fetchAdConfig: 15000 ms and 3 retries.
        JsonApiRequest request = HttpRequestFactory.create(SdkManager.getApplication())
                .withUrl(url)
                .withParams(params)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withMethod(Request.Method.POST)
                .withRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        // send returns at once, and the outcome arrives later through listener or errorListener.
        request.send();


        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
    }

    /**
     * 请求默认广告配置信息
     */
    public void requestDefaultAdConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();

        String url = SdkManager.getConfig().useTestServer() ? buildServerUrl(StringCrypto.encrypt("")) : buildServerUrl(StringCrypto.encrypt(""));

        JSONObject params = new JSONObject();
        JsonApiRequest request = HttpRequestFactory.create(SdkManager.getApplication())
                .withUrl(url)
                .withParams(params)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withMethod(Request.Method.POST)
                .withRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        request.send();

        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
    }

    @Override
    public String buildServerUrl(String urlPath) {
        long t = System.currentTimeMillis();
        // Every request method builds its address through this call, so the app status and base
        // URL are taken fresh for each request.
        String v = ParamsBuilder.buildSign(ParamsBuilder.getAppStatus(), getBaseUrl(), urlPath);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
        return v;
    }

    /**
     * 带参数的POST请求
     *
     * @param appId    appId
     * @param channel  渠道
     * @param listener 成功监听器
     * @param errorListener 错误监听器
     */
    public void postWithParams(String appId, String channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        long t = System.currentTimeMillis();
        String url = SdkManager.getConfig().useTestServer() ? buildServerUrl(StringCrypto.encrypt("")) : buildServerUrl(StringCrypto.encrypt(""));

        // A failure while filling params or building the request reaches the caller as a
        // VolleyError through errorListener, so errorListener must not be null here.
        try {
            JSONObject params = new JSONObject();
            // appId is both sent in the body and used as the key for the AdConfigCache lookups
            // below.
            params.put(StringCrypto.encrypt(""), appId);
            params.put(StringCrypto.encrypt(""), channel);

            // 添加网络类型信息
            params.put(StringCrypto.encrypt(""), NetworkTypeHelper.getNetworkName(SdkManager.getApplication()));

            // 添加操作次数信息
            params.put(StringCrypto.encrypt(""), StatsManager.getInstance().getOperationCount());

            // 已使用过的广告位附带其策略id，否则记录日志
            if (!AdConfigCache.isPositionUsed(appId)) {
                Logger3.debugWithLevel(StringCrypto.encrypt("") + appId, StringCrypto.encrypt("") + appId + StringCrypto.encrypt(""), 2);
            } else {
                // The strategy id is added only for a position already marked used; an unused
                // position adds no id and is only logged.
                params.put(StringCrypto.encrypt(""), AdConfigCache.getStgIdForPosition(appId));
            }
            // 版本号不小于220时附加标记
            AppVersionProvider.VersionInfo versionInfo = AppVersionProvider.getVersionInfo(StringCrypto.encrypt(""));
            // A null versionInfo leaves the flag out, and so does a low code: versionCode 219
            // sends nothing, while 220 or above sends true.
            if (versionInfo != null && versionInfo.versionCode >= 220) {
                params.put(StringCrypto.encrypt(""), true);
            }
            JsonApiRequest request = HttpRequestFactory.create(SdkManager.getApplication())
                    .withUrl(url)
                    .withParams(params)
                    .withListener(listener)
                    .withErrorListener(errorListener)
                    .withMethod(Request.Method.POST)
                    .withRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                    .build();
            request.send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }


        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
    }

    /**
     * 异步请求获取广告位配置信息（protobuf 请求）。
     *
     * @param data           广告位信息
     * @param listener      成功监听器
     * @param errorListener 错误监听器
     */
    public void requestPositionConfig(ReportData2 data, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {

        long t = System.currentTimeMillis();
        // Returns before any request is built; fetchAdConfig, with its SeenTracker updates, runs
        // when MainThreadExecutor gets to it.
        MainThreadExecutor.post(() -> {
            fetchAdConfig(data, listener, errorListener);
        });


        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
    }

    /**
     * 通过protobuf请求获取广告位配置信息
     */
    private void fetchAdConfig(ReportData2 data, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {

        // Maps ReportData2 onto the protobuf request: title becomes the position, description the
        // session id and status the bid type. Null strings pass through NullSafe2.nullToEmpty
        // because protobuf string setters reject null.
        long t = System.currentTimeMillis();


        // 生成服务器地址
        String url = SdkManager.getConfig().useTestServer() ? buildServerUrl(StringCrypto.encrypt("")) : buildServerUrl(StringCrypto.encrypt(""));

        // 请求参数构建
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition( NullSafe2.nullToEmpty( data.getTitle()))
                .setSessionId(NullSafe2.nullToEmpty(data.getDescription()))
                .setRealtimeBid(true)
                .setNetworkType(NullSafe2.nullToEmpty(NetworkTypeHelper.getNetworkName(SdkManager.getApplication())))
                .setOperationCount((int) StatsManager.getInstance().getOperationCount())
                .setRealTimeBidType(data.getStatus());
        // 已使用过的广告位附带其策略id，否则记录日志


        if (AdConfigCache.isPositionUsed(data.getTitle())) {
            // The cached strategy id is wrapped in nullToEmpty for the same reason, because
            // protobuf setters reject a null string.
            builder.setPreStgId(NullSafe2.nullToEmpty(AdConfigCache.getStgIdForPosition( data.getTitle())));
        } else {
            Logger3.debugWithLevel(StringCrypto.encrypt("") + data.getTitle(), StringCrypto.encrypt("") + data.getTitle() + StringCrypto.encrypt(""), 2);
        }
        AppVersionProvider.VersionInfo versionInfo = AppVersionProvider.getVersionInfo(StringCrypto.encrypt(""));

        if (versionInfo != null && versionInfo.versionCode >= 220) {
            builder.setBidSupport(true);
        }
        // 策略类型
        if (data.getCount() > 0) {
            // A count of zero or less leaves the field at its protobuf default instead of sending
            // it.
            builder.setStgType(data.getCount());
        }
        // 缓存价格（竞价）
        if (data.getScore() != null) {
            // A null score leaves the cache price unset, which also keeps the boxed value from
            // being unboxed.
            builder.setCachePrice(data.getScore());
        }
        // 最大竞价集合
        if (data.getValues() != null) {
            // A null map is skipped because putAll would reject it; a non-null map is merged whole
            // into the request.
            builder.putAllMaxBidEcpmMap(data.getValues());
        }

        // 自定义标签参数
        if (AdController4.AdControllerFacade.hasAd()) {
            builder.putAllCustomTagMap(AdController4.AdControllerFacade.getStatistics());
        }
        // 是否第一次出现广告位类型
        if (data.getIndex() > 0) {
            // The check comes before the add. For index 3, the first request sends 1 and records
            // 3, and every later request with index 3 sends 0. Zero or negative indexes are
            // neither sent nor recorded.
            builder.setFirstAdPositionType(!SeenTracker.containsInt(data.getIndex()) ? 1 : 0);
            SeenTracker.addInt(data.getIndex());
        }
        // 当前启动批次
        builder.setFirstSessionId(NullSafe2.nullToEmpty(AdConfigCache.getSessionId()));
        // 是否第一次出现广告位
        int firstPosAd = !SeenTracker.containsString(data.getTitle()) ? 1 : 0;
        // Same check-then-record rule keyed by title. The first request for a title sends 1, and
        // later ones send 0 for the rest of SeenTracker's lifetime.
        if (firstPosAd != 0) {
            SeenTracker.addString(data.getTitle());
        }
        builder.setFirstAdPosId(firstPosAd);

        // Stays null for positions not listed in AdPositionManager and is passed to setConfig
        // unchanged.
        RetryPolicyWithCount retryPolicy = null;
        // 名单内的广告位使用单独的请求策略
        if (AdPositionManager.getInstance().containsKey(data.getTitle())) {

            AdConfig config = AdConfigCache.loadShowCountData();
            // The default is 5000 ms and applies when no config is cached or its timeout is zero
            // or less. For example, a cached timeout of 3000 gives 3000 ms, with no retries.
            int timeout = 5000;
            if (config != null) {
                if (config.timeout > 0) {
                    timeout = config.timeout;
                }
            }

            // 超时默认5s，不重试。
            retryPolicy = new RetryPolicyWithCount(timeout, 0, 1.0f);
        }

        // ProtoRequest 构建
        ProtoRequest<AdConfigProto.AdConfigResp> request = (ProtoRequest<AdConfigProto.AdConfigResp>) ProtoRequest.newBuilder(SdkManager.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setConfig(retryPolicy)
                .setSuccessListener(new Response.Listener<AdConfigProto.AdConfigResp>() {
                    @Override
                    public void onResponse(AdConfigProto.AdConfigResp response) {
                        long t2 = System.currentTimeMillis();
                        // The protobuf response is converted only when a listener exists, while
                        // errors go straight to errorListener unconverted.
                        if (listener != null) {
                            // 类型转换
                            PositionConfigBean bean = ConfigMapper.convertAdConfigResp(response);
                            listener.onResponse(bean);
                        }
                        long dt = System.currentTimeMillis() - t2;
                        if (dt > 1755158827241L) {
                            System.out.println(dt + "");
                        }
                    }
                })
                .setErrorListener(errorListener)
                .build();

        // 发送请求
        request.send();


        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827241L) {
            System.out.println(dt + "");
        }
    }


    /**
     * 发送操作数统计
     */
    public void postOperationCount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        String url = SdkManager.getConfig().useTestServer()
                ? buildServerUrl(StringCrypto.encrypt(""))
                : buildServerUrl(StringCrypto.encrypt(""));

        JSONObject params = new JSONObject();
        // AdController4 data is merged into the body only when hasAd is true, and the operation
        // count is added in every case.
        if (AdController4.AdControllerFacade.hasAd()) {
            AdController4.AdControllerFacade.loadConfig(params);
        }
        try {
            params.put(StringCrypto.encrypt(""), StatsManager.getInstance().getOperationCount());

            JsonApiRequest request = HttpRequestFactory.create(SdkManager.getApplication())
                    .withUrl(url)
                    .withParams(params)
                    .withListener(listener)
                    .withErrorListener(errorListener)
                    .withMethod(Request.Method.POST)
                    .withRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                    .build();
            request.send();
        } catch (Exception e) {
            // As in postWithParams, failures while building are delivered through errorListener,
            // so it must not be null.
            errorListener.onErrorResponse(new VolleyError(e));
        }


        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827240L) {
            System.out.println(dt + "");
        }
    }

}
