/*
 * Adds five picture strings to the shared JSON view data, each an empty string until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the scratch-the-eyes game: the two eye pictures, the dragon and its background, and the guiding finger. */
class DragIdiomViewData : BaseJsonViewData() {
    var leftEyeImg: String = ""
    var rightEyeImg: String = ""
    var dragImg: String = ""
    var dragBgImg: String = ""
    var guideFinger: String = ""
}
