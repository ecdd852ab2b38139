// Stand-in for com.yao.guang.pack.bean.PrivacyConfigBean (the ad SDK's privacy text entry, not served): one entry of
// the privacy texts asset, read by fastjson under these field names.
package com.yao.guang.pack.bean;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
