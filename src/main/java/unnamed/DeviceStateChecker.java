/*
 * Answers yes/no questions about the device from the file system, system settings, the telephony
 * and connectivity services, the class loader and JVM properties. Each method stands alone and
 * reads fresh state on every call; nothing is cached. Most of them take a Context for its content
 * resolver or services, while isSimCardReady gets the application from Utils.getApp().
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The device states the SDK's indicator report carries: root, accessibility, USB debugging, SIM,
 * Xposed, VPN and proxy.
 */
public final class DeviceStateChecker {
    /**
     * isRoot returns true as soon as any one of these paths exists; it never runs the file.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    private DeviceStateChecker() {
    }

    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // A missing setting reads as 0 and so as false; only the value 1 counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static boolean isUsbDebugEnabled(Context context) {
        // Reads the global setting; when it is absent the default 0 means off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isSimCardReady() {
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service, or any SIM state other than READY, gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isXposedExist() {
        try {
            // Looks the class up through this class's loader; only a ClassNotFoundException gives
            // false.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isVpnConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        // Any step may come back null (no service, no active network, no capabilities), and any
        // null gives false. The result is true only when the active network has a VPN transport.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isProxyEnabled(Context context) {
        // True when the JVM system property http.proxyHost is set to a non-empty value.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
