/*
 * Checks and opens the app's notification permission on Android. isSpecialModel compares the
 * device model with one decoded name, and openNotificationSettings checks that first before it
 * picks an intent by SDK level. isNotificationEnabled returns true below API 19, reads
 * AppOpsManager through reflection on API 19 to 23, and uses NotificationManagerCompat from API
 * 24. Each method times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PrivacyStatus {

    /**
     * Name of the AppOpsManager method that isNotificationEnabled looks up by reflection; it is
     * decoded once, when the class loads.
     */
    private static final String appOpsMethodName = StringDecoder.encrypt("");

    /**
     * Name of the AppOpsManager field whose int value is passed as the first argument to that
     * method.
     */
    private static final String appOpsFieldName = StringDecoder.encrypt("");

    public static boolean isSpecialModel() {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();
        String model = StringDecoder.encrypt("");
        // Because equals is called on the decoded string, a null Build.MODEL yields false instead
        // of throwing.
        boolean result = model.equals(Build.MODEL);
        // 方法执行结束时间
        long end = System.currentTimeMillis();
        // 计算方法执行时间
        long duration = end - start;
        // 检查执行时间是否超过阈值
        if (duration > 1755158827752L) {
            // 如果超过阈值，可以记录相关信息，比如日志记录等
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 跳去通知权限设置
     * 兼容8.0通知跳转设置页面
     */
    public static void openNotificationSettings(Context context) {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();
        Intent intent = new Intent();
        // A new-task flag is required when startActivity is called from a Context that isn't an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check runs before any SDK check, so a matching device takes this branch at any
        // API level.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.encrypt(""));
            Uri uri = Uri.fromParts(StringDecoder.encrypt(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up, the package name and uid are sent as extras rather than as a data
            // URI.
            intent.setAction(StringDecoder.encrypt(""));
            //这种方案适用于 API26, 即 8.0（含8.0）以上可以用
            intent.putExtra(StringDecoder.encrypt(""), context.getPackageName());
            intent.putExtra(StringDecoder.encrypt(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Covers API 22 to 25, because LOLLIPOP is 21 and the test is strict; it sets the same
            // two extras as the branch above.
            intent.setAction(StringDecoder.encrypt(""));
            intent.putExtra(StringDecoder.encrypt(""), context.getPackageName());
            intent.putExtra(StringDecoder.encrypt(""), context.getApplicationInfo().uid);
        } else {
            //5.0及以下
            intent.setAction(StringDecoder.encrypt(""));
            Uri uri = Uri.fromParts(StringDecoder.encrypt(""), context.getPackageName(), null);
            intent.setData(uri);
        }
        // Throws ActivityNotFoundException if no activity resolves the intent, and nothing here
        // catches it.
        context.startActivity(intent);
        // 方法执行结束时间
        long end = System.currentTimeMillis();
        // 计算方法执行时间
        long duration = end - start;
        // 检查执行时间是否超过阈值
        if (duration > 1755158827752L) {
            // 如果超过阈值，可以记录相关信息，比如日志记录等
            System.out.println(duration + "");
        }
    }

    /**
     * Lint's NewApi check is silenced; the KITKAT guard below keeps AppOpsManager, which was added
     * in API 19, away from older devices.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 19 no check is made, and notifications are reported as enabled.
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            // 方法执行结束时间
            long end = System.currentTimeMillis();
            // 计算方法执行时间
            long duration = end - start;
            // 检查执行时间是否超过阈值
            if (duration > 1755158827752L) {
                // 如果超过阈值，可以记录相关信息，比如日志记录等
                System.out.println(duration + "");
            }
            return true;
        }
        if (currentapiVersion < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.encrypt(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            int mode;
            try {
                // 通过反射读取应用操作的授权模式
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The looked-up method takes two ints and a String, and it is called with the
                // field's value, the uid and the package name.
                Method appOpsMethod = appOpsClass
                        .getMethod(appOpsMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field appOpsField = appOpsClass
                        .getDeclaredField(appOpsFieldName);
                // Field.get ignores its argument for a static field, so Integer.class only fills
                // the receiver slot.
                int value = (Integer) appOpsField.get(Integer.class);
                mode = (Integer) appOpsMethod
                        .invoke(mAppOps, value, uid, pkg);
            } catch (Exception e) {
                // Any reflective failure, including a missing method or field, is printed and
                // reported as disabled.
                e.printStackTrace();
                // 方法执行结束时间
                long end = System.currentTimeMillis();
                // 计算方法执行时间
                long duration = end - start;
                // 检查执行时间是否超过阈值
                if (duration > 1755158827752L) {
                    // 如果超过阈值，可以记录相关信息，比如日志记录等
                    System.out.println(duration + "");
                }
                return false;
            }
            // 方法执行结束时间
            long end = System.currentTimeMillis();
            // 计算方法执行时间
            long duration = end - start;
            // 检查执行时间是否超过阈值
            if (duration > 1755158827752L) {
                // 如果超过阈值，可以记录相关信息，比如日志记录等
                System.out.println(duration + "");
            }
            // Only MODE_ALLOWED counts; every other mode gives false.
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        // From API 24, the answer comes from the support library call.
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // 方法执行结束时间
        long end = System.currentTimeMillis();
        // 计算方法执行时间
        long duration = end - start;
        // 检查执行时间是否超过阈值
        if (duration > 1755158827752L) {
            // 如果超过阈值，可以记录相关信息，比如日志记录等
            System.out.println(duration + "");
        }
        return enabled;
    }

}
