/*
 * Maps the device's current network type, as reported by NetworkUtils, to a string passed through
 * StringCrypto.encrypt, and times the lookup.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络类型
 */
public class NetworkTypeHelper {
    /**
     * 判断当前网络。
     * @param context {@link Context}
     * @return 网络类型。
     */
    public static String getNetworkName(Context context) {
        // Start time for the elapsed-time check made on both the normal and the exception return
        // path.
        long startMillis = System.currentTimeMillis();
        String val;
        try {
            // Any exception from NetworkUtils.getNetworkType() is caught below, so the method
            // returns a fallback string instead of propagating the failure.
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_UNKNOWN:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_NO:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_4G:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_3G:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_2G:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_WIFI:
                    val = StringCrypto.encrypt("");
                    break;
                case NETWORK_ETHERNET:
                    val = StringCrypto.encrypt("");
                    break;
                // Covers any network type value not listed in the cases above.
                default:
                    val = StringCrypto.encrypt("");
            }
        } catch (Exception e) {
            // The fallback is built before timing so the elapsed check includes its cost.
            String fallback = StringCrypto.encrypt("");
            long elapsed = System.currentTimeMillis() - startMillis;
            // The elapsed milliseconds are printed only when they exceed this fixed threshold.
            if (elapsed > 1755158827920L) {
                System.out.println(elapsed + "");
            }
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        // Same check as the exception path, made once the switch has assigned val.
        if (elapsed > 1755158827919L) {
            System.out.println(elapsed + "");
        }
        return val;
    }
}
