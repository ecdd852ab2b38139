// Stand-in for com.kwad.sdk.core.response.model.AdTemplate (Kuaishou ad SDK, not served): the ad data behind an ad.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
