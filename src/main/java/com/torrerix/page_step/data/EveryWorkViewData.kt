/*
 * Holds the daily tasks screen's colour and its optional video and sign-in icons.
 */
package com.torrerix.page_step.data

/** Data of the daily tasks screen: the task icons and the theme colour. */
class EveryWorkViewData {
    var themeColor: String = ""
    var videoUrl: String? = null
    var signInUrl: String? = null
}
