package com.torrerix.tool.data

/** One noise measurement kept in the history: picture, loudest, quietest and average dB, recording, when. */
data class VoiceRecordInfo(
    val imgUrl: String,
    val maxDb: Double,
    val minDb: Double,
    val aveDb: Double,
    val path: String,
    val time: Long,
)
