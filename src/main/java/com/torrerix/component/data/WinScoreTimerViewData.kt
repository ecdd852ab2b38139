/*
 * Three optional button picture links over the common fields, each null until set.
 */
package com.torrerix.component.data

/** Data of the score-keeping stopwatch: pictures of its start, stop and reset buttons. */
class WinScoreTimerViewData : BaseJsonViewData() {
    var startBtnImgUrl: String? = null
    var stopBtnImgUrl: String? = null
    var freshBtnImgUrl: String? = null
}
