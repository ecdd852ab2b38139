// Stand-in for com.yao.guang.base.net.BaseModel (the ad SDK's base, not served): the base of the models a
// server answer is read into, with the answer's code and whether it succeeded.
package com.yao.guang.base.net;

public class BaseModel {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
