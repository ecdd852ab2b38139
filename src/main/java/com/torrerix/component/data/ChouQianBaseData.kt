package com.torrerix.component.data

import java.io.Serializable

/** Page data of the lot-drawing views: a background picture or gradient and a theme colour. */
data class ChouQianBaseData(
    var bgImgUrl: String? = null,
    var bgColorStart: String? = null,
    var bgColorEnd: String? = null,
    var themeColor: String? = null
) : Serializable
