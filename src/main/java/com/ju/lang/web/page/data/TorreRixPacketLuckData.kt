package com.ju.lang.web.page.data

/**
 * 抽奖次数记录：已看视频次数、下一档目标次数、可抽奖次数
 */
data class TorreRixPacketLuckData(
    val currentTimes: Int,
    val nextTargetTimes: Int,
    val luckDrawTimes: Int
)
