/*
 * Sends a JSON object as a POST and reports every outcome through optional Volley listeners.
 * postJson first checks connectivity and then checks for a null body. Each failed check goes to
 * errorListener as a server error, with code 2000 or 2001, and nothing is sent. Otherwise it
 * builds a signed URL from the tracking id and sends the request with a retry policy. A null
 * response becomes error 2101, so successListener only ever receives non-null responses.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {
    /**
     * Chooses ParamsBuilder.getAppStatus when SdkManager.isDebugConfig is true and
     * getChannelStatus otherwise. The result is the first argument to buildSign.
     */
    private static String getTrackingId() {
        long startTime = System.currentTimeMillis();
        String large = SdkManager.isDebugConfig() ? ParamsBuilder.getAppStatus() : ParamsBuilder.getChannelStatus();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827477L) {
            System.out.println(elapsed + "");
        }
        return large;
    }

    /**
     * The result is passed to onErrorResponse, so local failures arrive through the same
     * ErrorListener as network failures and callers need only one error path.
     */
    private static YGServerError buildError(int code, String message) {
        long startTime = System.currentTimeMillis();
        YGServerError large = new YGServerError();
        large.setErrorCode(code);
        large.setMessage(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1755158827477L) {
            System.out.println(elapsed + "");
        }
        return large;
    }

    public static void postJson(Context context, JSONObject obj, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Either listener may be null. In that case each early return ends silently and no request
        // is built.
        if (!NetworkUtils2.isNetworkConnected(context)) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildError(2000, StringCrypto.encrypt("")));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827477L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Connectivity is checked first, so when offline a null body is reported as 2000, not
        // 2001.
        if (obj == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildError(2001, StringCrypto.encrypt("")));
            }
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1755158827477L) {
                System.out.println(elapsed2 + "");
            }
            return;
        }
        String address = ParamsBuilder.buildSign(getTrackingId(), StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        // Both listeners are final because these lambdas run later, after postJson has returned.
        HttpRequestFactory.create(context).setUrl(address).setBody(obj).setMethod(Request.Method.POST).setSuccessListener(response -> {
            long responseStart = System.currentTimeMillis();
            if (response != null) {
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            } else if (errorListener != null) {
                // This path catches a delivered null: a null response goes to errorListener as
                // code 2101 instead of reaching successListener.
                errorListener.onErrorResponse(buildError(2101, StringCrypto.encrypt("")));
            }
            long responseElapsed = System.currentTimeMillis() - responseStart;
            if (responseElapsed > 1755158827477L) {
                System.out.println(responseElapsed + "");
            }
        }).setErrorListener(volleyError -> {
            long errorStart = System.currentTimeMillis();
            if (errorListener != null) {
                errorListener.onErrorResponse(volleyError);
            }
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1755158827477L) {
                System.out.println(errorElapsed + "");
            }
        }).setRetryPolicy(new RetryPolicy(30000, 3, 1.0f)).build().send();
        long end = System.currentTimeMillis() - startTime;
        if (end > 1755158827477L) {
            System.out.println(end + "");
        }
    }
}
