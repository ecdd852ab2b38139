package com.ju.lang.web.page.data

/**
 * 抽奖结果：奖励类型（2 为积分，其余为提现）、积分、提现 id、中奖格子位置、最新抽奖记录
 */
data class TorreRixPacketLuckResultData(
    val type: Int,
    val point: Int,
    val cashOutId: Long?,
    val position: Int,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?
)
