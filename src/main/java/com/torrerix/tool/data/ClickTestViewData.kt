package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the click tests: background picture or gradient, theme colour, guide picture. */
class ClickTestViewData : Serializable {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var themeColor: String? = null
    var guideUrl: String? = null
}
