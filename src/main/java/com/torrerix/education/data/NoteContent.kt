package com.torrerix.education.data

import java.io.Serializable
import java.util.UUID

/** A piece of a planning note: text, a table of [tableRows] x [tableCols] cells, or an image. */
data class NoteContent(
    val id: String = UUID.randomUUID().toString(),
    val type: NoteContentType,
    var text: String = "",
    var tableRows: Int = 0,
    var tableCols: Int = 0,
    val tableCells: MutableList<MutableList<String>> = mutableListOf(),
    val imagePath: String? = null
) : Serializable
