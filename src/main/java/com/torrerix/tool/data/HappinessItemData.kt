package com.torrerix.tool.data

/** One plan of the happiness plan list: its text, and whether it was carried out. */
data class HappinessItemData(var title: String, var isPlan: Boolean)
