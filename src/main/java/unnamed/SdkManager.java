package unnamed;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * 广告 SDK 全局状态：应用、初始化配置、用户标识
 */
public final class SdkManager {
    private static Application application;
    private static AdInitConfig config;
    private static boolean initialized;
    private static WeakReference<Activity> topActivity;
    private static final UserHolder userHolder = new UserHolder();

    private SdkManager() {
    }

    public static void init(Application app, AdInitConfig initConfig) {
        application = app;
        config = initConfig;
        initialized = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static AdInitConfig getConfig() {
        return config;
    }

    public static boolean isDebugConfig() {
        return config != null && config.isHasVideo();
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static String getChannel() {
        return config != null ? config.getNativeCode() : null;
    }

    public static String getDeviceId() {
        return userHolder.getValue();
    }

    public static UserHolder getUserHolder() {
        return userHolder;
    }

    public static void updateUser(String oaid) {
        userHolder.oaid = oaid;
    }

    public static void bindUser(String id) {
        userHolder.value = id;
    }

    public static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    /** 用户标识：设备 ID、OAID、用户 ID */
    public static final class UserHolder {
        private String value;
        private String oaid;
        private String userId;

        public String getValue() {
            return value;
        }

        public String getOaid() {
            return oaid;
        }

        public String getUserId() {
            return userId != null ? userId : (config != null ? config.getUserId() : null);
        }
    }
}
