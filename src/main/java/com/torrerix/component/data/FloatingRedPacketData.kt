/*
 * Three optional picture links on top of the common page fields; each starts null.
 */
package com.torrerix.component.data

/** Data of the floating red packet page: the page hands it on to the red packet screen as JSON. */
class FloatingRedPacketData : BaseJsonViewData() {
    var conUrl: String? = null
    var redPacketUrl: String? = null
    var titleUrl: String? = null
}
