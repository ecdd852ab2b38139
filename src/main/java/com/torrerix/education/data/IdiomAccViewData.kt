/*
 * Serializable page look: the image URL starts empty, while the two gradient colours stay null
 * unless given.
 */
package com.torrerix.education.data

import java.io.Serializable

/** Page data of the idiom accumulation view and its add screen: theme colour and background (image or gradient). */
class IdiomAccViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
}
