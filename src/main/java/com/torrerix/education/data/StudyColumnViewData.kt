/*
 * Unlike the view data classes built on BaseJsonViewData, this is a plain Serializable class, and
 * its fields default to empty strings rather than null.
 */
package com.torrerix.education.data

import java.io.Serializable

/**
 * Page data of the study columns: the idiom and poem column pictures of each grade (primary, junior, high), the
 * poem tile picture, the analysis page background, theme colour and background.
 */
class StudyColumnViewData : Serializable {
    /**
     * The colour is held as text, like the image fields below.
     */
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var primaryIdiomImg: String = ""
    var primaryPoemImg: String = ""
    var juniorIdiomImg: String = ""
    var juniorPoemImg: String = ""
    var highIdiomImg: String = ""
    var highPoemImg: String = ""
    var poemImg: String = ""
    var analysisBgImgUrl: String = ""
}
