/*
 * The container colour defaults to empty text, while the icon address stays null when missing.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The wrong-notes view's data: its theme and the look of the "add note" bar. */
class WrongNotesViewData : BaseJsonViewData() {
    var addNoteContainerColor: String = ""
    var addNoteBookIconUrl: String? = null
}
