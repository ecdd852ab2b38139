package com.torrerix.tool.data

/** A gift book of ledger B: title, date, kind, and its entries grouped by day. */
data class AccountBooksNewData(
    var title: String,
    var date: Long,
    var data: AccountBooksAddData,
    var dataList: MutableList<AccountBooksItemData>,
) {
    /** Sum of all entries' money. */
    val money: Double get() = dataList.sumOf { day -> day.itemData.sumOf { it.money.toDouble() } }
}
