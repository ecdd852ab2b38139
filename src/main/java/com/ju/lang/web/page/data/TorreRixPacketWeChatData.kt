package com.ju.lang.web.page.data

/**
 * 微信获取数据
 */
data class TorreRixPacketWeChatData(
    val avatarUrl: String?,
    val nickname: String?
)
