package com.torrerix.education.data

import java.io.Serializable

/** An article of the reading list: name, text and picture; [state] marks it as chosen for the list. */
data class ReadBookItemData(
    var name: String = "",
    var content: String = "",
    var img: String = "",
    var state: Boolean = false
) : Serializable
