/*
 * Adds eight nullable strings to BaseJsonViewData; five of them share names with fields of
 * TopGeniusCountViewData and TopGeniusTwoGameViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the brain-games entry: images of its three games and their screens, and its panel colour. */
class TopGeniusGameViewData : BaseJsonViewData() {
    var container: String? = null
    var rememberImgUrl: String? = null
    var in10ImgUrl: String? = null
    var countImgUrl: String? = null
    var docImgUrl: String? = null
    var twoGamesContainerImgUrl: String? = null
    var countContainerImgUrl: String? = null
    var countItemColor: String? = null
}
