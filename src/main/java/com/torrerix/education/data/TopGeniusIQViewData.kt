/*
 * Adds seven nullable strings to BaseJsonViewData: four image addresses and three colours, each
 * null when the data omits it.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the IQ test: images of its panel and buttons, and the colours of its items and progress bar. */
class TopGeniusIQViewData : BaseJsonViewData() {
    var docImgUrl: String? = null
    var containerImgUrl: String? = null
    var button1ImgUrl: String? = null
    var button2ImgUrl: String? = null
    var itemColor: String? = null
    var progressColor: String? = null
    var progressBackColor: String? = null
}
