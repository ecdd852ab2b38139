/*
 * Adds only keepingType, which starts at 0 until set.
 */
package com.torrerix.component.data

/** Data of the score-keeping view: [keepingType] 1 counts time up, 2 counts 24 minutes down, 3 counts up with all tallies. */
class WinScoreKeepingViewData : BaseJsonViewData() {
    var keepingType: Int = 0
}
