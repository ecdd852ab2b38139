/*
 * Adds one nullable colour string to BaseJsonViewData; it is null when missing.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the piano view: the colour behind the key names. */
class StepMusicPianoViewData : BaseJsonViewData() {
    var textBackCol: String? = null
}
