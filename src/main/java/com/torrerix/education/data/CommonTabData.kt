package com.torrerix.education.data

/** Look of a tab strip: colours and text sizes of the selected and other tabs. */
data class CommonTabData(
    val selectColor: String = "#FF333333",
    val unSelectColor: String = "#FF999999",
    val selectTextSize: Float = 16f,
    val unSelectTextSize: Float = 14f,
    val isBold: Boolean = false,
)
