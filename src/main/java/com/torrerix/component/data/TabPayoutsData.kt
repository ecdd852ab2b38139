/*
 * Three optional picture links over the common page fields, each null until set.
 */
package com.torrerix.component.data

/** Data of the payouts page: the page hands it on to the payouts screen as JSON. */
class TabPayoutsData : BaseJsonViewData() {
    var bgUrl: String? = null
    var redPackUrl: String? = null
    var consumerUrl: String? = null
}
