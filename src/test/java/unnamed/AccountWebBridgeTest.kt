/*
 * Installs a recording host into the global HostHolder. It checks that the web bridge's page calls
 * reach that host and that the bridge's header JSON carries the host's version. The host is
 * cleared after each test so no later test sees it.
 */
package unnamed

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountWebBridgeTest {

    @After
    fun noHost() {
        HostHolder.host = null
    }

    @Test
    fun webPageCallsReachTheAppsHostAndItsHeaderCarriesTheVersion() {
        val heard = mutableListOf<String>()
        HostHolder.host = object : HostHolder.Host {
            override val versionName = "1.2"
            override fun openSettings() { heard += "settings" }
            override fun login() { heard += "agreement" }
            override fun exitApp() { heard += "privacy" }
            override fun logout() { heard += "deactivate" }
        }
        val bridge = WebJsBridge()
        assertEquals("1.2", JSONObject(bridge.getPheadString(null)).getString(""))
        // The labels the host methods record show where each bridge call lands: feedback opens
        // settings, the agreement calls login, the privacy page calls exitApp and deactivation
        // calls logout.
        listOf(bridge::userFeedback, bridge::openUserAgreement, bridge::openPrivacyPage, bridge::deactivatingAccount)
            .forEach { it(JSONObject()) }
        assertEquals(listOf("settings", "agreement", "privacy", "deactivate"), heard)
    }
}
