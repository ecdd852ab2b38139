// Stand-in for com.yao.guang.base.beans.wx.IWXPayCallBack (the in-house pay SDK, not served): a WeChat payment's outcome.
package com.yao.guang.base.beans.wx;

public interface IWXPayCallBack {
    void paySuccess();

    void payFail(int code, String message);
}
