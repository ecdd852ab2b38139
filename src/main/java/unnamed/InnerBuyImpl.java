/*
 * Implements the in-app purchase and VIP service interface by forwarding order queries, payment
 * creation, VIP lookups and bind-code checks to ApiClient2, then relaying each outcome through the
 * caller's success and failure callbacks. VIP state lives in four fields (cachedTime,
 * lastFetchTime, cachedCode, cachedInfo). The constructor loads them from MMKV,
 * queryExpireTimeInternal, saveExpireTime and verifyBindCode write them back, and queryVipStatus
 * reads them first and goes to the network only when they give no answer. Payment creation saves
 * the returned time, decodes the pay info with CryptoUtils and hands it to the WeChat or Alipay
 * service, whose outcome reportPayResult then tracks. fetchOrders, payWithType and buyProduct send
 * whatever userId setUserId last stored, or null if it was never called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.ali.IAliPayCallBack;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {

    /**
     * Store name passed to MmkvProvider2 by both saveExpireTime and clearCache, so the two act on
     * the same MMKV instance.
     */
    private static final String cacheName = StringCrypto.encrypt("");
    /**
     * Key under which saveExpireTime stores the time received with a newly created payment order.
     */
    private static final String timeKey = StringCrypto.encrypt("");
    private static final String sessionKey = StringCrypto.encrypt("");
    private static final String deviceKey = StringCrypto.encrypt("");
    /**
     * Key under which saveExpireTime stores the getDeviceInfo fingerprint next to that time.
     */
    private static final String infoKey = StringCrypto.encrypt("");
    /**
     * Set only through setUserId and kept only in memory; it is null until set, and a new instance
     * starts without it.
     */
    private String userId;
    private Application application;
    /**
     * Single client for all server calls; every query and payment method posts through it and
     * receives its result later through listeners.
     */
    private ApiClient2 orderApi;
    /**
     * VIP expiry value; when it is above zero, queryVipStatus answers from memory without a
     * request. It is reset to 0 when the device fingerprint no longer matches.
     */
    private long cachedTime;
    /**
     * Local clock millis of the last successful VIP query; with Clock2.isWithinDuration it lets
     * queryVipStatus skip a request even while cachedTime is 0.
     */
    private long lastFetchTime;
    /**
     * Last accepted bind code or access token; when non-empty, verifyBindCode compares against it
     * locally instead of asking the server.
     */
    private String cachedCode;
    /**
     * Fingerprint loaded at construction; queryVipStatus compares it with the current
     * getDeviceInfo value to detect VIP data that belongs to another device id, channel or version
     * tag.
     */
    private String cachedInfo;

    public InnerBuyImpl(Application application) {
        this.application = application;
        this.orderApi = new ApiClient2(application);
        // The persisted VIP state is read only here, so later writes to the store by other
        // instances are not seen by this one.
        MMKV cache = MmkvProvider2.getMmkv(StringCrypto.encrypt(""));
        // Missing entries decode to 0, so a fresh install starts with no cached VIP and its first
        // queryVipStatus call goes to the network.
        this.cachedTime = cache.decodeLong(StringCrypto.encrypt(""), 0L);
        this.lastFetchTime = cache.decodeLong(StringCrypto.encrypt(""));
        this.cachedCode = cache.decodeString(StringCrypto.encrypt(""), "");
        // decodeString without a default may yield null; queryVipStatus checks with
        // TextUtils.isEmpty, so a missing fingerprint simply skips the device check.
        this.cachedInfo = cache.decodeString(StringCrypto.encrypt(""));
    }

    /**
     * Writes the time to cachedTime at once, so the next queryVipStatus returns it without a
     * request, and persists it with the current fingerprint. A response lacking the time gives 0
     * here, which clears the in-memory expiry and makes the next status call query the server.
     */
    private void saveExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cachedTime = expireTime;
        MMKV cache = MmkvProvider2.getMmkv(cacheName);
        cache.encode(timeKey, expireTime);
        cache.encode(infoKey, getDeviceInfo());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

    /**
     * Wipes every key of the cacheName store, not just those this class writes; the in-memory
     * fields are untouched, so callers reset them themselves, as queryVipStatus does right after
     * calling this.
     */
    private void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV cache = MmkvProvider2.getMmkv(cacheName);
        cache.clearAll();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

    /**
     * Posts the filter through postTokenRequest and hands the array found in the response to
     * onSuccess. A response without it becomes an ErrorResult with code -1, and a transport error
     * is converted by ErrorResult.fromVolleyError. The method returns before either callback runs.
     */
    @Override
    public void queryOrders(String filter, SuccessCallback<JSONArray> onSuccess, FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        orderApi.postTokenRequest(filter,
                response -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // optJSONArray returns null both when the key is absent and when its value is
                    // not an array, so either case takes the error branch.
                    JSONArray data = response.optJSONArray(StringCrypto.encrypt(""));
                    if (data != null) {
                        onSuccess.onSuccess(data);
                    } else {
                        onError.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1755158832521L) {
                        System.out.println(l1 + "");
                    }
                },
                error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    onError.onResult(ErrorResult.fromVolleyError(error));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1755158832521L) {
                        System.out.println(l1 + "");
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Only stores the id; requests already sent keep the value they were sent with.
     */
    @Override
    public void setUserId(String uid) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = uid;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = userId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Same response handling as queryOrders, but the request is keyed by the current userId
     * through postFilteredRequest rather than by a caller-supplied filter.
     */
    @Override
    public void fetchOrders(SuccessCallback<JSONArray> onSuccess, FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        orderApi.postFilteredRequest(userId,
                response -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    JSONArray orders = response.optJSONArray(StringCrypto.encrypt(""));
                    if (orders != null) {
                        onSuccess.onSuccess(orders);
                    } else {
                        onError.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1755158832521L) {
                        System.out.println(l1 + "");
                    }
                },
                error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    onError.onResult(ErrorResult.fromVolleyError(error));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1755158832521L) {
                        System.out.println(l1 + "");
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Delegates to queryOrders with a null filter, so results and errors follow that method
     * exactly.
     */
    @Override
    public void queryAllOrders(SuccessCallback<JSONArray> onSuccess, FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        queryOrders(null, onSuccess, onError);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Resolves one order's status by binding the whole response object to OrderStatus; a missing
     * object gives -1 and a transport error goes through fromVolleyError.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> onSuccess, FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        orderApi.postOptionalRequest(orderId,
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse(response);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158832518L) {
                            System.out.println(l + "");
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // The org.json object is turned into text because fastjson parses strings;
                        // fastjson binds keys matching OrderStatus fields, and fields with no
                        // matching key keep their defaults.
                        OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (orderStatus != null) {
                            onSuccess.onSuccess(orderStatus);
                        } else {
                            onError.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832518L) {
                            System.out.println(l1 + "");
                        }
                    }
                },
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        onError.onResult(ErrorResult.fromVolleyError(error));
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832519L) {
                            System.out.println(l1 + "");
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Creates a server order and then starts the matching client payment. Only types 0, 1, 2 and 4
     * are accepted. For example, type 0 posts type 1 and goes to payWithWeChat, 2 goes to
     * payWithAlipay and 4 to reportPayUnavailable. Any other value fails with -1 before any
     * request is sent.
     */
    @Override
    public void payWithType(Activity activity, int payType, PayRequest request, SuccessCallback<PayResult> successCallback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (payType == 0
                || payType == 1
                || payType == 2
                || payType == 4) {
            // Folding 0 into 1 before the request means the server, the routing below and
            // reportPayResult all see 1.
            if (payType == 0) {
                payType = 1;
            }
            String goodsId = request.getGoodsId();
            // The lambda cannot capture payType because it was reassigned above, so this copy is
            // used instead and doubles as the routing key.
            int inner = payType;
            orderApi.postDetailedRequest(userId,
                    goodsId,
                    request.getOrderInfo(),
                    payType,
                    request.getExtraInfo(),

                    response -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // A null response ends with a -1 error; nothing is saved and no payment
                        // starts.
                        if (response == null) {
                            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                            long l1 = System.currentTimeMillis() - currentTimeMillis1;
                            if (l1 > 1755158832516L) {
                                System.out.println(l1 + "");
                            }
                            return;
                        }

                        String orderId = response.optString(StringCrypto.encrypt(""));
                        String payInfo = response.optString(StringCrypto.encrypt(""));
                        // optLong gives 0 when the key is missing or not a number.
                        long storeTime = response.optLong(StringCrypto.encrypt(""));

                        // Saved before decoding, so the time is kept even when the pay info then
                        // fails to decode.
                        saveExpireTime(storeTime);
                        try {
                            // Exceptions thrown while decoding or while starting a payment are
                            // caught below. The payment's own success or failure arrives later
                            // through the pay service callbacks.
                            String str = CryptoUtils.decode(payInfo);
                            if (inner == 1) {
                                payWithWeChat(orderId, str, inner, successCallback, errorCallback);

                            } else if (inner == 2) {
                                payWithAlipay(activity, orderId, inner, str, successCallback, errorCallback);

                            } else if (inner == 4) {
                                // Type 4 still creates a server order, but this call only returns
                                // a -1 error.
                                reportPayUnavailable(activity, orderId, goodsId, inner, successCallback, errorCallback);
                            }
                        } catch (Exception e) {
                            // The report and the caller's error share code -1, and the caught
                            // exception itself is not passed on.
                            AdReporter.reportErrorCode(-1, StringCrypto.encrypt(""));
                            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832516L) {
                            System.out.println(l1 + "");
                        }
                    },

                    error -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // The converted code and message go both to AdReporter, with a fixed
                        // prefix on the message, and unchanged to the caller.
                        ErrorResult errorResult = ErrorResult.fromVolleyError(error);
                        AdReporter.reportErrorCode(errorResult.getCode(), StringCrypto.encrypt("") + errorResult.getMessage());
                        errorCallback.onResult(errorResult);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832521L) {
                            System.out.println(l1 + "");
                        }
                    });
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
        } else {
            // Unsupported payment types end here without any network call or report.
            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
        }
    }


    /**
     * Fails with -1 when a required package is not installed. Otherwise it posts an order with
     * type fixed to 2 and passes the decoded pay info to AliPayApi.init. Success is reported as
     * soon as init returns, with only the order number set. Unlike payWithType, no payment
     * callback or reportPayResult follows.
     */
    @Override
    public void buyProduct(PayRequest request,
                           SuccessCallback<PayResult> successCallback,
                           FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Checked before any request, so a device without the package never creates a server
        // order.
        if (!PackageHelper.isPackageInstalled(application, StringCrypto.encrypt(""))) {
            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
            return;
        }
        orderApi.postRequestWithFields(userId,
                request.getGoodsId(),
                2,
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse(response);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158832518L) {
                            System.out.println(l + "");
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        if (response == null) {
                            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                            long l1 = System.currentTimeMillis() - currentTimeMillis1;
                            if (l1 > 1755158832518L) {
                                System.out.println(l1 + "");
                            }
                            return;
                        }
                        String payInfo = response.optString(StringCrypto.encrypt(""));
                        String orderNumber = response.optString(StringCrypto.encrypt(""));
                        long expiredTime = response.optLong(StringCrypto.encrypt(""));
                        // As in payWithType, the time is saved before decoding and even when it is
                        // 0.
                        saveExpireTime(expiredTime);
                        try {
                            String parsedPayInfo = CryptoUtils.decode(payInfo);
                            // init receives the Application from SdkManager, not this instance's
                            // application field.
                            ServiceLocator.get(AliPayApi.class).init(SdkManager.getApplication(), parsedPayInfo);
                            PayResult result = new PayResult();
                            result.setOrderId(orderNumber);
                            successCallback.onSuccess(result);
                        } catch (Exception e) {
                            // Decode or init failures are printed and reported as -1, but by then
                            // the server order exists and its time has been saved.
                            e.printStackTrace();
                            errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832518L) {
                            System.out.println(l1 + "");
                        }
                    }
                },
                error -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    errorCallback.onResult(ErrorResult.fromVolleyError(error));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1755158832521L) {
                        System.out.println(l1 + "");
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Takes the activity ActivityUtils reports on top and forces type 1, so this always follows
     * the WeChat path; that path does not use the activity, so a null top activity does not stop
     * it.
     */
    @Override
    public void payCurrentActivity(PayRequest request, SuccessCallback<PayResult> successCallback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        payWithType(ActivityUtils.getTopActivity(), 1, request, successCallback, errorCallback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Fetches VIP status from the server and never reports failure. A network error yields a
     * VipInfo with expiry 0 and an empty code, which the caller cannot tell apart from a non-VIP
     * answer. On success it updates the three in-memory fields, persists them with the current
     * fingerprint, and only then calls onSuccess.
     */
    private void queryExpireTimeInternal(SuccessCallback<VipInfo> onSuccess) {
        orderApi.postEmptyRequest(
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse(response);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158832519L) {
                            System.out.println(l + "");
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        String accessToken = response.optString(StringCrypto.encrypt(""));
                        long expireTime = response.optLong(StringCrypto.encrypt(""));
                        // A token equal to this fixed marker is normalised to empty, so cachedCode
                        // stays empty and verifyBindCode keeps asking the server.
                        if (StringCrypto.encrypt("").equals(accessToken)) {
                            accessToken = "";
                        }
                        VipInfo data = new VipInfo();
                        data.setExpireTime(expireTime);
                        data.setCode(accessToken);
                        setCachedTime(expireTime);
                        setCachedCode(accessToken);
                        // The local clock at reply time is used, so the recency check in
                        // queryVipStatus measures from when this reply arrived.
                        setLastFetchTime(System.currentTimeMillis());
                        MMKV cache = MmkvProvider2.getMmkv(StringCrypto.encrypt(""));
                        cache.encode(StringCrypto.encrypt(""), expireTime);
                        cache.encode(StringCrypto.encrypt(""), accessToken);
                        // readLastFetchTime returns the value set just above, so the stored fetch
                        // time matches the field.
                        cache.encode(StringCrypto.encrypt(""), readLastFetchTime());
                        cache.encode(StringCrypto.encrypt(""), readDeviceInfo());
                        onSuccess.onSuccess(data);
                        long l3 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l3 > 1755158832519L) {
                            System.out.println(l3 + "");
                        }
                    }
                },
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        VipInfo data = new VipInfo();
                        // This path leaves every cache field untouched, so the next queryVipStatus
                        // call sends a fresh request.
                        data.setExpireTime(0L);
                        data.setCode("");
                        onSuccess.onSuccess(data);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832519L) {
                            System.out.println(l1 + "");
                        }
                    }
                });
    }

    /**
     * First drops the cache if the stored fingerprint differs from the current one. It then
     * returns cached data if cachedTime is positive, returns cached data if the last fetch is
     * still recent, and otherwise queries the server. For example, after a fetch that returned
     * expiry 0, cachedTime is 0 but lastFetchTime is set, so a call soon after returns expiry 0
     * from memory.
     */
    @Override
    public void queryVipStatus(SuccessCallback<VipInfo> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty stored fingerprint skips this check, so a cache loaded without one is kept.
        if (!TextUtils.isEmpty(cachedInfo) && !getDeviceInfo().equals(cachedInfo)) {
            clearCache();
            this.cachedTime = 0L;
            this.cachedCode = "";
            this.lastFetchTime = 0L;
        }
        // Any positive cachedTime is handed back as stored, with no comparison against the current
        // time.
        if (cachedTime > 0L) {
            VipInfo data = new VipInfo();
            data.setExpireTime(cachedTime);
            data.setCode(cachedCode);
            successCallback.onSuccess(data);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
            return;
        }
        // Reached only with cachedTime at 0 or below, so this branch reports that value with
        // whatever cachedCode holds; lastFetchTime 0 means nothing was fetched yet and falls
        // through.
        if (lastFetchTime > 0L && Clock2.isWithinDuration(System.currentTimeMillis(), lastFetchTime)) {
            VipInfo data = new VipInfo();
            data.setExpireTime(cachedTime);
            data.setCode(cachedCode);
            successCallback.onSuccess(data);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
            return;
        }
        // Here the callback arrives later, whereas the two cached branches above call back before
        // this method returns.
        queryExpireTimeInternal(successCallback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    private void setCachedTime(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cachedTime = time;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

    private long readLastFetchTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = this.lastFetchTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
        return time;
    }

    private void setCachedCode(String accessToken) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cachedCode = accessToken;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

    private void setLastFetchTime(long lastFetchTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lastFetchTime = lastFetchTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

    /**
     * Builds the fingerprint by joining a device id from ParamsBuilder, the SDK channel and the
     * config version tag; a change in any of the three makes queryVipStatus drop the cache. With
     * no separator, id "ab" with channel "c" and id "a" with channel "bc" give the same string.
     */
    private String getDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = ParamsBuilder.buildDeviceParams(application);
        String deviceId = params.optString(StringCrypto.encrypt(""));
        String info = deviceId + SdkManager.getChannel() + SdkManager.getConfig().getVersionTag();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
        return info;
    }

    /**
     * Returns getDeviceInfo unchanged, so ParamsBuilder is consulted again on every call.
     */
    private String readDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String info = getDeviceInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
        return info;
    }

    /**
     * Empty or null codes fail with -1 at once. When a code is cached the check is local: a match
     * succeeds, and any other code fails with 2, the same code the server's status 2 produces.
     * Only when no code is cached does the server decide.
     */
    @Override
    public void verifyBindCode(String bindCode, SuccessCallback<String> successCallback, FailureCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(bindCode)) {
            // Only this branch tolerates a null errorCallback; every later path calls it without a
            // check.
            if (errorCallback != null) {
                errorCallback.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
            return;
        }
        if (!TextUtils.isEmpty(cachedCode)) {
            if (cachedCode.equals(bindCode)) {
                successCallback.onSuccess(StringCrypto.encrypt(""));
            } else {
                errorCallback.onResult(new ErrorResult(2, StringCrypto.encrypt("")));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158832520L) {
                System.out.println(l + "");
            }
            return;
        }
        orderApi.postKeyedRequest(bindCode,
                new ApiCallbacks.SuccessListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse(response);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158832520L) {
                            System.out.println(l + "");
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Status 1 accepts the code and persists it, so later calls with the same
                        // code succeed without a request. Statuses 2 and 3 pass through as error
                        // codes, and any other value, including a missing key that optInt reads as
                        // 0, becomes error code 0.
                        int status = response.optInt(StringCrypto.encrypt(""));
                        switch (status) {
                            case 1:
                                setCachedCode(bindCode);
                                MMKV cache = MmkvProvider2.getMmkv(StringCrypto.encrypt(""));
                                cache.encode(StringCrypto.encrypt(""), bindCode);
                                successCallback.onSuccess(StringCrypto.encrypt(""));
                                break;
                            case 2:
                                errorCallback.onResult(new ErrorResult(2, StringCrypto.encrypt("")));
                                break;
                            case 3:
                                errorCallback.onResult(new ErrorResult(3, StringCrypto.encrypt("")));
                                break;
                            default:
                                errorCallback.onResult(new ErrorResult(0, StringCrypto.encrypt("")));
                                break;
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832520L) {
                            System.out.println(l1 + "");
                        }
                    }
                },
                new ApiCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Network failures use a fixed code 500 with the Volley message, which may
                        // be null, instead of fromVolleyError as the other methods do.
                        errorCallback.onResult(new ErrorResult(500, error.getMessage()));
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1755158832517L) {
                            System.out.println(l1 + "");
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Starts an Alipay payment through AliPayApi with the decoded params. On success it reports
     * the order id to AdReporter, calls onSuccess with a PayResult holding only that id, then
     * tracks code 200 with an empty message. On failure the SDK's code and message go unchanged to
     * AdReporter, onError and reportPayResult.
     */
    private void payWithAlipay(Activity activity, final String orderId, final int payType,
                               String payParams,
                               final SuccessCallback<PayResult> onSuccess, final FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        ServiceLocator.get(AliPayApi.class).pay(activity, payParams, orderId, new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdReporter.reportMessage(orderId);
                PayResult response = new PayResult();
                response.setOrderId(orderId);
                onSuccess.onSuccess(response);
                // Tracking runs after the caller's callback, so an exception thrown from onSuccess
                // would skip it.
                reportPayResult(orderId, payType, 200, "");
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1755158832517L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void payFail(int i, String errorMsg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdReporter.reportErrorCode(i, errorMsg);
                onError.onResult(new ErrorResult(i, errorMsg));
                reportPayResult(orderId, payType, i, errorMsg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1755158832518L) {
                    System.out.println(l1 + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Same flow as payWithAlipay, but through WeChatPayService, which receives the application
     * instead of an Activity.
     */
    private void payWithWeChat(final String orderId, String wxOrderInfoStr,
                               final int payType,
                               final SuccessCallback<PayResult> onSuccess, final FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        ServiceLocator.get(WeChatPayService.class).pay(application, wxOrderInfoStr, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdReporter.reportMessage(orderId);
                PayResult response = new PayResult();
                response.setOrderId(orderId);
                onSuccess.onSuccess(response);
                reportPayResult(orderId, payType, 200, "");
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1755158832517L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void payFail(int i, String errorMsg) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdReporter.reportErrorCode(i, errorMsg);
                onError.onResult(new ErrorResult(i, errorMsg));
                reportPayResult(orderId, payType, i, errorMsg);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1755158832517L) {
                    System.out.println(l1 + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Only onError is called, with code -1; no payment starts, and reportPayResult is not called
     * for this order.
     */
    private void reportPayUnavailable(Activity activity, final String orderId, String goodId,
                                      final int payType,
                                      final SuccessCallback<PayResult> onSuccess, final FailureCallback onError) {
        long currentTimeMillis = System.currentTimeMillis();
        onError.onResult(new ErrorResult(-1, StringCrypto.encrypt("")));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832520L) {
            System.out.println(l + "");
        }
    }

    /**
     * Packs order id, pay type, code and message into one JSON object and sends it as a tracking
     * event through SdkConfig3. If a put fails, the exception is printed and the event is still
     * sent with the fields added so far.
     */
    private void reportPayResult(String orderId, int payType, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payResultParams = new JSONObject();
        try {
            payResultParams.put(StringCrypto.encrypt(""), orderId);
            payResultParams.put(StringCrypto.encrypt(""), payType);
            payResultParams.put(StringCrypto.encrypt(""), code);
            payResultParams.put(StringCrypto.encrypt(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkConfig3 config = ServiceLocator.get(SdkConfig3.class);
        config.trackEvent(StringCrypto.encrypt(""), payResultParams);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158832521L) {
            System.out.println(l + "");
        }
    }

}
