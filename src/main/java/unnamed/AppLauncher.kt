/*
 * Starts activities that view a URI or file or launch another installed app, and checks whether a
 * package is installed. Every start goes through tryStartActivity, which turns any thrown
 * exception into a printed stack trace and a false result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppLauncher {
    private fun tryStartActivity(context: Context, intent: Intent?): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openUri(uri: Uri?, context: Context?) {
        val intent = Intent()
        intent.action = Base64Transform.decodeInternal("")
        intent.setDataAndType(uri, Base64Transform.decodeInternal(""))
        // NEW_TASK lets the start succeed from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the receiving app needs read permission on the content URI that openFile
            // builds there.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A null context throws NullPointerException here, and the Boolean result of the start is
        // dropped.
        tryStartActivity(context!!, intent)
    }

    fun isPackageInstalled(context: Context?, pkgName: String?): Boolean {
        if (context == null || pkgName.isNullOrBlank()) return false
        // getPackageInfo throws for an absent package. That exception is caught and becomes null,
        // so the method returns false.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return packageInfo != null
    }

    fun openFile(filePath: String?, context: Context?) {
        val file = File(filePath)
        // From API 24 the file is exposed through a FileProvider content URI whose authority is
        // the package name plus a suffix. Older versions use a plain file URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context!!, context.packageName + Base64Transform.decodeInternal(""), file
            )
        } else {
            Uri.fromFile(file)
        }
        openUri(uri, context)
    }

    fun launchApp(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrBlank()) return false
        // For a package with no launcher entry, the intent can be null. It is still passed to
        // tryStartActivity, whose result is returned.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        return tryStartActivity(context, intent)
    }
}
