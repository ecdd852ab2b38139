// Stand-in for com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean (the ad SDK's product-id to position-id
// pair, read by fastjson from the config server's answer or the app's asset; not served).
package com.yao.guang.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
