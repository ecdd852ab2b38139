/*
 * Adds an exam class, which starts at 0, and a nullable exam code to the shared JSON view data.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the gold-list exam view: its exam class and the exam's code. */
class GoldTopExmViewData : BaseJsonViewData() {
    var classType: Int = 0
    var isDetail: Int? = null
}
