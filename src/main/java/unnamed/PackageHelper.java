/*
 * Static Android helpers that query the PackageManager for labels, icons, versions and install
 * state, build and fire intents for installing a file, opening URLs, market pages and settings,
 * and resolve the current process name. Every method works from the Context it is given. Many
 * guard null arguments up front and absorb failures by printing the stack trace and returning a
 * default such as null, an empty string, 0 or false. Several launches go through
 * startActivitySafely, so a failed start yields false instead of a crash. The only shared state is
 * the cached first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageHelper {
    /**
     * Cached firstInstallTime of this app. 0 means not yet loaded, so getFirstInstallTime keeps
     * querying the PackageManager until a lookup succeeds with a nonzero value.
     */
    private static long installTime;

    /**
     * Builds, without starting, an intent that views the file with a type string from
     * StringDecoder. On a null context, or a path that is missing or not a regular file, it
     * returns the intent with no data set, so callers always get a non-null intent. file must be
     * non-null whenever context is non-null.
     */
    public static Intent buildInstallIntent(Context context, File file) {
        long runStartTime = System.currentTimeMillis();
        Intent returnIntent = null;
        Uri uri = null;
        returnIntent = new Intent(StringDecoder.decode(""));
        // The read grant lets the receiving app open a content URI owned by this app. NEW_TASK is
        // needed because callers such as installApk start the intent from the application context
        // rather than an Activity.
        returnIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null || !file.exists() || !file.isFile()) {
            if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnIntent;
        }
        // A plain file URI is used only when both the target SDK and the device are below API 24.
        // Sharing file URIs past that point raises FileUriExposedException, so a FileProvider
        // content URI is built instead.
        if (context.getApplicationInfo().targetSdkVersion < 24 || Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            // The authority is the package name plus a decoded suffix, and it must match a
            // FileProvider declared in the manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
        }
        returnIntent.setDataAndType(uri, StringDecoder.decode(""));
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnIntent;
    }

    /**
     * Returns the icon of the given activity component. It returns null when either argument is
     * null, when the lookup throws (for example for an unknown component), or when decoding runs
     * out of memory; the OutOfMemoryError is swallowed without logging.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName cn) {
        long runStartTime = System.currentTimeMillis();
        Drawable returnDrawable = null;
        if (context == null || cn == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnDrawable;
        }
        try {
            returnDrawable = context.getPackageManager().getActivityIcon(cn);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnDrawable;
    }

    /**
     * Loads the application's display label through the PackageManager. It never returns null:
     * null arguments or a null label give an empty string.
     */
    public static String getAppLabel(Context context, ApplicationInfo ai) {
        long runStartTime = System.currentTimeMillis();
        String returnString = "";
        if (context == null || ai == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnString;
        }
        CharSequence cs = null;
        cs = ai.loadLabel(context.getPackageManager());
        returnString = cs != null ? cs.toString() : "";
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnString;
    }

    /**
     * Starts the activity for a decoded action in a new task. Any failure to start is absorbed by
     * startActivitySafely and not reported back, since this method returns nothing.
     */
    public static void launchSettings(Context context) {
        long runStartTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
    }

    /**
     * Returns the package's launcher intent from the PackageManager. This can be null when the
     * package is absent or has no launcher activity; null arguments also give null.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long runStartTime = System.currentTimeMillis();
        Intent returnIntent = null;
        if (packageName == null || context == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnIntent;
        }
        returnIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnIntent;
    }

    /**
     * Checks whether an explicit intent for the component resolves to at least one activity. Null
     * arguments, a null or empty query result, or any exception all give false.
     */
    public static boolean isActivityAvailable(Context context, ComponentName cn) {
        long runStartTime = System.currentTimeMillis();
        boolean returnBoolean = false;
        if (context == null || cn == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnBoolean;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(cn);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                returnBoolean = true;
            }
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnBoolean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnBoolean;
    }

    /**
     * Loads, through the framework class loader and without initializing it, a class named by a
     * decoded string. It then invokes a static no-argument method of that class, also named by a
     * decoded string. Only a String result is returned; any Throwable or non-String result gives
     * null.
     */
    public static String getProcessNameByReflection() {
        long runStartTime = System.currentTimeMillis();
        String returnString = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method currentProcessName = clazz.getDeclaredMethod(StringDecoder.decode(""));
            // Lifts access checks so the call works even when the declared method is not public.
            currentProcessName.setAccessible(true);
            // The null receiver means the method is invoked as static.
            Object invoke = currentProcessName.invoke(null);
            if (invoke instanceof String) {
                returnString = (String) invoke;
            }
        } catch (Throwable e) {
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnString;
    }

    /**
     * A package counts as installed only when getPackageInfo returns without throwing.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        boolean returnBoolean = false;
        if (context == null || packageName == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnBoolean;
        }
        PackageInfo packageInfo = null;
        try {
            // The NameNotFoundException for an unknown package is swallowed silently here, so any
            // failure reads as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        returnBoolean = packageInfo != null;
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnBoolean;
    }

    /**
     * Returns this app's first install time in epoch milliseconds and caches it. The cache is
     * checked before context is touched, so after one success a null context is tolerated; before
     * that, context must be non-null. If the lookup throws, installTime stays 0 and 0 is returned,
     * not the initial -1, and the next call retries.
     */
    public static long getFirstInstallTime(Context context) {
        long runStartTime = System.currentTimeMillis();
        long returnlong = -1;
        if (installTime != 0) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return installTime;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            // Logs both the first-install and last-update times under decoded tag and label
            // strings before only the first is cached.
            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode("") + firstInstallTime + StringDecoder.decode("") + lastUpdateTime);
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        returnlong = installTime;
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnlong;
    }

    /**
     * Parses the URL and starts the activity for a decoded action with that URI in a new task. It
     * returns true only if startActivity did not throw. A null url gives false, and a null context
     * fails inside the try and also gives false.
     */
    public static boolean openUrl(Context context, String url) {
        long runStartTime = System.currentTimeMillis();
        boolean returnBoolean = false;
        if (url == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnBoolean;
        }
        Uri u = Uri.parse(url);
        if (u == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnBoolean;
        }
        Intent it = new Intent(StringDecoder.decode(""), u);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(it);
            returnBoolean = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnBoolean;
    }

    /**
     * Returns the primary external storage path only when the storage state equals, ignoring case,
     * a decoded expected state; otherwise it returns null.
     */
    public static String getExternalStorageDir() {
        long runStartTime = System.currentTimeMillis();
        String returnString = null;
        String state = Environment.getExternalStorageState();
        if (state.equalsIgnoreCase(StringDecoder.decode(""))) {
            File dir = Environment.getExternalStorageDirectory();
            returnString = dir.toString();
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnString;
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnString;
    }

    /**
     * First tries a URI made of a decoded prefix plus this app's package name. If no activity
     * resolves it, the same intent gets a second decoded prefix and is checked again. If neither
     * resolves, nothing starts and the caller is not told.
     */
    public static void launchAppMarket(Context context) {
        long runStartTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving before starting keeps an unhandled URI from reaching startActivity at all.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
    }

    /**
     * Resolves the current process name from up to four sources in order, stopping at the first
     * usable one. These are Application.getProcessName on API 28+, the first line of a per-pid
     * file whose path is built from decoded parts around myPid, the running-process list matched
     * by pid, and reflection when that list is null. An empty result from the first two falls
     * through. A non-null list without this pid returns null and skips reflection.
     */
    public static String getProcessName(Context context) {
        long runStartTime = System.currentTimeMillis();
        String returnString = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            returnString = Application.getProcessName();
            if (!TextUtils.isEmpty(returnString)) {
                if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                    System.out.println(System.currentTimeMillis() - runStartTime + "");
                }
                return returnString;
            }
        }
        // Fall back to reading the process file of the current pid
        do {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader(new File((StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")))));
                // readLine gives null for an empty file, so trim throws and the catch moves on to
                // the ActivityManager lookup.
                String processLine = cmdlineReader.readLine().trim();
                returnString = processLine;
                cmdlineReader.close();
                if (!TextUtils.isEmpty(returnString)) {
                    if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                        System.out.println(System.currentTimeMillis() - runStartTime + "");
                    }
                    return returnString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);
        int pid = android.os.Process.myPid();
        // The service name is a decoded string and the result is cast to ActivityManager, so it
        // must name that service. context must be non-null here.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    returnString = appProcess.processName;
                    if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                        System.out.println(System.currentTimeMillis() - runStartTime + "");
                    }
                    return returnString;
                }
            }
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return null;
        } else {
            returnString = getProcessNameByReflection();
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnString;
        }
    }

    /**
     * Starts an activity for a decoded action in a new task by calling startActivity directly.
     * Unlike startActivitySafely, a missing handler throws to the caller.
     */
    public static void startMainIntent(Context context) {
        long runStartTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
    }

    /**
     * Returns the named package's versionName. A failed lookup gives an empty string, but a
     * package declaring no version name yields null.
     */
    public static String getVersionName(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        String returnString = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            returnString = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnString;
    }

    /**
     * If a decoded permission is already granted, this starts an activity for a decoded action
     * directly. Otherwise it requests the permission, but only when context is an Activity; any
     * other context with no grant does nothing.
     */
    public static void requestPermission(Context context) {
        long runStartTime = System.currentTimeMillis();
        int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                // Request code 1001 is what the Activity's onRequestPermissionsResult will
                // receive, so the handler must match on it.
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
            }
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
    }

    /**
     * Uses the same resolve-then-start fallback over two decoded prefixes as launchAppMarket, but
     * for a caller-given package name. The name is appended to each prefix without encoding.
     */
    public static void openMarketPage(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            uri = Uri.parse(StringDecoder.decode("") + packageName);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
    }

    /**
     * Loads the application's icon through the PackageManager. It returns null only for null
     * arguments; an exception from loadIcon propagates to the caller.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo ai) {
        long runStartTime = System.currentTimeMillis();
        if (context == null || ai == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return null;
        }
        Drawable icon = ai.loadIcon(context.getPackageManager());
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return icon;
    }

    /**
     * Looks up the ApplicationInfo by package name and returns its label. An unknown package, a
     * null context or any other failure prints the stack trace and returns an empty string.
     */
    public static String getAppLabelFromPackage(Context context, String pkgName) {
        long runStartTime = System.currentTimeMillis();
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            name = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return name;
    }

    /**
     * Lists installed packages whose FLAG_SYSTEM bit is clear. Updated system apps keep that bit
     * and are therefore excluded. It returns null for a null context and an empty list when
     * nothing qualifies. On API 30+ the visible set also depends on the package-visibility
     * declarations.
     */
    public static List<String> getUserPackageNames(Context context) {
        long runStartTime = System.currentTimeMillis();
        if (context == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        for (PackageInfo info : list) {
            // With FLAG_SYSTEM = 0x1, flags 0x3 AND 0x1 gives 1, so the package is skipped; flags
            // 0x2 gives 0, so the name is kept.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return names;
    }

    /**
     * Reports whether any activity handles a decoded action with a fixed decoded URI, without
     * starting it. context must be non-null.
     */
    public static boolean isMarketAvailable(Context context) {
        long runStartTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean available = intent.resolveActivity(context.getPackageManager()) != null;
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return available;
    }

    /**
     * Starts the package's launch intent directly and returns true only if startActivity returned
     * without throwing. For an unknown package the null launch intent is passed on as is.
     */
    public static boolean launchApp(Context context, String pkgName) {
        long runStartTime = System.currentTimeMillis();
        boolean ret = false;
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return ret;
    }

    /**
     * Loads the named package's icon. Null arguments, an unknown package or an OutOfMemoryError
     * while decoding all give null.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        Drawable drawable = null;
        if (context == null || packageName == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return drawable;
        }
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = context.getPackageManager();
            applicationInfo = pm.getApplicationInfo(packageName, 0);
            drawable = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return drawable;
    }

    /**
     * Wraps startActivity so that any Exception, such as no activity handling the intent, is
     * printed and reported as false. True means the start request was accepted without throwing,
     * not that the activity ran. Errors other than Exceptions still propagate.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long runStartTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return false;
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return true;
    }

    /**
     * Builds the install intent and starts it from the application context. ctx must be non-null,
     * since getApplicationContext runs without a check. For a missing file the data-less intent is
     * still started, and the result depends on whether it resolves.
     */
    public static boolean installApk(Context ctx, File file) {
        long runStartTime = System.currentTimeMillis();
        Intent in = buildInstallIntent(ctx, file);
        boolean started = startActivitySafely(ctx.getApplicationContext(), in);
        if (System.currentTimeMillis() - runStartTime > 1755158846440L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return started;
    }

    /**
     * Returns the icon resource ID from the package's ApplicationInfo. The ID points into that
     * package's resources, not this app's. A result of 0 means no icon, null arguments or a failed
     * lookup.
     */
    public static int getAppIconRes(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        int returnInt = 0;
        if (context == null || packageName == null) {
            if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
                System.out.println(System.currentTimeMillis() - runStartTime + "");
            }
            return returnInt;
        }
        ApplicationInfo applicationInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            applicationInfo = pm.getApplicationInfo(packageName, 0);
            returnInt = applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnInt;
    }

    /**
     * Tries AppUtils.getAppName first. If that threw or gave an empty result, it falls back to the
     * label of ctx's own application. Both failures are silent, and the result is whatever the
     * last successful step left, an empty string when the first step threw.
     */
    public static String getAppName(Context ctx) {
        long runStartTime = System.currentTimeMillis();
        String returnString = "";
        try {
            returnString = AppUtils.getAppName();
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(returnString)) {
                returnString = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
            }
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return returnString;
    }

    /**
     * Reads the int versionCode of the named package, or 0 on any failure. On API 28+ this field
     * carries only the lower 32 bits of the long version code.
     */
    public static int getVersionCode(Context context, String packageName) {
        long runStartTime = System.currentTimeMillis();
        int version = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - runStartTime > 1755158846439L) {
            System.out.println(System.currentTimeMillis() - runStartTime + "");
        }
        return version;
    }
}
