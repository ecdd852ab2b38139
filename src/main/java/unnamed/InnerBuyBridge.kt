/*
 * Wraps the purchase service held in AppContext.functionBuy behind Kotlin callbacks for SMS codes,
 * product and commodity lists, orders and user info. Each method forwards to one service call and
 * maps its result into a JSONArray or a small data class. Failures become one string made of the
 * error's message, a separator from StringDecoder.encrypt and the error code. When functionBuy is
 * null, the safe call skips the request, so neither callback runs.
 */
package unnamed

import android.app.Activity
import com.yao.guang.base.services.function.FunctionInnerBuy
import org.json.JSONArray

class InnerBuyBridge {

    fun sendSmsCode(
        phone: String?,
        callback: (String?) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        AppContext.functionBuy?.o0hqhbf(phone, {
            callback.invoke(it)
        }) {
            // A null message is written as "null" by Kotlin's nullable string concatenation,
            // before the separator and the code.
            errorCallBack.invoke(it.message + StringDecoder.encrypt("fQ==") + it.code)
        }
    }

    // 获取产品列表
    fun getProductList( successCallBack: (JSONArray?) -> Unit, errorCallBack: (String?) -> Unit) {
        AppContext.functionBuy?.`o〇0〇OoOhqhbf`({ successCallBack(it) }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code) })
    }

    // 创建支付订单
    fun payOrder(
        activity: Activity,
        payMode: Int,
        orderConfig: OrderConfig,
        successCallBack: (OrderId) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        // Only commodityID and commodityNum are copied from OrderConfig into the order object;
        // extra is not passed to the service.
        val orderBean = FunctionInnerBuy.u3007Ooohqhbf()
        orderBean.`〇oOhqhbf`(orderConfig.commodityID)
        orderBean.Oo0hqhbf(orderConfig.commodityNum)
        // activity and payMode go to the service unchanged, and the id read from the success
        // result is wrapped in OrderId.
        AppContext.functionBuy?.`〇ohqhbf`(activity, payMode, orderBean, { successCallBack(OrderId(it.`〇Ooohqhbf`())) }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code) })
    }

    data class OrderId(val orderId: String?)

    // 查询订单状态
    fun queryOrderStatus(orderId: String?, successCallBack: (OrderState) -> Unit, errorCallBack: (String?) -> Unit) {
        AppContext.functionBuy?.`〇oO00Ohqhbf`(orderId, {
            // Status and description are passed through as the service returns them, with no
            // mapping of status codes.
            successCallBack(OrderState(it.getStatus(), it.getDesc()))
        }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code) })
    }

    data class OrderState(val status: Int, val desc: String?)

    // 获取用户信息接口
    fun getUserInfo(callback: (UserInfo2?) -> Unit) {
        /**
         * No error callback is given, so callback only ever receives a freshly built, non-null
         * UserInfo2.
         */
        AppContext.functionBuy?.`〇oOhqhbf`({ callback.invoke(UserInfo2(it.`〇O8hqhbf`(), it.`〇Ooohqhbf`())) })
    }

    data class UserInfo2(val userId: Long, val phone: String?)

    // 获取商品列表接口
    fun getCommodityList(
        commodityType: String?,
        successCallBack: (JSONArray?) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        AppContext.functionBuy?.`O〇0O8Oohqhbf`(commodityType, { successCallBack(it) }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code)})
    }

    // 获取订单列表
    fun getOrderList(successCallBack: (JSONArray?) -> Unit, errorCallBack: (String?) -> Unit) {
        AppContext.functionBuy?.`〇O〇oo8O〇Ohqhbf`({ successCallBack(it) }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code) })
    }

    // 创建订单
    fun createOrder(
        orderConfig: OrderConfig,
        successCallBack: (OrderId) -> Unit,
        errorCallBack: (String?) -> Unit
    ) {
        val orderBean = FunctionInnerBuy.u3007Ooohqhbf()
        orderBean.`〇oOhqhbf`(orderConfig.commodityID)
        orderBean.Oo0hqhbf(orderConfig.commodityNum)
        // Builds the order the same way as payOrder, but the service call takes no activity or
        // payMode.
        AppContext.functionBuy?.`〇8o00〇hqhbf`(orderBean, { successCallBack(OrderId(it.`〇Ooohqhbf`())) }, { errorCallBack(it.message + StringDecoder.encrypt("fQ==") + it.code) })
    }

    data class OrderConfig(
        val commodityID: String?,
        val commodityNum: Int,
        val extra: String?
    )

    object Constants {
        @JvmField
        val KEY_ONE = StringDecoder.encrypt("")

        @JvmField
        val KEY_TWO = StringDecoder.encrypt("")

        @JvmField
        val KEY_THREE = StringDecoder.encrypt("")

        @JvmField
        val KEY_FOUR = StringDecoder.encrypt("")
    }
}
