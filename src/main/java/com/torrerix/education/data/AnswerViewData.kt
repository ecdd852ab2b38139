package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the exam views: which record lists and exam tools they offer; [isDetail] is the exam's code. */
class AnswerViewData : BaseJsonViewData() {
    var isDetail: Int? = null
    var hasNote: Boolean = false
    var hasStar: Boolean = false
    var hasWrong: Boolean = false
    var canTip: Boolean = false
    var canStar: Boolean = false
}
