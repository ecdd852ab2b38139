// Stand-in for com.igexin.sdk.PushManager (GeTui push SDK, not served): initialising registers nothing with a
// push server (none can be reached); it records that the app asked, and logs through the given logger.
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {
    /** Receives the SDK's log lines. */
    public interface IDebugLogger {
        void log(String s);
    }

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private IDebugLogger logger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (logger != null) {
            logger.log("initialize " + this.context.getPackageName());
        }
    }

    public void setDebugLogger(Context context, IDebugLogger logger) {
        this.logger = logger;
    }
}
