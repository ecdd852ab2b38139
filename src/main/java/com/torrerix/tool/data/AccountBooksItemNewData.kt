package com.torrerix.tool.data

/** One entry: who, and how much. */
data class AccountBooksItemNewData(var name: String, var money: Double)
