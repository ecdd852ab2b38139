/*
 * Adds three optional strings to the common page fields; each stays null until set.
 */
package com.torrerix.component.data

/** Data of the sayings view: its text-panel colour and the pictures of its decorations and title. */
class CleverSmartSayingViewData : BaseJsonViewData() {
    var docColor: String? = null
    var docImgUrl: String? = null
    var titleImgUrl: String? = null
}
