/*
 * Wraps the ad SDK's Alipay login and a bound-state check that tries a local cache before asking
 * the game server; both report through a Boolean callback.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.bean.AlipayStateResponse
import com.relax.game.data.bean.BaseData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.DataCallback
import unnamed.MmkvManager
import unnamed.StringCrypto

object AliPayUtils {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * 调起支付宝授权：SDK 未初始化时直接回调 false，否则授权结束后同样回调 false
     */
    fun bindAliPay(
        activity: Activity,
        context: Context,
        callback: (Boolean) -> Unit
    ) {
        // An uninitialized SDK answers at once, without starting any login.
        if (!TorreRixAdSdk.getInstance().isInitialized) {
            callback(false)
            return
        }

        // The result code and auth code are not read; the callback fires only once the SDK
        // answers.
        TorreRixAdSdk.getInstance().loginWithAli(activity) { code, authCode ->
            callback(false)
        }
    }

    /**
     * 查询游戏服务器支付宝绑定状态
     */
    fun checkAliPayBound(callback: (Boolean) -> Unit) {
        // 本地有绑定缓存时优先返回
        val localBound = MmkvManager
            .getInstanceById(GameBusinessSdk.getMmkvId())
            .getBoolean(StringCrypto.encrypt(""), false)
        // A cached true skips the network call; a false or missing flag falls through to the
        // server.
        if (localBound) {
            callback(true)
            return
        }
        RequestNetData.getAlipayState(object : DataCallback {
            override fun callback(data: BaseData?) {
                val response = data as AlipayStateResponse
                // A response with no data or no bind flag counts as unbound.
                callback(response.data?.bind ?: false)
            }
        })
    }
}
