// Stand-in for com.kwad.sdk.api.KsAdSDK (Kuaishou ad SDK, not served): the SDK's entry. start() after an init with an
// app id starts it; the load manager's ads load only once it has started.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class KsAdSDK {
    private static SdkConfig config;
    private static boolean started;
    private static boolean personalRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        started = false;
    }

    public static void start() {
        started = config != null && !TextUtils.isEmpty(config.getAppId());
    }

    public static boolean isStarted() {
        return started;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static void setPersonalRecommend(boolean enable) {
        // The value is only stored, so the ads loaded here do not change with it.
        personalRecommend = enable;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
