// Stand-in for com.kwad.sdk.core.response.model.AdInfo (Kuaishou ad SDK, not served): one ad's data.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String adDescription;
        public String appName;
        public String productName;
        public String corporationName;
        public String appPackageName;
    }
}
