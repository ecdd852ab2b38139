package com.torrerix.education.data

/** Colours of a tab strip whose tabs are filled: the selected tab's and the others'. */
data class CommonTabStyle2Data(
    var selectBackgroundColor: String = "#FF4A90E2",
    var selectTextColor: String = "#FFFFFFFF",
    var unSelectBackgroundColor: String = "#FFF2F2F2",
    var unSelectTextColor: String = "#FF666666",
)
