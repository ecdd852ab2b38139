/*
 * Static helpers that build a short text from ParamsBuilder's region status and identifiers held
 * in SdkConfig3. They wrap it between two strings from StringCrypto and hand it to Messenger.send
 * with the given Context. Most variants build the same default body of region status, separator,
 * OAID, separator and user id. They differ in what may replace that body or which id fills the
 * last slot. openAppSettings sends nothing and opens this app's system details screen instead.
 * Config is read fresh on each call, so values set in SdkConfig3 beforehand take effect.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class ShareUtils {
    public static void shareDeviceInfo(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId = sdkConfig.getUserId();
        // Java string concatenation turns a null id into the text "null", e.g. region status 1,
        // OAID "abc" and no user id give "1", separator, "abc", separator, "null".
        String message = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        // The body sits between an opening and a closing string, both obtained from StringCrypto
        // on each call.
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }
    public static void shareAppId(Context context) {
        long start = System.currentTimeMillis();
        // Only the region status and one more StringCrypto string are sent, with no device
        // identifiers.
        String message = ParamsBuilder.getRegionStatus() + StringCrypto.encrypt("");
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }
    public static void openAppSettings() {
        long start = System.currentTimeMillis();
        // Delegates to the utilcode AppUtils helper, which opens this app's details page in system
        // settings.
        AppUtils.launchAppDetailsSettings();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    /**
     * Builds the same message as shareDeviceInfo.
     */
    public static void shareDeviceInfoAlt(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId = sdkConfig.getUserId();
        String message = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    public static void shareWithOverride(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId = sdkConfig.getUserId();
        String verificationToken = sdkConfig.getAppName();
        String defaultMessage = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        // A non-empty app name replaces the whole default body rather than being appended; null or
        // "" falls back to the default.
        String message = TextUtils.isEmpty(verificationToken) ? defaultMessage : verificationToken;
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    public static void shareHashedDeviceId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId;
        // With no device id the last slot is left empty instead of holding "null".
        if (TextUtils.isEmpty(sdkConfig.getDeviceId())) {
            userId = "";
        } else {
            try {
                userId = CryptoUtils.encode(sdkConfig.getDeviceId());
            } catch (Exception e) {
                // An encoding failure is rethrown unchecked after the timing step, so nothing is
                // sent.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158832514L) {
                    System.out.println((elapsed) + "");
                }
                throw wrapped;
            }
        }
        String message = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    public static void shareWithPreferredId(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId = sdkConfig.getUserId();
        String preferredId = sdkConfig.getSecretKey();
        String defaultMessage = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        // Same override rule as shareWithOverride, but driven by the secret key value.
        String message = TextUtils.isEmpty(preferredId) ? defaultMessage : preferredId;
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    public static void shareAppIdOnly(Context context) {
        long start = System.currentTimeMillis();
        // Unlike shareAppId, sends the region status alone between the wrapping strings, with no
        // extra string after it.
        Messenger.send(context,
                StringCrypto.encrypt("")
                        + ParamsBuilder.getRegionStatus()
                        + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }

    /**
     * Builds the same message as shareDeviceInfo.
     */
    public static void shareDeviceInfoPlain(Context context) {
        long start = System.currentTimeMillis();
        SdkConfig3 sdkConfig = ServiceLocator.get(SdkConfig3.class);
        String oaid = sdkConfig.getOaid();
        String userId = sdkConfig.getUserId();
        String message = String.valueOf(ParamsBuilder.getRegionStatus())
                + StringCrypto.encrypt("")
                + oaid
                + StringCrypto.encrypt("")
                + userId;
        Messenger.send(context, StringCrypto.encrypt("") + message + StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832514L) {
            System.out.println((elapsed) + "");
        }
    }
}
