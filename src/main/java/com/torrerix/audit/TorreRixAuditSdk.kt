/*
 * One instance is built eagerly. currentActivity and getTopActivity both ask ActivityUtils again
 * on every read, so nothing is cached, and the result is nullable.
 */
package com.torrerix.audit

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** The app's view of its screens for the audit tools: the activity on top (the one the user sees). */
class TorreRixAuditSdk private constructor() {

    val currentActivity: Activity?
        get() = getTopActivity()

    fun getTopActivity(): Activity? = ActivityUtils.getTopActivity()

    companion object {
        private val instance = TorreRixAuditSdk()

        @JvmStatic
        fun getInstance(): TorreRixAuditSdk = instance
    }
}
