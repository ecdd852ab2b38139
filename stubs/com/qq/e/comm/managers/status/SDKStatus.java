// Stand-in for com.qq.e.comm.managers.status.SDKStatus (GDT/Tencent ad SDK, not served): the plugin's version.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    /**
     * Fixed in this stub, while the SDK returns the loaded plugin's version.
     */
    public static String getPluginVersion() {
        return "0";
    }
}
