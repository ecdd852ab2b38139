/*
 * Holds the auto-clicker's colour, which is never null, and four optional button pictures.
 */
package com.torrerix.tool.data

/** Page data of the auto-clicker: theme colour and the pictures of its four buttons. */
class CoolClickViewData {
    var themeColor: String = ""
    var clickContinueImgUrl: String? = null
    var videoRecordImgUrl: String? = null
    var simpleClickImgUrl: String? = null
    var clickSetUpImgUrl: String? = null
}
