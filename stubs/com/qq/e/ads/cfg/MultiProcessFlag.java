// Stand-in for com.qq.e.ads.cfg.MultiProcessFlag (GDT/Tencent ad SDK, not served): whether the app runs ads in
// several processes.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}
