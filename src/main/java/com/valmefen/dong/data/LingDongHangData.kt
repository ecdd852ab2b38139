package com.valmefen.dong.data

/** A floating notification's title and picture. */
data class LingDongHangData(val title: String, val img: Int)
