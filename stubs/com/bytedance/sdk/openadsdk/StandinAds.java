// Part of the Pangle/CSJ ad SDK stand-in (not served): the main-thread poster and the checks every load makes. A
// load is answered on the main thread: an error while the SDK is not started or the slot has no code id, else one
// plain ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

final class StandinAds {
    static final int ERROR_NOT_STARTED = 4000;
    static final int ERROR_NO_CODE_ID = 40006;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandinAds() {
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    /** The error a load of this slot meets, or 0 when an ad can be delivered. */
    static int loadError(AdSlot slot) {
        if (!TTAdSdk.isStarted()) {
            return ERROR_NOT_STARTED;
        }
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return ERROR_NO_CODE_ID;
        }
        return 0;
    }

    static String message(int code) {
        return code == ERROR_NOT_STARTED ? "sdk not started" : "no code id";
    }
}
