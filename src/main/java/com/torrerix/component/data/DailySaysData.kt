/*
 * A standalone holder, not a BaseJsonViewData; its two gradient colours start empty rather than
 * null, and its other fields start null.
 */
package com.torrerix.component.data

/** Page data of a daily-saying card: text, colours, icon and background gradient. */
class DailySaysData {
    var textString: String? = null
    var textColor: String? = null
    var buttonColor: String? = null
    var imageIcon: String? = null
    var bgColorStart: String = ""
    var bgColorEnd: String = ""
}
