/*
 * One shared instance, reached through getInstance, names the activity a notification tap opens.
 * It uses the activity the SDK was given, or the SDK's default class when none was set.
 */
package com.valmefen.dong.notified

import com.valmefen.dong.LingDongSdk

/** The notification module: which activity a notification tap opens. */
class LingDongNotifiedModule private constructor() {

    /** The app's launch activity, as given to LingDongSdk. */
    fun getLaunchActivityClass(): Class<*>? = LingDongSdk.getActivity() ?: LingDongSdk.getDefaultClass()

    companion object {
        private val module = LingDongNotifiedModule()

        @JvmStatic
        fun getInstance(): LingDongNotifiedModule = module
    }
}
