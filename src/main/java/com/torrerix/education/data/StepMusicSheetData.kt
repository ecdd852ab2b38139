package com.torrerix.education.data

import java.io.Serializable

/** A music sheet of the data service: its name and the images of its pages. */
data class StepMusicSheetData(
    var name: String = "",
    var srcList: List<String> = emptyList()
) : Serializable
