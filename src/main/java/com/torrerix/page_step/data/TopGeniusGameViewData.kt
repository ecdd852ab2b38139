package com.torrerix.page_step.data

/** Data of the game list: the theme colour and the red packet art. */
class TopGeniusGameViewData {
    var themeColor: String = ""
    var redPacketUrl: String = ""
    var conUrl: String = ""
}
