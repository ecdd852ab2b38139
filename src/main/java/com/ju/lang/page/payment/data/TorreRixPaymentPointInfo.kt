package com.ju.lang.page.payment.data

/** Points the server granted: the points added and how many points make one unit of money. */
data class TorreRixPaymentPointInfo(
    val addPoint: Int = 0,
    val exchangeRate: Int = 1
)
