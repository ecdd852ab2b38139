/*
 * Adds one optional link, null until set, to the common fields.
 */
package com.torrerix.component.data

/** Data of the water-drinking view; handed on to the history screen, whose background is [historyBgUrl]. */
class WalkEasilyDrinkViewData : BaseJsonViewData() {
    var historyBgUrl: String? = null
}
