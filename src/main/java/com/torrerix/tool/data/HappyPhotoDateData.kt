package com.torrerix.tool.data

/** The photos of one day. */
data class HappyPhotoDateData(var date: Long, var photoList: MutableList<String>)
