package com.torrerix.tool.data

/** A trip of the photo diary: name, place, theme, and its photos grouped by day. */
data class TravelPhotoData(
    var name: String,
    var address: String,
    var theme: String,
    var itemList: MutableList<TravelPhotoItemData>,
)
