/*
 * Checks how the privacy manager gets consent: it asks its server when nothing is stored, and it
 * reads back what saveConfig stored. Both tests go through the PrivacyManager singleton for the
 * Robolectric application.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AdConfigPrivacyTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * With no consent stored the SDK asks its server. The config service (SdkConfig3: SdkManager's user holder,
     * registered when the App starts the SDK) answers, so the request is built and sent; its URL is the hidden
     * hosts ("") plus a timestamp, with no scheme, which OkHttp refuses: no answer comes and no consent is stored.
     */
    @Test
    fun consentIsAskedOfTheServerWhenNoneIsStored() {
        val privacy = PrivacyManager.getInstance(app)
        var answer: Boolean? = null

        privacy.checkPrivacy { answer = it }
        // Drains the main looper so that any reply posted there would reach the callback before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ServiceLocator.get(SdkConfig3::class.java) is SdkManager.UserHolder)
        // Only digits remain, so the built URL has neither scheme nor host.
        assertTrue(KeyedConfigAdView(app).buildCdnUrl("").matches(Regex("\\d+")))
        assertNull(answer)
        assertFalse(privacy.isPrivacyAccepted)
    }

    /** Consent, auto-consent and expiry are stored under the one hidden key: the expiry stays, and the consent can't be read back. */
    @Test
    fun storedConsentIsReplacedByItsExpiryUnderTheSharedKey() {
        val privacy = PrivacyManager.getInstance(app)

        privacy.saveConfig(true, true, 123L)

        assertEquals(123L, PrefStore(app, "").getLong(""))
        // The key now holds the Long just checked, so reading it as the consent flag throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { privacy.isPrivacyAccepted }
    }
}
