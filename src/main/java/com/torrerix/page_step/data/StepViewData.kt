/*
 * Gives the step page its role flags, pictures and colours. AudioActivity parses it from a JSON
 * extra and keeps these defaults when none is given.
 */
package com.torrerix.page_step.data

/** Data of the step page: the user's role (1 man, 2 red bag, 3 red packets only), new-user flag, art and colours. */
class StepViewData {
    /**
     * Defaults to 0, which is none of the roles 1 to 3.
     */
    var isMan: Int = 0
    var isNewUser: Int = 0
    var redPacketUrl: String? = null
    var middleManUrl: String? = null
    var floatingGoldUrl: String? = null
    var chargeUrl: String? = null
    var unChargeUrl: String? = null
    var crashUrl: String? = null
    var crashStartColor: String? = null
    var crashEndColor: String? = null
    var themeColor: String = ""
    var bgImgUrl: String = ""
    var bgColorStart: String = ""
    var bgColorEnd: String = ""
}
