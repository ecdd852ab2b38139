/*
 * Adds picture strings for plain and picked options, a container picture and a title colour to the
 * shared JSON view data, all empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the ink picture game: option pictures (plain and picked), container picture and title colour. */
class InkImgIdiomViewData : BaseJsonViewData() {
    var itemImgUrl: String = ""
    var itemPickedImgUrl: String = ""
    var containerImgUrl: String = ""
    var titleColor: String = ""
}
