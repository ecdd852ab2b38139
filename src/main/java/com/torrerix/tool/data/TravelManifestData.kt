package com.torrerix.tool.data

/** A thing to pack, and whether it is packed. */
data class TravelManifestData(var name: String, var isPlan: Boolean)
