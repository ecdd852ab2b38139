/*
 * Tests the Sigmob adapter's start-up. It fetches with an AdInitConfig and checks which config
 * values become the SDK's app id and key. It also checks the fallback to the config's extra list,
 * the failure without any keys, and which ad types the adapter counts as video.
 */
package unnamed

import com.sigmob.windad.WindAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdNetworkTest {

    /**
     * Returns the ok flag from the fetch callback. The result stays null if the callback has not
     * run by the time fetch returns, so the assertions also check that the callback ran
     * synchronously.
     */
    private fun start(source: AdRequest, config: AdInitConfig): Boolean? {
        var result: Boolean? = null
        source.fetch(RuntimeEnvironment.getApplication(), config) { ok, _ -> result = ok }
        return result
    }

    /** A network starts its SDK with the app id and key of the init config, and reports that it started. */
    @Test
    fun sigmobStartsWithTheKeysOfTheInitConfig() {
        val source = SigmobAdapter()
        // Per the assertions below, the value given to setResolvedClickUrl becomes the app id and
        // the value given to setResolvedTitleText becomes the app key.
        val config = AdInitConfig.newBuilder().setResolvedClickUrl("id-1").setResolvedTitleText("key-1").build()

        assertEquals(true, start(source, config))

        assertTrue(source.isInitialized)
        assertEquals("id-1", source.appId)
        assertEquals("key-1", WindAds.sharedAds().options.appKey)
        // Type 2 is treated as video and type 1 is not.
        assertTrue(source.isVideoAdType(2))
        assertFalse(source.isVideoAdType(1))
    }

    /** Without single keys the network takes the first two of its extra keys; with neither it does not start. */
    @Test
    fun sigmobFallsBackToItsExtraKeysAndStaysDownWithoutKeys() {
        val fromExtras = SigmobAdapter()
        // The extra list's first entry becomes the app id; the second would be the key.
        val extras = AdInitConfig.newBuilder().setExtraList("", listOf("id-2", "key-2")).build()
        assertEquals(true, start(fromExtras, extras))
        assertEquals("id-2", WindAds.sharedAds().options.appId)

        val noKeys = SigmobAdapter()
        // An empty config starts nothing: the callback reports false and the adapter stays
        // uninitialized.
        assertEquals(false, start(noKeys, AdInitConfig.newBuilder().build()))
        assertFalse(noKeys.isInitialized)
    }
}
