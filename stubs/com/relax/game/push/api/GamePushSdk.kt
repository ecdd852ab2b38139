// Stand-in for com.relax.game.push.api.GamePushSdk (relax game push SDK, not served): the push SDK's settings
// that the app's push initialisers read; set once by the app.
package com.relax.game.push.api

import android.content.Context

object GamePushSdk {

    /** Told the push platform's client id once a platform registers. */
    interface OnPushClientIDListener {
        fun onPlatformLogin(platform: String, clientId: String)
    }

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val applicationContext: Context get() = context.applicationContext

    @JvmStatic
    var appKey: String = ""

    @JvmStatic
    var onPushClientIDListener: OnPushClientIDListener? = null

    private var debug = false

    @JvmStatic
    fun init(context: Context, appKey: String, debug: Boolean) {
        this.context = context.applicationContext
        this.appKey = appKey
        this.debug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug
}
