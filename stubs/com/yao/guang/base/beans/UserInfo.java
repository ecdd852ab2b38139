// Stand-in for com.yao.guang.base.beans.UserInfo (the in-house ad/account SDK, not served): the signed-in user.
package com.yao.guang.base.beans;

public class UserInfo {
    private String userId;
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String accessToken;
    private String weixinUnionId;
    private String weixinOpenId;
    private String aliUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    /** Where the user's requests come from, as the user service answered. */
    private String currentCity;
    private String currentIp;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    /** The accounts bound to the user, the server's time and the record's creation time, the device it belongs to. */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private long currentTimeStamp;
    private long ctime;
    private String deviceId;

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getCtime() {
        return ctime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
