/*
 * Runs Alipay login and payment through the Alipay SDK's AuthTask and PayTask. Login starts at
 * authorize. A user who is already logged in is reported as a success at once. Otherwise
 * requestLogin fetches a login URL from the server, authWithAlipay runs the SDK authorization, and
 * the auth code is posted through requestLoginInfo. When no auth code comes back, parameters from
 * requestAuthInfo are posted instead. Each login path reports tracking events through SdkManager
 * and ends by calling the caller's IAliCallback, while pay runs PayTask and reports non-success
 * results to the server. Both flows use the JsonRequester built in setApplication, so that call
 * must come first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.ali.AliLoginResult;
import com.yao.guang.base.beans.ali.IAliCallback;
import com.yao.guang.base.beans.ali.IAliPayCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliAuthManager extends BaseAdController2 implements AliPayApi {

    /**
     * Log tag passed to Logger3 by the messages in this class.
     */
    private static final String TAG = StringCrypto.encrypt("");

    /**
     * Stays null until setApplication runs, so every server call below depends on that call having
     * happened first.
     */
    private JsonRequester authRepository;
    /**
     * Wall-clock milliseconds of the last login request actually sent, where 0 means none yet;
     * only the one-second guard in requestLogin reads it.
     */
    private long lastLoginTime = 0;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // Built after the super call, from the inherited appContext.
        authRepository = new JsonRequester(appContext);
    }

    /**
     * 调用三方登录之前，需要先调用这个方法来取得登录的链接，才能触发三方登录
     *
     * @param activity
     * @param isAutoLogin
     * @param loginCallBack
     */
    @Override
    public void authorize(Activity activity, boolean isAutoLogin, IAliCallback loginCallBack) {
        UserService userService = ServiceLocator.getService(UserService.class);


        // This path makes no network call and has no auth code, so reportLoginResult leaves the
        // auth code field out of the event.
        if (userService.isLoggedIn()) { //已经有app的用户信息，表示已经拿到了alipay的uid了
            //拿到user信息之后才是报登录成功的事件
            reportLoginResult(true, StringCrypto.encrypt(""),
                    userService.getUserInfo().getAliUserId(), null);
            //上报登录成功
            AliLoginResult loginResult = new AliLoginResult();
            loginResult.setAliUserId(userService.getUserInfo().getAliUserId());
            loginCallBack.onLoginSuccessful(loginResult);
        } else {
            requestLogin(activity, isAutoLogin, loginCallBack);
        }
    }

    /**
     * 请求登录
     *
     * @param activity
     * @param isAutoLogin
     * @param loginCallBack
     */
    private void requestLogin(Activity activity, boolean isAutoLogin, IAliCallback loginCallBack) {
        // A call within 1000 ms of the previous accepted request is only logged and dropped, and
        // its callback is never invoked. Example: accepted at 5000 ms, a call at 5600 gives 600 <
        // 1000 and is dropped, while a call at 6100 goes through.
        if (lastLoginTime != 0 && System.currentTimeMillis() - lastLoginTime < 1000) {
            Logger3.info(TAG, StringCrypto.encrypt(""));
            return;
        }
        // The stamp is taken before the request is sent, so the window counts from the start of a
        // request, not from its response.
        lastLoginTime = System.currentTimeMillis();
        // On success, fetch passes the response JSON to handleLoginResponse; on a Volley error, it
        // calls handleAuthRequestError.
        authRepository.fetch(jsonObject -> handleLoginResponse(isAutoLogin, activity, loginCallBack, jsonObject)
            , volleyError -> handleAuthRequestError(loginCallBack, volleyError));
    }

    /**
     * 处理登录拿auth结果的回调。
     *
     * @param isAutoLogin
     * @param activity
     * @param loginCallBack
     * @param response
     */
    private void handleLoginResponse(boolean isAutoLogin, Activity activity, IAliCallback loginCallBack, JSONObject response) {
        try {
            if (response != null && response.has(StringCrypto.encrypt(""))) {
                // The URL field is decrypted with CryptoUtil. A JSONException from getString is
                // caught below and reported as a login failure.
                String loginUrl = CryptoUtil.decrypt(response.getString(StringCrypto.encrypt("")));
                // If the decrypted URL lacks the marker string, one of two suffixes is appended
                // depending on isAutoLogin; a URL that already has the marker is used unchanged.
                if (!loginUrl.contains(StringCrypto.encrypt(""))) {
                    if (isAutoLogin) {
                        loginUrl += StringCrypto.encrypt("");
                    } else {
                        loginUrl += StringCrypto.encrypt("");
                    }
                }

                // optString does not throw when the field is absent, so a missing order number
                // still lets authorization start.
                String outerOrderNo = response.optString(StringCrypto.encrypt(""));
                startAlipayAuth(activity, loginUrl, outerOrderNo, loginCallBack);
            } else {
                // A null response or a missing URL field ends the login with the callback failure
                // and a stage 3 event.
                notifyLoginFailure(StringCrypto.encrypt(""), loginCallBack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyLoginFailure(StringCrypto.encrypt(""), loginCallBack);
        }
    }

    /**
     * 启动支付宝的auth
     *
     * @param activity
     * @param oauthUrl
     * @param outerOrderNo
     * @param loginCallBack
     */
    private void startAlipayAuth(Activity activity, String oauthUrl, String outerOrderNo, IAliCallback loginCallBack) {
        MainThreadExecutor.execute(() ->
                authWithAlipay(activity, oauthUrl, loginCallBack, outerOrderNo)
        );
    }

    /**
     * 使用支付宝的auth，来拿authCode和authUserId
     *
     * @param activity
     * @param oauthUrl
     * @param loginCallBack
     * @param outerOrderNo
     */
    private void authWithAlipay(Activity activity, String oauthUrl, IAliCallback loginCallBack, String outerOrderNo) {
        try {
            // Probes for a class named by a constant. A ClassNotFoundException skips the SDK
            // entirely and fails the login in the catch block below.
            Class.forName(StringCrypto.encrypt(""));
            Context applicationContext = activity.getApplicationContext();
            // Both branches send a stage 1 event; they differ only in the message, chosen by
            // PackageHelper.isMarketAvailable.
            boolean isLiteAppExist = PackageHelper.isMarketAvailable(applicationContext);
            if (isLiteAppExist) {
                sendLoginEvent(1, StringCrypto.encrypt(""), null, null);
            } else {
                sendLoginEvent(1, StringCrypto.encrypt(""), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            // 调用授权接口
            Map<String, String> authResultMap = authTask.authV2(oauthUrl, true);
            ThreadHelper.runOnMainThread((() -> {
                AuthResult authResult = new AuthResult(authResultMap, true);
                String resultStatus = authResult.getResultStatus();

                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + resultStatus);

                // Only one status counts as success. Any other status, including null, takes the
                // failure branch, and the status is appended to the callback message.
                if (StringCrypto.encrypt("").equals(resultStatus)) {
                    String returnedUserId = authResult.getUserId();
                    String returnedAuthCode = authResult.getAuthCode();
                    // With an auth code the login goes straight to the server. Without one,
                    // requestAuthInfo is called with outerOrderNo and the auth user id to obtain
                    // the parameters.
                    if (!TextUtils.isEmpty(returnedAuthCode)) {
                        requestLoginInfo(returnedUserId, returnedAuthCode, loginCallBack);
                    } else {
                        requestAuthInfo(outerOrderNo, authResult.getAuthUserId(), loginCallBack);
                    }
                } else { //其它结果，都是失败的
                    // The status and memo are combined here only for the stage 3 event; the
                    // callback gets the status-based message.
                    String reason = String.format(StringCrypto.encrypt(""), resultStatus, authResult.getMemo());
                    loginCallBack.onLoginFailure(StringCrypto.encrypt("") + resultStatus);
                    sendLoginEvent(3, reason, null, null);
                }
            }));
        } catch (ClassNotFoundException cnfe) {
            ThreadHelper.runOnMainThread(() -> {
                String errorInfo = StringCrypto.encrypt("");
                loginCallBack.onLoginFailure(errorInfo);
                sendLoginEvent(3, errorInfo, null, null);
            });
        }
    }

    /**
     * 拿到authCode和authUserId之后，请求登录信息
     *
     * @param authCode
     * @param authUserId
     * @param loginCallBack
     */
    private void requestLoginInfo(String authUserId, String authCode, IAliCallback loginCallBack) {
        // The stage 2 event carries whichever of user id and code are non-empty.
        sendLoginEvent(2, StringCrypto.encrypt(""), authUserId, authCode);
        authRepository.reportParams(authCode, authUserId,
                jsonObject -> handleAuthSuccess(authUserId, loginCallBack, authCode, jsonObject),
                volleyError -> handleAuthFailure(loginCallBack, authUserId, authCode, volleyError));
    }

    /**
     * 处理最终的登录响应。
     *
     * @param authUserId
     * @param loginCallBack
     * @param authCode
     * @param jsonObject
     */
    private void handleAuthSuccess(String authUserId, IAliCallback loginCallBack, String authCode, JSONObject jsonObject) {
        //对UserInfo进行了处理
        ServiceLocator.getService(UserService.class).saveAliUserId(authUserId);
        AliLoginResult loginResult = new AliLoginResult();
        loginResult.setAliUserId(authUserId);
        // The user id is saved and the callback fired before the success event is reported. The
        // response body is not read.
        loginCallBack.onLoginSuccessful(loginResult);
        String reason = StringCrypto.encrypt("");
        Logger3.info(TAG, reason);
        reportLoginResult(true, reason, authUserId, authCode);
    }

    /**
     * 请求server登录失败的回调
     *
     * @param loginCallBack
     * @param authUserId
     * @param authCode
     * @param volleyError
     */
    private void handleAuthFailure(IAliCallback loginCallBack, String authUserId, String authCode, VolleyError volleyError) {
        // The same reason string, which ends with the Volley error text, goes to the log, the
        // callback and the result event.
        String reason = StringCrypto.encrypt("") + volleyError.toString();
        Logger3.info(TAG, reason);
        loginCallBack.onLoginFailure(reason);
        reportLoginResult(false, reason, authUserId, authCode);
    }

    /**
     * 调用server的链接获取方法，失败的回调
     *
     * @param loginCallBack
     * @param volleyError
     */
    private void handleAuthRequestError(IAliCallback loginCallBack, VolleyError volleyError) {
        // The Volley error detail is dropped; the caller only sees the fixed message.
        notifyLoginFailure(StringCrypto.encrypt(""), loginCallBack);
    }

    /**
     * 没有拿到authCode时，用authUserId请求登录所需的参数
     *
     * @param authUserId
     * @param authCode
     * @param loginCallBack
     */
    private void requestAuthInfo(String authUserId, String authCode, IAliCallback loginCallBack) {
        // Arguments are forwarded in the order received; authWithAlipay passes the outer order
        // number first and the auth user id second.
        authRepository.postAltParams(authUserId, authCode,
                jsonObject -> handleAuthResponse(loginCallBack, jsonObject),
                volleyError -> handleLoginError(loginCallBack, volleyError));
    }

    /**
     * 请求登录参数的响应回调
     *
     * @param loginCallBack
     * @param jsonObject
     */
    private void handleAuthResponse(IAliCallback loginCallBack, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Both fields are passed to requestLoginInfo as its user id and code arguments, so
            // this path finishes on the same server call as a direct auth code.
            String authUserId = jsonObject.optString(StringCrypto.encrypt(""));
            String outerOrderNo = jsonObject.optString(StringCrypto.encrypt(""));
            requestLoginInfo(authUserId, outerOrderNo, loginCallBack);
        } else {
            // A null response fails the login with a stage 3 event; handleLoginError below does
            // the same for a request error.
            String errorInfo = StringCrypto.encrypt("");
            loginCallBack.onLoginFailure(errorInfo);
            sendLoginEvent(3, errorInfo, null, null);
        }
    }

    /**
     * 请求登录参数失败的回调。
     * 条件：没有alipay authCode
     *
     * @param loginCallBack
     * @param volleyError
     */
    private void handleLoginError(IAliCallback loginCallBack, VolleyError volleyError) {
        String errorInfo = StringCrypto.encrypt("");
        loginCallBack.onLoginFailure(errorInfo);
        sendLoginEvent(3, errorInfo, null, null);
    }

    /**
     * 上报登录过程中的内部事件
     *
     * @param errorCode
     * @param errorInfo
     * @param aliUserId
     * @param authCode
     */
    private void sendLoginEvent(int errorCode, String errorInfo, String aliUserId, String authCode) {
        // The payload holds the stage code, the message and a fixed field, plus the id and code
        // only when they are non-empty. On a JSONException the trace is printed and the partly
        // built object is still reported.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCrypto.encrypt(""), errorCode);
            jsonObject.put(StringCrypto.encrypt(""), errorInfo);
            jsonObject.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            if (!TextUtils.isEmpty(aliUserId)) {
                jsonObject.put(StringCrypto.encrypt(""), aliUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringCrypto.encrypt(""), authCode);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        SdkManager.reportEvent(StringCrypto.encrypt(""), jsonObject);
    }

    /**
     * 上报登录结果事件。
     *
     * @param success
     * @param reason
     * @param authUserId
     * @param authCode
     */
    private void reportLoginResult(boolean success, String reason, String authUserId, String authCode) {
        // Same shape as sendLoginEvent, but with a success flag in place of the stage code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCrypto.encrypt(""), success);
            jsonObject.put(StringCrypto.encrypt(""), reason);
            if (!TextUtils.isEmpty(authUserId)) {
                jsonObject.put(StringCrypto.encrypt(""), authUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringCrypto.encrypt(""), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkManager.reportEvent(StringCrypto.encrypt(""), jsonObject);
    }

    /**
     * Shared failure ending: the callback is invoked first, then the stage 3 event is sent.
     */
    private void notifyLoginFailure(String errorInfo, IAliCallback loginCallBack) {
        loginCallBack.onLoginFailure(errorInfo);
        sendLoginEvent(3, errorInfo, null, null);
    }

    /**
     * 调用以后，直接跳转到传入的链接
     *
     * @param context
     * @param orderInfoUrl
     */
    @Override
    public void init(Context context, String orderInfoUrl) {
        // Opens the given URL through an Intent whose action is a constant. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work when the context is not an Activity.
        Uri uri = Uri.parse(orderInfoUrl);
        Intent intent = new Intent(StringCrypto.encrypt(""), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 调用支付宝
     *
     * @param activity             act
     * @param orderInfoStr         orderInfo
     * @param aliPayCallBack       pay callback
     * @param outTradeNoPersistent persistent payload
     */
    @Override
    public void pay(Activity activity, String orderInfoStr,
                    String outTradeNoPersistent, IAliPayCallBack aliPayCallBack) {
        // outTradeNoPersistent reaches runAlipayPay as saveOrderInfo and is used only after a
        // non-success payment.
        MainThreadExecutor.execute(() ->
                runAlipayPay(activity, orderInfoStr, aliPayCallBack, outTradeNoPersistent));
    }

    /**
     * 调用支付宝sdk，触发支付流程
     *
     * @param act
     * @param orderInfoStr
     * @param aliPayCallBack
     * @param saveOrderInfo
     */
    private void runAlipayPay(Activity act, String orderInfoStr, IAliPayCallBack aliPayCallBack, String saveOrderInfo) {
        try {
            // Same class probe as in login. If it fails, payFail(501) is called directly in the
            // catch block, not through runOnMainThread.
            Class.forName(StringCrypto.encrypt(""));
            PayTask payTask = new PayTask(act);
            // payV2 returns only when the payment UI finishes; its result is then processed on the
            // runnable posted below.
            Map<String, String> resultMap = payTask.payV2(orderInfoStr, true);

            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (resultMap != null) {
                        String resultStatus = resultMap.get(StringCrypto.encrypt(""));
                        String resultMemo = resultMap.get(StringCrypto.encrypt(""));
                        if (StringCrypto.encrypt("").equals(resultStatus)) {
                            aliPayCallBack.paySuccess();
                        } else {
                            try {
                                // A non-success status is parsed as an int and used as the failure
                                // code. An unparsable or null status gives code 500 instead.
                                int errorStatus = Integer.parseInt(resultStatus);
                                aliPayCallBack.payFail(errorStatus, resultMemo);
                            } catch (Exception nfe) {
                                aliPayCallBack.payFail(500, StringCrypto.encrypt(""));
                            }

                            //只要alipay有可能回调成功，那么就把sdk传过来的orderInfo保存下来
                            try {
                                // Runs only for non-success statuses and after payFail. Any
                                // exception is swallowed, so it cannot affect the callback already
                                // made.
                                saveLoginInfo(resultMap.get(StringCrypto.encrypt("")), saveOrderInfo);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // A null result map fails the payment with code 502.
                        aliPayCallBack.payFail(502, StringCrypto.encrypt(""));
                    }
                }
            });
        } catch (ClassNotFoundException cnfe) {
            aliPayCallBack.payFail(501, StringCrypto.encrypt(""));
        }
    }

    /**
     * 解析支付宝返回的支付结果，状态码不符合时把结果和订单信息上报。
     *
     * @param aliOrderId
     * @param orderInfoStr
     */
    private void saveLoginInfo(String aliOrderId, String orderInfoStr) {
        if (!TextUtils.isEmpty(aliOrderId)) {
            try {
                // The string is parsed as JSON and a status code is read from a nested object. The
                // server is told only when that code differs from the constant; JSON errors are
                // printed and nothing is reported.
                JSONObject aliOrderObj = new JSONObject(aliOrderId);
                JSONObject aliOrderRep = aliOrderObj.getJSONObject(StringCrypto.encrypt(""));
                String statusCode = aliOrderRep.getString(StringCrypto.encrypt(""));
                if (!StringCrypto.encrypt("").equals(statusCode)) {
                    // Sends both the raw result string and the order info that pay kept.
                    authRepository.reportPayResult(aliOrderId, orderInfoStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
