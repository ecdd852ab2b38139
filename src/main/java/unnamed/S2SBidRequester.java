/*
 * Builds a server-to-server bid request for one ad placement, posts it as JSON and hands the
 * parsed reply to a BidCallback. requestBid fills an S2SRequest with one Imp, an App block from
 * package info and a Device block from build, screen, network, SIM and device identifiers,
 * converts it with fastjson into an org.json JSONObject, and sends it through a JsonNetworkRequest
 * built by HttpRequestFactory. On success the reply is parsed into S2SResultResponse and onSuccess
 * is posted to the main thread; on failure onFail gets the error message. One instance, made
 * through a holder class, is shared via getInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞价
 */
public final class S2SBidRequester extends BaseRequest3 {

    /**
     * INSTANCE is created when SingletonHolder is first initialised, which the JVM does once, so
     * every getInstance call returns the same object.
     */
    public static class SingletonHolder {

        private static final S2SBidRequester INSTANCE = new S2SBidRequester();

        private SingletonHolder() {
        }

        public static S2SBidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            S2SBidRequester s2SBidRequester = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158839218L){
                System.out.println(elapsed + "");
            }
            return s2SBidRequester;
        }
    }

    public static S2SBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        S2SBidRequester singletonHolder = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839218L){
            System.out.println(elapsed + "");
        }
        return singletonHolder;
    }

    /**
     * Private, so instances come only from the holder; the base request gets the application from
     * SdkManager.
     */
    private S2SBidRequester() {
        super(SdkManager.getApplication());
    }

    /**
     * Returns null; requestBid sets the full URL on each request itself.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839218L){
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * All field gathering and the send call run on the caller's thread, which the annotation marks
     * as a worker thread; the reply comes back asynchronously.
     */
    @WorkerThread
    public final void requestBid(
            String appId, String placementId, String sdkToken,
            String sessionId, BidCallback<S2SResultResponse> callback) {
        long requestStart = System.currentTimeMillis();
        S2SRequest bidRequest = new S2SRequest();
        // The request carries a single impression for the given placement id; several fields take
        // values from StringCrypto.encrypt.
        S2SRequest.Imp imp = new S2SRequest.Imp();
        imp.placementid = placementId;
        imp.displaymanager = StringCrypto.encrypt("");
        imp.displaymanagerver = StringCrypto.encrypt("");
        imp.bidfloorcur = StringCrypto.encrypt("");
        List<S2SRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        bidRequest.imp = imps;

        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation and device type are fixed at 1, not read from the device.
        app.orientation = 1;
        app.name = getAppLabel(context);
        bidRequest.app = app;

        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = DeviceInfo.getWebAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCrypto.encrypt("");
        device.osv = Build.VERSION.RELEASE;
        device.h = ScreenUtils.getScreenHeight();
        // Width here uses the app screen width while height uses the full screen; screenheight and
        // scrennwidth below both use full screen values.
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = StringCrypto.encrypt("");
        String operatorByMnc = PhoneUtils.getSimOperatorByMnc();
        // Each branch checks the hash before equals, so equals runs only on a hash match; if no
        // branch matches, mccmnc stays unset.
        int operatorHash = operatorByMnc.hashCode();
        // pick the mccmnc code that belongs to the SIM operator
        if (operatorHash == 618596989 && operatorByMnc.equals(StringCrypto.encrypt(""))) {
            device.mccmnc = StringCrypto.encrypt("");
        } else if (operatorHash == 618663094 && operatorByMnc.equals(StringCrypto.encrypt(""))) {
            device.mccmnc = StringCrypto.encrypt("");
        } else if (operatorHash == 618558396 && operatorByMnc.equals(StringCrypto.encrypt(""))) {
            device.mccmnc = StringCrypto.encrypt("");
        }
        // Numeric code from getConnectionType, 0 when the type is unknown.
        int connectionType = getConnectionType();
        device.connectiontype = connectionType;
        device.imei = DeviceInfo.getImei(SdkManager.getApplication());
        // Each identifier is sent raw and also as a hash from AdIdResolver.md5.
        device.imeimd5 = AdIdResolver.md5(device.imei);
        device.oaid = SdkManager.getUserHolder().getOaid();
        device.oaidmd5 = AdIdResolver.md5(device.oaid);
        device.dpid = DeviceInfo.readSecureId(SdkManager.getApplication());
        device.dpidmd5 = AdIdResolver.md5(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        bidRequest.device = device;
        bidRequest.sdkToken = sdkToken;
        bidRequest.sessionId = sessionId;

        // This sign value is what the builder later receives as the request URL; it comes from
        // ParamsBuilder using the app status and two StringCrypto values.
        String sign = ParamsBuilder.buildSign(ParamsBuilder.getAppStatus(), StringCrypto.encrypt(""), StringCrypto.encrypt(""));

        try {
            // fastjson serialises the request and the string is reparsed because the builder takes
            // org.json params; a JSONException is swallowed, so nothing is sent and the callback
            // is never called.
            JSONObject params = new JSONObject(JSON.toJSONString(bidRequest));
            JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.newBuilder(context)
                    .url(sign)
                    .params(params)
                    .method(Request.Method.POST)
                    .successListener(json -> {
                        long successStart = System.currentTimeMillis();
                        // Parsing is handed to MainThreadExecutor and onSuccess is then posted
                        // through ThreadHelper.runOnMainThread.
                        MainThreadExecutor.execute(() -> {
                            long startTime = System.currentTimeMillis();
                            S2SResultResponse response = JSON.parseObject(json.toString(), S2SResultResponse.class);
                            ThreadHelper.runOnMainThread(() -> {
                                long callbackStart = System.currentTimeMillis();
                                callback.onSuccess(response);
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1755158839218L){
                                    System.out.println(elapsed + "");
                                }
                            });
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158839218L){
                                System.out.println(elapsed + "");
                            }
                        });
                        long successElapsed = System.currentTimeMillis() - successStart;
                        if (successElapsed > 1755158839218L){
                            System.out.println(successElapsed + "");
                        }
                    })
                    .errorListener(error -> {
                        long startTime = System.currentTimeMillis();
                        // Errors reach onFail on the listener's thread, carrying only the error
                        // message.
                        callback.onFail(error.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158839218L){
                            System.out.println(elapsed + "");
                        }
                    })
                    .build();
            request.send();
        } catch (JSONException ignored) {
        }
        long requestElapsed = System.currentTimeMillis() - requestStart;
        if (requestElapsed > 1755158839218L){
            System.out.println(requestElapsed + "");
        }
    }


    /**
     * Maps NetworkUtils types to codes: ethernet 101, wifi 100, 2G 2, 3G 3, 4G 4; any other type,
     * or an exception, gives 0.
     */
    private int getConnectionType() {
        long startTime = System.currentTimeMillis();
        int result = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                result = 101;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                result = 100;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                result = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                result = 3;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                result = 4;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839218L){
            System.out.println(elapsed + "");
        }
        return result;
    }


    /**
     * Tries AppUtils.getAppName first and falls back to the ApplicationInfo label when that is
     * empty, null or threw; if both fail the result is an empty string.
     */
    private String getAppLabel(Context context) {
        long startTime = System.currentTimeMillis();
        String result = "";
        try {
            result = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(result)) {
                result = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839218L){
            System.out.println(elapsed + "");
        }
        return result;
    }

}
