// Stand-in for com.yao.guang.base.beans.wx.IWxCallback (the in-house account SDK, not served): WeChat sign-in results.
package com.yao.guang.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface IWxCallback {
    void loginCallback(UserInfo user);

    void onWxLoginAuthorizeResult(WxLoginResult result);

    /** WeChat's own answer to a request; callers that only want the sign-in leave it alone. */
    default void onResp(BaseResp resp) {
    }
}
