// Stand-in for com.yao.guang.pack.bean.AppWXPayBean (the in-house pay SDK, not served): the server's WeChat pay order,
// read by fastjson, with the fields a WeChat PayReq takes.
package com.yao.guang.pack.bean;

public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
