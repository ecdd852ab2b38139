/*
 * Drives the lucky-draw page's ads and draw requests. A turntable ad is bid-loaded from the init
 * data's config and shown, and its outcome goes back to the caller as a
 * TorreRixPacketAdResultData. lottery then sends that result's platform, type and ecpm with the
 * draw request. The list and draw responses share one parsing path: they need a 2xx code and a
 * non-blank data field, then an inner string is pulled out with fastjson and mapped by Gson.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckData
import com.ju.lang.web.page.data.TorreRixPacketLuckListData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdStateHolder
import unnamed.EventReporter5
import unnamed.JsonCallback2
import unnamed.StringCrypto

class TorreRixPacketLuckDrawViewModel : TorreRixPacketBaseViewModel() {

    /**
     * Uses the main dispatcher, so the loading dialog and ad show calls in playLuckCompAd run on
     * the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 按转盘广告配置竞价加载并播放广告，通过 callback 返回广告结果
     */
    fun playLuckCompAd(activity: Activity, callback: (adResultData: TorreRixPacketAdResultData?, isSuccess: Boolean) -> Unit) {
        showLoadingDialog(activity)
        scope.launch {
                val initData = TorreRixPacketDataManager.getInstance().getInitData()
                val turntableCompAdConfigList = initData?.turntableCompAdConfigList
                val adData = turntableCompAdConfigList?.let { BusinessBidAdLoader.getAdData(it, activity) }
                // Only an ad whose position id differs from a fixed encrypted value is shown. A
                // null config list or a failed bid leaves adData null, which falls through to the
                // failure path below.
                if (adData != null && adData.getPositionId() != StringCrypto.encrypt("")) {

                    BusinessAdLoader.show(activity, adData, object : AdStateHolder() {

                        override fun onReady() {
                            openPacketPage(activity)
                            // The packet page is opened before the callback. A closed holder
                            // reports success with no ad result; otherwise the holder's ecpm,
                            // same-resource flag, type and platform are passed back. Both branches
                            // report true.
                            isClosed().apply {
                                if (this) {
                                    callback.invoke(null, true)
                                } else {
                                    callback.invoke(
                                        TorreRixPacketAdResultData(getEcpm(), getSameResource(), getAdType(), getAdPlatform()), true
                                    )
                                }
                            }
                        }

                        override fun onAdShow(ecpm: Int?) {
                            super.onAdShow(ecpm)
                            // The loading dialog opened at the start is dismissed as soon as the
                            // ad is visible.
                            dismissLoadingDialog()
                            EventReporter5.reportDraw(StringCrypto.encrypt(""))
                        }

                        override fun onAdClose() {
                            super.onAdClose()
                            // Dismissing again on close covers the case where the dialog is still
                            // up when the ad ends.
                            dismissLoadingDialog()
                        }
                    })
                    // Returning here skips the failure path, so the false callback is sent only
                    // when no ad was shown.
                    return@launch
                }
                dismissLoadingDialog()
                callback.invoke(null, false)
        }
    }


    /**
     * 加载banner广告并显示在容器里
     */
    fun showBannerAd(activity: Activity, adContainer: ViewGroup) {
        BusinessAdLoader.getAndShowBannerAd(activity, adContainer, StringCrypto.encrypt(""))
    }

    /**
     * 加载并显示插屏广告
     */
    fun showInteractionAd(activity: Activity) {
        // This ad is built from a fixed type and position instead of the bid config, and the
        // holder overrides no event.
        val adData = BusinessAdData(TorreRixAdType.INTERACTION.type, StringCrypto.encrypt(""), 1)
        BusinessAdLoader.show(activity, adData, object : AdStateHolder() {

        })
    }


    /**
     * 获取抽奖列表数据
     */
    fun requestLuckList(callback: (data: TorreRixPacketLuckListData?) -> Unit) {
        val requestParams = JSONObject()
        requestParams.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        RequestNetData.requestJsonData(requestParams, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringCrypto.encrypt(""), 0)
                val status = code in 200..299
                val data: String = jsonObject.optString(StringCrypto.encrypt(""), "")
                // On a non-2xx code or blank data the callback is never invoked, so callers get no
                // result at all. For example, code 500, or code 200 with empty data, both return
                // here.
                if (!status || data.isBlank()) return

                val decryptedData = JSON.parseObject(data)?.getString(StringCrypto.encrypt("")) ?: ""
                // Gson returns null for an empty string, so a missing inner field reaches the
                // callback as null.
                val resultData = Gson().fromJson(decryptedData, TorreRixPacketLuckListData::class.java)
                callback.invoke(resultData)
            }
        })
    }

    /**
     * 抽奖，请求中带上广告信息（平台，广告类型，ecpm）
     */
    fun lottery(adResultData: TorreRixPacketAdResultData?, callback: (data: TorreRixPacketLuckResultData?) -> Unit) {
        // The draw request is built only inside requestLuckData's callback, so it waits for that
        // call to answer.
        requestLuckData(2, adResultData?.getAdPlatform(), adResultData?.getAdType(), adResultData?.getSameResource(), adResultData?.getEcpm()) { luckData: TorreRixPacketLuckData? ->
            val requestParams = JSONObject()
            requestParams.put(StringCrypto.encrypt(""), StringCrypto.encrypt(""))

            val luckJsonObject = JSONObject()
            // With a null adResultData the object holds only ecpm 0 and the fixed 1. Platform is
            // added only when it is non-empty, and type only when it is non-null.
            if (!adResultData?.getAdPlatform().isNullOrEmpty()) {
                luckJsonObject.put(StringCrypto.encrypt(""), adResultData!!.getAdPlatform())
            }
            if (adResultData?.getAdType() != null) {
                luckJsonObject.put(StringCrypto.encrypt(""), adResultData.getAdType()!!)
            }
            luckJsonObject.put(StringCrypto.encrypt(""), adResultData?.getEcpm() ?: 0)

            luckJsonObject.put(StringCrypto.encrypt(""), 1)


            requestParams.put(StringCrypto.encrypt(""), luckJsonObject)

            RequestNetData.requestJsonData(requestParams, object : JsonCallback2 {
                override fun callback(jsonObject: JSONObject) {
                    // requestLuckData is called again with the same arguments before the status
                    // check, so it runs even when the draw fails.
                    requestLuckData(2, adResultData?.getAdPlatform(), adResultData?.getAdType(), adResultData?.getSameResource(), adResultData?.getEcpm()) { }
                    val code = jsonObject.optInt(StringCrypto.encrypt(""), 0)
                    val status = code in 200..299
                    val data: String = jsonObject.optString(StringCrypto.encrypt(""), "")
                    if (!status || data.isBlank()) return

                    val decryptedData = JSON.parseObject(data)?.getString(StringCrypto.encrypt("")) ?: ""
                    val resultData = Gson().fromJson(decryptedData, TorreRixPacketLuckResultData::class.java)

                    resultData?.also {
                        // The draw record from a parsed result is passed to updateLuckData before
                        // the caller sees it.
                        updateLuckData(it.userLeLuckDrawRecord)
                    }
                    callback.invoke(resultData)
                }
            })
        }
    }
}
