package com.torrerix.tool.data

/** One white-noise mix: its icon, title, description and the sounds it plays together (one text, several URLs). */
class WhiteNoiseInfo {
    var iconUrl: String = ""
    var title: String = ""
    var content: String = ""
    var sounds: String = ""
}
