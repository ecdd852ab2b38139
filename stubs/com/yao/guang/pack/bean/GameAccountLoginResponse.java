// Stand-in for com.yao.guang.pack.bean.GameAccountLoginResponse (the in-house anti-addiction SDK's game-account
// sign-in answer, not served): the fields the project reads (token, device id, adult flag, a minor's daily hours),
// filled from the server's JSON answer by field name.
package com.yao.guang.pack.bean;

public class GameAccountLoginResponse {
    private String token;
    private String deviceId;
    private boolean isAdult;
    private double juvenilesPlayGameMaxHour;

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }
}
