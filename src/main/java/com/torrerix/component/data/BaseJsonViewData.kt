/*
 * Open base that the page data classes extend, and they inherit Serializable from it. Only
 * themeColor starts non-null, as an empty string; the other fields start null.
 */
package com.torrerix.component.data

import java.io.Serializable

/** What every JSON view's data carries: its theme colour and background (an image, or a gradient of two colours). */
open class BaseJsonViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var content: String? = null
}
