/*
 * Serializable so it can travel in an intent. The background is a picture or a two-colour
 * gradient, and style defaults to 0.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the noise meter: background, theme colour, the picture kept with each record, the view style. */
class NoiseDetectViewData : Serializable {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var themeColor: String? = null
    var iconUrl: String? = null
    var style: Int = 0
}
