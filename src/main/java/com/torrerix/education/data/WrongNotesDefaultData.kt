/*
 * A mutable holder; name defaults to empty and icon defaults to Icon1.
 */
package com.torrerix.education.data

/** A default entry given by the page's data list (a subject or a countdown label). */
class WrongNotesDefaultData {
    var name: String = ""
    var icon: WrongNoteSubjectIconType = WrongNoteSubjectIconType.Icon1
}
