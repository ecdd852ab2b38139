// Stand-in for com.relax.game.data.net.RequestNetData (relax game data SDK, not served): posts the caller's JSON
// to the app's configured server (unnamed.SdkConfig2: test or release domain plus API path) and hands the
// reply back as {"code": HTTP status or -1, "data": reply text}.
package com.relax.game.data.net

import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject
import unnamed.JsonCallback2
import unnamed.SdkConfig2

object RequestNetData {

    private fun baseUrl(): String =
        (if (SdkConfig2.testMode) SdkConfig2.testDomain else SdkConfig2.releaseDomain) + SdkConfig2.apiPath

    @JvmStatic
    fun request(json: JSONObject, callback: JsonCallback2) = postJson(json, callback)

    @JvmStatic
    fun doPost(json: JSONObject, callback: JsonCallback2) = postJson(json, callback)

    @JvmStatic
    fun post(json: JSONObject, callback: JsonCallback2) = postJson(json, callback)

    @JvmStatic
    fun requestJsonData(json: JSONObject, callback: JsonCallback2) = postJson(json, callback)

    /** Binds the signed-in WeChat account to the user on the server. */
    @JvmStatic
    fun bindWechatAccount(unionid: String, name: String, openid: String, gender: String, iconurl: String, callback: JsonCallback2) =
        postJson(JSONObject().put("unionid", unionid).put("name", name).put("openid", openid).put("gender", gender)
            .put("iconurl", iconurl), callback)

    @JvmStatic
    fun postJson(json: JSONObject, callback: JsonCallback2) {
        GameNetSdk.postJson(baseUrl(), json, object : GameNetSdk.Callback {
            override fun onResponse(response: GameNetSdk.Response) = callback.callback(reply(response))
            override fun onFailure(response: GameNetSdk.Response) = callback.callback(reply(response))
        })
    }

    private fun reply(response: GameNetSdk.Response) =
        JSONObject().put("code", response.code()).put("data", response.body())
}
