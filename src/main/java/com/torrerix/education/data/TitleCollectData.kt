package com.torrerix.education.data

/** A question bank with collected questions, and its icon. */
data class TitleCollectData(val titleType: TitleType, val url: String)
