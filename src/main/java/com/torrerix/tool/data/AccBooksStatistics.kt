package com.torrerix.tool.data

/** Counts and sums of the received and the sent gifts. */
data class AccBooksStatistics(
    val receiverSize: String,
    val receiverMoneyCount: String,
    val sendSize: String,
    val sendMoneyCount: String,
)
