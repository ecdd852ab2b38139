// Stand-in for com.yao.guang.adsource.baidusource.R (the resource class of the in-house SDK's Baidu source, not
// served): its logo and button texts are the app's own resources (src/main/res, adnetworks files).
package com.yao.guang.adsource.baidusource;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ygsdk_baidu_ad_logo = com.pelnoza.hqhbf.R.mipmap.ygsdk_baidu_ad_logo;
    }

    public static final class string {
        public static final int baidu_ad_btn_ad_detail = com.pelnoza.hqhbf.R.string.baidu_ad_btn_ad_detail;
        public static final int baidu_ad_btn_ad_download = com.pelnoza.hqhbf.R.string.baidu_ad_btn_ad_download;
    }
}
