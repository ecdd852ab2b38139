// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK, not served): no push server can be reached,
// so registering records the app id and key it was given and logs the request; no registration id comes back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private static String appId;
    private static String appKey;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
        Logger.log("registerPush " + id);
    }
}
