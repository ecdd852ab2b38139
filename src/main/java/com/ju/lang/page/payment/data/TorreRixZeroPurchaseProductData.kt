package com.ju.lang.page.payment.data

/** A product of the zero-purchase funnel; number is the progress shown, filled in the first time it is shown. */
data class TorreRixZeroPurchaseProductData(
    val bigIcon: String,
    val icon: String,
    val desc: String,
    var number: String,
    val price: Double
)
