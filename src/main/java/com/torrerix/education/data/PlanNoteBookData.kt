/*
 * Serializable named notebook whose mutable noteList holds PlanNoteData entries; name may be
 * omitted.
 */
package com.torrerix.education.data

import java.io.Serializable

data class PlanNoteBookData(var name: String = "", var noteList: MutableList<PlanNoteData>):
    Serializable
