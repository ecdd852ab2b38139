package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the answer view: its title, the data key of its questions and what it shows. */
class AnswerScaffoldViewData : BaseJsonViewData() {
    var title: String = ""
    var answersKey: String? = null
    var hasBack: Boolean = false
    var canTip: Boolean = false
    var paddingTop: Int = 0
}
