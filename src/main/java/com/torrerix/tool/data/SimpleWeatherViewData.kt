/*
 * Four optional strings: a background picture or gradient ends, and the text colour.
 */
package com.torrerix.tool.data

/** Page data of the simple weather card: background picture or gradient, text colour. */
class SimpleWeatherViewData {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var textColor: String? = null
}
