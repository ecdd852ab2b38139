// Stand-in for com.yao.guang.pack.bean.BidRecordBean (the ad SDK's record of one bid; not served).
package com.yao.guang.pack.bean;

public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String callbackId;
    public int heightPrice;
    public double ecpm;
    public String sourceName;
    public boolean isFromCache;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String callbackId, int heightPrice,
                         double ecpm, String sourceName, boolean isFromCache, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.callbackId = callbackId;
        this.heightPrice = heightPrice;
        this.ecpm = ecpm;
        this.sourceName = sourceName;
        this.isFromCache = isFromCache;
        this.requestTime = requestTime;
    }
}
