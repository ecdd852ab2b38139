/*
 * Adds four optional strings to the common fields: one colour and three picture links, all null
 * until set.
 */
package com.torrerix.component.data

/** Data of the Journey-to-the-West quiz: its colours and the pictures of its title, text panels and result dialog. */
class JourneyWestQueViewData : BaseJsonViewData() {
    var docColor: String? = null
    var docImgUrl: String? = null
    var titleImgUrl: String? = null
    var dialogImgUrl: String? = null
}
