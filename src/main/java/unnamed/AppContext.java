package unnamed;

import android.app.Application;

/**
 * 广告 SDK 入口（TorreRixAdSdk 调用）：初始化并保存全局状态（SdkManager）
 */
public final class AppContext {

    private AppContext() {
    }

    public static void initSdk(Application application, AdInitConfig config) {
        SdkManager.init(application, config);
    }

    public static Application getApplication() {
        return SdkManager.getApplication();
    }

    public static AdInitConfig getConfig() {
        return SdkManager.getConfig();
    }

    public static boolean isDebugConfig() {
        return SdkManager.isDebugConfig();
    }

    public static SdkManager.UserHolder getUserHolder() {
        return SdkManager.getUserHolder();
    }

    public static boolean isSdkInitialized() {
        return SdkManager.isSdkInitialized();
    }
}
