/*
 * Adds two nullable images and a colour string to BaseJsonViewData; each stays null when missing.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the counting game: its images and the colour of the number field. */
class TopGeniusCountViewData : BaseJsonViewData() {
    var docImgUrl: String? = null
    var countContainerImgUrl: String? = null
    var countItemColor: String? = null
}
