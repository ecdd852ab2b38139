package unnamed

import a.a.b.a.c.d

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object AnalyticsTracker {

    /**
     * 上报付费结果
     * @param contentType 内容类型
     * @param contentName 内容名称
     * @param contentId 内容id
     * @param contentNumber 数量
     * @param paymentChannel 付费渠道
     * @param currency 货币
     * @param isSuccess 是否付费成功，上报为 yes 或 no
     * @param currencyAmount 货币金额
     */
    @JvmStatic
    fun trackPurchase(
        contentType: String,
        contentName: String,
        contentId: String,
        contentNumber: Int,
        paymentChannel: String,
        currency: String,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        val paramsJson = JSONObject().apply {
            put("content_type", contentType)
            put("content_name", contentName)
            put("content_id", contentId)
            put("content_num", contentNumber)
            put("payment_channel", paymentChannel)
            put("currency", currency)
            put("is_success", if (isSuccess) "yes" else "no")
            put("currency_amount", currencyAmount)
        }

        d("purchase").apply {
            h_3 = null
            i = paramsJson
            a("Convert:Purchase")
        }
    }

    /**
     * 上报事件
     * @param eventName 事件名称
     * @param extraParams 事件扩展参数
     */
    @JvmStatic
    fun trackEvent(
        eventName: String,
        extraParams: JSONObject
    ) {
        d(eventName).apply {
            h_3 = null
            i = extraParams
            a("Convert:" + eventName)
        }
    }

    /**
     * 上报注册情况
     * @param registerMethod 注册方式
     * @param isSuccess 是否注册成功
     */
    @JvmStatic
    fun trackRegister(registerMethod: String, isSuccess: Boolean) {
        val paramsJson = JSONObject().apply {
            put("method", registerMethod)
            put("is_success", isSuccess)
        }

        d("register").apply {
            h_3 = null
            i = paramsJson
            a("Convert:Register")
        }
    }

}
