/*
 * Fetches remote configuration through JSON posts and reports each outcome to a
 * JsonEventSink.ResultCallback, keeping its state in a key-value store obtained from
 * MmkvProvider2. On success, fetchConfig stores an elapsedRealtime reading, and
 * getRemainingCooldown later measures a window from it and returns whole seconds left.
 * fetchConfigWithParams routes success to handleFetchedConfig instead, which submits the url to
 * the purchase function, caches the url and reports a load event; its failure path reports that
 * event too. Both failure paths send the callback through notifyFailure.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远端配置管理器，负责发起请求、缓存配置并记录冷却/统计信息。
 */
public class RemoteConfigManager {

    /**
     * Store keys for the cached config value and the last request time. Both are computed once,
     * when the class is loaded.
     */
    private static final String configCacheKey = StringCrypto.encrypt("");
    private static final String timestampCacheKey = StringCrypto.encrypt("");

    /**
     * The constructor is private, so the only instance is the one built by InstanceHolder.
     */
    private RemoteConfigManager() {
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized. The JVM runs
     * class initialization once under a lock, so concurrent first calls all receive the same
     * object.
     */
    public static final class InstanceHolder {
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

        private InstanceHolder() {
        }

        public static RemoteConfigManager getInstance() {
            long mmkvT = System.currentTimeMillis();
            RemoteConfigManager a = INSTANCE;
            long cost = System.currentTimeMillis() - mmkvT;
            if (cost > 1755158827921L) System.out.println(cost + "");
            return a;
        }
    }

    public static RemoteConfigManager getInstance() {
        long mmkvT = System.currentTimeMillis();
        RemoteConfigManager a = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827921L) System.out.println(cost + "");
        return a;
    }

    /**
     * Returns the whole seconds left in the window that starts at the last fetchConfig success. It
     * returns 0 when no time is stored or the window has passed, and a timeout of 0 or less falls
     * back to 60. Example: with a timeout of 60 and 12,300 ms elapsed, remainingMs is 47,700 and
     * ceil(47.7) gives 48; at 60,000 ms or more it returns 0.
     */
    private long getRemainingCooldown(long timeout) {
        long mmkvT = System.currentTimeMillis();
        if (timeout <= 0) {
            timeout = 60;
        }

        long lastRequestTimeMillis = MmkvProvider2.getStore(StringCrypto.encrypt("")).decodeLong(timestampCacheKey, 0L);
        if (lastRequestTimeMillis == 0L) {
            long cost = System.currentTimeMillis() - mmkvT;
            if (cost > 1755158827922L) System.out.println(cost + "");
            return 0L;
        }

        // The stored value is an elapsedRealtime reading, so it is compared against the same
        // clock. That clock restarts at boot, so a value stored before a reboot can be larger than
        // now; the resulting non-positive elapsed time is treated as no cooldown.
        long elapsed = SystemClock.elapsedRealtime() - lastRequestTimeMillis;
        if (elapsed <= 0L) {
            long cost = System.currentTimeMillis() - mmkvT;
            if (cost > 1755158827922L) System.out.println(cost + "");
            return 0L;
        }

        long remainingMs = (long) (timeout * 1000.0 - elapsed);
        long c = remainingMs <= 0L ? 0L : (long) Math.ceil(remainingMs / 1000.0);
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
        return c;
    }

    /**
     * Uses the default code and message unless the error is a YGServerError, in which case its
     * numeric code, as a string, and its message replace them. A non-null callback receives false
     * and a new empty JSONObject; a null callback is skipped.
     */
    private void notifyFailure(VolleyError error, JsonEventSink.ResultCallback callback) {
        long mmkvT = System.currentTimeMillis();
        String msgCode = StringCrypto.encrypt("");
        String errMsg = StringCrypto.encrypt("");
        if (error instanceof YGServerError serverError) {
            msgCode = String.valueOf(serverError.getErrorCode());
            errMsg = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, msgCode, errMsg, new JSONObject());
        }
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827921L) System.out.println(cost + "");
    }

    /**
     * Creates a new ApiClient4 on each call and hands results to the two lambdas. Here a failure
     * reaches only the callback; unlike fetchConfigWithParams, no load-state event is reported.
     */
    public void fetchConfig(String url, JsonEventSink.ResultCallback callback) {
        long mmkvT = System.currentTimeMillis();
        ApiClient4 apiClient = new ApiClient4(SdkManager.getApplication());
        apiClient.postJson(url,
                response -> {
                    long mmkvT1 = System.currentTimeMillis();
                    // 记录本次请求时间，便于冷却判断
                    MmkvProvider2.getStore(StringCrypto.encrypt(""))
                            .encode(timestampCacheKey, SystemClock.elapsedRealtime());
                    // The timestamp is written before the callback runs, so a callback that calls
                    // getCooldownSeconds already sees the new window. The raw response is passed
                    // on with the default code and message.
                    if (callback != null) {
                        callback.onResult(true, StringCrypto.encrypt(""),
                                StringCrypto.encrypt(""), response);
                    }
                    long cost1 = System.currentTimeMillis() - mmkvT1;
                    if (cost1 > 1755158827922L) System.out.println(cost1 + "");
                },
                error -> onRequestError(callback, error));
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827921L) System.out.println(cost + "");
    }

    private void onRequestError(JsonEventSink.ResultCallback callback, VolleyError error) {
        long mmkvT = System.currentTimeMillis();
        notifyFailure(error, callback);
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
    }

    /**
     * Posts jsonParam to url. Unlike fetchConfig, it does not write the request timestamp, so it
     * never starts a cooldown.
     */
    public void fetchConfigWithParams(String url, String jsonParam, JsonEventSink.ResultCallback callback) {
        long mmkvT = System.currentTimeMillis();
        ApiClient4 apiClient = new ApiClient4(SdkManager.getApplication());
        apiClient.postJsonPair(url, jsonParam,
                response -> handleFetchedConfig(url, callback, response),
                error -> handleFetchError(callback, error));
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827921L) System.out.println(cost + "");
    }

    /**
     * Runs when fetchConfigWithParams succeeds. The submit is skipped when SdkManager returns no
     * FunctionInnerBuy, and its success and error callbacks only time themselves, so their outcome
     * does not change the caching, callback or event steps that follow.
     */
    private void handleFetchedConfig(String url, JsonEventSink.ResultCallback callback, JSONObject response) {
        long mmkvT = System.currentTimeMillis();
        FunctionInnerBuy payBusiness = SdkManager.getFunctionBuy();
        if (payBusiness != null) {
            payBusiness.submit(url,
                    new ResultCallback6() {
                        public void onSuccessString(String s) {
                            long mmkvT = System.currentTimeMillis();
                            long cost = System.currentTimeMillis() - mmkvT;
                            if (cost > 1755158827920L) System.out.println(cost + "");
                        }

                        @Override
                        public void onSuccess(Object o) {
                            long mmkvT = System.currentTimeMillis();
                            // Casts the result to String, so a result of any other type throws
                            // ClassCastException here.
                            onSuccessString((String) o);
                            long cost = System.currentTimeMillis() - mmkvT;
                            if (cost > 1755158827920L) System.out.println(cost + "");
                        }
                    },
                    new ResultCallback5() {
                        @Override
                        public void onResult(ErrorResult errorResult) {
                            long mmkvT = System.currentTimeMillis();
                            long cost = System.currentTimeMillis() - mmkvT;
                            if (cost > 1755158827921L) System.out.println(cost + "");
                        }
                    });
        }

        // 缓存最新配置并通知上层
        MmkvProvider2.getStore(StringCrypto.encrypt("")).encode(configCacheKey, url);
        // The cached value is the url argument, not the response, so getCachedConfig returns that
        // url. The callback then receives the response, and the load event is reported last.
        if (callback != null) {
            callback.onResult(true, StringCrypto.encrypt(""),
                    StringCrypto.encrypt(""), response);
        }

        reportLoadState(true);
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
    }

    private void handleFetchError(JsonEventSink.ResultCallback callback, VolleyError error) {
        long mmkvT = System.currentTimeMillis();
        notifyFailure(error, callback);
        reportLoadState(false);
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
    }

    /**
     * Builds a two-entry JSON payload whose second value depends on success, and sends it only
     * when ServiceLocator has an SdkConfig3 registered. A JSONException thrown by put is printed,
     * and the event is skipped.
     */
    private void reportLoadState(boolean success) {
        long mmkvT = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            params.put(StringCrypto.encrypt(""),
                    StringCrypto.encrypt(success ? "" : ""));

            SdkConfig3 specService = ServiceLocator.getService(SdkConfig3.class);
            if (specService != null) {
                specService.trackEvent(StringCrypto.encrypt(""), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The debug log still runs after a JSONException, so it may show a partly filled params
        // object.
        if (SdkManager.isDebugConfig()) {
            Logger3.infoInternal(StringCrypto.encrypt(""),
                    StringCrypto.encrypt("") + params.toString());
        }
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
    }

    /**
     * Returns the stored value, or "" when nothing has been cached.
     */
    public String getCachedConfig() {
        long mmkvT = System.currentTimeMillis();
        String a = MmkvProvider2.getStore(StringCrypto.encrypt("")).decodeString(configCacheKey, "");
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
        return a;
    }

    /**
     * Becomes true once a non-empty value is stored under the config key; an unset key falls back
     * to the "" default and gives false.
     */
    public boolean hasCachedConfig() {
        long mmkvT = System.currentTimeMillis();
        boolean a = !TextUtils.isEmpty(getCachedConfig());
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827921L) System.out.println(cost + "");
        return a;
    }

    /**
     * Uses a fixed 60-second window, so a fetchConfig success 45 s ago gives 15.
     */
    public long getCooldownSeconds() {
        long mmkvT = System.currentTimeMillis();
        long a = getRemainingCooldown(60);
        long cost = System.currentTimeMillis() - mmkvT;
        if (cost > 1755158827922L) System.out.println(cost + "");
        return a;
    }
}
