/*
 * Drives WeChat sign-in followed by binding the account on the server, and reports the outcome
 * through a single Boolean callback. It first checks that WeChat is installed, then runs
 * `AccountManager.login`, and on success sends the social profile through
 * `RequestNetData.bindWechatAccount`. The bind response is judged on three things: the HTTP
 * status, a non-blank body and a result code. Each step reports an analytics event and shows a
 * toast, and a successful bind also broadcasts and stores the profile before the callback runs.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.relax.game.business.data.BindAccountData
import com.relax.game.business.util.AccountManager
import com.relax.game.data.bean.SocialInfo
import com.relax.game.data.net.RequestNetData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.EventBus3
import unnamed.JsonCallback2
import unnamed.StringCrypto

/**
 * 红包页面微信授权 ViewModel
 */
class TorreRixPacketWechatViewModel : ViewModel() {

    /**
     * 授权微信
     *
     * @param activity 上下文
     * @param callback 回调
     */
    fun loginWithWechat(activity: Activity, callback: (Boolean) -> Unit) {
        // An event is reported at the start of every attempt, before any check.
        val analyticsTracker = AnalyticsTracker2
        analyticsTracker.reportActivity(StringCrypto.encrypt(""))

        // 未安装微信时提示并返回失败
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()

            analyticsTracker.reportActivity(StringCrypto.encrypt(""))

            // Returning here keeps the login flow from starting, so this path calls the callback
            // once with false.
            callback(false)
            return
        }

        // The login result arrives later through this listener, and each of its branches ends by
        // calling the callback once.
        AccountManager.login(activity, SHARE_MEDIA.WEIXIN, object : AccountManager.LoginListener {
            override fun onFail(msg: String) {
                Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                // The SDK failure message is appended to the event text, so the report carries the
                // reason.
                AnalyticsTracker2.reportActivity(StringCrypto.encrypt("") + msg + "")
                callback(false)
            }

            override fun onSuccess(socialInfo: SocialInfo) {
                RequestNetData.bindWechatAccount(socialInfo.unionid, socialInfo.name, socialInfo.openid, socialInfo.gender, socialInfo.iconurl, object : JsonCallback2 {
                    override fun callback(jsonObject: JSONObject) {
                        // The wrapper holds the HTTP status and the raw body. If the status is
                        // missing, `optInt` gives 0, which falls outside 200..299 and counts as
                        // failure.
                        val httpCode = jsonObject.optInt(StringCrypto.encrypt(""))
                        val responseBody = jsonObject.optString(StringCrypto.encrypt(""))
                        var bindSuccess = false
                        // Binding succeeds only when the status is 2xx, the body is non-blank and
                        // the body's code is 0. For example, status 200 with code 5 gives false,
                        // and a missing code defaults to -1, which also gives false.
                        if (httpCode in 200..299) {
                            if (!responseBody.isNullOrBlank()) {
                                val jsonResponseDto = JSONObject(responseBody)
                                val code = jsonResponseDto.optInt(StringCrypto.encrypt(""), -1)
                                val msg = jsonResponseDto.optString(StringCrypto.encrypt(""), "")
                                bindSuccess = code == 0

                                AnalyticsTracker2.reportActivity(if (bindSuccess) StringCrypto.encrypt("") else StringCrypto.encrypt("") + msg + "")
                            } else {
                                AnalyticsTracker2.reportActivity(StringCrypto.encrypt(""))
                            }
                        } else {
                            AnalyticsTracker2.reportActivity(StringCrypto.encrypt(""))
                        }

                        Toast.makeText(activity, StringCrypto.encrypt(if (bindSuccess) "" else ""), Toast.LENGTH_SHORT).show()

                        // Listeners and the shared data manager get the name and avatar before the
                        // callback fires, so the caller sees the updated data.
                        if (bindSuccess) {
                            EventBus3.getDefault()
                                .post(BindAccountData(socialInfo.name, socialInfo.iconurl, socialInfo.gender))
                            TorreRixPacketDataManager.getInstance().setWeChatData(TorreRixPacketWeChatData(socialInfo.iconurl, socialInfo.name))
                        }

                        callback(bindSuccess)
                    }
                })
            }
        })
    }
}
