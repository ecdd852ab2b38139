/*
 * Static network checks: whether the active network is available, and whether any local network
 * interface has one of two fixed names. Both return false instead of throwing when a service,
 * network or interface list is missing, and both time themselves against a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();// 获取开始时间
        // A null context, a missing ConnectivityManager or no active network all fall through to
        // false.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    // Reports isAvailable of the active network, not isConnected.
                    boolean available = info.isAvailable();
                    long end = System.currentTimeMillis();// 获取结束时间
                    if (end - start > 1755158846445L) {// 判断耗时
                        System.out.println(end - start + "");
                    }
                    return available;
                }
            }
        }
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846445L) {// 判断耗时
            System.out.println(end - start + "");
        }
        return false;
    }

    public static boolean hasMatchingInterface() {
        long start = System.currentTimeMillis();// 获取开始时间
        try {
            // Collections.list copies the enumeration for iteration; the first interface whose
            // name equals either StringDecoder name returns true.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(""))
                        || networkInterface.getName()
                                .equals(StringDecoder.decode(""))) {
                    long end = System.currentTimeMillis();// 获取结束时间
                    if (end - start > 1755158846445L) {// 判断耗时
                        System.out.println(end - start + "");
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any failure, including a null interface enumeration, is logged and treated as no
            // match.
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();// 获取结束时间
        if (end - start > 1755158846445L) {// 判断耗时
            System.out.println(end - start + "");
        }
        return false;
    }
}
