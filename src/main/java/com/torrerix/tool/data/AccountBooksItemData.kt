package com.torrerix.tool.data

/** The entries of one day. */
data class AccountBooksItemData(var date: Long, var itemData: MutableList<AccountBooksItemNewData>)
