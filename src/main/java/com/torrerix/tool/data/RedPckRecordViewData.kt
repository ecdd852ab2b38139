/*
 * themeColor is optional, and id starts as an empty string.
 */
package com.torrerix.tool.data

/** Page data of the red-packet record: theme colour and which record it is. */
class RedPckRecordViewData {
    var themeColor: String? = null
    var id: String = ""
}
