package com.torrerix.tool.data

/** A kind of gift book: its name and icon. */
data class AccountBooksAddData(var name: String, var iv: String)
