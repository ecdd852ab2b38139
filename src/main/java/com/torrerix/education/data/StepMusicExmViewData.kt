/*
 * Adds three nullable strings to BaseJsonViewData, one image per entry; missing ones stay null.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the music exam view: images of its history, collection and mistakes entries. */
class StepMusicExmViewData : BaseJsonViewData() {
    var history: String? = null
    var collect: String? = null
    var mistakes: String? = null
}
