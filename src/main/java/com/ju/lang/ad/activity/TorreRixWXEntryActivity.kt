/*
 * Every intent WeChat delivers, whether at creation or to the running instance, goes to a new API
 * handle with this activity as the event handler. A response is stored in lastResponse and closes
 * the screen; requests are ignored.
 */
package com.ju.lang.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The screen WeChat returns to after a payment (`<app>.wxapi.WXPayEntryActivity` extends it): hands WeChat's
 * intent to the WeChat API and closes once the answer has been read.
 */
open class TorreRixWXEntryActivity : Activity(), IWXAPIEventHandler {

    /** The last answer WeChat gave. */
    var lastResponse: BaseResp? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps the activity's intent pointing at the newest one, so later reads of
        // intent see it rather than the first.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // When handleIntent returns false the screen closes at once, because otherwise only onResp
        // would close it.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        lastResponse = resp
        finish()
    }
}
