/*
 * Drives the red-packet page's network requests, reward ad playback and cash-out flow, and writes
 * the results into the shared TorreRixPacketDataManager singleton. Each request builds a
 * JSONObject with encrypted keys and posts it through RequestNetData. A response is accepted only
 * when its code lies in 200..299; the embedded result string is then read with fastjson and the
 * inner payload mapped with Gson. loadInitData fills initData and weChatData, which
 * playQuickCompAd and the WeChat checks read later, so those paths depend on it having succeeded.
 * Cash-out paths first confirm a WeChat binding and open TorreRixPacketBindWechatDialog when the
 * stored avatar and nickname are both empty.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketAddRewardsData
import com.ju.lang.web.page.data.TorreRixPacketCashListData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketInitData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdStateHolder
import unnamed.EventReporter5
import unnamed.JsonCallback2
import unnamed.StringCrypto

class TorreRixPacketViewModel : TorreRixPacketBaseViewModel() {

    /**
     * Coroutines launched here run on the Android main thread, where dialogs and ad views may be
     * touched.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // region 1. 奖励相关方法

    /**
     * 请求奖励接口
     * @param addType 奖励类型
     * @param adSource 广告来源
     * @param adType 广告类型
     * @param ecpm 广告ecpm
     * @param type 数量类型
     * @param callback 请求结果回调
     */
    fun requestAddRewards(
        addType: Int,
        adSource: String? = null,
        adType: Int? = null,
        ecpm: Int? = null,
        type: Int? = null,
        callback: (TorreRixPacketAddRewardsData?) -> Unit
    ) {
        // The outer body holds an encrypted action value plus this nested parameter object.
        // Optional ad fields are added only when non-null, while type falls back to 0 so it is
        // always sent; e.g. requestAddRewards(1) sends only addType=1 and type=0.
        val json = JSONObject().apply {
            val paramJson = JSONObject().apply {
                put(StringCrypto.encrypt(""), addType)
                put(StringCrypto.encrypt(""), type ?: 0)
                if (adSource != null) {
                    put(StringCrypto.encrypt(""), adSource)
                }
                if (adType != null) {
                    put(StringCrypto.encrypt(""), adType)
                }
                if (ecpm != null) {
                    put(StringCrypto.encrypt(""), ecpm)
                }
            }
            put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            put(StringCrypto.encrypt(""), paramJson)
        }

        RequestNetData.post(json, object : JsonCallback2 {
            override fun callback(json: JSONObject) {
                val codeVar = json.optInt(StringCrypto.encrypt(""))
                // Any 2xx code counts as success, so 204 passes while 300 fails; a missing code
                // reads as 0 through optInt and also fails.
                val isSuccess = codeVar in 200..299
                val result = json.optString(StringCrypto.encrypt(""), "")

                var resultData: TorreRixPacketAddRewardsData? = null
                if (isSuccess && !result.isNullOrBlank()) {
                    // The result field is itself a JSON string. fastjson extracts the inner
                    // payload text and Gson maps that text to the data class; if the field is
                    // absent, the empty-string fallback skips mapping and resultData stays null.
                    val temJson = JSON.parseObject(result)
                    val respJsonText = temJson?.getString(StringCrypto.encrypt("")) ?: ""
                    if (respJsonText.isNotEmpty()) {
                        val gsonResp = Gson().fromJson(respJsonText, TorreRixPacketAddRewardsData::class.java)
                        resultData = gsonResp
                        // 更新全局数据
                        val integralData = gsonResp.integral
                        // A missing integral object or field keeps the current global point total
                        // and exchange rate rather than clearing them.
                        TorreRixPacketDataManager.instance.userTotalPoint = integralData?.point ?: TorreRixPacketDataManager.instance.userTotalPoint
                        TorreRixPacketDataManager.instance.exchangeRate = integralData?.exchangeRate ?: TorreRixPacketDataManager.instance.exchangeRate
                    }
                }
                // Runs after every response, with null whenever the code, result or payload was
                // missing, so callers must handle null.
                callback(resultData)
            }
        })
    }

    /**
     * 加载初始化数据
     * @param callback 加载结果回调
     */
    fun loadInitData(callback: () -> Unit) {
        // requestIndex is set before posting, so repeat calls do nothing while a request is
        // pending or after one has succeeded. Only a failed response clears it, which allows a
        // later retry.
        if (TorreRixPacketDataManager.instance.requestIndex) return
        TorreRixPacketDataManager.instance.requestIndex = true

        val json = JSONObject()
        json.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))

        RequestNetData.post(json, object : JsonCallback2 {
            override fun callback(json: JSONObject) {
                val codeVar = json.optInt(StringCrypto.encrypt(""))
                val isSuccess = codeVar in 200..299
                val result = json.optString(StringCrypto.encrypt(""), "")

                if (isSuccess && !result.isNullOrBlank()) {
                    val temJson = JSON.parseObject(result)
                    val respJsonText = temJson?.getString(StringCrypto.encrypt("")) ?: ""
                    if (respJsonText.isNotEmpty()) {
                        val gsonResp =
                            Gson().fromJson(respJsonText, TorreRixPacketInitData::class.java)
                        TorreRixPacketDataManager.instance.initData = gsonResp
                        TorreRixPacketDataManager.instance.weChatData = gsonResp?.weChat
                        // Passes the user's draw record from the init payload to the base class's
                        // updateLuckData.
                        updateLuckData(gsonResp?.userLeLuckDrawRecord)
                    }
                    // Runs on any 2xx response with a non-blank result, even when the inner
                    // payload was empty and nothing was stored; on failure the callback is not
                    // called.
                    callback()
                } else {
                    TorreRixPacketDataManager.instance.requestIndex = false
                }
            }
        })
    }

    /**
     * 处理幸运结果（自动处理绑定微信弹窗和提现）
     * @param activity 当前Activity
     * @param luckResultData 幸运结果数据
     */
    fun handleLuckResult(activity: Activity, luckResultData: TorreRixPacketLuckResultData?) {
        luckResultData ?: return

        // A type 2 result is credited locally and reported, with no server call; e.g. point 50
        // raises userTotalPoint by 50. Every other type is treated as a cash result and goes
        // through the WeChat check before the result dialog.
        if (luckResultData.type == 2) {
            EventReporter5.reportDraw(
                StringCrypto.encrypt(""),
                StringCrypto.encrypt(""),
                luckResultData.point
            )
            TorreRixPacketDataManager.instance.userTotalPoint += luckResultData.point
        } else {
            val toatalPoint = luckResultData.point
            checkBindWechatThenCashOut(activity, toatalPoint, luckResultData.cashOutId)
        }
    }

    // region 2. 广告类方法（使用成员协程）

    /**
     * 播放快速竞争广告
     * @param activity 当前Activity
     * @param luckDraw 是否为幸运抽奖广告
     * @param callback 广告结果回调（非空表示成功，空表示失败）
     */
    fun playQuickCompAd(
        activity: Activity,
        luckDraw: Boolean,
        callback: (TorreRixPacketAdResultData?) -> Unit
    ) {
        // The loading dialog is dismissed when the ad loads, when it closes, or when no usable
        // position id is found.
        showLoadingDialog(activity)
        scope.launch {
            val initData = TorreRixPacketDataManager.instance.initData ?: return@launch
            val adConfigList = initData.fastEarnMoneyCompAdConfigList ?: return@launch
            val jlPacketAdParam = BusinessBidAdLoader.getJlPacketAdParam(adConfigList, activity)
            // getJlPacketAdParam picks the ad parameters from the configured list. A positionId
            // equal to the encrypted comparison value is treated as having no ad slot, so the
            // callback receives null.
            if (jlPacketAdParam.positionId != StringCrypto.encrypt("")) {
                BusinessAdLoader.playJlPublicAdForResult(
                    activity,
                    jlPacketAdParam,
                    object : AdStateHolder() {
                        override fun onLoaded() {
                            super.onLoaded()
                            dismissLoadingDialog()
                        }

                        // The packet page is opened first. If AdStateHolder marks the ad as
                        // closed, the callback gets null; otherwise it gets a result built from
                        // the holder's ecpm, sameResource, adType and adPlatform.
                        override fun onReady() {
                            openPacketPage(activity)
                            if (isClosed) {
                                callback(null)
                            } else {
                                callback(TorreRixPacketAdResultData(ecpm, sameResource, adType, adPlatform))
                            }
                        }

                        // Closing also dismisses the loading dialog, covering the case where
                        // onLoaded never fired. A state event is reported only for lucky-draw ads.
                        override fun onClose(ecpm: Int?) {
                            super.onClose(ecpm)
                            dismissLoadingDialog()
                            if (luckDraw) EventReporter5.reportState(StringCrypto.encrypt(""))
                        }
                    })
            } else {
                dismissLoadingDialog()
                callback(null)
            }
        }
    }

    // region 3. 提现相关方法

    /**
     * 加载提现列表数据
     * @param callback 加载结果回调
     */
    fun loadCashList(callback: () -> Unit) {
        // The parsed list replaces cashListData. The callback runs after every response,
        // successful or not, so cashListData may still hold earlier data or null when callers read
        // it.
        val json = JSONObject().apply {
            put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        }
        RequestNetData.post(json, object : JsonCallback2 {
            override fun callback(json: JSONObject) {
                val codeVar = json.optInt(StringCrypto.encrypt(""))
                val isSuccess = codeVar in 200..299
                val result = json.optString(StringCrypto.encrypt(""), "")

                if (isSuccess && !result.isNullOrBlank()) {
                    val temJson = JSON.parseObject(result)
                    val respJsonText = temJson?.getString(StringCrypto.encrypt("")) ?: ""
                    if (respJsonText.isNotEmpty()) {
                        val gsonResp =
                            Gson().fromJson(respJsonText, TorreRixPacketCashListData::class.java)
                        TorreRixPacketDataManager.instance.cashListData = gsonResp
                    }
                }
                callback()
            }
        })
    }

    /**
     * 提现操作（自动处理绑定微信及结果展示）
     * @param activity 当前Activity
     * @param id 提现金额ID
     * @param rule 提现规则
     */
    fun cashOutItem(activity: Activity, id: Long, rule: String) {
        // A non-empty rule blocks the request: the text is shown as a toast and the method
        // returns. Only items with an empty rule reach the WeChat check and the server.
        if (rule.isNotEmpty()) {
            Toast.makeText(activity, rule, Toast.LENGTH_LONG).show()
            return
        }
        ensureWechatBound(activity) {
            // The request is sent only when binding succeeded; the failure toast is already shown
            // inside ensureWechatBound.
            if (it) {
                val json = JSONObject().apply {
                    put(StringCrypto.encrypt(""), JSONObject().apply {
                        put(StringCrypto.encrypt(""), id)
                    })
                    put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
                }
                RequestNetData.post(json, object : JsonCallback2 {
                    override fun callback(json: JSONObject) {
                        val codeVar = json.optInt(StringCrypto.encrypt(""))
                        val isSuccess = codeVar in 200..299
                        val cashResultData = json.optString(StringCrypto.encrypt(""), "")
                        if (isSuccess && !cashResultData.isNullOrBlank()) {
                            // The result string is parsed twice, once for the inner code and once
                            // for the message. A missing code becomes -1, so only an explicit 0
                            // shows the fixed success toast; any other code shows the server
                            // message or an encrypted fallback text. Non-2xx responses show
                            // nothing.
                            val codeText = JSON.parseObject(cashResultData)
                                ?.getIntValue(StringCrypto.encrypt("")) ?: -1
                            val msgText = JSON.parseObject(cashResultData)
                                ?.getString(StringCrypto.encrypt("")) ?: StringCrypto.encrypt(
                                ""
                            )
                            if (codeText == 0) {
                                Toast.makeText(
                                    activity,
                                    StringCrypto.encrypt(""),
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                            Toast.makeText(activity, msgText, Toast.LENGTH_LONG).show()
                        }
                    }
                })
            }
        }
    }

    // 检查绑定微信，然后进行下一步（提现）
    private fun checkBindWechatThenCashOut(activity: Activity, point: Int, cashOutId: Long?) {
        val wechatData = TorreRixPacketDataManager.instance.weChatData
        // Either a non-empty avatar or a non-empty nickname counts as bound; a null weChatData
        // counts as unbound.
        val hasWechatInfo = !wechatData?.avatarUrl.isNullOrEmpty() || !wechatData?.nickname.isNullOrEmpty()
        if (hasWechatInfo) {
            showCashOutResult(activity, point, cashOutId)
            return
        }
        // State events are reported when binding is required and again after it succeeds. A failed
        // binding only shows a toast and the cash result dialog is not shown.
        EventReporter5.reportState(StringCrypto.encrypt(""))
        val wechatDialog = TorreRixPacketBindWechatDialog(activity) {
            if (it) {
                EventReporter5.reportState(StringCrypto.encrypt(""))
                showCashOutResult(activity, point, cashOutId)
            } else {
                Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_LONG).show()
            }
        }
        // Channels of 200 or above start binding directly through bindWechat without showing the
        // dialog; lower channels show the dialog.
        if (CommonConfig.activityChannel.toInt() >= 200) {
            wechatDialog.bindWechat()
        } else {
            wechatDialog.show()
        }

    }

    /**
     * 确保微信绑定（用于需要绑定微信的场景）
     * @param activity 当前Activity
     * @param callback 绑定结果回调
     */
    private fun ensureWechatBound(activity: Activity, callback: (Boolean) -> Unit) {
        // Uses the same binding test as checkBindWechatThenCashOut but reports the outcome through
        // callback instead of opening the result dialog. When already bound, the callback runs at
        // once on the calling thread.
        val wechatData = TorreRixPacketDataManager.instance.weChatData
        val hasWechatInfo = !wechatData?.avatarUrl.isNullOrEmpty() || !wechatData?.nickname.isNullOrEmpty()
        if (hasWechatInfo) {
            callback(true)
            return
        }
        // The dialog's outcome is forwarded to callback in both cases, after a toast on failure.
        // Unlike checkBindWechatThenCashOut, no state events are reported here.
        TorreRixPacketBindWechatDialog(activity) {
            if (!it) {
                Toast.makeText(activity, StringCrypto.encrypt(""), Toast.LENGTH_LONG).show()
            }
            callback(it)
        }.apply {
            if (CommonConfig.activityChannel.toInt() >= 200) {
                bindWechat()
            } else {
                show()
            }
        }
    }

    private fun showCashOutResult(activity: Activity, point: Int, cashOutId: Long?) {
        EventReporter5.reportDraw(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            point
        )
        // lack is the number of videos still needed to reach the next target; e.g. target 10 and
        // current 7 give 3. A current count past the target yields a negative value, which is
        // passed on as is.
        val lack =
            TorreRixPacketDataManager.instance.nextTargetVideoCount - TorreRixPacketDataManager.instance.currentVideoCount
        // The result dialog receives the points, the lack count and cashOutId, which may be null.
        TorreRixPacketTxResultDialog(activity, point, lack, cashOutId).show()
    }
}
