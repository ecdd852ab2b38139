/*
 * Adds the chest screen's background, chest and content pictures to the shared JSON page data;
 * each may be null.
 */
package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the chest screen, as the chest page sends it. */
class CrashRedPacketData : BaseJsonViewData() {
    var bgUrl: String? = null
    var chestUrl: String? = null
    var conUrl: String? = null
}
