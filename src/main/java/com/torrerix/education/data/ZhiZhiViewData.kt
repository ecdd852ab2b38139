/*
 * Holds one image address, which defaults to empty text rather than null.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the planning view: the image of its add button. */
class ZhiZhiViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
}
