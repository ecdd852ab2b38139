// Stand-in for com.relax.game.data.bean.AlipayStateResponse (relax game data SDK, not served): the server's answer
// to whether the user's Alipay account is bound.
package com.relax.game.data.bean

class AlipayStateResponse : BaseData() {
    var data: State? = null

    class State {
        var bind: Boolean = false
    }
}
