package com.torrerix.education.data

import java.io.Serializable

/** Page data of the idiom chain against the computer: pictures of the front, its button and the background. */
class AIIdiomViewData : Serializable {
    var frontImgUrl: String = ""
    var frontBtnIMGUrl: String = ""
    var bgImgUrl: String = ""
}
