// Stand-in for com.yao.guang.adsource.csjsource.R (the resource class of the in-house SDK's Pangle source, not served):
// its ad tag is the app's own resource (src/main/res, adnetworks files).
package com.yao.guang.adsource.csjsource;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ygsdk_csj_ad_tag = com.pelnoza.hqhbf.R.drawable.ygsdk_csj_ad_tag;
    }
}
