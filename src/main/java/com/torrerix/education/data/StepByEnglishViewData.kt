/*
 * Adds three nullable image addresses to BaseJsonViewData, one per lesson; any the data omits
 * stays null.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the English step-by-step view: images of its three lessons (word by word, cloze, translation). */
class StepByEnglishViewData : BaseJsonViewData() {
    var stepByImgUrl: String? = null
    var clozeImgUrl: String? = null
    var translateImgUrl: String? = null
}
