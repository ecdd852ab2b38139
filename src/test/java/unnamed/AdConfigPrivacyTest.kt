package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConfigPrivacyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * With no consent stored the SDK asks its server; the request's URL is built from the SDK's config service
     * (SdkConfig3), which nothing registers, so the ask stops there and no consent is stored.
     */
    @Test
    fun consentIsAskedOfTheServerWhenNoneIsStored() {
        val privacy = PrivacyManager.getInstance(app)
        var answer: Boolean? = null

        assertThrows(NullPointerException::class.java) { privacy.checkPrivacy { answer = it } }

        assertNull(answer)
        assertFalse(privacy.isPrivacyAccepted)
    }

    /** Consent, auto-consent and expiry are stored under the one hidden key: the expiry stays, and the consent can't be read back. */
    @Test
    fun storedConsentIsReplacedByItsExpiryUnderTheSharedKey() {
        val privacy = PrivacyManager.getInstance(app)

        privacy.saveConfig(true, true, 123L)

        assertEquals(123L, PrefStore(app, "").getLong(""))
        assertThrows(ClassCastException::class.java) { privacy.isPrivacyAccepted }
    }
}
