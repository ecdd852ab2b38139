/*
 * Single shared facade that forwards an app's calls to the static helpers AppContext, AppStartup
 * and SdkFacade, turning their callback interfaces into Kotlin lambdas. An AppConfig, built with
 * buildInitParams or elsewhere, goes to init or initWithListener. Both run buildConfig before
 * handing the result on, so the stored AdFactory provider and debug flag are updated before the
 * startup helper sees the config. The instance also keeps one AdStatusListener, written by two
 * setters and read back by a getter. Every other member is a stateless delegation whose result
 * comes straight from the helper it calls.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.yao.guang.base.beans.UserInfo
import com.yao.guang.base.beans.ali.AliLoginResult
import com.yao.guang.base.beans.ali.IAliCallback
import com.yao.guang.base.beans.wx.IWxCallback
import com.yao.guang.base.beans.wx.WxLoginResult
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import unnamed.AdCacheMapper
import unnamed.AdFactory
import unnamed.AdInitConfig
import unnamed.AdLoadCallback2
import unnamed.AdStatusListener
import unnamed.AdUsableCallback
import unnamed.AdViewFactory2
import unnamed.AppConfig
import unnamed.AppContext
import unnamed.AppStartup
import unnamed.ConfigCallback
import unnamed.DeviceIds
import unnamed.Function3Callback
import unnamed.InnerBuyBridge
import unnamed.PromotionAccountInfo
import unnamed.SdkFacade
import unnamed.SettingsModel
import unnamed.ShaUtils
import unnamed.StatusListener
import unnamed.StringDecoder

/**
 * The constructor is private, so the companion's lazy value is the only instance; every accessor
 * below returns that same object.
 */
class TorreRixAdSdk private constructor() {

    /**
     * Holds the listener stored by registerAdStatusCallback or setAdStatusCallback; the last call
     * of either wins, and only setAdStatusCallback accepts null.
     */
    private var adStatusCallback: AdStatusListener? = null

    /**
     * 广告配置提供者
     */
    private var provider: AdFactory? = null

    /**
     * 是否开启日志
     */
    private var debugEnabled: Boolean = false

    /**
     * The instance is created on first access; SYNCHRONIZED mode makes concurrent first callers
     * share one construction instead of racing.
     */
    companion object {
        /**
         * 唯一单例实例
         */
        val instance: TorreRixAdSdk by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // This is the only call site of the private constructor.
            TorreRixAdSdk()
        }

        // the forms callers use for the same instance
        val instanceLazy: TorreRixAdSdk get() = instance

        /**
         * The property instance already compiles to a JVM getter named getInstance, so this
         * function needs a different JVM name to avoid a signature clash; Java callers see
         * sharedInstance().
         */
        @JvmName("sharedInstance")
        fun getInstance(): TorreRixAdSdk = instance

        /**
         * Renamed for the same reason: instanceLazy already produces a JVM getter named
         * getInstanceLazy.
         */
        @JvmName("sharedInstanceLazy")
        fun getInstanceLazy(): TorreRixAdSdk = instance
    }

    /**
     * Reflects the last buildConfig run and stays false until init or initWithListener has been
     * called.
     */
    val isDebugEnabled: Boolean get() = debugEnabled

    /**
     * 获取隐私协议状态
     */
    val isPrivacyAccepted: Boolean get() = AppContext.isEnabled()

    /**
     * 判断 SDK 是否已经初始化
     */
    val isInitialized: Boolean get() = AppContext.isSdkInitialized()

    /**
     * 获取设备信息
     */
    val sdkInfo: DeviceIds?
        get() = AppContext.getUserHolder()?.let { s ->
            DeviceIds(
                udid = s.udid,
                cdid = s.cdid,
                vaid = s.vaid,
                oaid = s.oaid,
                aaid = s.aaid,
                deviceid = s.deviceId
            )
        }

    /**
     * 获取渠道版本码
     */
    val sdkVersionCode: Int get() = AppContext.getMustangUserNum()

    /**
     * 获取 SDK 版本号
     */
    val sdkCode: Int
        get() = AppContext.configVersion.takeIf { it > 0 } ?: 31002

    /**
     * 获取当前渠道ID
     */
    val channelId: String
        get() = AppContext.getStringResource().ifEmpty { StringDecoder.encrypt("") }

    /**
     * json数据
     */
    val adData: JSONObject
        get() = AppContext.buildDeviceInfo()

    /**
     * Alias of isInitialized, which asks AppContext on every read and caches nothing.
     */
    fun isInit(): Boolean = isInitialized

    /**
     * Alias of sdkInfo, which is null when AppContext has no user holder and otherwise builds a
     * new DeviceIds from the holder's six id fields on each call.
     */
    fun getAdConfig(): DeviceIds? = sdkInfo


    /**
     * 构建 AdInitConfig 的内部方法
     */
    private fun buildConfig(appConfig: AppConfig): AdInitConfig {
        // Overwritten on every buildConfig, so a second init replaces the earlier factory; if the
        // policy is null, configProvider later falls back to AdViewFactory2.
        provider = appConfig.policy
        // The same enabled flag also feeds setHasVideo below.
        this.debugEnabled = appConfig.enabled
        // The mapping follows setter order, not matching names: for example count goes to
        // setPlacementName and summary feeds both setPriority and setCarrier. Check each pair when
        // adding a field; the last setter always receives false, whatever the config holds.
        return AdInitConfig.newBuilder()
            .setPlacementName(appConfig.count)
            .setHasVideo(appConfig.enabled)
            .setInteractive(appConfig.url)
            .setClickable(appConfig.host)
            .setLimitCount(appConfig.path)
            .setTimeoutMs(appConfig.token)
            .setSlotName(appConfig.key)
            .setPriority(appConfig.summary)
            .setSecure(appConfig.region)
            .setLanguage(appConfig.language)
            .setSplashCode(appConfig.country)
            .setLocale(appConfig.locale)
            .setOrigin(appConfig.origin)
            .setAdType(appConfig.referrer)
            .setPreload(appConfig.userAgent)
            .setSlotId(appConfig.width)
            .setAutoRefresh(appConfig.height)
            .setBidEnabled(appConfig.mode)
            .setAdUnits(appConfig.format)
            .setTestMode(appConfig.theme)
            .setDebugMode(appConfig.style)
            .setAppVersion(appConfig.layout)
            .setShowCloseBtn(appConfig.caption)
            .setRewardName(appConfig.description)
            .setCpmValue(appConfig.secret)
            .setCallbackUrl(appConfig.subtitle)
            .setReportUrl(appConfig.footer)
            .setKeywords(appConfig.header)
            .setCarrier(appConfig.summary)
            .setAllowSkip(appConfig.notes)
            .setAdCount(appConfig.message)
            .setRequestId(appConfig.visible)
            .setRequestConfig(appConfig.tag)
            .setFullScreen(appConfig.extra)
            .setCacheKey(appConfig.whitelist)
            .setPageName(appConfig.cached)
            .setVideoUrl(appConfig.logging)
            .setLegacyFlag(appConfig.prefix)
            .setSessionId(appConfig.suffix)
            .setLoggable(appConfig.source)
            .setPlatform(appConfig.target)
            .setVersion(appConfig.version)
            .setSourceName(appConfig.alias)
            .setDelaySec(appConfig.category)
            .setDeepLink(appConfig.retry)
            .setRefreshIntervalSec(appConfig.debug)
            .setLandingActivity(appConfig.bucket)
            .setNativeCode(appConfig.channel)
            .setUserId(appConfig.group)
            .setMuted(appConfig.stage)
            .setLogConfigs(appConfig.scope)
            .setBlockedList(appConfig.secure)
            .setBannerCode(appConfig.compressed)
            .setCountryCode(appConfig.priority)
            .setAutoPlay(appConfig.async)
            .setClickUrl(appConfig.strict)
            .setCurrency(appConfig.gate)
            .setIconUrl(appConfig.trusted)
            .setDeviceModel(appConfig.launchActivity)
            .setSecureKey(appConfig.module)
            .setCacheEnabled(appConfig.filter)
            .setAdConfigParams(appConfig.sticky)
            .setAdStrategy(appConfig.pinned)
            .setAdActivityClass(appConfig.limit)
            .setFillEnabled(appConfig.blacklist)
            .setSkipOnError(appConfig.delay)
            .setImpressionUrl(appConfig.hidden)
            .setDownloadUrl(appConfig.flagged)
            .setAdListener(appConfig.enforced)
            .setMaxAds(appConfig.serviceClass)
            .setRewardActivityClass(appConfig.handler)
            .setFallbackId(appConfig.title)
            .setPrivacyUrl(appConfig.listener)
            .setTrackingUrl(false)
            .build()
    }

    /**
     * 初始化 SDK
     */
    fun init(application: Application, params: AppConfig) {
        // buildConfig runs while the arguments are evaluated, so provider and debugEnabled are
        // already set before initSdk starts.
        AppContext.initSdk(application, buildConfig(params))
    }

    /**
     * 设置广告配置
     */
    fun setAdDisabled(application: Application, disable: Boolean) {
        // The flag is passed through unchanged; nothing is stored locally.
        AppContext.setupRuntimeDefault(application, disable)
    }

    /**
     * 特定界面展示弹窗协议
     */
    fun showPrivacyDialog(activity: Activity) {
        AppContext.notifyActivityVisible(activity)
    }

    /**
     * 设置广告平台
     */
    fun setAdSource(source: TorreRixAdSource) {
        // Only the enum's type value is forwarded, and the second argument is always null.
        AppContext.loadPreload(source.type, null)
    }

    /**
     * 获取订单
     */
    fun queryProduct(prdId: String): String {
        return AppContext.transformText(prdId)
    }

    /**
     * 设置用户微信登录权限信息回调
     */
    fun fetchUserId(callback: (String) -> Unit) {
        // Each call registers a new adapter wrapping this lambda.
        AppContext.setWxCallback(object : IWxCallback {
            override fun loginCallback(user: UserInfo?) {
                // A null user or a null userId both deliver an empty string, so the lambda never
                // receives null.
                callback.invoke(user?.userId ?: "")
            }

            // Authorization results are dropped; only the login callback reaches the caller.
            override fun onWxLoginAuthorizeResult(result: WxLoginResult?) {
                // 空方法体
            }
        })
    }

    /**
     * 获取广告配置
     */
    fun createAdSettings(): InnerBuyBridge {
        // Returns a new bridge on every call, with no caching.
        return InnerBuyBridge()
    }

    /**
     * 获取广告配置提供者
     */
    val configProvider: AdFactory
        get() {
            // Lazy fallback used when no buildConfig has supplied a provider. Once created, it
            // stays until the next buildConfig overwrites it.
            if (provider == null) {
                provider = AdViewFactory2()
            }
            return provider!!
        }


    /**
     * [高级操作] 初始化Activity
     * 用于外部Activity生命周期回调
     */
    fun initActivity(activity: Activity) {
        // Pairs with onActivityResume: this method detaches the activity from SdkFacade, while
        // that one attaches it.
        SdkFacade.detachActivity(activity)
    }

    /**
     * [高级操作] 注册广告状态回调
     */
    fun registerAdStatusCallback(adStatusCallback: AdStatusListener) {
        // Writes the same field as setAdStatusCallback but accepts only a non-null listener.
        this.adStatusCallback = adStatusCallback
    }

    /**
     * [高级操作] 获取广告状态回调
     */
    fun getAdStatusCallback(): AdStatusListener? = adStatusCallback

    /**
     * Returns the output of AppContext.signRequest unchanged.
     */
    fun transformData(data: String): String {
        return AppContext.signRequest(data)
    }

    fun createAdReporter(): AdCacheMapper {
        // Returns a new mapper on each call.
        return AdCacheMapper()
    }

    /**
     * Unlike init, startup goes through AppStartup with EmptyCallback, so the success flag, code
     * and info it reports are discarded.
     */
    fun initWithListener(application: Application, params: AppConfig) {
        AppStartup.init(
            application,
            buildConfig(params),
            EmptyCallback
        )
    }

    /**
     * The four strings are forwarded in the same order they arrive.
     */
    fun reportPosition(posId: String, posName: String, sourceId: String, placeId: String) {
        AppContext.submitLog(posId, posName, sourceId, placeId)
    }

    fun queryAdResult(resultCode: Int, callback: (PromotionAccountInfo) -> Unit) {
        // Registers a listener for this resultCode; each onLoaded converts the loaded
        // SettingsModel into a PromotionAccountInfo for the lambda.
        AppContext.registerAdListener(resultCode, object : AdLoadCallback2 {
            override fun onLoaded(advertInfo: SettingsModel) {
                // Fields are paired by position rather than by name, for example visible becomes
                // advert_id, url becomes cost and enabled becomes download_url; the later fields
                // from isVideo onward match by name.
                callback.invoke(
                    PromotionAccountInfo(
                        advert_id = advertInfo.visible,
                        promotion_name = advertInfo.title,
                        promotion_message = advertInfo.summary,
                        cost = advertInfo.url,
                        brand = advertInfo.label,
                        thumb_img = advertInfo.iconUrl,
                        target_url = advertInfo.key,
                        is_ios = advertInfo.checked,
                        exposure_url = advertInfo.locked,
                        click_url = advertInfo.timestamp,
                        download_url = advertInfo.enabled,
                        show_url = advertInfo.subtitle,
                        order = advertInfo.owner,
                        is_video = advertInfo.isVideo,
                        create_time = advertInfo.createTime,
                        detail_images = advertInfo.detailImages,
                        video_url = advertInfo.videoUrl,
                        pkg_name = advertInfo.pkgName,
                        click_delay_sec = advertInfo.clickDelaySec,
                        deep_link_open_type = advertInfo.deepLinkOpenType,
                        media_id = advertInfo.mediaId,
                        advert_type = advertInfo.advertType,
                        click_type = advertInfo.clickType,
                        app_store_id = advertInfo.appStoreId
                    )
                )
            }
        })
    }

    /**
     * Passing null clears the stored listener.
     */
    fun setAdStatusCallback(callback: AdStatusListener?) {
        this.adStatusCallback = callback
    }

    fun onActivityResume(activity: Activity) {
        // Attaches the resumed activity to SdkFacade; initActivity does the reverse.
        SdkFacade.attachActivity(activity)
    }

    fun reportEvent(code: Int, value: String) {
        AppContext.logEvent(code, value)
    }

    fun release() {
        AppContext.syncData()
    }

    fun loginWithAli(activity: Activity, callback: (Boolean, String) -> Unit) {
        AppContext.loginWithAliAuto(activity,object : IAliCallback {
            override fun onLoginFailure(code: String?) {
                // Failure always reports false, and a null code becomes an empty string.
                callback.invoke(false, code ?: "")
            }

            override fun onLoginSuccessful(user: AliLoginResult?) {
                // Success reports true with the user id, or an empty string if it is missing; the
                // boolean is the only reliable way to tell the two outcomes apart.
                callback.invoke(true, user?.aliUserId ?: "")
            }
        })
    }

    fun observeAdMetrics(
        owner: LifecycleOwner?,
        callback: (Int, Double, Long) -> Unit
    ) {
        // The three-argument lambda is wrapped in Function3Callback; the owner is forwarded even
        // when null.
        AppContext.observeAdCache(
            owner,
            Function3Callback(callback)
        )
    }

    fun verifySha(shaText: String): Boolean {
        // The text is converted by ShaUtils.convertSha first, and the boolean from
        // AppContext.checkPermission is returned as is.
        return AppContext.checkPermission(
            ShaUtils.convertSha(shaText)
        )
    }

    fun buildInitParams(block: AppConfig.Builder.() -> Unit): AppConfig {
        // Starts from a fresh Builder each call, applies the block with the builder as receiver,
        // then builds.
        return AppConfig.Builder().apply(block).build()
    }

    fun checkPermission(context: Context): Boolean {
        // Returns AppContext.isPrimaryProcess for the given context.
        return AppContext.isPrimaryProcess(context)
    }

    fun checkAppUsable(activity: Activity, callback: (Boolean) -> Unit) {
        // Collapses the two callback outcomes into a single boolean for the lambda.
        AppContext.showDialog(activity,object : AdUsableCallback {
            override fun onUsable() {
                callback.invoke(true)
            }
            override fun onUnusable(isAppUnusable: Boolean) {
                // The flag is forwarded unchanged, so onUnusable(true) and onUsable both reach the
                // caller as true.
                callback.invoke(isAppUnusable)
            }
        })
    }

    fun setCustomData(context: Context, json: JSONObject) {
        // The context and JSON go straight to SdkFacade.initSdk.
        SdkFacade.initSdk(context, json)
    }

    fun showAgreement(activity: Activity, callback: (TorreRixAgreementState) -> Unit) {
        AppContext.registerCallback(activity, object : StatusListener {
            override fun onStarted() {
                // A start event is always reported as USER_AGREE.
                callback.invoke(TorreRixAgreementState.USER_AGREE)
            }

            override fun onStateChanged(code: Int) {
                // The code is matched against each enum value's value field; find returns the
                // first match in declaration order, and a code with no match produces no callback
                // at all.
                TorreRixAgreementState.values().find { s -> s.value == code }?.let {
                    callback.invoke(it)
                }
            }
        })
    }

    fun getDeviceId(context: Context): String {
        // Returns the string produced by AppContext.buildRequestJson for this context.
        return AppContext.buildRequestJson(context)
    }

    /**
     * Stateless no-op callback, so one shared object serves every initWithListener call.
     */
    object EmptyCallback : ConfigCallback {
        override fun onResult(success: Boolean, code: Int, info: String) {

        }
    }
}
