package unnamed

import android.app.Application

/** Starts the ad SDK and tells the caller how it went (`TorreRixAdSdk.initWithListener`). */
object AppStartup {
    @JvmStatic
    fun init(application: Application, config: AdInitConfig, callback: ConfigCallback) {
        AppContext.initSdk(application, config)
        callback.onResult(AppContext.isSdkInitialized(), 0, "")
    }
}
