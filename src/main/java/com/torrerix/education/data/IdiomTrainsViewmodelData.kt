package com.torrerix.education.data

/** The idiom train's saved game: its chains, the shuffled characters, where the player is and which characters are used. */
class IdiomTrainsViewmodelData(
    val idiomList: MutableList<List<String>> = mutableListOf(),
    val randomList: MutableList<String> = mutableListOf(),
    val currentIndex: Int = 0,
    val currentTextIndex: Int = 0,
    val currentText: String = "",
    val correctText: String = "",
    val startX: Float = 0f,
    val indexList: MutableList<Int> = mutableListOf(),
    val totalList: MutableList<Int> = mutableListOf()
)
