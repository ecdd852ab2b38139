package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {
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

    public static void mergeJsonIgnoreCase(JSONObject jSONObject, JSONObject jSONObject2) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Iterator<String> keys2 = jSONObject2.keys();
                while (true) {
                    if (!keys2.hasNext()) {
                        break;
                    }
                    String next2 = keys2.next();
                    if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(next2.toLowerCase())) {
                        jSONObject2.remove(next2);
                        break;
                    }
                }
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
    }

    public static int selectIfModeNotZeroOrTwo(int mode, int fallback, int alternate) {
        long startTime = System.currentTimeMillis();
        int i = (mode == ReportData2.MODE_NONE || mode == ReportData2.MODE_SECONDARY) ? fallback : alternate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
        return i;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            jSONObject.put(StringCrypto.encrypt(""), AppUtils.getAppVersionCode());
            jSONObject.put(StringCrypto.encrypt(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.getInstance().mergeData(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }

    public static int selectIfModeZeroOrTwo(int mode, int fallback, int alternate) {
        long startTime = System.currentTimeMillis();
        int i = mode == ReportData2.MODE_NONE || mode == ReportData2.MODE_SECONDARY ? alternate : fallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
        return i;
    }

    public static void reportSystemInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getChannel());
            jSONObject.put(StringCrypto.encrypt(""), SdkManager.getDeviceId());
            jSONObject.put(StringCrypto.encrypt(""), PackageHelper.getAppName(SdkManager.getApplication()));
            EventReporter3.getInstance().reportEventData(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }

    public static void copyJson(JSONObject jSONObject, JSONObject jSONObject2) {
        long startTime = System.currentTimeMillis();
        if (jSONObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
            return;
        }
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827913L) System.out.println((elapsed) + "");
    }

    public static void sendReport(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance().mergeData(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827914L) System.out.println((elapsed) + "");
    }
}
