package com.torrerix.component.data

/** A red-envelope grab time: when it is ([tea]) and whether it is on. */
data class RedBagDataMain(var tea: String = "", var state: Boolean = false)
