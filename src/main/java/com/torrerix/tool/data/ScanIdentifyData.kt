/*
 * Serializable so it can travel in an intent. Every field is nullable, including hasHome and
 * maxScan, so a missing value stays null rather than false or 0.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the scanner: background, text colour and texts, whether it has a home page, and scans a day. */
class ScanIdentifyData : Serializable {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var textColor: String? = null
    var title: String? = null
    var content: String? = null
    var hasHome: Boolean? = null
    var maxScan: Int? = null
}
