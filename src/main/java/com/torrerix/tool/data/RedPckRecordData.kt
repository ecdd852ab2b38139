package com.torrerix.tool.data

/** A red packet received: how much, on which day, in which way. */
data class RedPckRecordData(var money: String, var date: String, var way: String)
