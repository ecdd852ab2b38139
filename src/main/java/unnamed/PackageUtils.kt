/*
 * Looks up this app's own version code and version name, and any installed package's label and
 * icon, through PackageManager. Each method takes a Context and queries the package manager
 * directly, and no state is kept between calls. getVersionCode lets NameNotFoundException reach
 * the caller. The other methods catch failures, print the stack trace and fall back to an empty
 * string or null.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object PackageUtils {

    /**
     * Reads the int versionCode of the calling app's own package, using flags 0; an unknown
     * package throws to the caller instead of being caught here.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context):Int {
        val packageManager: PackageManager = context.getPackageManager()
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionCode
    }
    fun getVersionName(context: Context): String {
        try {
            //获取包管理器，提供描述应用程序包的信息
            val packageManager: PackageManager = context.getPackageManager()
            //获取包的详细信息
            //第一个参数：包名
            //第二个参数：标记
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(context.getPackageName(), 0)
            // When no PackageInfo comes back, control falls through to the empty-string return
            // below.
            if (packageInfo != null) {
                //返回版本名称
                return packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        //应用程序未安装
        return ""
    }

    fun getAppName(context: Context, packageName: String): String {
        try {
            val packageManager: PackageManager = context.getPackageManager()
            //Retrieve all the information about an application.
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            //Retrieve the human-readable label of the application. 可读可见的
            val applicationLabel = packageManager.getApplicationLabel(applicationInfo)
            // getApplicationLabel returns a CharSequence; if it is not a String, this cast throws,
            // and the catch below turns that into an empty string.
            return applicationLabel as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
    fun getAppIcon(context: Context?, packageName: String?): Drawable? {
        // A null context or package name skips the lookup and yields null.
        if (context != null && packageName != null) {
            try {
                val packageManager: PackageManager = context.getPackageManager()
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
                return applicationInfo.loadIcon(packageManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
