package com.torrerix.education.data

/** A song of the music player view: its name, explanation, cover image and audio url. */
data class Music(
    val name: String = "",
    val explain: String = "",
    val imgUrl: String = "",
    val url: String = ""
)
