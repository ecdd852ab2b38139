package com.torrerix.education.data

/** A character to place: its text [tv] and [state] (0 free, 1 placed, 2 hinted). */
data class SayingItemData(val tv: String, var state: Int)
