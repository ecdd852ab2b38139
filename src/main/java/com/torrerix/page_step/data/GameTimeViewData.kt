/*
 * Gives the play-time screen one colour and four pictures, all strings that start empty rather
 * than null.
 */
package com.torrerix.page_step.data

/** Data of the play-time screen: the theme colour and the art of the title and of each reward state. */
class GameTimeViewData {
    var themeColor: String = ""
    var titleUrl: String = ""
    var rewardUrl: String = ""
    var haveRewardUrl: String = ""
    var unRewardUrl: String = ""
}
