// Stand-in for com.ss.android.download.api.model.DeepLink (Pangle's download API, not served): an ad's deep link.
package com.ss.android.download.api.model;

public class DeepLink {
    private final String openUrl;
    private final String webUrl;

    public DeepLink(String openUrl, String webUrl) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
