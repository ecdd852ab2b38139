/*
 * Static helpers that read device, locale, package, display, time zone and telephony details for
 * the running app. Each method stands alone and shares no state. Most of them catch failures and
 * return a fallback instead of throwing: an empty string, 0 or a fixed constant. Several keys,
 * separators and format strings come from StringCrypto.encrypt calls rather than literals.
 * createLocalizedContext is the only method that builds a new object: a Context whose
 * configuration carries the chosen locale.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * The value is read through SettingsReader with the app's ContentResolver. Any exception is
     * printed and turns into an empty string, so callers never receive null from the catch path.
     */
    public static String getAndroidId(Context context) {
        String versionName = "";
        try {
            ContentResolver cr = context.getContentResolver();
            versionName = SettingsReader.getString(cr, StringCrypto.encrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * An empty string comes back when the permission check fails, when the lookup returns null or
     * when anything throws, so callers can't tell these cases apart.
     */
    public static final String getDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(
                            StringCrypto.encrypt(""));
            //检测权限
            if (ContextCompat.checkSelfPermission(context,
                    StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED) {

                // From API 26 (O) the id is read through SettingsReader.getImei. Older releases go
                // through getLegacyDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String imei = SettingsReader.getImei(telephonyManager);
                    return imei != null ? imei : "";
                } else {
                    String imei = SettingsReader.getLegacyDeviceId(telephonyManager);
                    return imei != null ? imei : "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * If the package can't be found, the method returns 0 after printing the stack trace.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getSystemProperty() {
        return System.getProperty(StringCrypto.encrypt(""));
    }


    /**
     * pref_language must not be null, because equals is called on it. The branches are tested in
     * order and the first match wins. A value that matches none of them falls back to
     * Locale.getDefault().
     */
    public static Context createLocalizedContext(Context context, String pref_language) {
        Configuration configuration = context.getResources().getConfiguration();
        if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.ENGLISH);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.US);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.UK);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.CHINESE);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(new Locale(
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
            ));
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(new Locale(
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
            ));
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(Locale.TRADITIONAL_CHINESE);
        } else if (pref_language.equals(StringCrypto.encrypt(""))) {
            configuration.setLocale(new Locale(
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt("")
            ));
        } else {
            configuration.setLocale(Locale.getDefault());
        }
        // The returned Context has its own resources built from the adjusted configuration.
        return context.createConfigurationContext(configuration);
    }


    /**
     * The versionName is passed through a format string. A missing package yields an empty string.
     */
    public static String getVersionName(Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return String.format(StringCrypto.encrypt(""), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * The result is the language code alone when the default locale has no country. Otherwise a
     * separator and the country code are appended after the language.
     */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        StringBuilder res = new StringBuilder();
        res.append(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getCountry())) {
            res.append(StringCrypto.encrypt(""));
            res.append(locale.getCountry());
        }
        return res.toString();
    }


    public static String getBrand() {
        return Build.BRAND;

    }

    /**
     * Width comes first, then a separator, then height. Both are pixels from the current display
     * metrics, so the two values swap when the orientation changes.
     */
    public static String getScreenSize(Context context) {

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return width + StringCrypto.encrypt("") + height;
    }

    public static String getTimeZoneName() {
        try {
            final TimeZone timeZone = TimeZone.getDefault();
            // Asks for the short name without daylight-saving time, so the same abbreviation comes
            // back all year round.
            return timeZone.getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTimeZoneId() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            return timeZone.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * A null context and any Throwable, including a failed cast or a security error, lead to the
     * same fallback constant.
     */
    public static String getSimOperator2(Context context) {
        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.encrypt(""));
                return telephonyManager.getSimOperator();
            }
        } catch (Throwable e) {
            // fall back to the default operator value
        }
        return StringCrypto.encrypt("");
    }


    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }
}
