/*
 * Gathers device, app and network facts for the SDK through static helpers that each read one
 * Android service, setting or package record, and many of them return a fallback value instead of
 * throwing. Values that stay fixed for a process run (IMEI, secure id, MAC, install time,
 * location, screen-size class) are kept in static fields after the first usable read, so later
 * calls skip the system query. resolveDeviceId chains several sources in a fixed order: SdkConfig3
 * values, then channel files, then the secure id. getWebAgent and getSystemPropertyValue return
 * null until initWebAgentAsync has been called and its background task has filled those fields.
 * The instance and convenience methods at the end forward to these statics or to SdkManager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static except instanceContext and the instance getDeviceId. The static fields
 * are shared by all callers in the process, including the background task posted by
 * initWebAgentAsync.
 */
public class DeviceInfo {
    /**
     * Holds the result of isLargeScreen and means something only once largeScreenChecked is true.
     */
    private static boolean largeScreen;
    /**
     * First-install time in epoch milliseconds from PackageInfo. A value of 0 means it has not
     * been read yet or the lookup failed, so getFirstInstallTime asks again.
     */
    private static long installTime;
    /**
     * Filled from a JVM system property by the background task in initWebAgentAsync, or directly
     * through setSystemPropertyValue. It is null before either runs.
     */
    private static String systemPropertyValue;
    /**
     * Null means no stored value, so getImei reads again. On API 29 and above the empty string is
     * stored, which ends later lookups at once.
     */
    private static String cachedImei = null;
    /**
     * Shared by resolveDeviceId and readSecureId. Once it is non-null, both return it without
     * reading settings again.
     */
    private static String cachedSecureId;
    private static boolean largeScreenChecked;
    /**
     * Default WebView user agent, set off the calling thread by initWebAgentAsync or through
     * setWebAgent.
     */
    private static String webAgent;
    /**
     * Last non-null result of getMacAddress. An empty string from readInterfaceMac is also kept.
     */
    private static String cachedMac = null;
    /**
     * Evaluated once at class load from the running platform's API level.
     */
    public static final boolean SDK_AT_LEAST_19 = Build.VERSION.SDK_INT >= 19;
    /**
     * Becomes true right after initWebAgentAsync posts its task, so calls made after that post
     * nothing.
     */
    private static boolean initScheduled;
    /**
     * Longitude at index 0 and latitude at index 1. It is kept after the first successful fix, and
     * the same array is returned to every later caller.
     */
    private static double[] lastLocation;

    /**
     * Reports whether any audio recording is active. getActiveRecordingConfigurations exists only
     * from API 24, so older devices get false, and so does any failure.
     */
    public static boolean isRecording(Context context) {
        long startTime = System.currentTimeMillis();
        AudioManager am;
        try {
            // A null or wrongly typed service ends in an exception, which the catch below turns
            // into false.
            am = (AudioManager) context.getSystemService(StringCrypto.encrypt(""));
            if (Build.VERSION.SDK_INT < 24) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846442L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            // A non-empty list of active recording configurations means some recording is running.
            boolean empty = am.getActiveRecordingConfigurations().isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846442L) {
                System.out.println(elapsed + "");
            }
            return !empty;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846442L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    /**
     * Stores the value and returns it unchanged, so the background task can set and pass it on in
     * one expression.
     */
    public static String setSystemPropertyValue(String systemPropertyValue) {
        long startTime = System.currentTimeMillis();
        DeviceInfo.systemPropertyValue = systemPropertyValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return systemPropertyValue;
    }

    /**
     * Height in pixels of the default display in its current orientation, read fresh on every
     * call. The window service result is not null-checked, so a missing service throws.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCrypto.encrypt(""));
        wm.getDefaultDisplay().getMetrics(metrics);

        int result = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns the first non-empty id from a chain. The order is SdkConfig3's version name, then in
     * debug mode two channel readers keyed by the config's oaid, then the stored secure id, then a
     * fresh readSecureId. When isPhoneStateAllowed is true and no secure id is stored, it returns
     * an empty string without reading.
     */
    public static String resolveDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        // May be null when nothing is registered, which the first two steps allow for.
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        if (sdkConfig != null) {
            String debugVersion = sdkConfig.getVersionName();
            if (!TextUtils.isEmpty(debugVersion)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return debugVersion;
            }
        }

        // Channel files are read only in debug mode. readChannelInfo's two readers run before
        // ProductInfoProvider.readChannel, and both receive the config's oaid as the file name.
        if (sdkConfig != null && sdkConfig.isDebug()) {
            String versionDebugParse = readChannelInfo(context, sdkConfig.getOaid());
            if (!TextUtils.isEmpty(versionDebugParse)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return versionDebugParse;
            }

            String debugVersionParse = ProductInfoProvider.readChannel(context, sdkConfig.getOaid());
            if (!TextUtils.isEmpty(debugVersionParse)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return debugVersionParse;
            }
        }

        if (cachedSecureId != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return cachedSecureId;
        } else if (sdkConfig.isPhoneStateAllowed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return "";
        } else {
            // Only a non-empty secure id is stored here, so an empty read is returned now and
            // tried again on the next call.
            String secureId = readSecureId(context);
            if (!TextUtils.isEmpty(secureId)) {
                cachedSecureId = secureId;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return secureId;
        }
    }

    /**
     * Returns null until initWebAgentAsync's task or setWebAgent has stored a value.
     */
    public static String getWebAgent() {
        long startTime = System.currentTimeMillis();
        String agent = webAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return agent;
    }

    /** The device's Android ID (ParamsBuilder's device id when the config has none). */
    public static String getDeviceInfo(Context context) {
        String id = getDeviceInfoRaw(context);
        // Settings.Secure gives null when the value is absent, and callers receive an empty string
        // instead.
        return id != null ? id : "";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceInfoRaw(Context context) {
        // Reads Settings.Secure.ANDROID_ID directly on each call without storing it; the result
        // may be null.
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the IMSI only when the app targets below API 29 and the checked permission is
     * granted. In every other case it returns the fallback string from StringCrypto.
     */
    public static String getSubscriberId(Context context) {
        long startTime = System.currentTimeMillis();
        // Apps targeting API 29 or higher may not read the subscriber id, so this branch only logs
        // a warning and falls through to the fallback.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        } else if (ContextCompat.checkSelfPermission(context, StringCrypto.encrypt("")) == 0) {
            String subscriberId = ((TelephonyManager) context.getSystemService(StringCrypto.encrypt(""))).getSubscriberId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return subscriberId;
        }

        String fallback = StringCrypto.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return fallback;
    }

    /**
     * True only when the active network is connected and of TYPE_WIFI. A null context, a missing
     * service or an exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();

        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.encrypt(""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    result = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Posts a one-time background read of a system property and the default WebView user agent.
     * Nothing is posted once a task has been scheduled, or when either webAgent or
     * systemPropertyValue is already set, for example through the setters.
     */
    public static void initWebAgentAsync(final Context appContext) {
        long startTime = System.currentTimeMillis();
        if (!initScheduled) {
            if (webAgent == null && systemPropertyValue == null) {
                ThreadHelper.postToBackground(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();

                        try {
                            // The property is stored before the user agent is fetched. If
                            // getDefaultUserAgent then throws, systemPropertyValue is set while
                            // webAgent stays null.
                            setSystemPropertyValue(System.getProperty(StringCrypto.encrypt("")));
                            // getDefaultUserAgent may have to load WebView, which can take a
                            // while; running it inside the posted task keeps that cost off the
                            // caller's thread.
                            String userAgent = WebSettings.getDefaultUserAgent(appContext);
                            setWebAgent(userAgent);
                        } catch (Throwable error) {
                            error.printStackTrace();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158846440L) {
                            System.out.println(elapsed + "");
                        }

                    }
                });
                // Set right after posting and before the task finishes, so a second call made
                // while the task is still running posts nothing.
                initScheduled = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

        }
    }

    /**
     * Returns the stored IMEI when one is held. Otherwise it reads the IMEI once: empty on API 29
     * and above, and through SettingsReader's API 26 or legacy reader when the config is not in
     * sandbox mode and the checked permission is granted.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        // Any non-null stored value, the empty string included, ends the lookup; only a non-empty
        // one is logged.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + cachedImei);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return cachedImei;
        } else {
            String deviceId = null;
            SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
            // From API 29 apps without special privileges cannot read the IMEI, so the empty
            // string is stored and returned without calling the telephony service.
            if (Build.VERSION.SDK_INT >= 29) {
                deviceId = "";
            } else if (!sdkConfig.isSandbox() && ContextCompat.checkSelfPermission(context, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.encrypt(""));
                // The split is at API 26, where TelephonyManager.getImei first appeared.
                deviceId = Build.VERSION.SDK_INT >= 26 ? SettingsReader.readImeiApi26(telephonyManager) : SettingsReader.readImeiLegacy(telephonyManager);
                if (deviceId == null) {
                    cachedImei = "";
                    Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                } else {
                    Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + deviceId);
                }
            } else {
                Logger3.warn(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }

            // Runs for every branch. A null from the reader or a skipped read leaves cachedImei
            // null, so the next call tries again, while a real id or the API 29 empty string is
            // kept.
            cachedImei = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return deviceId;
        }
    }

    /** Whether Huawei Mobile Services are on the device (their core package is installed). */
    public static boolean isHmsSupported() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch turns into false. Flags 0 asks for no extra package details.
            com.blankj.utilcode.util.Utils.getApp().getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares the trimmed Build.MANUFACTURER, ignoring case, with one fixed name. A null
     * manufacturer is first replaced by a fallback string, so trim never runs on null.
     */
    public static boolean matchesManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmedManufacturer = manufacturer == null ? StringCrypto.encrypt("") : manufacturer.trim();
        boolean matches = StringCrypto.encrypt("").equalsIgnoreCase(trimmedManufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return matches;
    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK (0x0F). Sizes 3 (LARGE) and 4 (XLARGE) give
     * true, while 1 (SMALL) and 2 (NORMAL) give false. For example, screenLayout 0x13 masks to 3
     * and counts as large.
     */
    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns {longitude, latitude} of the most accurate last-known fix. It returns null when the
     * permission check fails, location is off, or no enabled provider has a fix. It never requests
     * a new fix, and the first non-null result is kept for the life of the process.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (lastLocation != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return lastLocation;
        } else if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, StringCrypto.encrypt("")) == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled(context)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return null;
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(StringCrypto.encrypt(""));
                Location bestLocation = null;
                // Passing true limits the list to enabled providers.
                List<String> providers = locationManager.getProviders(true);

                // keep the most accurate last known location
                for (String provider : providers) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    // getAccuracy is a radius in metres, so smaller is better: fixes with radii 30
                    // and 12 leave the 12-metre one. On a tie the earlier provider's fix stays.
                    if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                        bestLocation = location;
                    }
                }

                if (bestLocation != null) {
                    // This is the only place the field is set. Once it is stored, later calls skip
                    // the permission and provider checks entirely.
                    lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846442L) {
                        System.out.println(elapsed + "");
                    }

                    return lastLocation;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846442L) {
                        System.out.println(elapsed + "");
                    }

                    return null;
                }
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return null;
        }
    }

    /**
     * Checks whether one AppOps operation is MODE_ALLOWED for this app's uid and package. Before
     * API 19 AppOpsManager did not exist and the method returns true. A failed lookup of the app's
     * own info or of the service returns false.
     */
    public static boolean isOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            int mode;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCrypto.encrypt(""));
                appOpsManager.checkOpNoThrow(StringCrypto.encrypt(""), appInfo.uid, appInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringCrypto.encrypt(""), appInfo.uid, appInfo.packageName);
            } catch (Exception e1) {
                e1.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }

            // Any mode other than MODE_ALLOWED gives false, including MODE_IGNORED, MODE_ERRORED
            // and MODE_DEFAULT.
            boolean result = mode == AppOpsManager.MODE_ALLOWED;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return true;
        }
    }

    /**
     * Picks the MAC source by API level: WifiInfo below 23, the first output line of a shell
     * command on 23, and the NetworkInterface list from 24 on. Any non-null result is stored,
     * while a null result, which readWifiMac or readShellOutput can give, leaves room for another
     * try.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedMac != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return cachedMac;
        } else {
            String mac;
            if (Build.VERSION.SDK_INT < 23) {
                mac = readWifiMac(context);
            } else if (Build.VERSION.SDK_INT < 24) {
                mac = readShellOutput();
            } else {
                mac = readInterfaceMac();
            }

            if (mac != null) {
                cachedMac = mac;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return mac;
        }
    }

    /**
     * Reads PackageInfo.firstInstallTime once and keeps it while it is positive. A failed lookup
     * stores 0, so the next call asks PackageManager again.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (installTime > 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return installTime;
        } else {
            PackageManager packageManager;
            long firstInstallTime;
            packageManager = context.getPackageManager();

            try {
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
                firstInstallTime = info.firstInstallTime;
            } catch (PackageManager.NameNotFoundException notFound) {
                notFound.printStackTrace();
                firstInstallTime = 0L;
            }

            installTime = firstInstallTime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return firstInstallTime;
        }
    }

    /**
     * Processors available to the runtime at this moment. The count can change while the process
     * runs, which is why it is not stored.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int result = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Builds a code from the default locale's language and a country. The SIM's country is used
     * first; when the SIM gives none or the telephony call throws, the locale's own country is
     * used instead. Both parts are lowercased before being joined by a StringCrypto format, so
     * language "en" with SIM country "GB" passes "en" and "gb".
     */
    public static String getLocaleCode(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String countryCode = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.encrypt(""));
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
                // An empty ISO string, as on a device without a SIM, leaves countryCode empty and
                // sends control to the locale fallback below.
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringCrypto.encrypt(""), new Object[]{locale.getLanguage().toLowerCase(), countryCode.toLowerCase()});
                }
            }
        } catch (Throwable e) {

        }

        // Reached when there is no SIM country or the telephony call threw. A locale without a
        // country gives an empty second part, as with language "fr" and country "".
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringCrypto.encrypt(""), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if (countryCode == null) {
            countryCode = StringCrypto.encrypt("");
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return countryCode;
    }

    /**
     * Width in pixels of the default display at call time; width and height swap when the screen
     * rotates.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCrypto.encrypt(""));
        wm.getDefaultDisplay().getMetrics(metrics);

        int result = metrics.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Null until initWebAgentAsync's task or setSystemPropertyValue stores a value; it stays null
     * if the property itself is unset.
     */
    public static String getSystemPropertyValue() {
        long startTime = System.currentTimeMillis();
        String value = systemPropertyValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return value;
    }

    /**
     * Returns the SIM's country code, or the default locale's country in lowercase when the SIM
     * gives none or the read throws. Any Throwable from the telephony call is dropped.
     */
    public static String getSimCountry(Context context) {
        long startTime = System.currentTimeMillis();
        String countryCode = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringCrypto.encrypt(""));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {

        }

        if (countryCode == null || countryCode.equals("")) {
            // May still be empty when the default locale carries no country.
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return countryCode;
    }

    /**
     * Joins width, a StringCrypto separator and height, all taken from the default display in its
     * current orientation.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringCrypto.encrypt(""));
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        String resolution = width + StringCrypto.encrypt("") + height;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return resolution;
    }

    /**
     * Same trimmed, case-insensitive test as matchesManufacturer, against a different fixed name.
     */
    public static boolean matchesOtherManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trimmedManufacturer = manufacturer == null ? StringCrypto.encrypt("") : manufacturer.trim();
        boolean matches = StringCrypto.encrypt("").equalsIgnoreCase(trimmedManufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return matches;
    }

    /**
     * Reads one integer from Settings.Secure with default 0, so an absent setting counts as off.
     * Any non-zero value counts as on, and a read error gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();

        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(), StringCrypto.encrypt(""), 0);
        } catch (Throwable e2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        boolean result = setting != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * True when the last character of ParamsBuilder's device id has an odd char code. False when
     * that code is even or the id is empty.
     */
    public static boolean isIdParityOdd() {
        long startTime = System.currentTimeMillis();
        boolean odd = resolveParity(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return odd;
    }

    // Returns the given flag when the device id ends in an odd character, its inverse otherwise.
    public static boolean resolveParity(boolean invert) {
        long startTime = System.currentTimeMillis();
        SdkConfig3 sdkConfig3 = ServiceLocator.get(SdkConfig3.class);
        // ServiceLocator must hold an SdkConfig3 here, because the result is used without a null
        // check.
        Application application = sdkConfig3.getApplication();
        // Without an Application from the config the id is empty, so the result is false whatever
        // the flag.
        String deviceId = application == null ? "" : ParamsBuilder.getDeviceId(application);
        if (TextUtils.isEmpty(deviceId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return false;
        } else {
            char lastChar = deviceId.charAt(deviceId.length() - 1);
            // Tests the char code, not a digit's value: '7' is 55 and 'a' is 97, both odd, while
            // '0' is 48, even.
            boolean isOdd = lastChar % 2 == 1;
            // XOR with the even test: invert true and an odd id gives true ^ false = true, and
            // invert true with an even id gives true ^ true = false.
            boolean result = invert ^ !isOdd;
            Logger3.debug(null, StringCrypto.encrypt("") + lastChar + StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return result;
        }

    }

    /**
     * Stores the value and returns it, so the background task in initWebAgentAsync can set it in
     * one call.
     */
    public static String setWebAgent(String webAgent) {
        long startTime = System.currentTimeMillis();
        DeviceInfo.webAgent = webAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return webAgent;
    }

    /**
     * True when either of two location providers is enabled. getLocation calls this before it
     * queries any provider for a fix.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringCrypto.encrypt(""));
        boolean firstEnabled = locationManager.isProviderEnabled(StringCrypto.encrypt(""));
        boolean secondEnabled = locationManager.isProviderEnabled(StringCrypto.encrypt(""));
        boolean result = firstEnabled || secondEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * True when any active network is connected, whatever its type. A null context or an exception
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.encrypt(""));
                if (connectivityManager != null) {
                    NetworkInfo mobileNetInfo = connectivityManager.getActiveNetworkInfo();
                    result = mobileNetInfo != null && mobileNetInfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * versionName of this installed package. An exception yields an empty string, but a package
     * that declares no versionName still returns null.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();

        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return versionName;
    }

    /**
     * Same read as isSecureSettingEnabled for a different key: 0 when absent, non-zero means on,
     * and an error gives false.
     */
    public static boolean isOtherSecureSettingEnabled(Context context) {
        long startTime = System.currentTimeMillis();

        int setting;
        try {
            setting = Settings.Secure.getInt(context.getContentResolver(), StringCrypto.encrypt(""), 0);
        } catch (Throwable e2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        boolean result = setting != 0;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    // Formats the hardware address of the first interface with the wanted name.
    private static String readInterfaceMac() {
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            // Walks the interfaces until one's name matches the target, ignoring case. Running
            // past the last element throws NoSuchElementException, which the catch below turns
            // into an empty string.
            do {
                networkInterface = interfaces.nextElement();
                if (networkInterface == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158846441L) {
                        System.out.println(elapsed + "");
                    }
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringCrypto.encrypt("")));

            // An interface without a hardware address, such as loopback, gives null here, which
            // skips formatting and returns an empty string.
            byte[] address = networkInterface.getHardwareAddress();
            if (address != null) {
                StringBuilder sb = new StringBuilder();

                // Each byte is boxed and formatted on its own, so the text grows by one formatted
                // piece per address byte.
                for (byte part : address) {
                    Byte b = part;
                    sb.append(String.format(StringCrypto.encrypt(""), new Object[]{b}));
                }

                // The emptiness check keeps deleteCharAt from running on an empty builder, which
                // would throw.
                if (!TextUtils.isEmpty(sb)) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                String result = sb.toString();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return "";
    }

    /**
     * Reads the int versionCode field; the result is 0 when the lookup fails.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return versionCode;
    }

    /**
     * Returns the SIM operator's MCC+MNC string, or the StringCrypto default when the context is
     * null or the call throws. The platform may also return an empty string when no SIM is ready.
     */
    public static String getSimOperator(Context context) {
        long startTime = System.currentTimeMillis();
        String carrier = StringCrypto.encrypt("");
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.encrypt(""));
                carrier = telephonyManager.getSimOperator();

            } catch (Throwable e) {

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return carrier;
    }

    /**
     * Returns the stored secure id, or an empty string when the config's isPhoneStateAllowed is
     * true, or a fresh SettingsReader value for one secure key. Unlike resolveDeviceId it stores
     * whatever it reads, even an empty string, which later calls then return. A null context
     * returns null and stores nothing.
     */
    public static String readSecureId(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedSecureId != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return cachedSecureId;
        } else if (ServiceLocator.get(SdkConfig3.class).isPhoneStateAllowed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return "";
        } else {
            String secureId = null;
            if (context != null) {
                secureId = SettingsReader.readSecure(context.getContentResolver(), StringCrypto.encrypt(""));
                cachedSecureId = secureId;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return secureId;
        }
    }

    /**
     * Runs one shell command and returns its first output line, trimmed. It returns null when the
     * command prints nothing or cannot start.
     */
    private static String readShellOutput() {
        long startTime = System.currentTimeMillis();
        java.lang.Process process = null;
        LineNumberReader reader = null;
        String firstLine = null;

        try {
            // exec throws IOException when the command cannot start; that is caught below with
            // firstLine still null.
            process = Runtime.getRuntime().exec(StringCrypto.encrypt(""));
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
            reader = new LineNumberReader(streamReader);
            String line = "";

            // readLine returns null at end of stream, and the first non-null line ends the loop.
            for(; line != null; line = reader.readLine()) {
                line = reader.readLine();
                if (line != null) {
                    firstLine = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return firstLine;
    }

    /**
     * Returns the result of PhoneUtils.isSimCardReady, but any Throwable from that call counts as
     * ready and returns true.
     */
    public static boolean hasSimReady() {
        long startTime = System.currentTimeMillis();

        boolean hasSimReady;
        try {
            hasSimReady = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846442L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846442L) {
            System.out.println(elapsed + "");
        }

        return hasSimReady;
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info and uppercases it with Locale.ENGLISH,
     * so locale-specific case rules cannot change the hex letters. A null context gives an empty
     * string, and a missing connection info gives null.
     */
    private static String readWifiMac(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return "";
        } else {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringCrypto.encrypt(""));
            WifiInfo info = null;

            try {
                info = wifi.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (info == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return null;
            } else {
                String macAddress = info.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return macAddress;
            }
        }
    }

    /**
     * Classifies the active network as Wi-Fi, mobile by subtype, or other, each as a StringCrypto
     * label. The result is an empty string when there is no active network or an exception is
     * thrown.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String strNetworkType = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.encrypt(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = StringCrypto.encrypt("");
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes are TelephonyManager NETWORK_TYPE codes: 1 and 2 are GPRS and EDGE,
                    // and 13 is LTE. The listed codes from 3 to 17, without 13 and 16, share one
                    // label. Any other code, such as 20 for NR or 16 for GSM, gets the default
                    // label.
                    switch(networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                        strNetworkType = StringCrypto.encrypt("");
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        strNetworkType = StringCrypto.encrypt("");
                        break;
                    case 13:
                        strNetworkType = StringCrypto.encrypt("");
                        break;
                    default:
                        strNetworkType = StringCrypto.encrypt("");
                    }
                } else {
                    strNetworkType = StringCrypto.encrypt("");
                }
            }
        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846441L) {
            System.out.println(elapsed + "");
        }

        return strNetworkType;
    }

    /**
     * Computes the screen-size class once per process and returns the stored value after that; the
     * flag is set before the check runs.
     */
    public static boolean isLargeScreenCached(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean result = largeScreen;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }
            return result;
        } else {
            largeScreenChecked = true;
            largeScreen = isLargeScreen(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }
            return largeScreen;
        }
    }

    /**
     * Returns the first non-empty value from ProductInfoProvider's primary reader, then its
     * fallback reader, for the named file, or an empty string when both are empty.
     */
    public static String readChannelInfo(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        String primary = ProductInfoProvider.readPrimary(context, fileName);
        if (!TextUtils.isEmpty(primary)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158846441L) {
                System.out.println(elapsed + "");
            }

            return primary;
        } else {
            String fallback = ProductInfoProvider.readFallback(context, fileName);
            if (!TextUtils.isEmpty(fallback)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return fallback;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846441L) {
                    System.out.println(elapsed + "");
                }

                return "";
            }
        }
    }

    /**
     * Context kept by objects from getInstance so that the instance getDeviceId can call
     * resolveDeviceId.
     */
    private Context instanceContext;

    /**
     * Creates a new object on every call, each holding the given context; no instance is shared or
     * reused.
     */
    public static DeviceInfo getInstance(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.instanceContext = context;
        return info;
    }

    /**
     * Runs the same chain as resolveDeviceId with the stored context, so it shares the static
     * secure-id storage.
     */
    public String getDeviceId() {
        return resolveDeviceId(instanceContext);
    }

    /** The SDK's device id (resolveDeviceId). */
    public static String getDeviceId(Context context) {
        return resolveDeviceId(context);
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkAvailable(Context context) {
        // Unlike isNetworkConnected, this throws on a null context and does not catch exceptions.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String getBrand() {
        // Build.BRAND exactly as the device build reports it; the case is not changed.
        return android.os.Build.BRAND;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /** Where the app's data lives; an app run inside a virtual container has it under the container's folder. */
    public static String getVirtualEnvInfo() {
        // For a files directory of /data/user/0/pkg/files the result is /data/user/0/pkg.
        return SdkManager.getApplication().getFilesDir().getParent();
    }

    /** Whether the device sits unused (screen off). */
    public static boolean isIdle() {
        android.os.PowerManager manager = (android.os.PowerManager) SdkManager.getApplication().getSystemService(Context.POWER_SERVICE);
        // A null manager gives false; otherwise the result is true while the screen is not
        // interactive.
        return manager != null && !manager.isInteractive();
    }

    /** The device's OAID as the SDK's user holder keeps it. */
    public static String getOaid() {
        // Forwards to SdkManager's user holder, so the value is only as current as that holder.
        return SdkManager.getUserHolder().getOaid();
    }

    /** The SIM's IMSI (its subscriber id). */
    public static String getImsi() {
        // Passes the SDK's Application to getSubscriberId, so the same target-SDK and permission
        // rules decide the result.
        return getSubscriberId(SdkManager.getApplication());
    }

    /** Whether the device is in use: its screen is on and interactive. */
    public static boolean isReady(Context context) {
        android.os.PowerManager power = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The opposite of isIdle, except that a null manager gives false in both.
        return power != null && power.isInteractive();
    }
}
