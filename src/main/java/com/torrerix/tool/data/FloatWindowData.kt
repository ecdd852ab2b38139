package com.torrerix.tool.data

/** The floating clock's look: its background (a colour or a picture), digit colour and tile colour. */
data class FloatWindowData(var bgImg: String, var textColor: String, var textBgColor: String)
