/*
 * integral is nullable, so readers must handle a response that lacks it.
 */
package com.ju.lang.web.page.data

/**
 * 奖励接口响应：用户积分及兑换比例
 */
data class TorreRixPacketAddRewardsData(
    val integral: Integral?
) {
    data class Integral(
        val point: Int,
        val exchangeRate: Int
    )
}
