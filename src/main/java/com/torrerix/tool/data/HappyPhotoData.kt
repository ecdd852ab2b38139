package com.torrerix.tool.data

/** A photo album: its name and its photos grouped by day. */
data class HappyPhotoData(var name: String, var photoList: MutableList<HappyPhotoDateData>)
