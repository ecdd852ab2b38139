/*
 * Sends reports to a server as JSON requests, using URLs that buildApiUrl signs from the host,
 * getBaseUrl and a per-call path. reportCode sends a bare code and only logs the outcome.
 * reportResult adds a remark and passes the outcome on to AdReporter. postDeviceInfo collects
 * device, app and network details, plus virtual-environment and hook data when the checks call for
 * it, and hands the response to the caller's own listeners. Each method catches any exception
 * raised while building or sending and only prints it, so callers never see the failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据上报
 *
 */
public class StatsReporter extends ApiClientBase {

    /**
     * The context goes to the base class, and postDeviceInfo later reads it to query install time,
     * version and network state.
     */
    public StatsReporter(Context context) {
        super(context);
    }

    /**
     * The value returned here becomes the middle argument to ParamsBuilder.buildSign in
     * buildApiUrl, so every report URL depends on it.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827792L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }


    /**
     * The request is fire-and-forget: both callbacks only log, so the caller gets no success or
     * failure signal.
     */
    public void reportCode(int code) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(StringDecoder.encrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.encrypt(""), code);
            // This builder comes from the base class's newRequestBuilder, while postDeviceInfo
            // uses HttpRequestFactory.newBuilder(context) instead.
            JsonApiRequest request = newRequestBuilder().setUrl(url).setParams(json).onSuccess(response -> {
                long callbackStart = System.currentTimeMillis();
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1755158827792L) {
                    System.out.println(callbackElapsed + "");
                }
            }).onError(error -> {
                long callbackStart = System.currentTimeMillis();
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1755158827792L) {
                    System.out.println(callbackElapsed + "");
                }
            }).setMethod(1).build();
            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827792L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every report method gets its URL here, by combining getHost(), getBaseUrl() and the given
     * path through ParamsBuilder.buildSign.
     */
    @Override
    public String buildApiUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url = ParamsBuilder.buildSign(getHost(), getBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827792L) {
            System.out.println(elapsed + "");
        }
        return url;
    }

    /**
     * The callbacks capture code and remark, which works because the parameters are never
     * reassigned.
     */
    public void reportResult(int code, String remark) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(StringDecoder.encrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.encrypt(""), code);
            json.put(StringDecoder.encrypt(""), remark);
            JsonApiRequest request = newRequestBuilder().setUrl(url).setParams(json).onSuccess(response -> {
                long callbackStart = System.currentTimeMillis();
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + code + StringDecoder.encrypt("") + remark + StringDecoder.encrypt(""));
                // A server response counts as delivered, so AdReporter.reportCode gets true as its
                // last argument.
                AdReporter.reportCode(code, remark, false, true);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1755158827792L) {
                    System.out.println(callbackElapsed + "");
                }
            }).onError(error -> {
                long callbackStart = System.currentTimeMillis();
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt("") + error.getMessage());
                // This mirrors the success path but passes false as the last argument, so
                // AdReporter can tell a failed delivery from a sent one.
                AdReporter.reportCode(code, remark, false, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1755158827792L) {
                    System.out.println(callbackElapsed + "");
                }
            }).setMethod(1).build();
            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827792L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 上报设备信息
     */
    public void postDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The URL is built before the try block, so an exception thrown while building it is not
        // caught here.
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(StringDecoder.encrypt(""));
        try {
            JSONObject json = new JSONObject();
            //1 基础信息
            String brand = DeviceInfo.getBrand();
            String model = DeviceInfo.getModel();
            // Brand and model go in only when non-empty, and the single-argument URLEncoder.encode
            // uses the platform default charset.
            if (!TextUtils.isEmpty(brand)) {
                json.put(StringDecoder.encrypt(""), URLEncoder.encode(brand));
            }
            if (!TextUtils.isEmpty(model)) {
                json.put(StringDecoder.encrypt(""), URLEncoder.encode(model));
            }
            // The install time is stored as a raw long, with no formatting.
            long ts = DeviceInfo.getFirstInstallTime(context);
            json.put(StringDecoder.encrypt(""), ts);
            json.put(StringDecoder.encrypt(""), DeviceInfo.getVersionName(context));
            json.put(StringDecoder.encrypt(""), DeviceInfo.getVersionCode(context));

            //network info
            json.put(StringDecoder.encrypt(""), DeviceInfo.getNetworkType(context));
            // Virtual-environment details are added only when checkAccess returns false.
            boolean hasVM = !EnvironmentChecker.Verifier.checkAccess();
            if (hasVM) {
                json.put(StringDecoder.encrypt(""), DeviceInfo.getVirtualEnvInfo());
            }
            // Hook data is gathered only when checkOwner returns false, and it is skipped when
            // getHookInfo returns an empty string.
            boolean hasHook = !EnvironmentChecker.Verifier.checkOwner();
            if (hasHook) {
                String hiddenXposed = HookDetector.getInstance().getHookInfo();
                if (!TextUtils.isEmpty(hiddenXposed)) {
                    JSONArray apps = new JSONArray();
                    // The single hook string is wrapped in a one-element JSON array rather than
                    // stored as a plain value.
                    apps.put(hiddenXposed);
                    json.put(StringDecoder.encrypt(""), apps);
                }
            }
            // The whole payload is written to the log only when Logger3 reports that logging is
            // enabled.
            if (Logger3.isLoggable()) {
                Logger3.debugWithLevel(StringDecoder.encrypt(""), StringDecoder.encrypt("") + json.toString(),2); // 在日志中记录JSON数据
            }
            // The caller's listeners receive the response directly, but if an exception occurs
            // before send, neither listener is called.
            JsonApiRequest request = HttpRequestFactory.newBuilder(context).setUrl(url).setParams(json).onSuccess(listener).onError(errorListener).setMethod(1).build();
            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827792L) {
            System.out.println(elapsed + "");
        }
    }


}
