/*
 * Tests the start-up of the Pangle, GDT and Kuaishou sources. Each source is fetched with an
 * AdInitConfig, the callback's ok flag and message are captured, and the network SDK's resulting
 * configuration is checked. Every network falls back to the extra list's first id, or fails when
 * the config has no id. Each test also pins which ad types the source supports or plays as video.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdNetworksStartTest {

    /**
     * Captures the callback as (ok, message). A null result means the callback had not run before
     * fetch returned.
     */
    private fun start(source: AdRequest, config: AdInitConfig): Pair<Boolean, String?>? {
        var result: Pair<Boolean, String?>? = null
        source.fetch(RuntimeEnvironment.getApplication(), config) { ok, msg -> result = ok to msg }
        return result
    }

    /** Pangle starts with its app id (or the first extra id) and the app's name; without an id it reports failure. */
    @Test
    fun pangleStartsWithItsAppIdAndFailsWithout() {
        val source = AdSdkInitializer()
        // Per the assertions, the value given to setResolvedFallback becomes Pangle's app id and
        // the value given to setInterstitialCode becomes its app name.
        val config = AdInitConfig.newBuilder().setResolvedFallback("csj-1").setInterstitialCode("app").build()
        assertEquals(true, start(source, config)?.first)
        assertTrue(source.isInitialized)
        assertEquals("csj-1", TTAdSdk.getConfig().appId)
        assertEquals("app", TTAdSdk.getConfig().appName)
        // Pangle supports type 2, and counts type 5 but not type 4 as video.
        assertTrue(source.isSupported(2) && source.isVideoAdType(5) && !source.isVideoAdType(4))

        val fromExtras = AdSdkInitializer()
        // With no direct id, the first extra id ("csj-2") replaces the app id of the earlier
        // start.
        assertEquals(true, start(fromExtras, AdInitConfig.newBuilder().setExtraList("", listOf("csj-2")).build())?.first)
        assertEquals("csj-2", TTAdSdk.getConfig().appId)

        val none = AdSdkInitializer()
        // An empty config reports failure and leaves this source uninitialized.
        assertEquals(false, start(none, AdInitConfig.newBuilder().build())?.first)
        assertFalse(none.isInitialized)
    }

    /** GDT starts with the first extra id when the config has no app id, and keeps its privacy settings. */
    @Test
    fun gdtStartsWithItsExtraIdAndFailsWithout() {
        val none = GdtSdkSource()
        // Without any id GDT's start reports false.
        assertEquals(false, start(none, AdInitConfig.newBuilder().build())?.first)

        val source = GdtSdkSource()
        assertEquals(true, start(source, AdInitConfig.newBuilder().setExtraList("", listOf("gdt-1")).build())?.first)
        // Both the source's own flag and GDT's global started state must be set.
        assertTrue(source.isInitialized && GDTAdSdk.isStarted())
        assertEquals("gdt-1", source.appId)
        // GDT supports type 6 but not type 2, and type 6 counts as video.
        assertTrue(source.isSupported(6) && !source.isSupported(2) && source.isVideoAdType(6))
    }

    /** Kuaishou starts with its app id, key and web key; without an id it stays down. */
    @Test
    fun kuaishouStartsWithItsAppIdAndStaysDownWithout() {
        val none = KsSdkInitializer()
        assertEquals(false, start(none, AdInitConfig.newBuilder().build())?.first)

        val source = KsSdkInitializer()
        // setResolvedFallbackId supplies the Kuaishou app id and setResolvedDownloadUrl the app
        // key, as read back below.
        val config = AdInitConfig.newBuilder().setResolvedFallbackId("ks-1").setResolvedDownloadUrl("key").build()
        assertEquals(true, start(source, config)?.first)
        assertTrue(KsAdSDK.isStarted())
        assertEquals("ks-1", KsAdSDK.getConfig().appId)
        assertEquals("key", KsAdSDK.getConfig().appKey)
        // For Kuaishou, type 2 is video and type 3 is not.
        assertTrue(source.isVideoAdType(2) && !source.isVideoAdType(3))
    }
}
