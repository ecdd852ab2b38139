package com.torrerix.page_step.data

/** One game of the game list: title, description, icon and the page it opens. */
class TopGeniusListData {
    var title: String = ""
    var content: String = ""
    var iv: String = ""
    var jumpUrl: String = ""
}
