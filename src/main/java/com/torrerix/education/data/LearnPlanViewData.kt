/*
 * Adds seventeen nullable image and text fields to the shared JSON view data; the badge images
 * come in three levels, each with a grey twin.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the learning plan views: images of the plan card, badges of streaks (grey while not earned) and of correct answers. */
class LearnPlanViewData : BaseJsonViewData() {
    var planCardUrl: String? = null
    var planUrl: String? = null
    var honorUrl: String? = null
    var powerUrl: String? = null
    var feel: String? = null
    var continualUrl1: String? = null
    var continualUrl2: String? = null
    var continualUrl3: String? = null
    /**
     * The grey twins of the three streak badges, matched by number.
     */
    var continualUrl1Grey: String? = null
    var continualUrl2Grey: String? = null
    var continualUrl3Grey: String? = null
    /**
     * The three correct-answer badges, followed by their grey twins.
     */
    var correctUrl1: String? = null
    var correctUrl2: String? = null
    var correctUrl3: String? = null
    var correctUrl1Grey: String? = null
    var correctUrl2Grey: String? = null
    var correctUrl3Grey: String? = null
}
