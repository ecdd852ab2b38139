/*
 * Adds three nullable image addresses to BaseJsonViewData; each is null when the data lacks it.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The music player view's page data: its theme colour, the page header image and the start and pause icons. */
class ZhiZhiMusicViewData : BaseJsonViewData() {
    var docImgUrl: String? = null
    var starImgUrl: String? = null
    var pauseImgUrl: String? = null
}
