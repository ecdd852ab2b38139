/*
 * Serializable, so ClickTestRecordActivity can read it from an intent extra. Every field is an
 * optional string; that activity reads only themeColor and falls back to grey.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the click tests: background picture or gradient, theme colour, guide, the buttons' pictures. */
class ClickTestViewData : Serializable {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var themeColor: String? = null
    var guideUrl: String? = null
    var configImgUrl: String? = null
    var settingImgUrl: String? = null
    var tutorialImgUrl: String? = null
    var bottomImgUrl: String? = null
}
