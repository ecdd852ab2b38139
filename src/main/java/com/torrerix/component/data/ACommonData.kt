/*
 * Four optional strings, null until set; unlike BaseJsonViewData, its theme colour may be null.
 */
package com.torrerix.component.data

/** Page data of the idiom dictionary: a background picture or gradient and a theme colour. */
class ACommonData {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var themeColor: String? = null
}
