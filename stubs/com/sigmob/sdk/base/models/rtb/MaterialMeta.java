// Stand-in for com.sigmob.sdk.base.models.rtb.MaterialMeta (Sigmob bid response, not served): an ad's creative texts.
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String creative_title;
    public String title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
