package com.ju.lang.web.page.data

/**
 * 抽奖列表：是否需要先看视频，奖品列表
 */
data class TorreRixPacketLuckListData(
    val needWatchVideo: Boolean,
    val list: List<TorreRixPacketLuckItemData>?
)
