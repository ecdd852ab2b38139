package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

/**
 * 红包页初始化数据
 */
data class TorreRixPacketInitData(
    val weChat: TorreRixPacketWeChatData?,
    val userLeLuckDrawRecord: TorreRixPacketLuckData?,
    val fastEarnMoneyCompAdConfigList: List<BusinessAdData>?,
    val turntableCompAdConfigList: List<BusinessAdData>?
)
