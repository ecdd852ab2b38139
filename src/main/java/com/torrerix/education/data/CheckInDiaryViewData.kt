package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the check-in diary view: the colour of done days and the calendar icon. */
class CheckInDiaryViewData : BaseJsonViewData() {
    var docColor: String = ""
    var dateImgUrl: String? = null
}
