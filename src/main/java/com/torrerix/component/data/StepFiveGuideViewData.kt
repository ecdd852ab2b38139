/*
 * Adds only chessType, which defaults to 0.
 */
package com.torrerix.component.data

/** Data of the gomoku guide view: which guide it lists (its chess type); handed on to the guide screen. */
class StepFiveGuideViewData : BaseJsonViewData() {
    var chessType: Int = 0
}
