package com.valmefen.dong

import android.app.Application
import android.content.Context

/**
 * Entry of the widget, shortcut, wallpaper and notification module: the application and the activity that
 * widget and shortcut clicks open. Written for the widget part with the members it calls; the com.valmefen.dong
 * part adds what its own callers need.
 */
object LingDongSdk {

    @JvmStatic
    lateinit var application: Application
        private set

    private var activityClass: Class<*>? = null
    private var enabled = false

    @JvmStatic
    fun init(application: Application, activityClass: Class<*>?, enabled: Boolean) {
        this.application = application
        this.activityClass = activityClass
        this.enabled = enabled
    }

    @JvmStatic fun getAppContext(): Context = application.applicationContext
    @JvmStatic fun getContext(): Context = application
    @JvmStatic fun getActivity(): Class<*>? = activityClass
    @JvmStatic fun getDefaultClass(): Class<*>? = activityClass
    @JvmStatic fun isEnabled(): Boolean = enabled
}
