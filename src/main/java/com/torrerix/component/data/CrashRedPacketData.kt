/*
 * Three optional picture links added to the common page fields, each null until set.
 */
package com.torrerix.component.data

/** Data of the chest page: the page hands it on to the chest screen as JSON. */
class CrashRedPacketData : BaseJsonViewData() {
    var bgUrl: String? = null
    var chestUrl: String? = null
    var conUrl: String? = null
}
