package com.pelnoza.hqhbf

import android.app.Application
import com.tencent.mmkv.MMKV
import unnamed.SdkConfig2
import unnamed.UrlRouter

/** The application: runs the start-up calls the code offers, in the order they depend on each other. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        val serverUrl = getString(R.string.server_base_url)
        SdkConfig2.initialize(
            SdkConfig2.ConfigBuilder().withReleaseDomain(serverUrl).withTestDomain(serverUrl),
            this
        )
        UrlRouter.apply(UrlRouter.ParamsBuilder())
    }
}
