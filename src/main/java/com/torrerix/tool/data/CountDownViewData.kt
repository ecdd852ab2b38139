/*
 * Serializable for intents; the colour, background picture and gradient ends all start as empty
 * strings.
 */
package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the countdown list. */
class CountDownViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var bgColorStart: String = ""
    var bgColorEnd: String = ""
}
