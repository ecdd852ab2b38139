/*
 * Adds and maintains home-screen shortcuts. createShortcut first scales the bitmap to the launcher
 * icon's size. On API 26 and up it then asks ShortcutManager to pin a ShortcutInfo built by
 * createPinShortcut; below that it sends a broadcast carrying the title, icon and target intent.
 * updateShortcuts refreshes the shortcut described by LingDongShortcutConstants on API 28 and up,
 * and hasPinnedShortcut checks pinned ids. The showToast flag is shared state: setShowToast sets
 * it, and the request paths reset it.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.valmefen.dong.shortcut.LingDongShortcutModule
import com.valmefen.dong.shortcut.constant.LingDongShortcutConstants

/**
 * A singleton, so showToast is shared by every caller.
 */
object ShortcutHelper {

    /**
     * A false value lasts only until the next broadcast or supported pin request, because both set
     * the flag back to true.
     */
    private var showToast = true


    /**
     * 创建一个PinShortcut
     *
     * @param context 上下文
     * @param shortcutId 桌面图标的ID
     * @param title 图标标题
     * @param shortcutBitmap 图标
     * @param shortcutIntent 意图
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createPinShortcut(
        context: Context,
        shortcutId: String,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent
    ): ShortcutInfo {
        // With no bitmap the icon stays null, and setIcon receives null.
        val icon = if (shortcutBitmap != null) {
            Icon.createWithBitmap(shortcutBitmap)
        } else null

        // A null title throws at the !!; in this class's callers that exception lands in their
        // Throwable catch blocks.
        return ShortcutInfo.Builder(context, shortcutId)
            .setIcon(icon)
            .setShortLabel(title!!)
            .setIntent(shortcutIntent)
            .build()
    }


    /**
     * Returns null for a null bitmap. Otherwise it resizes the bitmap to the app's launcher icon
     * size.
     */
    private fun scaleToAppIcon(context: Context, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var appIcon: Drawable? = null
        try {
            val pm = context.packageManager
            appIcon = pm.getApplicationInfo(context.packageName, 0).loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // For example, a 512x512 bitmap with a 192x192 launcher icon becomes 192x192; the filter
        // flag set to true smooths the resampling.
        return Bitmap.createScaledBitmap(
            bitmap,
            appIcon!!.intrinsicWidth,
            appIcon.intrinsicHeight,
            true
        )
    }

    /**
     * Path for systems older than API 26. The action and extra keys come from StringCrypto, and
     * the intent carries a boolean flag, the title, the optional bitmap and the target intent.
     */
    private fun sendShortcutBroadcast(
        context: Context,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        val intent = Intent(StringCrypto.encrypt(""))
        intent.putExtra(StringCrypto.encrypt(""), true)
        intent.putExtra(StringCrypto.encrypt(""), title)
        // The bitmap extra is left out entirely when there is no bitmap.
        if (shortcutBitmap != null) {
            intent.putExtra(StringCrypto.encrypt(""), shortcutBitmap)
        }
        intent.putExtra(StringCrypto.encrypt(""), shortcutIntent)

        context.sendBroadcast(intent)
        // The toast text is not displayed here; it only decides whether showToast is reset.
        if (TextUtils.isEmpty(toast) || !showToast) {
            showToast = true
        }
    }


    @TargetApi(Build.VERSION_CODES.O)
    private fun requestPinShortcut(
        context: Context,
        shortcutPrimaryKey: String?,
        title: String?,
        shortcutBitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        // Runtime guard that matches the @TargetApi level, so calls on older systems return
        // without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        try {
            // The service name comes from StringCrypto; a null service raises an exception that
            // the catch below absorbs.
            val shortcutManager = context.getSystemService(StringCrypto.encrypt(""))
                ?: throw NullPointerException(
                    StringCrypto.encrypt("")
                )
            shortcutManager as ShortcutManager
            // 判断当前的设备、系统版本是否支持创建Shortcut
            if (shortcutManager.isRequestPinShortcutSupported) {
                // Passes no callback IntentSender, so no result is delivered back. A null
                // shortcutPrimaryKey throws at the !!, and the catch below absorbs it.
                shortcutManager.requestPinShortcut(
                    createPinShortcut(
                        context,
                        shortcutPrimaryKey!!,
                        title,
                        shortcutBitmap,
                        shortcutIntent
                    ), null
                )

                if (TextUtils.isEmpty(toast) || !showToast) {
                    showToast = true
                }
            }
        } catch (e: Throwable) {
            // Any failure here is printed and swallowed, so the caller gets no signal that pinning
            // failed.
            e.printStackTrace()
        }
    }

    fun createShortcut(
        context: Context?,
        shortcutPrimaryKey: String,
        title: String?,
        bitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        // A null context makes the call do nothing.
        if (context == null) return
        val scaleBitmap = scaleToAppIcon(context, bitmap)
        // API level picks the mechanism: pin request on 26 and up, broadcast below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requestPinShortcut(
                context,
                shortcutPrimaryKey,
                title,
                scaleBitmap,
                shortcutIntent,
                toast
            )
        else
            sendShortcutBroadcast(
                context,
                title,
                scaleBitmap,
                shortcutIntent,
                toast
            )

    }


    @TargetApi(Build.VERSION_CODES.P)
    fun updateShortcuts(context: Context) {
        // Does nothing below API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // Runs before shortCut is read, so the title and resource below come from the
            // initialized list.
            LingDongShortcutConstants.initShortcutList()
            val shortcut = LingDongShortcutConstants.shortCut
            val intent = Intent(
                context,
                LingDongShortcutModule.getInstance().getShortcutActivity()
            )
            intent.action = StringCrypto.encrypt("")
            intent.putExtra(
                StringCrypto.encrypt(""),
                StringCrypto.encrypt("")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringCrypto.encrypt(""), shortcut.title)

            try {

                val shortcutManager = context.getSystemService(StringCrypto.encrypt(""))
                    ?: throw NullPointerException(
                        StringCrypto.encrypt("")
                    )
                shortcutManager as ShortcutManager
                // 判断当前的设备、系统版本是否支持创建Shortcut
                if (!shortcutManager.isRequestPinShortcutSupported) return
                val shortcutInfoList = listOf(
                    createPinShortcut(
                        context,
                        LingDongShortcutConstants.shortcutPrimaryKey(),
                        shortcut.title,
                        BitmapFactory.decodeResource(
                            context.resources,
                            shortcut.resources
                        ),
                        intent
                    )
                )
                // ShortcutManager.updateShortcuts only changes shortcuts whose ids already exist;
                // it does not create a new pinned shortcut.
                shortcutManager.updateShortcuts(
                    shortcutInfoList
                )

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    // 保留兼容
    @Deprecated("")
    fun addShortcutCompat(
        context: Context?,
        title: String?,
        bitmap: Bitmap?,
        shortcutIntent: Intent,
        toast: String?
    ) {
        if (context == null) return

        val scaleBitmap = scaleToAppIcon(context, bitmap)
        // The title doubles as the id, so two shortcuts with the same title share an id, and a
        // null title makes the pin path throw (caught).
        val shortcutId = title

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requestPinShortcut(
                context,
                shortcutId,
                title,
                scaleBitmap,
                shortcutIntent,
                toast
            )
        else
            sendShortcutBroadcast(
                context,
                title,
                scaleBitmap,
                shortcutIntent,
                toast
            )
    }


    fun buildShortcutId(context: Context, primaryKey: String?): String {
        // Appends the key's hashCode to the package name, e.g. "com.x.app" with key "a" (hash 97)
        // gives "com.x.app97"; a null key yields the bare package name. Keys with equal hashCodes
        // produce the same id.
        return context.packageName + (primaryKey?.hashCode() ?: "")
    }

    fun setShowToast(isShowToast: Boolean) {
        showToast = isShowToast
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun hasPinnedShortcut(
        context: Context,
        vararg ids: String
    ): Boolean {
        // Always false below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        // This lookup and the cast are outside the try, so a missing service throws to the caller
        // instead of returning false.
        val shortcutManager = context.getSystemService(StringCrypto.encrypt(""))
            ?: throw NullPointerException(
                StringCrypto.encrypt("")
            )
        shortcutManager as ShortcutManager
        try {
            // Returns true at the first pinned shortcut whose id is among ids, skipping null
            // entries. Empty ids, or an exception while iterating, give false.
            val idList = listOf(*(ids as Array<String?>))
            for (info in shortcutManager.pinnedShortcuts) {
                if (info == null) continue
                if (idList.contains(info.id)) return true
            }
        } catch (ignore: Exception) {

        }
        return false
    }


}
