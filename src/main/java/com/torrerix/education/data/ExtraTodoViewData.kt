/*
 * Adds three colour strings to the shared JSON view data, each starting as an empty string.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the to-do view: colours of its surfaces, fields and tips. */
class ExtraTodoViewData : BaseJsonViewData() {
    var surfaceColor: String = ""
    var containerColor: String = ""
    var tipTextColor: String = ""
}
