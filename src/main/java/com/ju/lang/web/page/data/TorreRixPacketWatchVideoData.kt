package com.ju.lang.web.page.data

/**
 * 观看视频红包响应数据
 */
data class TorreRixPacketWatchVideoData(
    val userLeLuckDrawRecord: TorreRixPacketLuckData
)
