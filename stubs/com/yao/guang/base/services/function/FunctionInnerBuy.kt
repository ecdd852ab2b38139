// Stand-in for com.yao.guang.base.services.function.FunctionInnerBuy (the in-house SDK's in-app purchase service,
// not served): the members InnerBuyBridge calls, under the SDK's own (obfuscated) names. No implementation is
// registered here (AppContext.functionBuy stays null), so nothing is ever bought.
package com.yao.guang.base.services.function

import android.app.Activity
import org.json.JSONArray

interface FunctionInnerBuy {

    /** An error answer: its message and code. */
    class Error(val code: Int, val message: String?)

    /** An order to place: commodity id and count. */
    class u3007Ooohqhbf {
        var commodityId: String? = null
        var commodityNum: Int = 0
        fun `〇oOhqhbf`(id: String?) { commodityId = id }
        fun Oo0hqhbf(num: Int) { commodityNum = num }
    }

    /** A placed order. */
    class Order(private val orderId: String?) {
        fun `〇Ooohqhbf`(): String? = orderId
    }

    /** The state of an order. */
    class Status(private val status: Int, private val desc: String?) {
        fun getStatus(): Int = status
        fun getDesc(): String? = desc
    }

    /** The buying user: id and phone. */
    class User(private val userId: Long, private val phone: String?) {
        fun `〇O8hqhbf`(): Long = userId
        fun `〇Ooohqhbf`(): String? = phone
    }

    fun o0hqhbf(phone: String?, success: (String?) -> Unit, error: (Error) -> Unit)
    fun `o〇0〇OoOhqhbf`(success: (JSONArray?) -> Unit, error: (Error) -> Unit)
    fun `〇ohqhbf`(activity: Activity, payMode: Int, order: u3007Ooohqhbf, success: (Order) -> Unit, error: (Error) -> Unit)
    fun `〇oO00Ohqhbf`(orderId: String?, success: (Status) -> Unit, error: (Error) -> Unit)
    fun `〇oOhqhbf`(success: (User) -> Unit)
    fun `O〇0O8Oohqhbf`(commodityType: String?, success: (JSONArray?) -> Unit, error: (Error) -> Unit)
    fun `〇O〇oo8O〇Ohqhbf`(success: (JSONArray?) -> Unit, error: (Error) -> Unit)
    fun `〇8o00〇hqhbf`(order: u3007Ooohqhbf, success: (Order) -> Unit, error: (Error) -> Unit)
    fun submit(code: String?, success: unnamed.ResultCallback6<Any?>, error: unnamed.ResultCallback5)
}
