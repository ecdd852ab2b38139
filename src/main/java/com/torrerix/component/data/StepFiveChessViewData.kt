/*
 * Two optional picture links over the common fields; both start null.
 */
package com.torrerix.component.data

/** Data of the gomoku view: pictures of its two play buttons; handed on to the game screen. */
class StepFiveChessViewData : BaseJsonViewData() {
    var pveImgUrl: String? = null
    var pvpImgUrl: String? = null
}
