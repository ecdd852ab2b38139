// Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (Pangle/CSJ ad SDK, not served): the SDK's entry. init() keeps
// the options; start() succeeds once init() had an app id, else it fails; ads of this stand-in load only once started.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        started = false;
    }

    /**
     * Answers at once, before start returns, in this stub; the real start reports its result
     * later.
     */
    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            callback.fail(4000, "not initialised");
            return;
        }
        started = true;
        callback.success();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (adConfig != null) {
            lastUpdate = adConfig.getData();
        }
    }

    private static String lastUpdate;

    /** The data of the last config update. */
    public static String getUpdatedData() {
        return lastUpdate;
    }

    public static boolean isStarted() {
        return started;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
