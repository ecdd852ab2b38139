/*
 * Adds three nullable image URLs and a card colour to the shared JSON view data; the colour starts
 * as an empty string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the geometry toolkit card: its title, icon, picture and card colour. */
class GeometricToolkitViewData : BaseJsonViewData() {
    var mainTitleUrl: String? = null
    var mainIconUrl: String? = null
    var mainUrl: String? = null
    var mainBgColor: String = ""
}
