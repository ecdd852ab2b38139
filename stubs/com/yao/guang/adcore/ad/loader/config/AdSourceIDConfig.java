// Stand-in for the ad SDK's (com.yao.guang) AdSourceIDConfig: one ad network's ids as the server's source-id
// config lists them (read by field name from the cached JSON).
package com.yao.guang.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
