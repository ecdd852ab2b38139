/*
 * Static readers for the install channel, the Android ID and the IMEI, each a single system or
 * library call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * Reads the install's channel and the device ids the ad networks' SDKs ask for.
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        // Returns whatever the channel library reports for this context.
        return ChannelReaderUtil.getChannel(context);
    }

    @SuppressLint("HardwareIds")
    public static String readAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String readImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives null.
            return manager == null ? null : manager.getImei();
        } catch (SecurityException e) {
            return null;
        }
    }
}
