package com.ju.lang.page.payment.data

/** One line of the scrolling subtitle: an avatar image and its message. */
data class TorreRixPaymentSubtitleInfo(
    val img: Int,
    val message: String
)
