// Stand-in for cn.shuzilm.core.Main (the shuzilm device-ID SDK, not served; the real one is native). It asks the
// phone maker's identifier service for the OAID; a JVM has no such service, so every answer is the empty id.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static String appId;

    private Main() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    private static String queryId = "";

    /** The device's query id: derived from the app's key and the identifiers the app hands over (no server here). */
    public static void getQueryID(Context context, String userId, String deviceInfo, int mode, Listener listener) {
        queryId = java.util.UUID.nameUUIDFromBytes((appId + "|" + userId + "|" + deviceInfo).getBytes()).toString().replace("-", "");
        listener.handler(queryId);
    }

    /** The device's label: this machine has no label service, so it is the query id given before. */
    public static void getDeviceLabel(int mode, Listener listener) {
        listener.handler(queryId);
    }
}
