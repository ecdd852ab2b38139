package com.torrerix.tool.data

/** One travel expense: its kind's icon and name, and the money. */
data class TravelAccountItemData(var iv: String, var name: String, var money: Float)
