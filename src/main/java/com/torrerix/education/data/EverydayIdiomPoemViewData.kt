/*
 * Five picture, colour and background strings, each an empty string until set; nothing here is
 * nullable.
 */
package com.torrerix.education.data

/** Page data of the daily idiom and poem card: its two pictures, theme colour, background and the analysis page background. */
class EverydayIdiomPoemViewData {
    var everydayIdiomImg: String = ""
    var everydayPoemImg: String = ""
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var analysisBgImgUrl: String = ""
}
