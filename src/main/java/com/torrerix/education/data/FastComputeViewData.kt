/*
 * Adds one nullable string to the shared JSON view data; it stays null until set.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the quick-compute view: [type] picks the kind of problems (0 sums, ...). */
class FastComputeViewData : BaseJsonViewData() {
    var type: String? = null
}
