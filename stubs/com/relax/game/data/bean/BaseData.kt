// Stand-in for com.relax.game.data.bean.BaseData (relax game data SDK, not served): a server reply's code and message.
package com.relax.game.data.bean

open class BaseData {
    var code: Int = 0
    var msg: String? = null
}
