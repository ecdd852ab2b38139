/*
 * Holds the ad SDK's global state in static fields: the application, the init config, an
 * initialized flag, a weakly held top activity and one UserHolder. init must run first; before it,
 * most getters return null or false, and the UserHolder getters that read the config need it. init
 * also registers the UserHolder as the SdkConfig3 service, so other code reaches it through
 * ServiceLocator. Device and user ids come in through updateUser and bindUser.
 */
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
    /**
     * Set to true by init; nothing here sets it back.
     */
    private static boolean initialized;
    /**
     * Held weakly, so a finished activity can still be collected; getTopActivity then returns
     * null.
     */
    private static WeakReference<Activity> topActivity;
    /**
     * A single holder for the whole process; init registers this same instance.
     */
    private static final UserHolder userHolder = new UserHolder();

    private SdkManager() {
    }

    /**
     * Calling init again replaces the app and config and registers the holder again under the same
     * key.
     */
    public static void init(Application app, AdInitConfig initConfig) {
        application = app;
        config = initConfig;
        initialized = true;
        // Registered after the fields are set, so the service answers from this config at once.
        ServiceLocator.register(SdkConfig3.class, userHolder);
    }

    public static Application getApplication() {
        return application;
    }

    public static AdInitConfig getConfig() {
        return config;
    }

    public static boolean isDebugConfig() {
        // False before init.
        return config != null && config.isHasVideo();
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static String getChannel() {
        // Null before init.
        return config != null ? config.getNativeCode() : null;
    }

    /** The device's details as the ad requests carry them. */
    public static org.json.JSONObject buildDeviceInfo(android.content.Context context) {
        // Builds a fresh object on each call and lets ParamsBuilder fill it.
        return ParamsBuilder.attachDeviceInfo(new org.json.JSONObject(), context);
    }

    public static String getDeviceId() {
        // Null until bindUser sets it.
        return userHolder.getValue();
    }

    public static UserHolder getUserHolder() {
        return userHolder;
    }

    /**
     * Sets only the OAID and leaves the device id as it was.
     */
    public static void updateUser(String oaid) {
        userHolder.oaid = oaid;
    }

    /**
     * The id bound here is what getDeviceId, getUdid and the holder's getDeviceId return.
     */
    public static void bindUser(String id) {
        userHolder.value = id;
    }

    /**
     * An instance exists only for queryCacheRows; every other member is static.
     */
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** A cached ad of the ad core's cache. */
    public static final class CacheRow {
        public Double price;
        public String placementId;
        public String appId;
        public int adType;
        public int cacheType;
    }

    /** Cached ads for a position and type; the ad core's cache is not in the build, so there are none. */
    public java.util.List<CacheRow> queryCacheRows(String adId, int adType) {
        // A new mutable list on each call, so callers may add to it.
        return new java.util.ArrayList<>();
    }

    public static void setTopActivity(Activity activity) {
        // Replaces the previous reference; passing null makes getTopActivity return null.
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    /** 用户标识：设备 ID、OAID、用户 ID；also the SDK's config service (SdkConfig3), answered from the init config */
    public static final class UserHolder implements SdkConfig3 {
        /**
         * The device id, set by bindUser.
         */
        private String value;
        private String oaid;
        private String userId;

        public String getValue() {
            return value;
        }

        public String getOaid() {
            return oaid;
        }

        /** Device identifiers: the SDK's device id, and the advertising ids an OAID SDK would give (none here). */
        public String getUdid() {
            return value;
        }

        public String getDeviceId() {
            return value;
        }

        public String getCdid() {
            // Null until an application is set, through init or setApplication; after that, the
            // Android id from DeviceUtils.
            return application != null ? com.blankj.utilcode.util.DeviceUtils.getAndroidID() : null;
        }

        public String getVaid() {
            return null;
        }

        public String getAaid() {
            return null;
        }

        public String getUserId() {
            // A user id held here wins; otherwise the config's user id, or null before init.
            return userId != null ? userId : (config != null ? config.getUserId() : null);
        }

        /**
         * Starts empty; updateExtraInfo replaces the whole object and merges nothing.
         */
        private org.json.JSONObject extraInfo = new org.json.JSONObject();
        private String channel;

        public android.content.Context getContext() { return application; }
        public Application getApplication() { return application; }
        /**
         * Writes the outer static application, so it changes what every getter of SdkManager and
         * of the holder sees.
         */
        public void setApplication(Application app) { application = app; }
        public int getAppVersionCode() { return com.blankj.utilcode.util.AppUtils.getAppVersionCode(); }
        /**
         * This getter and the other config-backed getters below read config without a null check,
         * so init must have run.
         */
        public String getAppKey() { return config.getSlotName(); }
        public boolean isPrivacyAgreed() { return AppContext.isEnabled(); }
        public String getAppName() { return com.blankj.utilcode.util.AppUtils.getAppName(); }
        public org.json.JSONObject getExtraInfo() { return extraInfo; }
        public void updateExtraInfo(org.json.JSONObject info) { extraInfo = info; }
        public void initChannel(android.content.Context context, String channelId) { channel = channelId; }
        /**
         * A channel given to initChannel wins over the one from the config.
         */
        public String getChannel() { return channel != null ? channel : SdkManager.getChannel(); }
        public boolean isLocationAllowed() { return granted(android.Manifest.permission.ACCESS_FINE_LOCATION); }
        public boolean isPhoneStateAllowed() { return granted(android.Manifest.permission.READ_PHONE_STATE); }
        /**
         * False while no application is set; otherwise the standard runtime permission check.
         */
        private boolean granted(String permission) {
            return application != null && androidx.core.content.ContextCompat.checkSelfPermission(application, permission)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        public java.util.List<String> getTagList() { return config.getCacheKey(); }
        public boolean isOnline() { return com.blankj.utilcode.util.NetworkUtils.isConnected(); }
        /**
         * Both version methods report AppContext.configVersion, one as a number and the other as
         * its text.
         */
        public int getSDKVersionCode() { return AppContext.configVersion; }
        public boolean isDebug() { return isDebugConfig(); }
        public String getSdkVersionName() { return String.valueOf(AppContext.configVersion); }
        public int getMinSdkVersion() { return application.getApplicationInfo().minSdkVersion; }
        public boolean isAutoInit() { return initialized; }
        /**
         * The build number is the app's version code as text.
         */
        public String getBuildNumber() { return String.valueOf(getAppVersionCode()); }
        public boolean isBackground() { return !com.blankj.utilcode.util.AppUtils.isAppForeground(); }
        public String getProductId() { return config.getAppId(); }
        public Class<? extends ResultCallback10> getActivityClass() { return null; }
        public String getPackageName() { return application.getPackageName(); }
        public int getNetworkType() { return config.getPlacementName(); }
        public String getRegion() { return config.getSecure(); }
        public boolean isSandbox() { return config.isRefreshIntervalSec(); }
        public String getVersionName() { return config.getVersion(); }
        public String getSecretKey() { return config.getCpmValue(); }
        /**
         * Forwards to the static reportEvent, so holder callers and static callers report events
         * the same way.
         */
        public void trackEvent(String name, org.json.JSONObject extra) { reportEvent(name, extra); }
        public String getDeviceModel() { return android.os.Build.MODEL; }
    }

    /** Reports an SDK event to the analytics (Sensors). */
    public static void reportEvent(String name, org.json.JSONObject properties) {
        SensorsTracker.INSTANCE.trackEvent(name, properties);
    }

    /** The device's Android id, which the networks take as its identifier. */
    public static String getDeviceIdentifier(android.content.Context context) {
        // A null context gives null.
        return context != null ? com.blankj.utilcode.util.DeviceUtils.getAndroidID() : null;
    }

    public static com.yao.guang.base.services.function.FunctionInnerBuy getFunctionBuy() {
        return AppContext.functionBuy;
    }

    /** The switches the server last sent (the user config ConfigManager2 hands to the sign-in state). */
    public static SettingsModel getSwitchConfig() {
        // Not cached: each call asks LoginStateManager for its current config.
        return LoginStateManager.getInstance().getConfig();
    }
}
