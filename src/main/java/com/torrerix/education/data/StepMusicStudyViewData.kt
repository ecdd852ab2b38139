/*
 * Adds three nullable image fields to BaseJsonViewData; each stays null when the data lacks it.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the music study view: images of its knowledge points, documents and the icon screen's background. */
class StepMusicStudyViewData : BaseJsonViewData() {
    var pointImgUrl: String? = null
    var docImgUrl: String? = null
    var actBackImgUrl: String? = null
}
