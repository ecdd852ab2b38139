// Stand-in for com.sigmob.windad.WindAds (Sigmob ad SDK, not served): the SDK's entry. It records the options it
// was started with; the ads of this stand-in load only once it has been started with an app id and key.
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    private static final String VERSION = "standin";

    private WindAdOptions options;
    private String sdkToken;

    public static WindAds sharedAds() {
        return SHARED;
    }

    public static String getVersion() {
        return VERSION;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (options == null || TextUtils.isEmpty(options.getAppId()) || TextUtils.isEmpty(options.getAppKey())) {
            return false;
        }
        this.options = options;
        this.sdkToken = UUID.randomUUID().toString();
        return true;
    }

    /** The token a server-side bid request carries; empty until the SDK is started. */
    public String getSDKToken() {
        return sdkToken != null ? sdkToken : "";
    }

    public boolean isStarted() {
        return options != null;
    }

    public WindAdOptions getOptions() {
        return options;
    }
}
