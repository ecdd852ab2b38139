/*
 * Nine picture and colour strings, all empty by default; the two trophy pictures are kept
 * separately so either can be shown.
 */
package com.torrerix.education.data

/** Page data of the learning statistics: theme colour, the pictures of its panels and icons, and the trophy (won and not yet). */
class IdiomDataStatisticsViewData {
    var themeColor: String = ""
    var statisticsBgImg: String = ""
    var lineBgImg: String = ""
    var achieveImg: String = ""
    var timeIcon: String = ""
    var idiomIcon: String = ""
    var poemIcon: String = ""
    var trophyImg: String = ""
    var trophyGrayImg: String = ""
}
