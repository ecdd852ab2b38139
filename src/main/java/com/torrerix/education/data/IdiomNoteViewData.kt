/*
 * Serializable page look with two strings, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

/** Page data of the idiom notes view and its add screen: theme colour and background image. */
class IdiomNoteViewData : Serializable {
    var themeColor: String = ""
    var bgImgUrl: String = ""
}
