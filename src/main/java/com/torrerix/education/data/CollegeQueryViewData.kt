package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the college query view: [dataCode] names the college table of the data service. */
class CollegeQueryViewData : BaseJsonViewData() {
    var dataCode: String = ""
}
