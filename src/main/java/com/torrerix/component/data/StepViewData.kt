/*
 * Adds seven optional strings to the common fields: five picture links and the start and end
 * colours of a gradient, all null until set.
 */
package com.torrerix.component.data

/** Page data of the step-points view, handed on as JSON to the steps page. */
class StepViewData : BaseJsonViewData() {
    var redPacketUrl: String? = null
    var crashUrl: String? = null
    var chargeUrl: String? = null
    var unChargeUrl: String? = null
    var middleManUrl: String? = null
    var crashStartColor: String? = null
    var crashEndColor: String? = null
}
