// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting (GDT/Tencent ad SDK, not served): the privacy settings
// the app hands the SDK, kept as given.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static boolean agreePrivacyStrategy = true;
    private static boolean collectAppInstallStatus = true;
    private static final Map<String, Boolean> PRIVACY_INFO = new HashMap<>();
    private static final Map<String, Boolean> CONV_OPTIMIZE_INFO = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        PRIVACY_INFO.clear();
        if (info != null) {
            PRIVACY_INFO.putAll(info);
        }
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return PRIVACY_INFO;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        CONV_OPTIMIZE_INFO.clear();
        if (info != null) {
            CONV_OPTIMIZE_INFO.putAll(info);
        }
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static boolean isEnableCollectAppInstallStatus() {
        return collectAppInstallStatus;
    }
}
