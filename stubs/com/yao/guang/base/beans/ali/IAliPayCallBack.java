// Stand-in for com.yao.guang.base.beans.ali.IAliPayCallBack (the in-house pay SDK, not served): an Alipay payment's outcome.
package com.yao.guang.base.beans.ali;

public interface IAliPayCallBack {
    void paySuccess();

    void payFail(int code, String message);
}
