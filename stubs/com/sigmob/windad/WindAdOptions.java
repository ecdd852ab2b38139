// Stand-in for com.sigmob.windad.WindAdOptions (Sigmob ad SDK, not served): app id, app key and the privacy
// controller the SDK is started with.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController customController) {
        this.customController = customController;
    }

    public WindCustomController getCustomController() {
        return customController;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
