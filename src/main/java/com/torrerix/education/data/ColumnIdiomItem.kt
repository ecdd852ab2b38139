package com.torrerix.education.data

import java.io.Serializable

/** An idiom of the idiom columns: pinyin, meaning, source, example, usage, how to tell it apart, riddle and a common misuse. */
class ColumnIdiomItem : Serializable {
    var name: String = ""
    var pinyin: String = ""
    var explanation: String = ""
    var from: String = ""
    var example: String = ""
    var use: String = ""
    var discriminate: String = ""
    var riddle: String = ""
    var correctPro: String = ""
}
