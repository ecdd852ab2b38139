/*
 * Adds four nullable task-kind names to the shared JSON view data; each stays null until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the excellence plan view: the names of its four kinds of task. */
class ExcellencePlanViewData : BaseJsonViewData() {
    var type1: String? = null
    var type2: String? = null
    var type3: String? = null
    var type4: String? = null
}
