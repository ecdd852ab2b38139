package com.torrerix.tool.data

import java.io.Serializable

/** Page data of the score keepers: background, button pictures, theme colour, and which ball game the board shows. */
class WinScoreViewData : Serializable {
    var bgImgUrl: String = ""
    var editImgUrl: String = ""
    var cancelImgUrl: String = ""
    var restartImgUrl: String = ""
    var themeColor: String = ""
    var footOrBasket: Int = 0
}
