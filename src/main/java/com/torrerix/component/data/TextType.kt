package com.torrerix.component.data

/** The style of a text item. */
enum class TextType { NORMAL, BOLD, ITALIC }
