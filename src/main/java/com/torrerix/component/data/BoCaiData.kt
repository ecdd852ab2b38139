/*
 * Adds two optional picture links to the common fields; both start null.
 */
package com.torrerix.component.data

/** Data of the reading list view: its second background and the picture of its sign. */
class BoCaiData : BaseJsonViewData() {
    var secondUrl: String? = null
    var doubleImg: String? = null
}
