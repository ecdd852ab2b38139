package com.torrerix.component.data

/** One entry of the gomoku guide list: its title and text. */
data class StepFiveGuideAdapterData(val title: String, val content: String)
