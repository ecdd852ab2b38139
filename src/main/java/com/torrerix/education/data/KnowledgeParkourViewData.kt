/*
 * Adds four nullable image strings for the runner, track background, obstacle and empty state to
 * the shared JSON view data.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The data of the game and error-book views: the theme, the runner's animation, the track and its obstacle. */
class KnowledgeParkourViewData : BaseJsonViewData() {
    var playerMove: String? = null
    var gameBg: String? = null
    var obstacle: String? = null
    var emptyImgUrl: String? = null
}
