package com.torrerix.component.data

/** How a text item is drawn: colour ("#RRGGBB"), size in sp and style. */
class TextParams(val color: String = "#000000", val size: Float = 14f, val type: TextType = TextType.NORMAL)
