// Stand-in for com.yao.guang.adcore.ad.data.PreLoadBean (the ad SDK's preload config; not served): the positions to
// preload and the size of the load queue.
package com.yao.guang.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public List<AdConfigBean> positionList;
    public int adLoadQueueSize;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
