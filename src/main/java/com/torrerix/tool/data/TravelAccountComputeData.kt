package com.torrerix.tool.data

/** A keypad key: what it shows (text or icon) and what it means. */
data class TravelAccountComputeData(var iv: String, var mean: String)
