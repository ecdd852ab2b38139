// Stand-in for com.yao.guang.base.beans.UserInfo (the in-house ad/account SDK, not served): the signed-in user.
package com.yao.guang.base.beans;

public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
