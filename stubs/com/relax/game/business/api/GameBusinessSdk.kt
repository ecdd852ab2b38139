// Stand-in for com.relax.game.business.api.GameBusinessSdk (the relax game business SDK, not served):
// holds the app's identity and settings given at start; only the members the project calls.
package com.relax.game.business.api

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

object GameBusinessSdk {

    @JvmStatic
    val instance: GameBusinessSdk get() = this

    private var context: Context? = null
    private var appId: String = ""
    private var productId: String = ""
    private var defaultChannel: String = ""
    private var targetChannel: String = ""
    private var privacyRequired: Boolean = true
    private var loggingEnabled: Boolean = false

    /** Called once from the Application with the app's own values. */
    @JvmStatic
    fun init(application: Application, appId: String, productId: String, defaultChannel: String,
             targetChannel: String = "", privacyRequired: Boolean = true, loggingEnabled: Boolean = false) {
        context = application
        this.appId = appId
        this.productId = productId
        this.defaultChannel = defaultChannel
        this.targetChannel = targetChannel
        this.privacyRequired = privacyRequired
        this.loggingEnabled = loggingEnabled
    }

    @JvmStatic fun isInitialized(): Boolean = context != null
    @JvmStatic fun getContext(): Context = context ?: throw IllegalStateException("GameBusinessSdk not initialised")
    @JvmStatic fun getAppId(): String = appId
    @JvmStatic fun getProductId(): String = productId
    @JvmStatic fun getMmkvId(): String = "game_business_$appId"
    @JvmStatic val isLoggingEnabled: Boolean get() = loggingEnabled
    @JvmStatic fun isPrivacyRequired(): Boolean = privacyRequired
    @JvmStatic fun getDefaultChannel(): String = defaultChannel
    @JvmStatic fun getActiveChannelCode(): String = defaultChannel
    @JvmStatic fun getChannelKey(): String = defaultChannel
    @JvmStatic fun getTargetChannel(): String = targetChannel

    private fun packageInfo() = getContext().packageManager.getPackageInfo(getContext().packageName, 0)

    @JvmStatic fun getAppName(): String {
        val ctx = getContext()
        return ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    }

    @JvmStatic fun getProductName(): String = getAppName()

    @JvmStatic fun getVersionName(): String = try { packageInfo().versionName ?: "" } catch (e: PackageManager.NameNotFoundException) { "" }

    @JvmStatic fun GJGetActiveVersionName(): String = getVersionName()

    @Suppress("DEPRECATION")
    @JvmStatic fun getVersionCode(): Int = try { packageInfo().versionCode } catch (e: PackageManager.NameNotFoundException) { 0 }

    @JvmStatic fun isMainProcess(): Boolean {
        val ctx = context ?: return true
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        return name == ctx.packageName
    }
}
