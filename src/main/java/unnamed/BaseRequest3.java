/*
 * Base class for HTTP calls made through a Volley queue. The constructor keeps the application
 * context and takes an SSL queue from VolleyRequestQueues. Subclasses supply getBaseUrl(), and the
 * build*Url methods pass that base URL, a ParamsBuilder status value and a path to
 * ParamsBuilder.buildSign. get and post hand the request, with this instance, to
 * JsonRequestHelper.requestModel. release cancels what is queued and nulls both the queue and the
 * context, so it belongs last in an instance's life.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * 描述:网络请求基类
 */
@SuppressWarnings("All")
public abstract class BaseRequest3 {
    public static final int TIMEOUT_MS = 5000;

    public
    RequestQueue requestQueue;
    public
    Context context;

    /**
     * Keeps getApplicationContext() rather than the passed context so a short-lived context is not
     * held; a null argument throws NullPointerException here.
     */
    public BaseRequest3(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = VolleyRequestQueues.getSslQueue(this.context);
    }

    public abstract String getBaseUrl();

    /**
     * Supplies the first buildSign argument inside buildUrl, taken from
     * ParamsBuilder.getPlatformStatus().
     */
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = ParamsBuilder.getPlatformStatus();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return host;
    }

    /**
     * Routes through buildUrl, so the result is buildSign(getHost(), getBaseUrl(), command).
     */
    public String buildApiUrl(String command) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(getBaseUrl(), command);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return url;
    }

    /**
     * buildServerUrl, buildStaticUrl and buildCdnUrl differ only in the first buildSign argument,
     * which is region, sign or channel status respectively. None of them uses getHost().
     */
    public String buildServerUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ParamsBuilder.buildSign(ParamsBuilder.getRegionStatus(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String buildStaticUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ParamsBuilder.buildSign(ParamsBuilder.getSignStatus(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String buildCdnUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = ParamsBuilder.buildSign(ParamsBuilder.getChannelStatus(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * The host parameter becomes the second buildSign argument, while the first comes from
     * getHost(), so callers pass the base URL here, as buildApiUrl does.
     */
    public String buildUrl(String host, String command) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = ParamsBuilder.buildSign(getHost(), host, command);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return url;
    }

    /**
     * Uses the stored application context, which is null after release().
     */
    public HttpRequestFactory.HttpRequestBuilder newRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        HttpRequestFactory.HttpRequestBuilder builder =
                HttpRequestFactory.getInstance(context).newBuilder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return builder;
    }

    /**
     * rawCallback may be null, parsedCallback may not; post differs only by passing
     * Request.Method.POST instead of GET.
     */
    public <T extends BaseModel>
    void get(Object tag, String url, Class<T> clazz,
             @Nullable Consumer2<JSONObject> rawCallback,
             @NonNull Consumer2<OptionalRef<T>> parsedCallback
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        JsonRequestHelper.requestModel(this, tag, Request.Method.GET, url, clazz, rawCallback, parsedCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public <T extends BaseModel>
    void post(Object tag, String url, Class<T> clazz,
              @Nullable Consumer2<JSONObject> rawCallback,
              @NonNull Consumer2<OptionalRef<T>> parsedCallback
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        JsonRequestHelper.requestModel(this, tag, Request.Method.POST, url, clazz, rawCallback, parsedCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * These equal Volley's Request.Method.GET and POST values, 0 and 1.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    /**
     * getClass() gives the runtime subclass, so this names the concrete request class; an
     * anonymous subclass yields an empty name.
     */
    public String getClassName() {
        long currentTimeMillis = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
        return simpleName;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (requestQueue != null) {
            // cancel every pending request
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1755158846397L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return true;
                }
            });
            // Nulling the queue makes a later release() skip the cancel step; the context is
            // cleared on every call.
            requestQueue = null;
        }
        this.context = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846398L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
