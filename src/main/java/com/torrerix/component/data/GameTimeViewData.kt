/*
 * Four optional picture links over the common fields, with separate links for the rewarded and
 * unrewarded states.
 */
package com.torrerix.component.data

/** Page data of the game-time view, handed on as JSON to the game-time page. */
class GameTimeViewData : BaseJsonViewData() {
    var titleUrl: String? = null
    var rewardUrl: String? = null
    var haveRewardUrl: String? = null
    var unRewardUrl: String? = null
}
