package com.torrerix.tool.data

/** Page data of the unit converter: which family of units it converts (1 to 4). */
class UnitChangeData {
    var type: Int? = null
}
