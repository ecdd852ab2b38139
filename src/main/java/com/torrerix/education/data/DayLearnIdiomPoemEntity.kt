package com.torrerix.education.data

/** One day's learning record: minutes learned (in ms), poems and idioms learned, and the day. */
data class DayLearnIdiomPoemEntity(
    val id: Long,
    val dayLearnLong: Long,
    val dayLearnPoem: Long,
    val dayLearnIdiom: Long,
    val date: Long
)
