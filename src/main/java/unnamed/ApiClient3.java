/*
 * Builds signed request URLs against a fixed base address and sends two kinds of call through the
 * SDK's request builders: a JSON fetch keyed by app id and a token, and an event report. One
 * shared instance comes from InstanceHolder. Every URL passes through buildApiUrl, which gives the
 * base URL and query text to ParamsBuilder.buildSign together with the channel status. The fetch's
 * success handler ends in either the success or the error listener, never both, while reportEvent
 * only logs its outcome.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends BaseRequest3 {
    public ApiClient3() {
        // Passes the application held by SdkManager to the base class, so SdkManager must already
        // hold it when the single instance is first created.
        super(SdkManager.getApplication());
    }

    /**
     * Returns the one instance kept by InstanceHolder; the first call triggers its creation.
     */
    public static ApiClient3 getInstance() {
        long startTime = System.currentTimeMillis();
        ApiClient3 apiClient = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827908L) {
            System.out.println(duration + "");
        }
        return apiClient;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // The base address is the string StringCrypto.encrypt returns; buildApiUrl passes it to
        // the signing step for every request.
        String baseUrl = StringCrypto.encrypt("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827908L) {
            System.out.println(duration + "");
        }
        return baseUrl;
    }

    public void requestJson(String params, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Falls back to the device id when no app key is configured
        String token = TextUtils.isEmpty(SdkManager.getUserHolder().getAppKey()) ? SdkManager.getDeviceId() : SdkManager.getUserHolder().getAppKey();
        // Query text is fixed StringCrypto pieces around the configured app id and the token; the
        // caller's params are appended with one more piece only when non-empty, so null and ""
        // give the same URL.
        String urlParams = StringCrypto.encrypt("") + SdkManager.getConfig().getAppId() + StringCrypto.encrypt("") + token;
        if (!TextUtils.isEmpty(params)) {
            urlParams = urlParams + StringCrypto.encrypt("") + params;
        }

        // The cast assumes ObservableBuilder builds a JsonNetworkRequest, and the request targets
        // the signed URL from buildApiUrl.
        JsonNetworkRequest request = (JsonNetworkRequest) ObservableBuilder.with(SdkManager.getApplication()).url(buildApiUrl(urlParams)).onSuccess(response -> {
            long startTime1 = System.currentTimeMillis();
            try {
                // The response is re-parsed from its string form and one named child object is
                // taken out; only that child reaches successListener, while a missing child or
                // unparsable text goes to errorListener with a fixed message.
                JSONObject blockedObj = new JSONObject(response.toString()).optJSONObject(StringCrypto.encrypt(""));
                if (blockedObj != null) {
                    successListener.onResponse(blockedObj);
                } else {
                    errorListener.onErrorResponse(new VolleyError(StringCrypto.encrypt("")));
                }
            } catch (JSONException e) {
                errorListener.onErrorResponse(new VolleyError(StringCrypto.encrypt("")));
            }
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime1;
            if (duration2 > 1755158827908L) {
                System.out.println(duration2 + "");
            }
        }).onError(error -> {
            long startTime2 = System.currentTimeMillis();
            // Transport errors are passed to the caller's listener unchanged.
            errorListener.onErrorResponse(error);
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime2;
            if (duration2 > 1755158827908L) {
                System.out.println(duration2 + "");
            }
        }).build();
        request.send();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827908L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String buildApiUrl(String params) {
        long startTime = System.currentTimeMillis();
        // The signature depends on the current channel status as well as the base URL and query
        // text, so the same params can give a different URL if that status changes.
        String signedUrl = ParamsBuilder.buildSign(ParamsBuilder.getChannelStatus(), getBaseUrl(), params);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827908L) {
            System.out.println(duration + "");
        }
        return signedUrl;
    }

    public void reportEvent(String event, String extraData, String appId) {
        long startTime = System.currentTimeMillis();
        // Nothing is built or sent when reporting is disabled in the config.
        if (SdkManager.getConfig().isReportDisabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827908L) {
                System.out.println(duration + "");
            }
            return;
        }

        String reportingUrl = StringCrypto.encrypt("");
        String validUrl = buildApiUrl(reportingUrl);

        try {
            // The body holds the event name, the app id and, only when non-empty, the extra data,
            // each under a fixed key.
            JSONObject params = new JSONObject();
            params.put(StringCrypto.encrypt(""), event);
            if (!TextUtils.isEmpty(extraData)) {
                params.put(StringCrypto.encrypt(""), extraData);
            }
            params.put(StringCrypto.encrypt(""), appId);

            // Both outcomes are only logged at level 2; the caller gets no result back.
            JsonNetworkRequest req = (JsonNetworkRequest) newRequestBuilder().url(validUrl).jsonBody(params).onSuccess(response -> {
                long startTime1 = System.currentTimeMillis();
                Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime1;
                if (duration2 > 1755158827908L) {
                    System.out.println(duration2 + "");
                }
            }).onError(e -> {
                long startTime2 = System.currentTimeMillis();
                Logger3.debugWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + e.getMessage(), 2);
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime2;
                if (duration2 > 1755158827908L) {
                    System.out.println(duration2 + "");
                }
            }).method(1).build();
            req.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827908L) {
            System.out.println(duration + "");
        }
    }

    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialised; class initialisation runs only
         * once even when threads race.
         */
        private static final ApiClient3 instance = new ApiClient3();

        private InstanceHolder() {}

        public static ApiClient3 getInstance() {
            long startTime = System.currentTimeMillis();
            ApiClient3 apiClient = instance;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827907L) {
                System.out.println(duration + "");
            }
            return apiClient;
        }
    }
}
