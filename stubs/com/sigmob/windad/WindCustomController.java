// Stand-in for com.sigmob.windad.WindCustomController (Sigmob ad SDK, not served): what the app lets the SDK read.
package com.sigmob.windad;

public abstract class WindCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
