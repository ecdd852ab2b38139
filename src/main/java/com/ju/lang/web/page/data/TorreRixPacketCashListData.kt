/*
 * The list, each item's amount and each item's rule are all nullable; the packet page skips a null
 * list and treats a null rule as empty.
 */
package com.ju.lang.web.page.data

/**
 * 提现档位列表：每档的 id、金额及未满足时的提示规则
 */
data class TorreRixPacketCashListData(
    val list: List<Item>?
) {
    data class Item(
        val id: Long,
        val withdrawAmount: String?,
        val rule: String?
    )
}
