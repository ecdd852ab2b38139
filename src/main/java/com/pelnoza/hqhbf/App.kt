/*
 * Start-up order matters. MMKV and the utility libraries come first, so later code that reads
 * MMKV, such as LocalDataManager, finds it ready. The user service is registered before the SDKs
 * start, and the server config is set before the business and push SDKs. The router's app id and
 * channel feed both the business SDK and the ad SDK, and AppManager starts last.
 */
package com.pelnoza.hqhbf

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.push.api.GamePushSdk
import com.tencent.mmkv.MMKV
import com.torrerix.component.activity.ComponentTabActivity
import com.valmefen.dong.LingDongSdk
import unnamed.AliAuthManager
import unnamed.AliPayApi
import unnamed.AppManager
import unnamed.Dimens
import unnamed.GamePushInitializer
import unnamed.SdkConfig2
import unnamed.ServiceLocator
import unnamed.UrlRouter
import unnamed.UserInfoManager
import unnamed.UserService
import unnamed.WeChatPayService
import unnamed.WxLoginPayManager

/** The application: runs the start-up calls the code offers, in the order they depend on each other. */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        Dimens.init(this)
        ServiceLocator.register(UserService::class.java, UserInfoManager(this))
        // A set system property wins over the string resource. The one address is then given as
        // both the release and the test domain.
        val serverUrl = System.getProperty(SERVER_URL_PROPERTY) ?: getString(R.string.server_base_url)
        SdkConfig2.initialize(
            SdkConfig2.ConfigBuilder().withReleaseDomain(serverUrl).withTestDomain(serverUrl),
            this
        )
        val router = UrlRouter.ParamsBuilder().appId(getString(R.string.app_id))
        // After apply, the same builder supplies the app id and channel to the business SDK and,
        // below, the channel to the ad SDK, so both SDKs get the same values.
        UrlRouter.apply(router)
        GameBusinessSdk.init(this, router.appId, router.appId, router.channel)
        GamePushSdk.init(this, GamePushSdk.appKey, SdkConfig2.debugMode)
        GamePushInitializer().init()
        LingDongSdk.init(this, ComponentTabActivity::class.java, true)
        ServiceLocator.register(WeChatPayService::class.java, WxLoginPayManager().apply { setApplication(this@App) })
        ServiceLocator.register(AliPayApi::class.java, AliAuthManager().apply { setApplication(this@App) })
        TorreRixAdSdk.instance.init(this, TorreRixAdSdk.instance.buildInitParams {
            launchActivity = ComponentTabActivity::class.java
            channel = router.channel
        })
        AppManager.getInstance().init(this)
    }

    companion object {
        /** System property that, where set, overrides the server setting `R.string.server_base_url`. */
        const val SERVER_URL_PROPERTY = "app.server.url"
    }
}
