/*
 * Contract for WeChat sign-in and payment. tempFrom is passed with each login and comes back
 * through onResp2 and notifyLoginResult. pay takes the order as JSON and reports through
 * IWXPayCallBack.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.wx.IWXPayCallBack;
import com.yao.guang.base.beans.wx.IWxCallback;
import com.yao.guang.base.beans.wx.WxLoginResult;

/**
 * WeChat sign-in and payment, found through ServiceLocator.
 */
public interface WeChatPayService extends ApplicationHolder2 {

    /** WeChat's answer to a request made for the given origin (tempFrom). */
    void onResp2(int tempFrom, BaseResp resp);

    void setLoginCallback(IWxCallback callback);

    void login(Context context, int tempFrom, IWxCallback callback);

    void pay(Context context, String json, IWXPayCallBack payCallback);

    void notifyLoginResult(int tempFrom, WxLoginResult result);
}
