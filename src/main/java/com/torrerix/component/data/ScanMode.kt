package com.torrerix.component.data

/** One kind of thing the scanner can identify, and whether it is the chosen one. */
data class ScanMode(val name: String, val isSelected: Boolean)
