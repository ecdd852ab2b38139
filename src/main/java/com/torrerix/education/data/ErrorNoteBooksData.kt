/*
 * Serializable, so a whole record with its pictures can be passed as one object; level stays -1
 * unless a value is given.
 */
package com.torrerix.education.data

import java.io.Serializable

/** An error-book record: when and how it was made, a remark, pictures, and the game level it came from. */
data class ErrorNoteBooksData(
    val recordDate: Long,
    val recordWay: ErrorNoteBooksEnum,
    val recordRemark: String = "",
    val imgUrls: MutableList<NotesUrls> = mutableListOf(),
    val level: Int = -1,
) : Serializable {

    /**
     * Wraps one picture path, which may be null.
     */
    data class NotesUrls(val imgUrl: String?) : Serializable
}
