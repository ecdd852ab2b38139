package com.torrerix.component.adapter

/** How an item view of a list is sized: to its parent, to its content, or to a given number of pixels. */
enum class SizeType { MATCH_PARENT, WRAP_CONTENT, CUSTOM }
