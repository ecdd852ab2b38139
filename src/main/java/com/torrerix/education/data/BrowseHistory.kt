package com.torrerix.education.data

/** A music sheet looked at, and when. */
data class BrowseHistory(val timestamp: Long, val stepMusicData: StepMusicSheetData)
