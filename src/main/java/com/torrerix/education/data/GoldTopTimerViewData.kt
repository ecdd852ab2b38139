/*
 * Adds two nullable button image URLs to the shared JSON view data.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the countdown view: images of its add and edit buttons. */
class GoldTopTimerViewData : BaseJsonViewData() {
    var addImgUrl: String? = null
    var editImgUrl: String? = null
}
