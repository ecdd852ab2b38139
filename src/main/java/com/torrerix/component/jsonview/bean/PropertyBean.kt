package com.torrerix.component.jsonview.bean

/** One property of a page node: its name (a [com.torrerix.component.jsonview.consts.Property] value), value and value type. */
class PropertyBean(
    val name: String = "",
    val value: String = "",
    val type: String = ""
)
