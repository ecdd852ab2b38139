/*
 * Two optional picture links over the common fields, both starting null.
 */
package com.torrerix.component.data

/** Page data of the step-points game view, handed on as JSON to the game page. */
class TopGeniusGameViewData : BaseJsonViewData() {
    var redPacketUrl: String? = null
    var conUrl: String? = null
}
