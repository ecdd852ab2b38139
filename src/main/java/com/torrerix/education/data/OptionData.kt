package com.torrerix.education.data

/** An answer option of the emotion test: its text and [state] (1 = chosen). */
data class OptionData(val option: String, var state: Int)
