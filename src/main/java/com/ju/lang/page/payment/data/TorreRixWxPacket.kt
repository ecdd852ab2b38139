package com.ju.lang.page.payment.data

/** A WeChat-style red packet in the list; isReceive once it has been opened. */
data class TorreRixWxPacket(
    var isReceive: Boolean
)
