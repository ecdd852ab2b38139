package com.torrerix.tool.data

/** The travel expenses of one day: the day, their sum and the expenses. */
data class TravelAccountData(var date: Long, var money: Float, var accountList: MutableList<TravelAccountItemData>)
