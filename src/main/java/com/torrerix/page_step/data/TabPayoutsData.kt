package com.torrerix.page_step.data

import com.torrerix.component.data.BaseJsonViewData

/** Data of the payouts tab, as the payouts page sends it. */
class TabPayoutsData : BaseJsonViewData() {
    var bgUrl: String? = null
    var redPackUrl: String? = null
    var consumerUrl: String? = null
}
