/*
 * Adds one nullable code to the shared JSON view data.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** Page data of the idiom train: [code] names its idiom chains on the data service. */
class IdiomTrainsViewData : BaseJsonViewData() {
    var code: String? = null
}
