/*
 * One shared instance names the activity a desktop shortcut opens. It returns the SDK's given
 * activity as it is, possibly null, with no fallback class.
 */
package com.valmefen.dong.shortcut

import com.valmefen.dong.LingDongSdk

/** The desktop shortcut module: which activity a shortcut opens. */
class LingDongShortcutModule private constructor() {

    fun getShortcutActivity(): Class<*>? = LingDongSdk.getActivity()

    companion object {
        private val instance = LingDongShortcutModule()

        @JvmStatic
        fun getInstance(): LingDongShortcutModule = instance
    }
}
