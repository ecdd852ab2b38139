// Stand-in for com.yao.guang.base.beans.ali.AliLoginResult (the in-house account SDK, not served): an Alipay sign-in.
package com.yao.guang.base.beans.ali;

public class AliLoginResult {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
