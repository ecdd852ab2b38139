/*
 * Adds four picture and colour strings to the shared JSON view data, each an empty string until
 * set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the ink idiom box: button pictures, title and container colours. */
class InkBindBoxViewData : BaseJsonViewData() {
    var buttonImgUrl1: String = ""
    var buttonImgUrl2: String = ""
    var titleColor: String = ""
    var container1Color: String = ""
}
