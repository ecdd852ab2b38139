// Stand-in for com.relax.game.business.config.CommonConfig (relax game business SDK, not served):
// the shared runtime settings the SDK keeps for the app; only the members the project calls.
package com.relax.game.business.config

object CommonConfig {
    /** Ad shield switch: while true, the app shows no ads. */
    @JvmStatic
    var advertShield: Boolean = false

    /** Channel of the user's activation, as a number in text form. */
    @JvmStatic
    var activityChannel: String = "0"

    @JvmStatic
    var sdkUserId: String = ""

    @JvmStatic
    var sdkUUID: String = ""

    private var privacyAgree = false
    private var city = ""

    @JvmStatic fun isPrivacyAgree(): Boolean = privacyAgree
    @JvmStatic fun setPrivacyAgree(agree: Boolean) { privacyAgree = agree }
    @JvmStatic fun getCity(): String = city
    @JvmStatic fun setCity(value: String) { city = value }
}
