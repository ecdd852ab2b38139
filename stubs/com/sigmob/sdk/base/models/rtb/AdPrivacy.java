// Stand-in for com.sigmob.sdk.base.models.rtb.AdPrivacy (Sigmob bid response, not served): the advertiser's privacy texts.
package com.sigmob.sdk.base.models.rtb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
