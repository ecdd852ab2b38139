// Stand-in for com.yao.guang.base.beans.ali.IAliCallback (the in-house account SDK, not served): Alipay sign-in result.
package com.yao.guang.base.beans.ali;

public interface IAliCallback {
    void onLoginFailure(String code);

    void onLoginSuccessful(AliLoginResult user);
}
