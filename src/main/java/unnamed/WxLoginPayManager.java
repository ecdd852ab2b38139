/*
 * Handles WeChat login and payment through the WeChat OpenSDK. login queues the caller's callback
 * by tempFrom. It answers at once from stored user info when the user service reports a logged-in
 * user, and it fails when PackageHelper reports the checked package missing. Otherwise login sends
 * a SendAuth request and stores tempFrom on WXEntryActivity. Login responses that reach onResp2 or
 * notifyLoginResult go to the handler that CallbackDispatcher returns for that tempFrom. pay
 * parses a JSON order, checks the install and the SDK support level, and keeps one pending pay
 * callback, which onResp2 reports to and then clears.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayManager extends BaseAdController2 implements WeChatPayService {
    /**
     * login adds callbacks to tempFromOneCallbacks when tempFrom is 1 and to this list for any
     * other value. Both lists and loginRequest are passed to the CallbackDispatcher constructor.
     */
    private final List<IWxCallback> defaultLoginCallbacks = new ArrayList<>();
    private final List<IWxCallback> tempFromOneCallbacks = new ArrayList<>();
    /**
     * Holds the callback given to setLoginCallback, and is also handed to the dispatcher.
     */
    private WxCallbackRelay loginRequest = new WxCallbackRelay();

    /**
     * Field initializers run in declaration order, so the two lists and loginRequest already exist
     * when this dispatcher is built.
     */
    private final CallbackDispatcher callbackDispatcher = new CallbackDispatcher(defaultLoginCallbacks, tempFromOneCallbacks, loginRequest);

    /**
     * Only one payment can be pending at a time. A second pay call that reaches sendReq overwrites
     * this field before the first response arrives.
     */
    private IWXPayCallBack payCallback;

    /**
     * Pay responses go to the pending pay callback; all other responses go to
     * the login callbacks registered for the given tempFrom.
     */
    @Override
    public void onResp2(int tempFrom, BaseResp resp2) {
        long t = System.currentTimeMillis();
        // A pay response that arrives with no pending callback, either never set or already
        // cleared, falls through to the login dispatch below.
        if (resp2.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
            // Code 3 is kept for any unlisted errCode. Example: ERR_OK gives 0 and calls
            // paySuccess, ERR_USER_CANCEL gives 1 and ERR_COMM gives 2, and each of these calls
            // payFail with its own message.
            int payCode = 3;
            String msg = StringCrypto.encrypt("");

            switch (resp2.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    payCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    payCode = 1;
                    msg = StringCrypto.encrypt("");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    payCode = 2;
                    msg = StringCrypto.encrypt("");
                    break;
                default:
                    msg = resp2.errStr;
                    // An unlisted error whose errStr is null or empty gets the fallback message
                    // instead.
                    if (null == msg || "".equals(msg)) {
                        msg = StringCrypto.encrypt("");
                    }
            }
            if (payCode == 0) {
                payCallback.paySuccess();
            } else {
                payCallback.payFail(payCode, msg);
            }
            // Clearing the field stops a later response from reaching the same callback twice.
            payCallback = null;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1755158832508L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        callbackDispatcher.forTempFrom(tempFrom).onResp(resp2);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setLoginCallback(IWxCallback callback) {
        long t = System.currentTimeMillis();
        this.loginRequest.setCallback(callback);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A tempFrom of 1 maps to 1; every other value, such as 0, -5 or 7, maps to 2. Nothing in this
     * class calls it.
     */
    public static int mapTempFrom(int tempFrom) {
        long t = System.currentTimeMillis();
        int result;
        if (tempFrom == 1) {
            result = 1;
        } else {
            result = 2;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void login(Context context, int tempFrom, IWxCallback callback) {
        long t = System.currentTimeMillis();
        // The callback is queued before any check, so every outcome below can reach it through the
        // dispatcher.
        if (tempFrom == 1) {
            tempFromOneCallbacks.add(callback);
        } else {
            defaultLoginCallbacks.add(callback);
        }

        UserService userSpi = ServiceLocator.get(UserService.class);
        // With a logged-in user and non-null user info, the result is built from stored data and
        // no request is sent. If the user info is null, the method goes on to the install check.
        if (userSpi.isLoggedIn()) {
            UserInfo userInfo = userSpi.getUserInfo();
            if (userInfo != null) {
                loginWithUserInfo(tempFrom, userInfo);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1755158832508L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        // When PackageHelper reports the package not installed, a result with code -1 is delivered
        // through notifyLoginResult and no request is sent.
        if (!PackageHelper.isPackageInstalled(context, StringCrypto.encrypt(""))) {
            WxLoginResult loginResult = new WxLoginResult();
            loginResult.setResultCode(-1);
            loginResult.setErrMsg(StringCrypto.encrypt(""));
            XYSDKLogger2.w(null, loginResult.getErrMsg());
            notifyLoginResult(tempFrom, loginResult);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1755158832508L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, SdkManager.getConfig().getAppId(), true);

        // 登录
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringCrypto.encrypt("");
        req.state = StringCrypto.encrypt("");
        iwxapi.sendReq(req);
        // tempFrom is kept in one static field on WXEntryActivity, so if logins with different
        // tempFrom values overlap, the value written last is the one kept.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void pay(Context ctx, String json, IWXPayCallBack payCallback) {
        long t = System.currentTimeMillis();
        // The JSON is parsed before the install check, so malformed input throws even when the
        // install check would fail.
        AppWXPayBean payInfo = JSON.parseObject(json, AppWXPayBean.class);
        if (!PackageHelper.isPackageInstalled(ctx, StringCrypto.encrypt(""))) {
            payCallback.payFail(2, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1755158832508L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(ctx, payInfo.appid, false);

        // 判断 微信版本是否支持
        if (wxApi.getWXAppSupportAPI() >= 570425345) {
            // The callback is stored before sendReq so that onResp2 can find it. If sendReq
            // returns false, failure code 3 is reported and the field is cleared at once.
            this.payCallback = payCallback;
            PayReq req = new PayReq();
            req.appId = payInfo.appid;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.replacePackage;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timestamp;
            req.sign = payInfo.sign;
            boolean result = wxApi.sendReq(req);
            if (!result) {
                this.payCallback.payFail(3, StringCrypto.encrypt(""));
                this.payCallback = null;
            }
        } else {
            payCallback.payFail(2, StringCrypto.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void notifyLoginResult(int tempFrom, WxLoginResult result) {
        long t = System.currentTimeMillis();
        // A null result is replaced by a failure with code -1, so dispatched callbacks never
        // receive null.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringCrypto.encrypt(""));
        }

        // tempFrom selects the target through CallbackDispatcher.forTempFrom, the same route
        // onResp2 uses for login responses.
        callbackDispatcher.forTempFrom(tempFrom).onWxLoginAuthorizeResult(result);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a success result with code 0 from the stored UserInfo. The head image maps to the
     * icon URL and the Weixin name to the nickname, and hasBindBefore is set to true. The result
     * is then delivered through notifyLoginResult like any other login result.
     */
    private void loginWithUserInfo(int tempFrom, UserInfo userInfo) {
        long t = System.currentTimeMillis();
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(0);
        WxLoginResult.UserInfo loginUserInfo = new WxLoginResult.UserInfo();
        loginUserInfo.setSex(userInfo.getSex());
        loginUserInfo.setIconUrl(userInfo.getHeadImgUrl());
        loginUserInfo.setNickName(userInfo.getWeixinName());
        result.setUserInfo(loginUserInfo);
        result.setAccessToken(userInfo.getAccessToken());
        result.setUnionId(userInfo.getWeixinUnionId());
        result.setOpenId(userInfo.getWeixinOpenId());
        result.setHasBindBefore(true);
        XYSDKLogger2.w(null, StringCrypto.encrypt(""));
        this.notifyLoginResult(tempFrom, result);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1755158832508L) {
            System.out.println(elapsed + "");
        }
    }
}
