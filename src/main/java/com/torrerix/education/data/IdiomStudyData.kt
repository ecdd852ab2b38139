/*
 * Serializable page look whose seven fields are all nullable and stay null until set.
 */
package com.torrerix.education.data

import java.io.Serializable

/** Page data of the idiom study view and its screens: background, colours, icon and theme text. */
class IdiomStudyData : Serializable {
    var bgImgUrl: String? = null
    var bgColorStart: String? = null
    var bgColorEnd: String? = null
    var textString: String? = null
    var textColor: String? = null
    var buttonColor: String? = null
    var imageIcon: String? = null
}
