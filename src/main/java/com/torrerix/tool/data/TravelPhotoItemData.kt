package com.torrerix.tool.data

/** The photos of one day of a trip. */
data class TravelPhotoItemData(var date: Long, var imgList: MutableList<String>)
