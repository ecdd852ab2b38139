/*
 * Holds the floating red packet screen's colour and pictures. The background is non-null, and the
 * others may be null.
 */
package com.torrerix.page_step.data

/** Data of the floating red packet screen, as the floating red packet page sends it. */
class FloatingRedPacketData {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var redPacketUrl: String? = null
    var titleUrl: String? = null
    var conUrl: String? = null
}
