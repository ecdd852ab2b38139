/*
 * Adds one collect flag to the shared JSON view data, starting at 0.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the article views: whether articles can be collected (1). */
class ConsultSearchViewData : BaseJsonViewData() {
    var isCollect: Int = 0
}
