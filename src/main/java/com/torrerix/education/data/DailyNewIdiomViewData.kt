/*
 * Holds only string fields that start empty, and implements Serializable so a whole page look can
 * go into an Intent or Bundle.
 */
package com.torrerix.education.data

import java.io.Serializable

/** Page data of the daily new idioms: background, theme colour, icon, divider and the two pictures of the end page. */
class DailyNewIdiomViewData : Serializable {
    var bgImgUrl: String = ""
    var themeColor: String = ""
    var iconImgUrl: String = ""
    var lineImgUrl: String = ""
    var endImgUrl1: String = ""
    var endImgUrl2: String = ""
}
