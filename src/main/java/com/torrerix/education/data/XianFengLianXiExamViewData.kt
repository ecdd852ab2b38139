/*
 * The four tab page URLs default to empty text; isShowTitle is null when the data omits it.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the practice tabs view: the page URL of each tab and whether the title shows (1). */
class XianFengLianXiExamViewData : BaseJsonViewData() {
    var isShowTitle: Int? = null
    var computerTabUrl: String = ""
    var teacherTabUrl: String = ""
    var englishTabUrl: String = ""
    var driverTabUrl: String = ""
}
