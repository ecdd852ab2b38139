package com.torrerix.tool.data

import java.io.Serializable

/** A gift book: its name, kind (received or sent), date and year, remark, and the gifts written in it. */
data class AccountBooks(
    var booksName: String,
    var booksType: String,
    var booksDate: String,
    var booksRemark: String,
    var booksYear: String,
    var booksItem: MutableList<BooksItemData> = ArrayList(),
) : Serializable {
    /** Number of gifts, as the list shows it. */
    val booksCount: Int get() = booksItem.size

    /** Sum of the gifts' money, as the list shows it. */
    val booksMoneyCount: String get() = booksItem.sumOf { it.money.toIntOrNull() ?: 0 }.toString()

    /** One gift: who gave or got it, how they are related, when, how much. */
    data class BooksItemData(
        var name: String,
        var relation: String,
        var date: String,
        var money: String,
        var remark: String,
    ) : Serializable
}
