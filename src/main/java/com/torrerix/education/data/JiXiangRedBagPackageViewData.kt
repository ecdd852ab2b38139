/*
 * Adds three nullable button image URLs to the shared JSON view data, each null until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the lucky red-bag view: images of its previous/next/download buttons. */
class JiXiangRedBagPackageViewData : BaseJsonViewData() {
    var lastImgUrl: String? = null
    var nextImgUrl: String? = null
    var download: String? = null
}
