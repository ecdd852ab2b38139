/*
 * Builds, once, a one-entry list holding the app's desktop shortcut from its label and launcher
 * icon. It also derives the id the shortcut is pinned under from the package name.
 */
package com.valmefen.dong.shortcut.constant

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R

/** The app's desktop shortcut: its title and icon, and the id it is pinned under. */
object LingDongShortcutConstants {

    class Shortcut(val title: String, val resources: Int)

    private val shortcutList = mutableListOf<Shortcut>()

    /** The shortcut the app pins; [initShortcutList] must have run. */
    val shortCut: Shortcut get() = shortcutList.first()

    /** Fills the list with the app's shortcut (its name and launcher icon) once. */
    @JvmStatic
    fun initShortcutList() {
        /**
         * Returning early keeps repeated calls from adding a second entry behind the one shortCut
         * reads.
         */
        if (shortcutList.isNotEmpty()) return
        val context = LingDongSdk.getAppContext()
        val title = context.applicationInfo.loadLabel(context.packageManager).toString()
        shortcutList.add(Shortcut(title, R.mipmap.ic_launcher))
    }

    /**
     * For example, package com.example.app gives com.example.app.shortcut.
     */
    @JvmStatic
    fun shortcutPrimaryKey(): String = LingDongSdk.getAppContext().packageName + ".shortcut"
}
