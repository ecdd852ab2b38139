/*
 * withdrawAmount starts null and type starts at 0; the adapter shows withdrawAmount only on prize
 * cells.
 */
package com.ju.lang.web.page.data

/**
 * 抽奖格子：itemType 1 为中间的抽奖按钮，0 为奖品格子
 */
class TorreRixPacketLuckItemData(val itemType: Int) {
    var withdrawAmount: String? = null
    var type: Int = 0
}
