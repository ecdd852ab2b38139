/*
 * Shared ViewModel base for the packet screens: a 5-second click throttle, at most one loading
 * dialog per instance, a launcher for the packet activity, and a network request for luck-draw
 * data. requestLuckData posts a JSON body. It parses a successful response through fastjson and
 * then Gson, and copies the counts into the TorreRixPacketDataManager singleton through
 * updateLuckData. The caller's callback receives the parsed record, or null when no record was
 * parsed.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckData
import com.ju.lang.web.page.data.TorreRixPacketWatchVideoData
import com.ju.lang.web.page.dialog.TorreRixPacketLoadingDialog
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject
import unnamed.JsonCallback2
import unnamed.StringCrypto

open class TorreRixPacketBaseViewModel : ViewModel() {
    private var loadingDialog: TorreRixPacketLoadingDialog? = null
    /**
     * Milliseconds of the last accepted click; the starting value of 0 lets the first check pass.
     */
    private var lastClickTime: Long = 0

    // 判断冷却时间是否已过去 5 秒
    fun isCooldownPassed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Only an accepted call moves the window. A call at t=0 is accepted, one at 3s is
        // rejected, and one at 5s is accepted, because the window counts from t=0 and not from the
        // rejected call.
        return if ((currentTime - lastClickTime) >= 5000) {
            lastClickTime = currentTime // 更新最后触发时间
            true
        } else {
            false
        }
    }

    /**
     * Each of the three counts keeps its current singleton value when the record or that field is
     * null, so a partial record never clears stored counts.
     */
    fun updateLuckData(userLeLuckDrawRecord: TorreRixPacketLuckData?) {
        TorreRixPacketDataManager.instance.currentVideoCount =
            userLeLuckDrawRecord?.currentTimes ?: TorreRixPacketDataManager.instance.currentVideoCount
        TorreRixPacketDataManager.instance.nextTargetVideoCount = userLeLuckDrawRecord?.nextTargetTimes
            ?: TorreRixPacketDataManager.instance.nextTargetVideoCount
        TorreRixPacketDataManager.instance.luckDrawCount =
            userLeLuckDrawRecord?.luckDrawTimes ?: TorreRixPacketDataManager.instance.luckDrawCount
    }

    fun openPacketPage(activity: Activity) {
        val intent = Intent(activity, TorreRixPacketActivity::class.java)
        activity.startActivity(intent)
    }

    fun showLoadingDialog(activity: Activity) {
        // This guard keeps at most one dialog; dismissLoadingDialog clears the reference so the
        // next call creates a fresh one.
        if (loadingDialog != null) return
        loadingDialog = TorreRixPacketLoadingDialog(activity)
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun requestLuckData(
        adScene: Int,
        adSource: String? = null,
        adType: Int? = null,
        dupStatus: Boolean? = null,
        ecpm: Int? = null,
        call: (TorreRixPacketLuckData?) -> Unit
    ) {
        // The body holds a fixed string field and a nested data object; adScene and the constant 2
        // are always sent, each optional ad field only when it is non-null.
        val body = JSONObject()
        val data = JSONObject()
        data.put(StringCrypto.decrypt(""), adScene)
        if (adSource != null)
            data.put(StringCrypto.decrypt(""), adSource)
        if (adType != null)
            data.put(StringCrypto.decrypt(""), adType)
        if (dupStatus != null)
            data.put(StringCrypto.decrypt(""), dupStatus)
        if (ecpm != null)
            data.put(StringCrypto.decrypt(""), ecpm)
        data.put(StringCrypto.decrypt(""), 2)
        body.put(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        body.put(StringCrypto.decrypt(""), data)
        RequestNetData.postJson(body, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringCrypto.decrypt(""))
                // Any code from 200 to 299 inclusive counts as success.
                val isSuccess = 200 <= code && 299 >= code
                var userLeLuckDrawRecord: TorreRixPacketLuckData? = null
                val enBase64ResponseData =
                    jsonObject.optString(StringCrypto.decrypt(""), "")
                // A failure code, a blank payload or an empty inner string all leave the record
                // null; the singleton is then untouched, but the callback still fires.
                if (isSuccess && enBase64ResponseData.isNotBlank()) {
                    val jsonResponse = JSON.parseObject(enBase64ResponseData)
                    val responseData = jsonResponse?.getString(StringCrypto.decrypt(""))
                        ?: ""
                    if (responseData.isNotEmpty()) {
                        // Gson maps the inner JSON string onto TorreRixPacketWatchVideoData; a
                        // null userLeLuckDrawRecord passed on is treated by updateLuckData as no
                        // change.
                        val bean =
                            Gson().fromJson<TorreRixPacketWatchVideoData>(
                                responseData,
                                TorreRixPacketWatchVideoData::class.java
                            )
                        userLeLuckDrawRecord = bean.userLeLuckDrawRecord
                        updateLuckData(userLeLuckDrawRecord)
                    }
                }
                // Reached on every path through this callback, so the caller gets exactly one
                // answer per response.
                call.invoke(userLeLuckDrawRecord)
            }
        })
    }
}
