package com.torrerix.component.data

/** One text of a page's list data. */
data class SingleStringData(var string: String = "")
