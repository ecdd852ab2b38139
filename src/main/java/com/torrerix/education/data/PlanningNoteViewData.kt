/*
 * Adds five nullable image URLs to the shared JSON view data, each null until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the planning notes view: images of the books, the two list styles and the note buttons. */
class PlanningNoteViewData : BaseJsonViewData() {
    var bookImgUrl: String? = null
    var gridImgUrl: String? = null
    var lineImgUrl: String? = null
    var gridBtnImgUrl: String? = null
    var imgBtnImgUrl: String? = null
}
