// Stand-in for com.yao.guang.base.beans.wx.WxLoginResult (the in-house account SDK, not served): a WeChat sign-in.
package com.yao.guang.base.beans.wx;

public class WxLoginResult {
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
