/*
 * Collects device and app details into org.json objects and hands them to the EventReporter3
 * singleton, and offers helpers that copy or merge keys between JSONObject instances. The two
 * report methods handle a JSONException differently: reportDeviceInfo still merges whatever was
 * filled before it, while reportSystemInfo sends nothing. No state is kept between calls.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {
    /**
     * Returns the trimmed Build.MANUFACTURER, or a StringCrypto value when it is null. A non-empty
     * name that matches one of three StringCrypto values, ignoring case, is replaced by the value
     * of that branch. An empty name skips the checks, and an exception falls through; both return
     * the trimmed name.
     */
    public static String resolveManufacturerBrand() {
        long startTime = System.currentTimeMillis();
        String trim = Build.MANUFACTURER != null ? Build.MANUFACTURER.trim() : StringCrypto.encrypt("");
        try {
            if (TextUtils.isEmpty(trim)) {
            } else if (StringCrypto.encrypt("").equalsIgnoreCase(trim)) {
                String encrypt = StringCrypto.encrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
                return encrypt;
            } else if (StringCrypto.encrypt("").equalsIgnoreCase(trim)) {
                String encrypt = StringCrypto.encrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
                return encrypt;
            } else if (StringCrypto.encrypt("").equalsIgnoreCase(trim)) {
                String encrypt = StringCrypto.encrypt("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
                return encrypt;
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
        return trim;
    }

    /**
     * Copies every source pair into target, first dropping a target key that differs only in case.
     * For example, target {"Name":1} merged with source {"name":2} becomes {"name":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String key = sourceKeys.next();
                Iterator<String> targetKeys = target.keys();
                while (true) {
                    if (!targetKeys.hasNext()) {
                        break;
                    }
                    String targetKey = targetKeys.next();
                    // Only the first match is removed, and the loop stops at once, so the target
                    // iterator is not used after its map has changed.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        break;
                    }
                }
                // A source key is always put under its own spelling. Any exception ends the merge,
                // leaving the keys already handled in place.
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
    }

    /**
     * Returns fallback when mode is 0 or 2 and alternate otherwise. For example, mode 1 with (5,
     * 9) gives 9.
     */
    public static int selectIfModeNotZeroOrTwo(int mode, int fallback, int alternate) {
        long startTime = System.currentTimeMillis();
        int result = (mode == ReportData2.MODE_NONE || mode == ReportData2.MODE_SECONDARY) ? fallback : alternate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
        return result;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // Holds channel, device id, app version code and SDK level under StringCrypto keys.
        // Channel and device id are each put twice.
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            params.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            params.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            params.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            params.put(StringCrypto.encrypt(""), AppUtils.getAppVersionCode());
            params.put(StringCrypto.encrypt(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call is outside the try, so pairs put before a JSONException are still merged.
        EventReporter3.getInstance().mergeData(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }

    /**
     * Mirror of selectIfModeNotZeroOrTwo: mode 0 or 2 returns alternate.
     */
    public static int selectIfModeZeroOrTwo(int mode, int fallback, int alternate) {
        long startTime = System.currentTimeMillis();
        int result = mode == ReportData2.MODE_NONE || mode == ReportData2.MODE_SECONDARY ? alternate : fallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
        return result;
    }

    public static void reportSystemInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            params.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            params.put(StringCrypto.encrypt(""), PackageHelper.getAppName(SdkManager.getApplication()));
            // This call is inside the try, so a failed put means nothing is reported.
            EventReporter3.getInstance().reportEventData(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }

    /**
     * Shallow copy that overwrites same-spelled keys in target. A null source leaves target
     * untouched, and an exception stops the copy partway.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
    }

    public static void sendReport(JSONObject data) {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance().mergeData(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }
}
