// Stand-in for com.qq.e.comm.managers.GDTAdSdk (GDT/Tencent ad SDK, not served): the SDK's entry. start() succeeds
// once initWithoutStart() had an app id; ads of this stand-in load only once started.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public final class GDTAdSdk {
    private static String appId;
    private static boolean started;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
        started = false;
    }

    /**
     * This stub only checks for an app id and answers at once, while the SDK starts its services
     * first.
     */
    public static void start(OnStartListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onStartFailed(new IllegalStateException("no app id"));
            return;
        }
        started = true;
        listener.onStartSuccess();
    }

    public static boolean isStarted() {
        return started;
    }

    public static String getAppId() {
        return appId;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
