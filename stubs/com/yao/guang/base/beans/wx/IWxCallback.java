// Stand-in for com.yao.guang.base.beans.wx.IWxCallback (the in-house account SDK, not served): WeChat sign-in results.
package com.yao.guang.base.beans.wx;

import com.yao.guang.base.beans.UserInfo;

public interface IWxCallback {
    void loginCallback(UserInfo user);

    void onWxLoginAuthorizeResult(WxLoginResult result);
}
