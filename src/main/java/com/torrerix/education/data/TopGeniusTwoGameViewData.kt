/*
 * Adds two nullable images and a numeric mode to BaseJsonViewData; all stay null when missing.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the pair-matching game: its images and [tips], the game mode. */
class TopGeniusTwoGameViewData : BaseJsonViewData() {
    var docImgUrl: String? = null
    var twoGamesContainerImgUrl: String? = null
    var tips: Int? = null
}
