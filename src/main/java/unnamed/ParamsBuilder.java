/*
 * Builds the request parameters the SDK sends: a JSON map of device, app and user fields, short
 * status strings picked by network type, and a concatenated sign string. Values are read from the
 * SdkConfig3 held by ServiceLocator, with DeviceInfo and PackageHelper supplying device and
 * package data. buildDeviceParams is the core; attachDeviceInfo puts its output into a caller's
 * object and wrapJson nests the result under one outer key. Identifiers go through encodeCached,
 * which keeps its results in two static maps shared by all callers and threads. Every method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamsBuilder {
    public static final int DEFAULT_CODE = 0;

    @Deprecated
    public static final int LEGACY_CODE = 0;
    /**
     * Maps a raw value to its Convert.encode result; entries stay for the process lifetime, since
     * nothing in this class removes them, and ConcurrentHashMap lets several threads read and fill
     * it.
     */
    private static final Map<String, String> convertCache = new ConcurrentHashMap<>();
    /**
     * Maps a raw value to its CryptoUtils.digest result, filled by encodeSafe through
     * encodeCached(value, false).
     */
    private static final Map<String, String> plainCache = new ConcurrentHashMap<>();

    /**
     * Returns the config's getVersionName value, or DeviceInfo.getDeviceInfo(context) when that
     * value is null or empty, so a configured value always takes precedence over the device
     * lookup.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();

        String result = ServiceLocator.get(SdkConfig3.class).getVersionName();

        if (TextUtils.isEmpty(result)) {
            result = DeviceInfo.getDeviceInfo(context);
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed this constant; the same check
        // closes every method in the class.
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Picks one of four encrypted literals by network type: 0, 2 and 3 each have a branch, and
     * every other value, 1 included, falls to the last one.
     */
    public static String getAppStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Looks the config up again on each call, so the status methods see whatever instance
     * ServiceLocator holds at that moment; a null result would fail at the first getNetworkType
     * call.
     */
    private static SdkConfig3 getConfig() {
        long startTime = System.currentTimeMillis();

        // 从ServiceLocator获取SdkConfig3实例
        SdkConfig3 result = ServiceLocator.get(SdkConfig3.class);

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Adds buildDeviceParams(context) to the caller's object itself, so the caller's JSONObject is
     * changed in place, and then returns it wrapped by wrapJson.
     */
    public static JSONObject attachDeviceInfo(JSONObject patch, Context context) {
        long startTime = System.currentTimeMillis();

        try {
            patch.put(StringCrypto.encrypt(""), buildDeviceParams(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = wrapJson(patch);

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Same network-type branching as getAppStatus: 0, 2 and 3 have their own branches and all
     * other values share the final one.
     */
    public static String getChannelStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Same four-way choice on getNetworkType as the other status getters, each branch returning an
     * encrypted literal.
     */
    public static String getSdkChannel() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    @Nullable
    public static JSONObject getNestedObject(JSONObject requestParams) {
        long startTime = System.currentTimeMillis();

        // A null argument gives null; optJSONObject also gives null when the key is absent or
        // holds something other than a JSONObject, so callers must check the result.
        JSONObject result = requestParams == null ? null : requestParams.optJSONObject(StringCrypto.encrypt(""));

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Same network-type branching as the other status getters; only 0, 2 and 3 are told apart.
     */
    public static String getPlatformStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Joins the three inputs in order, adds one of two encrypted suffixes, then a separator and
     * the current time in milliseconds; two calls in different milliseconds therefore never return
     * the same string.
     */
    public static String buildSign(String deviceId, String pkg, String appKey) {
        long startTime = System.currentTimeMillis();

        // 拼接 deviceId + pkg + appKey
        StringBuilder builder = new StringBuilder();
        // A null argument is appended by StringBuilder as the text "null" rather than failing.
        builder.append(deviceId);
        builder.append(pkg);
        builder.append(appKey);

        // The suffix depends on whether the joined text already contains the encrypted marker; for
        // example, if deviceId alone contains it, the else branch runs.
        if (builder.indexOf(StringCrypto.encrypt("")) == -1) {
            builder.append(StringCrypto.encrypt(""));
        } else {
            builder.append(StringCrypto.encrypt(""));
        }
        // 拼入时间戳
        builder.append(StringCrypto.encrypt("")).append(System.currentTimeMillis());

        // 返回拼接后的字符串
        String result = builder.toString();

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Returns an empty JSONObject when context is null, and never throws: each failure is printed
     * and whatever fields were put before it stay in the result.
     */
    public static JSONObject buildDeviceParams(Context context) {
        long startTime = System.currentTimeMillis();

        JSONObject result = new JSONObject();

        SdkConfig3 config = ServiceLocator.get(SdkConfig3.class);

        UserService userService = ServiceLocator.get(UserService.class);
        try {
            if (context != null) {
                String androidID;

                // When phone-state access is allowed the identifier is a fixed encrypted literal;
                // otherwise it is the config value with the DeviceInfo fallback, as in
                // getDeviceId.
                if (config.isPhoneStateAllowed()) {
                    androidID = StringCrypto.encrypt("");
                } else {

                    androidID = config.getVersionName();
                    if (TextUtils.isEmpty(androidID)) {
                        androidID = DeviceInfo.getDeviceInfo(context);
                    }
                }
                // The same identifier is stored twice, digested through plainCache and converted
                // through convertCache; both puts share one try, so a failure in the first skips
                // the second.
                try {
                    result.put(StringCrypto.encrypt(""), encodeSafe(androidID));
                    result.put(StringCrypto.encrypt(""), encodeCached(androidID, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Kept in its own try so a failure reading the raw device info drops only this
                    // field.
                    result.put(StringCrypto.encrypt(""), encodeSafe(DeviceInfo.getDeviceInfoRaw(context)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                // org.json's put removes the key when the value is null, so null config values
                // leave their fields out instead of storing null.
                result.put(StringCrypto.encrypt(""), config.getOaid());
                result.put(StringCrypto.encrypt(""), config.getBuildNumber());
                result.put(StringCrypto.encrypt(""), config.getUserId());
                result.put(StringCrypto.encrypt(""), config.getPackageName());
                result.put(StringCrypto.encrypt(""), config.getSDKVersionCode());
                result.put(StringCrypto.encrypt(""), PackageHelper.getVersionName(context, context.getPackageName()));
                result.put(StringCrypto.encrypt(""), config.getAppVersionCode());
                result.put(StringCrypto.encrypt(""), config.getMinSdkVersion());
                // The model is digested only when non-empty, and a failure here loses just this
                // field.
                try {
                    String deviceModel = config.getDeviceModel();
                    if (!TextUtils.isEmpty(deviceModel)) {
                        result.put(StringCrypto.encrypt(""), encodeSafe(deviceModel));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sdkVersionName = config.getSdkVersionName();
                // The version name is URL-encoded with a charset name that is itself an encrypted
                // literal; an unknown charset raises UnsupportedEncodingException, caught below,
                // which ends filling at this point.
                result.put(StringCrypto.encrypt(""), TextUtils.isEmpty(sdkVersionName) ? "" : URLEncoder.encode(sdkVersionName, StringCrypto.encrypt("")));
                result.put(StringCrypto.encrypt(""), Build.BRAND);
                result.put(StringCrypto.encrypt(""), Build.MANUFACTURER);
                result.put(StringCrypto.encrypt(""), Build.MODEL);
                result.put(StringCrypto.encrypt(""), Build.VERSION.RELEASE);
                result.put(StringCrypto.encrypt(""), context.getPackageName());
                // The product id is added only when present, so its key may be absent from the
                // result.
                if (!TextUtils.isEmpty(config.getProductId())) {
                    result.put(StringCrypto.encrypt(""), config.getProductId());
                }

                // The user id from UserService is added only when both the service and its current
                // UserInfo exist.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        result.put(StringCrypto.encrypt(""), userInfo.getUserId());
                    }
                }
                result.put(StringCrypto.encrypt(""), config.getAppKey());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Returns "" for null or empty input without touching either cache. With useConvert true it
     * serves or fills convertCache via Convert.encode; otherwise plainCache via
     * CryptoUtils.digest.
     */
    private static String encodeCached(String value, boolean useConvert) throws Exception {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(value)) {
            String result = "";
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158846402L) {
                System.out.println(duration + "");
            }
            return result;
        }
        if (useConvert) {
            if (convertCache.containsKey(value)) {
                String result = convertCache.get(value);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1755158846402L) {
                    System.out.println(duration + "");
                }
                return result;
            }
            String result = Convert.encode(value);
            // Only non-empty results are cached, so a value that encodes to "" or null is
            // recomputed on every call.
            if (!TextUtils.isEmpty(result)) {
                convertCache.put(value, result);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158846402L) {
                System.out.println(duration + "");
            }
            return result;
        }
        // containsKey and get are separate steps, so two threads may both compute the same digest;
        // the later put stores an equal value for the same key.
        if (plainCache.containsKey(value)) {
            String result = plainCache.get(value);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1755158846402L) {
                System.out.println(duration + "");
            }
            return result;
        }
        String result = CryptoUtils.digest(value);
        if (!TextUtils.isEmpty(result)) {
            plainCache.put(value, result);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Same network-type branching as the other status getters, with network type 1 and unknown
     * values sharing the final branch.
     */
    public static String getRegionStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Same four-way choice on getNetworkType as the other status getters.
     */
    public static String getVersionStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Always takes the digest path of encodeCached, so results land in plainCache and exceptions
     * from CryptoUtils.digest reach the caller.
     */
    private static String encodeSafe(String value) throws Exception {
        long startTime = System.currentTimeMillis();

        String result = encodeCached(value, false);

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Same network-type branching as the other status getters.
     */
    public static String getSignStatus() {
        long startTime = System.currentTimeMillis();

        String result;

        SdkConfig3 config = getConfig();

        if (config.getNetworkType() == 0) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 2) {
            result = StringCrypto.encrypt("");
        } else if (config.getNetworkType() == 3) {
            result = StringCrypto.encrypt("");
        } else {
            result = StringCrypto.encrypt("");
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Returns a new object holding the array under one encrypted key; exceptions are ignored, so a
     * failed put yields an empty object, and a null array leaves it empty too because put removes
     * the key.
     */
    public static JSONObject wrapArray(JSONArray data) {
        long startTime = System.currentTimeMillis();

        JSONObject result = new JSONObject();
        try {
            result.put(StringCrypto.encrypt(""), data);
        } catch (Exception ignored) {
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }

    /**
     * Nests patch under one encrypted key in a new object; if that put throws, patch itself is
     * returned unwrapped, so callers can get either shape.
     */
    public static JSONObject wrapJson(JSONObject patch) {
        long startTime = System.currentTimeMillis();

        // 包装失败时返回原对象
        JSONObject result = patch;
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringCrypto.encrypt(""), patch);
            result = wrapper;
        } catch (Exception ignored) {
        }

        // Log耗时
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1755158846402L) {
            System.out.println(duration + "");
        }

        return result;
    }
}
