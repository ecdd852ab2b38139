package com.torrerix.education.data

import java.io.Serializable

/** An answer set: its label and questions, with its colour and the images of its card and finish badge. */
data class ZhuangYuanAnswersSet(
    val label: String,
    val answers: List<ZhuangYuanQuestion>,
    val color: String,
    val finishBadgeImgUrl: String? = null,
    val itemBgImgUrl: String? = null,
) : Serializable
