/*
 * Immutable once constructed. The fields are boxed types, so each may hold null, and a caller that
 * unboxes one must check it first.
 */
package com.ju.lang.web.page.data;

/**
 * 广告结果：ecpm、是否同一素材、广告类型、广告平台
 */
public class TorreRixPacketAdResultData {
    private final Integer ecpm;
    private final Boolean sameResource;
    private final Integer adType;
    private final String adPlatform;

    public TorreRixPacketAdResultData(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {
        this.ecpm = ecpm;
        this.sameResource = sameResource;
        this.adType = adType;
        this.adPlatform = adPlatform;
    }

    public Integer getEcpm() {
        return ecpm;
    }

    public Boolean getSameResource() {
        return sameResource;
    }

    public Integer getAdType() {
        return adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }
}
