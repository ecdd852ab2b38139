/*
 * Serializable note with title and date strings plus a mutable list of NoteContent items.
 */
package com.torrerix.education.data

import java.io.Serializable

data class PlanNoteData(var title: String, var date: String, var contents: MutableList<NoteContent>): Serializable
