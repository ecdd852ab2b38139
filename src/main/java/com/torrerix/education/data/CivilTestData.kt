package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the civil-service test view: images of its three test cards and the test screen's background. */
class CivilTestData : BaseJsonViewData() {
    var card1Url: String? = null
    var card2Url: String? = null
    var card3Url: String? = null
    var secondBgUrl: String? = null
}
