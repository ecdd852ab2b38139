package com.torrerix.tool.data

/** The style of one line of a greeting card: colour, bold, italic, underline, gravity, frame colour, longest text. */
class CustomizeGreetingCardsData(
    var viewThemeColor: String,
    var tvColor: String,
    var tvBold: Boolean,
    var tvItalic: Boolean,
    var tvUnderLine: Boolean,
    var tvGravityValue: Int,
    var maxLength: Int
)
