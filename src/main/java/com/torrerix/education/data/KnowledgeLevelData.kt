package com.torrerix.education.data

/** A game level: a picture and the word or idiom it shows. */
data class KnowledgeLevelData(
    val imageUrl: String? = null,
    val name: String = "",
)
