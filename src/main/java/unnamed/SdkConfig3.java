/*
 * Contract for settings supplied by the host application on top of ApplicationProvider. It covers
 * app and SDK identity and versions, channel, device and user identifiers, privacy and permission
 * flags, and environment switches such as debug, sandbox and online. It also exposes an extra-info
 * JSONObject that can be read and replaced, and an event-tracking hook taking a name and JSON
 * extras.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkConfig3 extends ApplicationProvider {
    int getAppVersionCode();

    String getAppKey();

    boolean isPrivacyAgreed();

    String getAppName();

    JSONObject getExtraInfo();

    void initChannel(Context context, String channelId);

    String getChannel();

    boolean isLocationAllowed();

    boolean isPhoneStateAllowed();

    List<String> getTagList();

    String getOaid();

    boolean isOnline();

    String getDeviceId();

    int getSDKVersionCode();

    boolean isDebug();

    String getSdkVersionName();

    int getMinSdkVersion();

    boolean isAutoInit();


    String getUserId();

    String getBuildNumber();

    boolean isBackground();

    String getProductId();

    Class<? extends ResultCallback10> getActivityClass();

    String getPackageName();

    int getNetworkType();

    void updateExtraInfo(JSONObject extraInfo);

    String getRegion();

    boolean isSandbox();

    String getVersionName();

    String getSecretKey();

    void trackEvent(String name, JSONObject extra);

    String getDeviceModel();
}
